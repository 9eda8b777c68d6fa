package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Static builders that lay out the rows of several output variants of the single-line
// template with icon and value column, and return update providers that refill those rows.
public class SingleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds one row with a left-aligned text cell for the primary info and a right-aligned value
	 * cell for the primary value, and no icon. Returns the provider that refills those two cells
	 * on each update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		// These are declared final outside the blocks so that the update provider below can
		// capture them. Each one is assigned exactly once, inside its block.
		final N4TemplateTextCellView cell101;
		final N4TemplateValueCellView cell102;
		// The cast runs at build time, so a value object of the wrong type is rejected before any
		// cell is created.
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		// Every variant builds exactly one row with RowSpacing.M.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				// Every text cell in this class uses the same line spacing of 2.
				cell101.setLineSpacing(2);
			}
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				// The value cell starts at size M and is capped at L. The text cell beside it has
				// no such cap.
				cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			}
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell102);
			row.addCell(cell);
		}
		// The row is handed to the view only after all its cells have been added.
		view.addRow(row);
	// The provider keeps references to the cells of this one row and writes only to them, so it
	// belongs with the view passed to this call.
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// A valueObject of another type throws ClassCastException here. A null one passes
				// the cast and then fails at the first getter.
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					// Temporal and status levels are set on every update, before the content, with
					// NONE given as both candidates.
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// Each cell gets a fresh portion builder, so the text built for one cell never
					// carries into the next.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell101.setContent(portionBuilder.getSpannableText());
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryValue(), null);
					cell102.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}
	/**
	 * Matches the single-line no-image variant, with a small fixed-size icon cell placed in front.
	 * The icon is taken from getIconIdentifier on each update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateValueCellView cell103;
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			// The icon cell has a fixed size and only a vertical alignment; no horizontal
			// alignment is set on it.
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				cell102.setLineSpacing(2);
			}
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell102);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			}
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell103);
			row.addCell(cell);
		}
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					cell101.setIcon(vo.getIconIdentifier());
					// Icon cells take setStateStatusLevel where text and value cells take
					// setStatusLevel, and they get no temporal value.
					cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell102.setContent(portionBuilder.getSpannableText());
				}
				{
					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryValue(), null);
					cell103.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}
	/**
	 * Layout and update are the same as the single-line no-image variant: a text cell, then a
	 * value cell, in one row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		final N4TemplateTextCellView cell101;
		final N4TemplateValueCellView cell102;
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				cell101.setLineSpacing(2);
			}
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			}
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell102);
			row.addCell(cell);
		}
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell101.setContent(portionBuilder.getSpannableText());
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryValue(), null);
					cell102.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}
	/**
	 * Builds one row in reverse order, value, then text, then icon. The cell numbering follows the
	 * row position, not the meaning, so cell101 here is the value cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		final N4TemplateValueCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateIconCellView cell103;
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			// This is the mirror of the double-line layout: the value cell comes first and is
			// left-aligned, the text cell follows, and the icon is last.
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			cell101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				cell101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			}
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			// Text is right-aligned here, unlike in every other variant of this class.
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				cell102.setLineSpacing(2);
			}
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell102);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			cell103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell103);
			row.addCell(cell);
		}
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					// The content follows the mirrored layout: cell101 shows the primary value and
					// cell102 the primary info, the reverse of the other variants.
					portionBuilder.appendValue(vo.getPrimaryValue(), null);
					cell101.setContent(portionBuilder.getSpannableText());
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell102.setContent(portionBuilder.getSpannableText());
				}
				{
					cell103.setIcon(vo.getIconIdentifier());
					cell103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
			}
		};
	}
	/**
	 * Builds only an icon cell and a text cell, so the primary value is not shown in this output.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				cell102.setLineSpacing(2);
			}
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell102);
			row.addCell(cell);
		}
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					cell101.setIcon(vo.getIconIdentifier());
					cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell102.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}
	/**
	 * Builds a single text cell holding the primary info, with no icon and no value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		final N4TemplateTextCellView cell101;
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				cell101.setLineSpacing(2);
			}
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell101.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}

}
