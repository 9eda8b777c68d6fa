package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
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

/**
 * Static layout builders for DoubleLineTemplateValueWithIconAndValueColumn. Each builder adds its
 * rows to the given api once and returns a provider that writes the object's data into those same
 * cell views. The layout is fixed at build time, and later updates only change cell content.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Single-line layout with a fixed-size icon cell and an auto-size primary text cell in one
	 * row. The icon is centred vertically, while the text sits on its baseline.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		Context context = api.getViewContext();
		DoubleLineTemplateValueWithIconAndValueColumn item = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
		// BEGIN Row 1
		final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 1.1
		N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell_iconCell_1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_iconCell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_1_1.setContentView(cell_iconCell_1_1);
		row_1.addCell(cell_1_1);
		// END Cell 1.1


		// BEGIN Cell 1.2
		N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_textCell_1_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_textCell_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_1_2.setLineSpacing(2);
		cell_textCell_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_2.setContentView(cell_textCell_1_2);
		row_1.addCell(cell_1_2);
		// END Cell 1.2


		api.addRow(row_1);
		//END Row 1

		return new N4TemplateProvider.TemplateUpdateProvider() {
			// This may run many times against the views built above. It should only set content
			// and state, because adding rows or cells here would grow the layout on every update.
			@Override
			public void updateTemplate(Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

				// initParam must be a DoubleLineTemplateValueWithIconAndValueColumn, or the cast
				// throws ClassCastException. A null passes the cast but fails at the first getter
				// call.
				DoubleLineTemplateValueWithIconAndValueColumn object = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
				// Fill data into row 1

				// Icon cell
				cell_iconCell_1_1.setIcon(object.getIconIdentifier());
				// The state is set on every update, so a reused icon cell does not keep a level
				// left over from an earlier object.
				cell_iconCell_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Simple Value Template
				CharSequence charSequence;
				// Temporal value and status level are written before the content on each update.
				// This resets the text cell's state as well as its text.
				cell_textCell_1_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_1_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Each cell needs a fresh builder. Appending a second value to the same builder
				// would merge both values into one text.
				N4TemplatePortionBuilder builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getPrimaryInfo(), null);
				charSequence = builderTemplate.getSpannableText();
				cell_textCell_1_2.setContent(charSequence);


			}
		};
	}

	/**
	 * Same as the single-line layout but without the icon column. The primary text is therefore
	 * cell 1.1, not 1.2.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		Context context = api.getViewContext();
		DoubleLineTemplateValueWithIconAndValueColumn item = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
		// BEGIN Row 1
		final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 1.1
		N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_textCell_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_textCell_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_1_1.setLineSpacing(2);
		cell_textCell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_1.setContentView(cell_textCell_1_1);
		row_1.addCell(cell_1_1);
		// END Cell 1.1


		api.addRow(row_1);
		//END Row 1

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

				DoubleLineTemplateValueWithIconAndValueColumn object = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
				// Fill data into row 1

				// Simple Value Template
				CharSequence charSequence;
				// State is reset on each update for the same reason as in the icon variant.
				cell_textCell_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getPrimaryInfo(), null);
				charSequence = builderTemplate.getSpannableText();
				cell_textCell_1_1.setContent(charSequence);


			}
		};
	}

	/**
	 * Two-row layout where one icon, spanning both rows, sits beside primary info on row 1 and
	 * secondary info on row 2.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		Context context = api.getViewContext();
		DoubleLineTemplateValueWithIconAndValueColumn item = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
		// BEGIN Row 1
		final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 1.1
		N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell_iconCell_1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_iconCell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_1_1.setContentView(cell_iconCell_1_1);
		// This span works together with the null cell added at the start of row 2. Changing one
		// without the other shifts row 2's text into the icon column.
		cell_1_1.setRowSpan(2);
		row_1.addCell(cell_1_1);
		// END Cell 1.1


		// BEGIN Cell 1.2
		N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_textCell_1_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_textCell_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_1_2.setLineSpacing(2);
		cell_textCell_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_2.setContentView(cell_textCell_1_2);
		row_1.addCell(cell_1_2);
		// END Cell 1.2


		api.addRow(row_1);
		//END Row 1

		// BEGIN Row 2
		final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 2.1 Blank (covered by the icon spanning two rows)
		row_2.addCell(null);
		// END Cell 2.1 Blank


		// BEGIN Cell 2.2
		N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row 2 uses the SECONDARY formatting class, so the second line is styled apart from the
		// primary line above it.
		final N4TemplateTextCellView cell_textCell_2_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_textCell_2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_2_2.setLineSpacing(2);
		cell_textCell_2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_2.setContentView(cell_textCell_2_2);
		row_2.addCell(cell_2_2);
		// END Cell 2.2


		api.addRow(row_2);
		//END Row 2

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

				DoubleLineTemplateValueWithIconAndValueColumn object = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
				// Fill data into row 1

				// Icon cell
				cell_iconCell_1_1.setIcon(object.getIconIdentifier());
				cell_iconCell_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Simple Value Template
				CharSequence charSequence;
				cell_textCell_1_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_1_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getPrimaryInfo(), null);
				charSequence = builderTemplate.getSpannableText();
				cell_textCell_1_2.setContent(charSequence);


				// Simple Value Template
				CharSequence charSequence2;
				cell_textCell_2_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_2_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A new builder is assigned to the reused variable. Appending to the row 1 builder
				// would repeat the primary info in this cell.
				builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getSecondaryInfo(), null);
				charSequence2 = builderTemplate.getSpannableText();
				cell_textCell_2_2.setContent(charSequence2);


			}
		};
	}

	/**
	 * Two-row layout without an icon, so each row holds only its text cell at column 1. No
	 * spanning or blank placeholder cell is needed.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		Context context = api.getViewContext();
		DoubleLineTemplateValueWithIconAndValueColumn item = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
		// BEGIN Row 1
		final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 1.1
		N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_textCell_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_textCell_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_1_1.setLineSpacing(2);
		cell_textCell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_1.setContentView(cell_textCell_1_1);
		row_1.addCell(cell_1_1);
		// END Cell 1.1


		api.addRow(row_1);
		//END Row 1

		// BEGIN Row 2
		final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 2.1
		N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_textCell_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_textCell_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_2_1.setLineSpacing(2);
		cell_textCell_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_1.setContentView(cell_textCell_2_1);
		row_2.addCell(cell_2_1);
		// END Cell 2.1


		api.addRow(row_2);
		//END Row 2

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

				DoubleLineTemplateValueWithIconAndValueColumn object = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
				// Fill data into row 1

				// Simple Value Template
				CharSequence charSequence;
				cell_textCell_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getPrimaryInfo(), null);
				charSequence = builderTemplate.getSpannableText();
				cell_textCell_1_1.setContent(charSequence);


				// Simple Value Template
				CharSequence charSequence2;
				// Row 2 state is reset on each update, the same as row 1.
				cell_textCell_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A fresh builder keeps the primary info out of the secondary cell.
				builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getSecondaryInfo(), null);
				charSequence2 = builderTemplate.getSpannableText();
				cell_textCell_2_1.setContent(charSequence2);


			}
		};
	}

	/**
	 * Summary layout with three columns: an icon spanning both rows, auto-size info text, and a
	 * content-sized value column. Row 1 shows primary info and value, and row 2 shows the
	 * secondary ones.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI api, Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		Context context = api.getViewContext();
		DoubleLineTemplateValueWithIconAndValueColumn item = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
		// BEGIN Row 1
		final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 1.1
		N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell_iconCell_1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_iconCell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_1_1.setContentView(cell_iconCell_1_1);
		cell_1_1.setRowSpan(2);
		row_1.addCell(cell_1_1);
		// END Cell 1.1


		// BEGIN Cell 1.2
		N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_textCell_1_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_textCell_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_1_2.setLineSpacing(2);
		cell_textCell_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_2.setContentView(cell_textCell_1_2);
		row_1.addCell(cell_1_2);
		// END Cell 1.2


		// BEGIN Cell 1.3
		N4TemplateCellView cell_1_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Value cells are sized by their content but capped at L by the call below. The auto-size
		// text cell takes what is left of the row.
		final N4TemplateValueCellView cell_valueCell_1_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		// Right alignment keeps the values of both rows flush at the end of the row.
		cell_valueCell_1_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_valueCell_1_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		// Text and value share TEXT_BASELINE alignment, so the info and value of a row stand on
		// one baseline.
		cell_valueCell_1_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_3.setContentView(cell_valueCell_1_3);
		row_1.addCell(cell_1_3);
		// END Cell 1.3


		api.addRow(row_1);
		//END Row 1

		// BEGIN Row 2
		final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 2.1 Blank (covered by the icon spanning two rows)
		row_2.addCell(null);
		// END Cell 2.1 Blank


		// BEGIN Cell 2.2
		N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_textCell_2_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_textCell_2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_2_2.setLineSpacing(2);
		cell_textCell_2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_2.setContentView(cell_textCell_2_2);
		row_2.addCell(cell_2_2);
		// END Cell 2.2


		// BEGIN Cell 2.3
		N4TemplateCellView cell_2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Formatting matches row 2's text cell, so the secondary value is styled like the
		// secondary info beside it.
		final N4TemplateValueCellView cell_valueCell_2_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell_valueCell_2_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_valueCell_2_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell_valueCell_2_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_3.setContentView(cell_valueCell_2_3);
		row_2.addCell(cell_2_3);
		// END Cell 2.3


		api.addRow(row_2);
		//END Row 2

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

				DoubleLineTemplateValueWithIconAndValueColumn object = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
				// Fill data into row 1

				// Icon cell
				cell_iconCell_1_1.setIcon(object.getIconIdentifier());
				cell_iconCell_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Simple Value Template
				CharSequence charSequence;
				cell_textCell_1_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_1_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getPrimaryInfo(), null);
				charSequence = builderTemplate.getSpannableText();
				cell_textCell_1_2.setContent(charSequence);


				// Simple Value Template
				CharSequence charSequence2;
				cell_valueCell_1_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_valueCell_1_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Each of the four cells gets its own builder instance, whether through a new
				// variable or by reassigning builderTemplate. No text from one getter ends up in
				// another cell.
				N4TemplatePortionBuilder builderTemplate2 = new N4TemplatePortionBuilder(object);
				builderTemplate2.appendValue(object.getPrimaryValue(), null);
				charSequence2 = builderTemplate2.getSpannableText();
				cell_valueCell_1_3.setContent(charSequence2);


				// Simple Value Template
				CharSequence charSequence3;
				cell_textCell_2_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_2_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// This reassignment happens after row 1's text has already been handed to its
				// cell, so replacing the builder does not touch that content.
				builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getSecondaryInfo(), null);
				charSequence3 = builderTemplate.getSpannableText();
				cell_textCell_2_2.setContent(charSequence3);


				// Simple Value Template
				CharSequence charSequence4;
				cell_valueCell_2_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_valueCell_2_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// The last builder takes the secondary value for the right column of row 2.
				N4TemplatePortionBuilder builderTemplate4 = new N4TemplatePortionBuilder(object);
				builderTemplate4.appendValue(object.getSecondaryValue(), null);
				charSequence4 = builderTemplate4.getSpannableText();
				cell_valueCell_2_3.setContent(charSequence4);


			}
		};
	}

}
