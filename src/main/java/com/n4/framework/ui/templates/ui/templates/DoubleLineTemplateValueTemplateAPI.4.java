package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the row layouts for a DoubleLineTemplateValue, one private static method per display
 * variant. Each method adds its rows and cells to the row API once. It returns an update provider
 * that rewrites only the cell contents on each call, so a layout can take a new value without
 * being rebuilt.
 */
public class DoubleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Edit/picker double-line variant: the primary info goes on the first row and the secondary
	 * info on a second row below it. The layout matches the output double-line variant, so change
	 * both together if they are meant to stay alike.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		Context context = templateRowAPI.getViewContext();
		// The value must be a DoubleLineTemplateValue; any other type throws ClassCastException
		// here, before any row is added.
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The cell is final because the anonymous provider below captures it, and later updates
		// write into this same view instance.
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Both rows use the same spacing, vertical alignment and M size; only the formatting class
		// differs (PRIMARY or SECONDARY).
		cell0.setLineSpacing(2);
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell0);
		row0.addCell(cellView);
		// Rows are added in order, so the primary row comes before the secondary row.
		templateRowAPI.addRow(row0);
		// 2nd Row ----------------------
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Reusing the variable is harmless because row0 already holds the first cell view. Each
		// row still gets its own AUTO_SIZE wrapper with a single cell.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell1);
		row1.addCell(cellView);
		templateRowAPI.addRow(row1);
		// The returned provider keeps references to cell0 and cell1. Every updateTemplate call
		// overwrites their state and content instead of adding views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				// This parameter shadows the outer value. Updates render whatever value is passed
				// at update time, not the value the layout was built with, and a
				// non-DoubleLineTemplateValue throws ClassCastException here.
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				// Temporal value and status level are assigned on every update, ahead of the
				// content, with only NONE passed besides null. A reused cell therefore gets the
				// same state each time.
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets a fresh builder that receives only its own field. Sharing one
				// builder would let the second cell's text include the first cell's portion.
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				cell0.setContent(mvBuilder0.getSpannableText());
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder1 = new N4TemplatePortionBuilder(dln);
				mvBuilder1.appendValue(dln.getSecondaryInfo(), null);
				cell1.setContent(mvBuilder1.getSpannableText());
			}
		};
	}

	/**
	 * The no-image edit/picker variant builds exactly the same two rows as the variant above;
	 * nothing here depends on an image.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		Context context = templateRowAPI.getViewContext();
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0.setLineSpacing(2);
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell0);
		row0.addCell(cellView);
		templateRowAPI.addRow(row0);
		// 2nd Row ----------------------
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell1);
		row1.addCell(cellView);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				cell0.setContent(mvBuilder0.getSpannableText());
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder1 = new N4TemplatePortionBuilder(dln);
				mvBuilder1.appendValue(dln.getSecondaryInfo(), null);
				cell1.setContent(mvBuilder1.getSpannableText());
			}
		};
	}

	/**
	 * Single-line output variant: only the primary info is rendered. The secondary info is never
	 * read, and no second row exists for it.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		Context context = templateRowAPI.getViewContext();
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0.setLineSpacing(2);
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell0);
		row0.addCell(cellView);
		templateRowAPI.addRow(row0);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				// Only cell0 exists in this layout, so updates touch nothing else.
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				cell0.setContent(mvBuilder0.getSpannableText());
			}
		};
	}

	/**
	 * The no-image single-line variant is laid out and updated the same way as the single-line
	 * variant above.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		Context context = templateRowAPI.getViewContext();
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0.setLineSpacing(2);
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell0);
		row0.addCell(cellView);
		templateRowAPI.addRow(row0);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				cell0.setContent(mvBuilder0.getSpannableText());
			}
		};
	}

	/**
	 * Output double-line variant: the primary info is on the first row and the secondary info is
	 * on the second, both left aligned.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		Context context = templateRowAPI.getViewContext();
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0.setLineSpacing(2);
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell0);
		row0.addCell(cellView);
		templateRowAPI.addRow(row0);
		// 2nd Row ----------------------
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell1);
		row1.addCell(cellView);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				cell0.setContent(mvBuilder0.getSpannableText());
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder1 = new N4TemplatePortionBuilder(dln);
				mvBuilder1.appendValue(dln.getSecondaryInfo(), null);
				cell1.setContent(mvBuilder1.getSpannableText());
			}
		};
	}

	/**
	 * The no-image double-line output variant is identical in layout and update to the double-line
	 * output variant above.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		Context context = templateRowAPI.getViewContext();
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0.setLineSpacing(2);
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell0);
		row0.addCell(cellView);
		templateRowAPI.addRow(row0);
		// 2nd Row ----------------------
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell1);
		row1.addCell(cellView);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				cell0.setContent(mvBuilder0.getSpannableText());
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder1 = new N4TemplatePortionBuilder(dln);
				mvBuilder1.appendValue(dln.getSecondaryInfo(), null);
				cell1.setContent(mvBuilder1.getSpannableText());
			}
		};
	}

	/**
	 * Same as the double-line output variant, except that both cells are right aligned.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		Context context = templateRowAPI.getViewContext();
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Both rows use RIGHT alignment. If only one row changed, the two lines would no longer
		// share an edge.
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell0.setLineSpacing(2);
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell0);
		row0.addCell(cellView);
		templateRowAPI.addRow(row0);
		// 2nd Row ----------------------
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(cell1);
		row1.addCell(cellView);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				cell0.setContent(mvBuilder0.getSpannableText());
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder mvBuilder1 = new N4TemplatePortionBuilder(dln);
				mvBuilder1.appendValue(dln.getSecondaryInfo(), null);
				cell1.setContent(mvBuilder1.getSpannableText());
			}
		};
	}
}
