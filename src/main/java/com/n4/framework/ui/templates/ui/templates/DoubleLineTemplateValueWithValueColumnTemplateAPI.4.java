package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Private static helpers that build the rows and cells for double-line value-with-value-column
// templates in several edit modes, then return an updater that fills those cells from the bound column data.
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds two rows of two cells each. Row one holds primary info on the left and primary value
	 * on the right. Row two holds the secondary pair. Every cell kept for the updater is declared
	 * final so the anonymous class can capture it.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		// The data must be a DoubleLineTemplateValueWithValueColumn or null. Any other type fails
		// this cast before any row is added to templateRow.
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The info cell is AUTO_SIZE and the value cell beside it is CONTENT_SIZE. Changing either
		// type changes how the row's width is split between label and value.
		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		// Both cells in a row use TEXT_BASELINE, so primary text and value line up even though
		// they are different cell kinds. Change them together.
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);

		N4TemplateCellView cell_1_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);



		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value cell starts at size M but may grow only up to L, which bounds how much of the
		// row a long value can take.
		cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_2.setContentView(cell102);

		row.addCell(cell_1_0_2);


		// Rows are added in this order, so primary always comes before secondary within
		// templateRow.
		templateRow.addRow(row);

		// This second row mirrors the first with SECONDARY formatting, fed from the secondary info
		// and secondary value getters.
		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_2_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_0_1.setContentView(cell201);

		row_2.addCell(cell_2_0_1);

		N4TemplateCellView cell_2_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);



		final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_0_2.setContentView(cell202);

		row_2.addCell(cell_2_0_2);


		templateRow.addRow(row_2);

		// The updater keeps the cell views built above and only rewrites their content, so this
		// layout is built once and then refilled for each bound object. It reads whatever data
		// object is passed to updateTemplate, not the object used while building.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				// The cast is repeated on the update-time data because it may differ from the
				// object given at build time. Any other type throws ClassCastException here, on
				// every update.
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				// Temporal value and status level are assigned on every update, not only at build
				// time, so a reused cell always carries the values chosen for the current data
				// rather than earlier ones.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own new builder on each update, so text appended for one
				// field never runs into another field or into the previous update's text.
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				cell101.setContent(builder1.getSpannableText());



				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(entity2);
				builder2.appendValue(entity2.getPrimaryValue(), null);
				cell102.setContent(builder2.getSpannableText());



				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(entity2);
				builder3.appendValue(entity2.getSecondaryInfo(), null);
				cell201.setContent(builder3.getSpannableText());



				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(entity2);
				builder4.appendValue(entity2.getSecondaryValue(), null);
				cell202.setContent(builder4.getSpannableText());

			}
		};
	}

	/**
	 * Single-line multi-column layout with one row holding only the primary info cell. No value
	 * cell is built, so the primary value is never shown in this mode.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);


		templateRow.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				cell101.setContent(builder1.getSpannableText());

			}
		};
	}

	/**
	 * Same layout and content as the single-line multi-column variant; only the name differs.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);


		templateRow.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				cell101.setContent(builder1.getSpannableText());

			}
		};
	}

	/**
	 * Two rows, each with only a text cell: primary info, then secondary info. Neither value
	 * getter is read in this mode.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);


		templateRow.addRow(row);

		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_2_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_0_1.setContentView(cell201);

		row_2.addCell(cell_2_0_1);


		templateRow.addRow(row_2);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				cell101.setContent(builder1.getSpannableText());



				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(entity2);
				builder2.appendValue(entity2.getSecondaryInfo(), null);
				cell201.setContent(builder2.getSpannableText());

			}
		};
	}

	/**
	 * Same layout and content as the double-line multi-column variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);


		templateRow.addRow(row);

		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_2_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_0_1.setContentView(cell201);

		row_2.addCell(cell_2_0_1);


		templateRow.addRow(row_2);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				cell101.setContent(builder1.getSpannableText());



				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(entity2);
				builder2.appendValue(entity2.getSecondaryInfo(), null);
				cell201.setContent(builder2.getSpannableText());

			}
		};
	}

	/**
	 * One row with primary info and primary value. It matches the first row of the double-line
	 * variant except that both cells are vertically CENTER aligned instead of baseline aligned.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		// CENTER here, unlike TEXT_BASELINE in the other variants. Keep both cells of this row on
		// the same alignment.
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);

		N4TemplateCellView cell_1_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);



		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_1_0_2.setContentView(cell102);

		row.addCell(cell_1_0_2);


		templateRow.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				cell101.setContent(builder1.getSpannableText());



				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(entity2);
				// Only the primary value is written in this mode; no cell exists for the secondary
				// fields.
				builder2.appendValue(entity2.getPrimaryValue(), null);
				cell102.setContent(builder2.getSpannableText());

			}
		};
	}

}
