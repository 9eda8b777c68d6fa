package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Row and cell layouts for SalesTemplateValue list items. Each method builds its rows once and
 * returns an updater that refills the same cell views for every model element bound later.
 */
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {
	

	/**
	 * Three-row placard layout: an image spanning all three rows on the left, and a text cell and
	 * a value cell side by side in each row. The view cells are created here. Content is written
	 * only by the returned updater, so this method sets no text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnPLACARD_LISTn4_ui_sales_SalesTemplateValue_salesReturnLineItemForSalesReturnnoContextVariant1(N4TemplateRowAPI templateRowAPI, Object modelElement, final Object container, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicStypeSetType) {
		final Context context = templateRowAPI.getViewContext();

		final SalesTemplateValue salesTemplateValue = (SalesTemplateValue) modelElement;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cellContent;
		cellContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		cellContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(cellContent);
		// Span must equal the number of rows added below (three). Each later row reserves the
		// image's column with a null cell, so changing one without the other shifts the columns.
		cell.setRowSpan(3);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellContent1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent1.setLineSpacing(2);
		cellContent1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent1);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellContent2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellContent2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent2);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Null placeholder for the column taken by the row-spanning image. Without it this row's
		// text would start under the image.
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellContent3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent3.setLineSpacing(2);
		cellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent3);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellContent4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellContent4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent4);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Same placeholder as the second row; the image span of 3 covers this row too.
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent5.setLineSpacing(2);
		cellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent5);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellContent6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.DERIVED);
		cellContent6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent6);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		// The updater keeps the final cell views from this method and writes into them on every
		// call. Adding a cell means declaring it final above and filling it here.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object modelElement, final Object container, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicStypeSetType) {
				// Callers must pass a SalesTemplateValue; any other model type fails this cast
				// with a ClassCastException.
				final SalesTemplateValue salesTemplateValue = (SalesTemplateValue) modelElement;

				N4TemplatePortionBuilder builder;
				String fallbackIconID;
				// The icon ID comes from the container, not the model element. It is passed along
				// with the element's identity image.
				fallbackIconID = N4IconHelper.getIconIDForObject(container);
				cellContent.setImage(salesTemplateValue.getIdentityImage(), container, fallbackIconID);
				// The first argument is null in every call in this class, so the value depends
				// only on the two remaining arguments.
				cellContent1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets its own builder, so values appended for one cell never carry into
				// the next cell's text.
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getPrimaryInfo(), null);
				cellContent1.setContent(builder.getSpannableText());

				cellContent2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getPrimaryValue(), null);
				cellContent2.setContent(builder.getSpannableText());

				cellContent3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getSecondaryInfo(), null);
				cellContent3.setContent(builder.getSpannableText());

				cellContent4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getSecondaryValue(), null);
				cellContent4.setContent(builder.getSpannableText());

				// Unlike the other cells, the middle argument here is null, so only the last
				// argument supplies the value. The context cell of the second layout uses the same
				// pattern.
				cellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getAdditionalInfo(), null);
				cellContent5.setContent(builder.getSpannableText());

				cellContent6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getDerivedValue(), null);
				cellContent6.setContent(builder.getSpannableText());

			}
		};
	}

	/**
	 * Four-row output-list layout: an image spanning the first two rows, a full-width divider,
	 * then a context line with the derived value at the right.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForSalesReturnOUTPUT_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object modelElement, final Object container, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicStypeSetType) {
		final Context context = templateRowAPI.getViewContext();

		final SalesTemplateValue salesTemplateValue = (SalesTemplateValue) modelElement;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView cellContent;
		cellContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		cellContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(cellContent);
		// Spans only the first two rows. The divider and context rows below add no null
		// placeholder, so they start at the left edge beneath the image.
		cell.setRowSpan(2);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellContent1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent1.setLineSpacing(2);
		cellContent1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent1);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellContent2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellContent2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent2);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for the image column; this is the last row the span of 2 covers.
		row.addCell(null);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellContent3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent3.setLineSpacing(2);
		cellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent3);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellContent4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,  N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellContent4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellContent4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent4);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		// No placeholder here, because the image span has ended. The divider fills the row from
		// the first column.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Not final and not referenced in the updater, so the divider never changes after layout.
		N4TemplateHorizontalDividerCellView cellContent5 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(cellContent5);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		// Context row. The text cell is top-aligned, while the formatted value beside it stays on
		// the text baseline.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellContent6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellContent6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellContent6.setLineSpacing(2);
		cellContent6.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(cellContent6);
		row.addCell(cell);

		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateFormattedTextCellView cellContent7 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
		cellContent7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The derived value shows on at least one line and wraps to two at most. Longer text is
		// cut off by the cell, not by the builder.
		cellContent7.setMinLines(1);
		cellContent7.setMaxLines(2);
		cellContent7.setLineSpacing(2);
		cellContent7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellContent7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(cellContent7);
		row.addCell(cell);

		templateRowAPI.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object modelElement, final Object container, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicStypeSetType) {
				final SalesTemplateValue salesTemplateValue = (SalesTemplateValue) modelElement;

				N4TemplatePortionBuilder builder;
				String fallbackIconID;
				fallbackIconID = N4IconHelper.getIconIDForObject(container);
				cellContent.setImage(salesTemplateValue.getIdentityImage(), container, fallbackIconID);
				cellContent1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getPrimaryInfo(), null);
				cellContent1.setContent(builder.getSpannableText());

				cellContent2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getPrimaryValue(), null);
				cellContent2.setContent(builder.getSpannableText());

				cellContent3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getSecondaryInfo(), null);
				cellContent3.setContent(builder.getSpannableText());

				cellContent4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellContent4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getSecondaryValue(), null);
				cellContent4.setContent(builder.getSpannableText());

				// Same null middle argument as the additional-info cell of the placard layout, so
				// only the last argument supplies the value.
				cellContent6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cellContent6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				builder = new N4TemplatePortionBuilder(salesTemplateValue);
				builder.appendValue(salesTemplateValue.getContext(), null);
				cellContent6.setContent(builder.getSpannableText());

				{
					// A fresh builder again, so the context text appended above does not leak into
					// this cell.
					builder = new N4TemplatePortionBuilder(salesTemplateValue);
					{
						// The derived value is wrapped in the CONTEXT text class so it is styled
						// like the context text on its left. appendTextClass and endTextClass must
						// stay paired around the appended value, or the class would cover whatever
						// is appended after it.
						builder.appendTextClass(N4TemplateFormattingClass.CONTEXT);
						builder.appendValue(salesTemplateValue.getDerivedValue(), null);
						builder.endTextClass();
						cellContent7.setContent(builder.getSpannableText());
					}
				}

			}
		};
	}

}
