package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithValueColumn;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Private static helpers that each build the rows of one output variant of the
// triple-line template with a value column and return a provider that later fills
// those cells with the column's data.
public class TripleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds one row: a text cell sized AUTO_SIZE on the left and a value cell sized to its
	 * content on the right. This runs once per view, while the provider it returns fills the cells
	 * on each update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// All cell views are created with the view context taken from api.
		Context context = api.getViewContext();

		// Casting at build time makes a wrong item type fail before any row is added to api.
		final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) data2;

		N4TemplateRow r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// c is reassigned for each cell. Every wrapper is added to the row before the variable
		// moves on to the next one.
		N4TemplateCellView c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_contentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setLineSpacing(2);
		// Only this single-row variant centres its cells vertically. The two-row variants align on
		// the text baseline.
		c_n4_ui_templates_TripleLineTemplate_contentCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_contentCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// The value cell's formatting class matches the text cell in its row: PRIMARY here, and
		// SECONDARY for the second row of the two-row variants.
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_surCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_surCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value cell starts at size M and may grow up to L. Every variant uses the same cap.
		c_n4_ui_templates_TripleLineTemplate_surCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_surCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_surCell);
		r.addCell(c);
		api.addRow(r);

		// The returned provider keeps the cells created above through the final locals. It can
		// only fill the views this call built, and the caller must keep it paired with them.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// The update reads only the item passed here, not the one cast when the rows were
				// built, so the same views can be bound again to a different item. data2 must be a
				// TripleLineTemplateValueWithValueColumn or the cast throws ClassCastException. A
				// null passes the cast and then fails on the first getter call.
				TripleLineTemplateValueWithValueColumn typedData = (TripleLineTemplateValueWithValueColumn) data2;
				// Every update sets the temporal value, the status level and the content on each
				// cell, so nothing from an earlier binding stays on a reused view. Both candidates
				// passed to chooseValue here are NONE.
				c_n4_ui_templates_TripleLineTemplate_contentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_contentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own portion builder created from the same item, and only that
				// builder's text is set on the cell.
				N4TemplatePortionBuilder cb2 = new N4TemplatePortionBuilder(typedData);
				cb2.appendValue(typedData.getPrimaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_contentCell.setContent(cb2.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_surCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_surCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb3 = new N4TemplatePortionBuilder(typedData);
				cb3.appendValue(typedData.getPrimaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_surCell.setContent(cb3.getSpannableText());	
			}
		};
	}
	/**
	 * Builds two rows. The first pairs getPrimaryInfo with getPrimaryValue in PRIMARY style, and
	 * the second pairs getSecondaryInfo with getSecondaryValue in SECONDARY style. Each row has an
	 * auto-sized text cell on the left and a content-sized value cell on the right.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = api.getViewContext();

		final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) data2;

		N4TemplateRow r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_contentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setLineSpacing(2);
		// Both cells in a row use TEXT_BASELINE, so the text and the value sit on a shared
		// baseline even when their cell sizes differ.
		c_n4_ui_templates_TripleLineTemplate_contentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_contentCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_surCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_surCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_surCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_surCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_surCell);
		r.addCell(c);
		api.addRow(r);
		// A new row holds the secondary pair. The primary row has already been handed to api, so
		// reassigning r and c here leaves it as it is.
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_manCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_manCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_manCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_manCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_manCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_turCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_turCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_turCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_turCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_turCell);
		r.addCell(c);
		api.addRow(r);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				TripleLineTemplateValueWithValueColumn typedData = (TripleLineTemplateValueWithValueColumn) data2;
				c_n4_ui_templates_TripleLineTemplate_contentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_contentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb2 = new N4TemplatePortionBuilder(typedData);
				cb2.appendValue(typedData.getPrimaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_contentCell.setContent(cb2.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_surCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_surCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb3 = new N4TemplatePortionBuilder(typedData);
				cb3.appendValue(typedData.getPrimaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_surCell.setContent(cb3.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_manCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_manCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The second row follows the same pattern with the secondary getters: info goes to
				// the text cell and value to the value cell.
				N4TemplatePortionBuilder cb4 = new N4TemplatePortionBuilder(typedData);
				cb4.appendValue(typedData.getSecondaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_manCell.setContent(cb4.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_turCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_turCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb5 = new N4TemplatePortionBuilder(typedData);
				cb5.appendValue(typedData.getSecondaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_turCell.setContent(cb5.getSpannableText());	
			}
		};
	}
	/**
	 * Builds the same two rows, with the same alignments and bindings, as the double-line variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = api.getViewContext();

		final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) data2;

		N4TemplateRow r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_contentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_contentCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_surCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_surCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_surCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_surCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_surCell);
		r.addCell(c);
		api.addRow(r);
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_manCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_manCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_manCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_manCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_manCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_turCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_turCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_turCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_turCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_turCell);
		r.addCell(c);
		api.addRow(r);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				TripleLineTemplateValueWithValueColumn typedData = (TripleLineTemplateValueWithValueColumn) data2;
				c_n4_ui_templates_TripleLineTemplate_contentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_contentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb2 = new N4TemplatePortionBuilder(typedData);
				cb2.appendValue(typedData.getPrimaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_contentCell.setContent(cb2.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_surCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_surCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb3 = new N4TemplatePortionBuilder(typedData);
				cb3.appendValue(typedData.getPrimaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_surCell.setContent(cb3.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_manCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_manCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb4 = new N4TemplatePortionBuilder(typedData);
				cb4.appendValue(typedData.getSecondaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_manCell.setContent(cb4.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_turCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_turCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb5 = new N4TemplatePortionBuilder(typedData);
				cb5.appendValue(typedData.getSecondaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_turCell.setContent(cb5.getSpannableText());	
			}
		};
	}
	/**
	 * Mirror of the double-line variant. In each row the value cell is added first and
	 * left-aligned, and the text cell follows right-aligned. Row one still shows the primary pair
	 * and row two the secondary pair.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = api.getViewContext();

		final TripleLineTemplateValueWithValueColumn data = (TripleLineTemplateValueWithValueColumn) data2;

		N4TemplateRow r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_surCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		// Here the value cell is left-aligned and the text cell right-aligned, the reverse of the
		// other variants.
		c_n4_ui_templates_TripleLineTemplate_surCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_surCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_surCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_surCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_contentCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_contentCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_contentCell);
		r.addCell(c);
		api.addRow(r);
		r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView c_n4_ui_templates_TripleLineTemplate_turCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_turCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		c_n4_ui_templates_TripleLineTemplate_turCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		c_n4_ui_templates_TripleLineTemplate_turCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_turCell);
		r.addCell(c);
		c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView c_n4_ui_templates_TripleLineTemplate_manCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		c_n4_ui_templates_TripleLineTemplate_manCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		c_n4_ui_templates_TripleLineTemplate_manCell.setLineSpacing(2);
		c_n4_ui_templates_TripleLineTemplate_manCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		c.setContentView(c_n4_ui_templates_TripleLineTemplate_manCell);
		r.addCell(c);
		api.addRow(r);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data2, Object options3, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				TripleLineTemplateValueWithValueColumn typedData = (TripleLineTemplateValueWithValueColumn) data2;
				// Cells are filled in the order they were added to the rows, value before text.
				// Each cell reads the same getter as in the other variants; only its position
				// changes.
				c_n4_ui_templates_TripleLineTemplate_surCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_surCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb2 = new N4TemplatePortionBuilder(typedData);
				cb2.appendValue(typedData.getPrimaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_surCell.setContent(cb2.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_contentCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_contentCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb3 = new N4TemplatePortionBuilder(typedData);
				cb3.appendValue(typedData.getPrimaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_contentCell.setContent(cb3.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_turCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_turCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb4 = new N4TemplatePortionBuilder(typedData);
				cb4.appendValue(typedData.getSecondaryValue(), null);
				c_n4_ui_templates_TripleLineTemplate_turCell.setContent(cb4.getSpannableText());
				c_n4_ui_templates_TripleLineTemplate_manCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				c_n4_ui_templates_TripleLineTemplate_manCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cb5 = new N4TemplatePortionBuilder(typedData);
				cb5.appendValue(typedData.getSecondaryInfo(), null);
				c_n4_ui_templates_TripleLineTemplate_manCell.setContent(cb5.getSpannableText());	
			}
		};
	}
}
