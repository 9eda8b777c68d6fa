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
 * This class lays out SalesTemplateValue items as rows of cells. Each fill method builds the cell
 * views once and returns an updater that refills those same cells for every item handed to it.
 */
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * This layout has four rows: the image with primary info and value, secondary info and value,
     * a divider, and then context text with the derived value. The rows are added to the view in
     * this order, and the returned updater writes into the cells created here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderLineItemForSalesReturnOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI view, Object value, Object templateCaller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet) {
        Context viewContext = view.getViewContext();
        // A value that is not a SalesTemplateValue fails this cast with ClassCastException before
        // any row is added to the view.
        SalesTemplateValue salesValue = (SalesTemplateValue) value;
        {
            N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
            N4TemplateImageCellView cell_101_2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
            // A square ratio keeps the image's width and height equal within the fixed-size first
            // column.
            cell_101_2.setAspectRatio((AspectRatio.SQUARE_RATIO));
            {
                cell_101_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            }
            cell_1.setContentView(cell_101_2);
            // The image spans this row and the next one. The next row therefore starts with a null
            // cell, and the divider row after it does not.
            cell_1.setRowSpan((2));
            row_101.addCell(cell_1);
            N4TemplateCellView cell_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_102_4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell_102_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_102_4.setLineSpacing((2));
            }
            // Text and value cells in the same row align on the text baseline, so labels and
            // numbers of different sizes share one line.
            cell_102_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2.setContentView(cell_102_4);
            row_101.addCell(cell_2);
            N4TemplateCellView cell_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell_103_6 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell_103_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                // The value cell is created at size M and may grow no larger than L.
                cell_103_6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_103_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3.setContentView(cell_103_6);
            row_101.addCell(cell_3);

            view.addRow(row_101);
        }
        {
            N4TemplateRow row_201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This null takes the first column, which the image cell spans into from the row
            // above, so the text and value cells line up under the first row's text and value. If
            // the image's row span changes, the null placeholders must change with it.
            row_201.addCell(null);
            N4TemplateCellView cell_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_202_8 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell_202_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_202_8.setLineSpacing((2));
            }
            cell_202_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_4.setContentView(cell_202_8);
            row_201.addCell(cell_4);
            N4TemplateCellView cell_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell_203_10 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell_203_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                cell_203_10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_203_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5.setContentView(cell_203_10);
            row_201.addCell(cell_5);

            view.addRow(row_201);
        }
        {
            N4TemplateRow row_301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell_6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The divider is the only cell in its row and has no null placeholder. Under the
            // two-row image span it starts in the first column.
            N4TemplateHorizontalDividerCellView cell_301_12 = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            cell_301_12.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_6.setContentView(cell_301_12);
            row_301.addCell(cell_6);

            view.addRow(row_301);
        }
        {
            N4TemplateRow row_401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell_7 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_401_14 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            cell_401_14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_401_14.setLineSpacing((2));
            }
            // The context text is aligned to the top, unlike the other text cells, while the
            // formatted value beside it stays on the baseline.
            cell_401_14.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cell_7.setContentView(cell_401_14);
            row_401.addCell(cell_7);
            N4TemplateCellView cell_8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateFormattedTextCellView cell_402_16 = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
            cell_402_16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                // This cell takes one line at least and two at most, so a long derived value wraps
                // once rather than growing the row further.
                cell_402_16.setMinLines((1));
                cell_402_16.setMaxLines((2));
                cell_402_16.setLineSpacing((2));
                cell_402_16.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_402_16.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_8.setContentView(cell_402_16);
            row_401.addCell(cell_8);

            view.addRow(row_401);
        }
        // The updater captures the cell objects above, so it must only be used with the view these
        // rows were added to. Each call overwrites the content the previous item left in those
        // cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object templateCallerView, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet) {
                // A value of another type fails this cast on every update call as well.
                SalesTemplateValue item = (SalesTemplateValue) value;
                // The icon id comes from the caller view and is passed along with the image, so
                // the same item can resolve differently for different callers.
                String iconId = N4IconHelper.getIconIDForObject(templateCallerView);
                {
                    {
                        cell_101_2.setImage(item.getIdentityImage(), templateCallerView, iconId);
                    }
                    {
                        // Temporal value and status level are set again on every update, so
                        // nothing carries over from the item shown before. Both alternatives given
                        // are NONE.
                        cell_102_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_102_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        // Each cell gets its own builder, so one cell's portions never end up in
                        // another cell's text.
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getPrimaryInfo(), null);
                        cell_102_4.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_103_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_103_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getPrimaryValue(), null);
                        cell_103_6.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_202_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_202_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getSecondaryInfo(), null);
                        cell_202_8.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_203_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_203_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getSecondaryValue(), null);
                        cell_203_10.setContent(spannable.getSpannableText());
                    }
                    {
                        // Unlike the cells above, the middle alternative passed here is null, and
                        // only the last argument carries NONE. Keep that in mind before aligning
                        // this call with the others.
                        cell_401_14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell_401_14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getContext(), null);
                        cell_401_14.setContent(spannable.getSpannableText());
                    }
                    {
                        // This formatted text cell gets no temporal value or status level, unlike
                        // the other text cells. The derived value is wrapped in the CONTEXT text
                        // class, so appendTextClass and endTextClass must stay paired around it,
                        // or later portions would carry the class too.
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendTextClass(N4TemplateFormattingClass.CONTEXT);
                        spannable.appendValue(item.getDerivedValue(), null);
                        spannable.endTextClass();
                        cell_402_16.setContent(spannable.getSpannableText());
                    }
                }
            }
        };
    }

    /**
     * This layout has three rows beside one image spanning all of them: primary, secondary, and
     * additional info, each with a value on the right. The last value uses the DERIVED formatting
     * class, and there is no divider row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_T20_4xPLACARD_LISTVariant1(N4TemplateRowAPI view, Object value, Object templateCaller, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet) {
        Context viewContext = view.getViewContext();
        SalesTemplateValue salesValue = (SalesTemplateValue) value;
        {
            N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView cell_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
            N4TemplateImageCellView cell_101_2 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
            // The image is square here too, and it is centered against three rows instead of two.
            cell_101_2.setAspectRatio((AspectRatio.SQUARE_RATIO));
            {
                cell_101_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            }
            cell_1.setContentView(cell_101_2);
            // The image spans all three rows here. Both following rows start with a null cell so
            // their columns match the first row; a span of 2 would leave the last row with one
            // placeholder too many.
            cell_1.setRowSpan((3));
            row_101.addCell(cell_1);
            N4TemplateCellView cell_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_102_4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell_102_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_102_4.setLineSpacing((2));
            }
            cell_102_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2.setContentView(cell_102_4);
            row_101.addCell(cell_2);
            N4TemplateCellView cell_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell_103_6 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell_103_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                cell_103_6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_103_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3.setContentView(cell_103_6);
            row_101.addCell(cell_3);

            view.addRow(row_101);
        }
        {
            N4TemplateRow row_201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This placeholder is for the image that spans down from the first row.
            row_201.addCell(null);
            N4TemplateCellView cell_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_202_8 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell_202_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_202_8.setLineSpacing((2));
            }
            cell_202_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_4.setContentView(cell_202_8);
            row_201.addCell(cell_4);
            N4TemplateCellView cell_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            N4TemplateValueCellView cell_203_10 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell_203_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                cell_203_10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_203_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5.setContentView(cell_203_10);
            row_201.addCell(cell_5);

            view.addRow(row_201);
        }
        {
            N4TemplateRow row_301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This is the third row under the image's span of 3. Dropping this null would shift
            // the additional info and derived value one column left.
            row_301.addCell(null);
            N4TemplateCellView cell_6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView cell_302_12 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            cell_302_12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            {
                cell_302_12.setLineSpacing((2));
            }
            cell_302_12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_6.setContentView(cell_302_12);
            row_301.addCell(cell_6);
            N4TemplateCellView cell_7 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The DERIVED formatting class sets this value apart from the primary and secondary
            // values above it.
            N4TemplateValueCellView cell_303_14 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
            cell_303_14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            {
                cell_303_14.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            }
            cell_303_14.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_7.setContentView(cell_303_14);
            row_301.addCell(cell_7);

            view.addRow(row_301);
        }
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object templateCallerView, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType cellStyleSet) {
                SalesTemplateValue item = (SalesTemplateValue) value;
                String iconId = N4IconHelper.getIconIDForObject(templateCallerView);
                {
                    {
                        cell_101_2.setImage(item.getIdentityImage(), templateCallerView, iconId);
                    }
                    {
                        cell_102_4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_102_4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getPrimaryInfo(), null);
                        cell_102_4.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_103_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_103_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getPrimaryValue(), null);
                        cell_103_6.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_202_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_202_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getSecondaryInfo(), null);
                        cell_202_8.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_203_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_203_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getSecondaryValue(), null);
                        cell_203_10.setContent(spannable.getSpannableText());
                    }
                    {
                        // As with the context cell in the other layout, the middle alternative is
                        // null here rather than NONE.
                        cell_302_12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                        cell_302_12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getAdditionalInfo(), null);
                        cell_302_12.setContent(spannable.getSpannableText());
                    }
                    {
                        cell_303_14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        cell_303_14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder spannable = new N4TemplatePortionBuilder(item);
                        spannable.appendValue(item.getDerivedValue(), null);
                        cell_303_14.setContent(spannable.getSpannableText());
                    }
                }
            }
        };
    }


}
