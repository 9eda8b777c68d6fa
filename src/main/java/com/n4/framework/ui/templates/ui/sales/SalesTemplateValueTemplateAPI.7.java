package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Template API for SalesTemplateValue: factory methods build the row and cell layouts for
// sales list templates and return update providers that fill those cells with sales values.
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Builds the emphasised gastro list layout. The first row has an image spanning both rows, the
     * primary text, and a count label with the primary value. The second row has the secondary
     * text and a badge. Returns the provider that fills those cells. data must be a
     * SalesTemplateValue or the cast throws.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroListEmphasisedPLACARD_LISTVariant1(N4TemplateRowAPI parent, final Object data, final Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context ctx = parent.getViewContext();
        final SalesTemplateValue contextData = (SalesTemplateValue)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The image is fixed in size, square and centred, so rows keep the same height whatever
        // image is loaded.
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(cell101);
        // The image cell spans both rows. The second row depends on this and starts with a null
        // cell in its place.
        cell1.setRowSpan(2);
        row.addCell(cell1);

        N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Text cells in all three layouts use line spacing 2 and baseline alignment. This lets the
        // text cell and the value cell next to it sit on the same baseline.
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row.addCell(cell2);

        N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell103);
        row.addCell(cell4);

        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null first cell keeps the image column empty in this row. The image cell above spans
        // two rows, so this keeps cell202 and cell203 lined up under cell102 and cell103 rather
        // than moving one column to the left.
        row.addCell(null);

        N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(cell202);
        row.addCell(cell6);

        N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView cell203 = new N4TemplateBadgeCellView(ctx);
        cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell8.setContentView(cell203);
        row.addCell(cell8);

        parent.addRow(row);

        // The rows above are built once. The update provider keeps the final cell views and
        // rewrites only their content, image, levels and display mode on each update, so nothing
        // in it adds or removes cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object cData, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // The provider casts the cData it is given on every call instead of using the
                // object captured when the layout was built. This lets the same cells be refilled
                // for another SalesTemplateValue. A cData of any other type throws
                // ClassCastException here.
                SalesTemplateValue contextData = (SalesTemplateValue)cData;

                // The icon ID is derived from extra on each update, and extra is passed along with
                // it. The image can therefore differ per call even for the same identity image.
                String recentID = N4IconHelper.getIconIDForObject(extra);
                cell101.setImage(contextData.getIdentityImage(), extra, recentID);
                {
                    {
                        // None of these candidates depends on contextData. The temporal value and
                        // status level of this cell are the same for every sales entry. Only the
                        // content set below changes per update.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell102.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell102.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getPrimaryInfo(), null);
                    }
                    cell102.setContent(builder.getSpannableText());
                }

                {
                    {
                        // Like cell102, the value cell gets only null and NONE as candidates, so
                        // it has no per-entry temporal or status styling.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell103.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell103.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        // Only the count goes between appendLabel and endLabel. The primary value
                        // is appended after the label is closed, so it stays in the same cell but
                        // outside the label portion. Keep this order if fields are added.
                        builder.appendLabel();
                        builder.appendValue(contextData.getCount(), null);
                        builder.endLabel();
                        builder.appendValue(contextData.getPrimaryValue(), null);
                    }
                    cell103.setContent(builder.getSpannableText());
                }

                {
                    {
                        // The second row text cell gets null as its second candidate instead of
                        // NONE, unlike the first row cells. NONE is still given as the last
                        // candidate.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, null,
                                TemporalValue.NONE);
                        cell202.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null,
                                StatusLevel.NONE);
                        cell202.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getSecondaryInfo(), null);
                    }
                    cell202.setContent(builder.getSpannableText());
                }

                {
                    {
                        // The badge text is the context object turned into a string. The first and
                        // last setText arguments are always null in these templates.
                        cell203.setText(null, N4TemplateBuilderBase.objectToString(contextData.getContext()), null);
                    }

                    {
                        TemporalValue tempVal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell203.setTemporalValue(tempVal);
                    }

                    {
                        // This is the only status level on the row that comes from the sales
                        // value. The text and value cells are given only null and NONE candidates.
                        // A missing status here still has NONE as a candidate.
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(contextData.getStatusLevel(), null,
                                StatusLevel.NONE);
                        cell203.setStateStatusLevel(statusLevel);
                    }

                    // This EMPHASISED candidate is the only difference from the deemphasised
                    // variant below. The layout, bindings and every other chooseValue call are the
                    // same in both. A change to one variant usually needs the same change in the
                    // other.
                    RibbonAndBadgeCellDisplayMode displayMode = N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.EMPHASISED,
                            RibbonAndBadgeCellDisplayMode.NORMAL);

                    cell203.setDisplayMode(displayMode);
                }

            }
        };
    }

    /**
     * Builds the deemphasised gastro list layout. It has the same rows, cells and bindings as the
     * emphasised variant, and differs only in the badge display mode candidate.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroListDeemphasisedPLACARD_LISTVariant1(N4TemplateRowAPI parent, final Object data, final Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context ctx = parent.getViewContext();
        final SalesTemplateValue contextData = (SalesTemplateValue)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(cell101);
        cell1.setRowSpan(2);
        row.addCell(cell1);

        N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row.addCell(cell2);

        N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell103);
        row.addCell(cell4);

        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);

        N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell6.setContentView(cell202);
        row.addCell(cell6);

        N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView cell203 = new N4TemplateBadgeCellView(ctx);
        cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell8.setContentView(cell203);
        row.addCell(cell8);

        parent.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object cData, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                SalesTemplateValue contextData = (SalesTemplateValue)cData;

                String recentID = N4IconHelper.getIconIDForObject(extra);
                cell101.setImage(contextData.getIdentityImage(), extra, recentID);
                {
                    {
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell102.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell102.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getPrimaryInfo(), null);
                    }
                    cell102.setContent(builder.getSpannableText());
                }

                {
                    {
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell103.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell103.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        // The count is the only labelled portion, and it is closed before the
                        // primary value is appended.
                        builder.appendLabel();
                        builder.appendValue(contextData.getCount(), null);
                        builder.endLabel();
                        builder.appendValue(contextData.getPrimaryValue(), null);
                    }
                    cell103.setContent(builder.getSpannableText());
                }

                {
                    {
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, null,
                                TemporalValue.NONE);
                        cell202.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null,
                                StatusLevel.NONE);
                        cell202.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getSecondaryInfo(), null);
                    }
                    cell202.setContent(builder.getSpannableText());
                }

                {
                    {
                        // The badge text comes from the context object, and its status level from
                        // the sales value below.
                        cell203.setText(null, N4TemplateBuilderBase.objectToString(contextData.getContext()), null);
                    }

                    {
                        TemporalValue tempVal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell203.setTemporalValue(tempVal);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(contextData.getStatusLevel(), null,
                                StatusLevel.NONE);
                        cell203.setStateStatusLevel(statusLevel);
                    }

                    // DEEMPHASISED here is the only difference from the emphasised variant above.
                    // Keep the two methods otherwise in step.
                    RibbonAndBadgeCellDisplayMode displayMode = N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.DEEMPHASISED,
                            RibbonAndBadgeCellDisplayMode.NORMAL);

                    cell203.setDisplayMode(displayMode);
                }

            }
        };
    }

    /**
     * Builds the order assembly list layout. There is no image column: the first row has the
     * primary text and a right-aligned primary value, and the second row has the secondary text
     * and a badge. The badge always uses the NORMAL display mode.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_orderAssemblyListPLACARD_LISTVariant1(N4TemplateRowAPI parent, final Object data, final Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context ctx = parent.getViewContext();
        final SalesTemplateValue contextData = (SalesTemplateValue)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(cell101);
        row.addCell(cell1);

        N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // In this layout the value is right-aligned. The gastro lists align it left after the
        // primary text.
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(cell102);
        row.addCell(cell2);

        parent.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        // This is the same setup as cell101 except for the ADDITIONAL formatting class, which
        // marks it as the secondary line.
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(cell201);
        row.addCell(cell4);

        N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge is capped at size M and centred vertically rather than on the text baseline.
        // This is the same as the badge in the gastro lists.
        final N4TemplateBadgeCellView cell202 = new N4TemplateBadgeCellView(ctx);
        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell6.setContentView(cell202);
        row.addCell(cell6);

        parent.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object cData, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                SalesTemplateValue contextData = (SalesTemplateValue)cData;

                {
                    {
                        // The candidates are fixed, so the first line never carries per-entry
                        // temporal or status styling.
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell101.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell101.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getPrimaryInfo(), null);
                    }
                    cell101.setContent(builder.getSpannableText());
                }

                {
                    {
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell102.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
                                StatusLevel.NONE);
                        cell102.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        // Unlike the gastro lists, this value cell shows only the primary value,
                        // with no count label before it.
                        builder.appendValue(contextData.getPrimaryValue(), null);
                    }
                    cell102.setContent(builder.getSpannableText());
                }

                {
                    {
                        TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, null,
                                TemporalValue.NONE);
                        cell201.setTemporalValue(temporalValue);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null,
                                StatusLevel.NONE);
                        cell201.setStatusLevel(statusLevel);
                    }

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(contextData);
                    {
                        builder.appendValue(contextData.getSecondaryInfo(), null);
                    }
                    cell201.setContent(builder.getSpannableText());
                }

                {
                    {
                        // The badge is filled the same way as in the gastro lists. Only the
                        // display mode rules differ.
                        cell202.setText(null, N4TemplateBuilderBase.objectToString(contextData.getContext()), null);
                    }

                    {
                        TemporalValue tempVal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                                TemporalValue.NONE);
                        cell202.setTemporalValue(tempVal);
                    }

                    {
                        StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(contextData.getStatusLevel(), null,
                                StatusLevel.NONE);
                        cell202.setStateStatusLevel(statusLevel);
                    }

                    // Both display mode candidates are NORMAL, so this list always passes NORMAL
                    // regardless of the sales value.
                    RibbonAndBadgeCellDisplayMode displayMode = N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL,
                            RibbonAndBadgeCellDisplayMode.NORMAL);

                    cell202.setDisplayMode(displayMode);
                }

            }
        };
    }

}
