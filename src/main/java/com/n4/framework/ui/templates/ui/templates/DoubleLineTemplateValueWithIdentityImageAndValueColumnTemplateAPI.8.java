package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the cell layout for DoubleLineTemplateValueWithIdentityImageAndValueColumn in several
 * output variants. Each fill method creates its cells once, attaches them to baseRow, and returns
 * an update provider that refills those same captured cells from a model. Layout work happens
 * once; content work happens on every update.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Single-line variant: one row holding the identity image and the primary info. Secondary
     * info, the value column and the row span are not used here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI baseRow, Object aModel, Object aModelParent,
                                                                                                                                                                                                       N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context ctx = baseRow.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn vm = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aModel;

        // ==== Row View setup
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Identity Image View setup
        final N4TemplateCellView imgIdentityLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imgIdentity = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imgIdentity.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imgIdentity.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imgIdentityLayout.setContentView(imgIdentity);
        row.addCell(imgIdentityLayout);

        // ==== Primary Info setup
        final N4TemplateCellView tvPrimaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvPrimaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tvPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvPrimaryInfo.setLineSpacing(2);
        // Text and value cells in a row all use TEXT_BASELINE, so their text shares one baseline
        // across different formatting classes; the image cell uses CENTER instead.
        tvPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryLayout.setContentView(tvPrimaryInfo);
        row.addCell(tvPrimaryLayout);

        // The row is attached to baseRow during setup only; updateTemplate changes cell content
        // and never adds or removes cells.
        baseRow.addRow(row);

        // The cells built above are captured by this provider and reused for every call. Anything
        // an update sets has to be set again on each call, or the value from the previous model
        // stays in place.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aMainModel, Object aCurrentModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

                // aMainModel drives all text content and must be a
                // DoubleLineTemplateValueWithIdentityImageAndValueColumn; any other type throws
                // ClassCastException here. aCurrentModel is used only for the image and its
                // placeholder.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn actualVM = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aMainModel;

                // ==== Identity Image update
                String placeholderIcon = N4IconHelper.getIconIDForObject(aCurrentModel);
                // The placeholder id is looked up from aCurrentModel on each update, not at build
                // time, so it follows the model currently shown. The same aCurrentModel is passed
                // to setImage together with the identity image.
                imgIdentity.setImage(actualVM.getIdentityImage(), aCurrentModel, placeholderIcon);

                // ==== Primary Info update
                tvPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Like the temporal value above, the status level is written on every update, so a
                // reused cell does not keep the one set for an earlier model. Both candidates
                // passed to chooseValue are NONE.
                tvPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder per cell and per update, because appendValue adds to what the
                // builder already holds. Reusing one would carry text from an earlier call or
                // another cell into this one.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualVM);
                builder.appendValue(actualVM.getPrimaryInfo(), null);

                tvPrimaryInfo.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Single-line variant without the image: one primary-info cell. Its update never reads
     * aCurrentModel.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI baseRow, Object aModel, Object aModelParent,
                                                                                                                                                                                                               N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context ctx = baseRow.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn vm = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aModel;

        // ==== Row View setup
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Primary Info setup
        final N4TemplateCellView tvPrimaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvPrimaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tvPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvPrimaryInfo.setLineSpacing(2);
        tvPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryLayout.setContentView(tvPrimaryInfo);
        row.addCell(tvPrimaryLayout);

        baseRow.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aMainModel, Object aCurrentModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

                final DoubleLineTemplateValueWithIdentityImageAndValueColumn actualVM = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aMainModel;

                // ==== Primary Info update
                tvPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualVM);
                builder.appendValue(actualVM.getPrimaryInfo(), null);

                tvPrimaryInfo.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Double-line variant: the image spans two rows, with primary info in row A, secondary info in
     * row B, and no value column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI baseRow, Object aModel, Object aModelParent,
                                                                                                                                                                                                       N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context ctx = baseRow.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn vm = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aModel;

        // ==== Row A View setup
        final N4TemplateRow rowA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Identity Image View setup
        final N4TemplateCellView imgIdentityLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imgIdentity = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imgIdentity.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imgIdentity.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imgIdentityLayout.setContentView(imgIdentity);
        // Spans both rows so the image sits beside the primary and secondary info together. This
        // holds only while row B starts with a null placeholder cell; removing either one alone
        // breaks the column alignment.
        imgIdentityLayout.setRowSpan(2);
        rowA.addCell(imgIdentityLayout);

        // ==== Primary Info setup
        final N4TemplateCellView tvPrimaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvPrimaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tvPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvPrimaryInfo.setLineSpacing(2);
        tvPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryLayout.setContentView(tvPrimaryInfo);
        rowA.addCell(tvPrimaryLayout);

        // Rows are added in order, so row A must go in before row B for the spanning image to
        // reach into the second row.
        baseRow.addRow(rowA);

        // ==== Row B View setup
        final N4TemplateRow rowB = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell keeps the first column of row B empty, because the identity image from row
        // A reaches down into it through setRowSpan(2). Without it the secondary info would shift
        // left into the image column instead of sitting under the primary info.
        rowB.addCell(null);

        // ==== Secondary Info setup
        final N4TemplateCellView tvSecondaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvSecondaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        tvSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvSecondaryInfo.setLineSpacing(2);
        tvSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvSecondaryLayout.setContentView(tvSecondaryInfo);
        rowB.addCell(tvSecondaryLayout);

        baseRow.addRow(rowB);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aMainModel, Object aCurrentModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn actualVM = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aMainModel;

                // ==== Identity Image update
                String placeholderIcon = N4IconHelper.getIconIDForObject(aCurrentModel);
                imgIdentity.setImage(actualVM.getIdentityImage(), aCurrentModel, placeholderIcon);

                // ==== Primary Info update
                tvPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualVM);
                builder.appendValue(actualVM.getPrimaryInfo(), null);

                tvPrimaryInfo.setContent(builder.getSpannableText());

                // ==== Secondary Info update
                tvSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Separate builder for the secondary line, so its spannable text holds only
                // getSecondaryInfo and not the primary text appended above.
                N4TemplatePortionBuilder builderSecondary = new N4TemplatePortionBuilder(actualVM);
                builderSecondary.appendValue(actualVM.getSecondaryInfo(), null);

                tvSecondaryInfo.setContent(builderSecondary.getSpannableText());
            }
        };
    }

    /**
     * Double-line variant without the identity image. With no spanning cell there is no null
     * placeholder in row B, so the secondary info starts in the first column, like the primary
     * info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI baseRow, Object aModel, Object aModelParent,
                                                                                                                                                                                                               N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context ctx = baseRow.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn vm = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aModel;

        // ==== Row A View setup
        final N4TemplateRow rowA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Primary Info setup
        final N4TemplateCellView tvPrimaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvPrimaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tvPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvPrimaryInfo.setLineSpacing(2);
        tvPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryLayout.setContentView(tvPrimaryInfo);
        rowA.addCell(tvPrimaryLayout);

        baseRow.addRow(rowA);

        // ==== Row B View setup
        final N4TemplateRow rowB = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Secondary Info setup
        final N4TemplateCellView tvSecondaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvSecondaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        tvSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvSecondaryInfo.setLineSpacing(2);
        tvSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvSecondaryLayout.setContentView(tvSecondaryInfo);
        rowB.addCell(tvSecondaryLayout);

        baseRow.addRow(rowB);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aMainModel, Object aCurrentModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn actualVM = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aMainModel;

                // ==== Primary Info update
                tvPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualVM);
                builder.appendValue(actualVM.getPrimaryInfo(), null);

                tvPrimaryInfo.setContent(builder.getSpannableText());

                // ==== Secondary Info update
                tvSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builderSecondary = new N4TemplatePortionBuilder(actualVM);
                builderSecondary.appendValue(actualVM.getSecondaryInfo(), null);

                tvSecondaryInfo.setContent(builderSecondary.getSpannableText());
            }
        };
    }

    /**
     * Summary variant: the double-line layout plus a right-aligned value column. Row A holds
     * image, primary info and primary value; row B holds the placeholder, secondary info and
     * secondary value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI baseRow, Object aModel, Object aModelParent,
                                                                                                                                                                                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context ctx = baseRow.getViewContext();
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn vm = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aModel;

        // ==== Row A View setup
        final N4TemplateRow rowA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Identity Image View setup
        final N4TemplateCellView imgIdentityLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imgIdentity = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imgIdentity.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imgIdentity.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imgIdentityLayout.setContentView(imgIdentity);
        // Covers row A and row B; pairs with the null cell added first to row B below.
        imgIdentityLayout.setRowSpan(2);
        rowA.addCell(imgIdentityLayout);

        // ==== Primary Info setup
        final N4TemplateCellView tvPrimaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvPrimaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tvPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvPrimaryInfo.setLineSpacing(2);
        tvPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryLayout.setContentView(tvPrimaryInfo);
        rowA.addCell(tvPrimaryLayout);

        // ==== Primary Value setup
        final N4TemplateCellView tvPrimaryValueLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cells take their FormattingClass from N4TemplateValueCellView, not from the
        // N4TemplateFormattingClass used by the text cells.
        final N4TemplateValueCellView tvPrimaryValue = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        tvPrimaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value cells are sized to their content (CONTENT_SIZE) but capped at CellSize.L, while
        // the info cells beside them are AUTO_SIZE.
        tvPrimaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        tvPrimaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryValueLayout.setContentView(tvPrimaryValue);
        rowA.addCell(tvPrimaryValueLayout);

        baseRow.addRow(rowA);

        // ==== Row B View setup
        final N4TemplateRow rowB = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column taken by the spanning identity image, as in the double-line
        // variant. Row B then has three slots (empty, secondary info, secondary value), matching
        // row A's image, primary info and primary value.
        rowB.addCell(null);

        // ==== Secondary Info setup
        final N4TemplateCellView tvSecondaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvSecondaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        tvSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvSecondaryInfo.setLineSpacing(2);
        tvSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvSecondaryLayout.setContentView(tvSecondaryInfo);
        rowB.addCell(tvSecondaryLayout);

        // ==== Secondary Value setup
        final N4TemplateCellView tvSecondaryValueLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView tvSecondaryValue = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        tvSecondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tvSecondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        tvSecondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvSecondaryValueLayout.setContentView(tvSecondaryValue);
        rowB.addCell(tvSecondaryValueLayout);

        baseRow.addRow(rowB);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aMainModel, Object aCurrentModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn actualVM = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aMainModel;

                // ==== Identity Image update
                String placeholderIcon = N4IconHelper.getIconIDForObject(aCurrentModel);
                imgIdentity.setImage(actualVM.getIdentityImage(), aCurrentModel, placeholderIcon);

                // ==== Primary Info update
                tvPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualVM);
                builder.appendValue(actualVM.getPrimaryInfo(), null);

                tvPrimaryInfo.setContent(builder.getSpannableText());

                // ==== Primary Value update
                tvPrimaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvPrimaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builderPrimaryValue = new N4TemplatePortionBuilder(actualVM);
                builderPrimaryValue.appendValue(actualVM.getPrimaryValue(), null);

                tvPrimaryValue.setContent(builderPrimaryValue.getSpannableText());

                // ==== Secondary Info update
                tvSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builderSecondary = new N4TemplatePortionBuilder(actualVM);
                builderSecondary.appendValue(actualVM.getSecondaryInfo(), null);

                tvSecondaryInfo.setContent(builderSecondary.getSpannableText());

                // ==== Secondary Value update
                tvSecondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvSecondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builderSecondaryValue = new N4TemplatePortionBuilder(actualVM);
                builderSecondaryValue.appendValue(actualVM.getSecondaryValue(), null);

                tvSecondaryValue.setContent(builderSecondaryValue.getSpannableText());
            }
        };
    }


}
