package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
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
 * Builds the row layouts for SingleLineTemplateValueWithIdentityImageAndValueColumn, with one
 * private method for each output variant: anchor, list, multi-column list, notification and pixel
 * grid item. Each method lays out one row a single time and returns an updater that refills the
 * same cell views for each value. The anchor, list, notification and pixel grid methods are
 * identical line for line. The multi-column list method drops the value column. A layout change
 * made to one of the four identical methods has to be copied to the other three, or the variants
 * will drift apart.
 */
public class SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {


    /**
     * Anchor variant with three cells: a square image, the primary info text, and the primary
     * value. The cells are created and added to templateRowAPI here, but they stay empty until the
     * returned updater runs. The cell views are final so the anonymous updater can capture them
     * and write into them on every later update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContent, Object valueExpressoinContext, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn dataView = (SingleLineTemplateValueWithIdentityImageAndValueColumn) dataContent;
        N4TemplateRow x_n4_ui_RootCountainer = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4Container2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The image cell is created without content. It only gets an image when updateTemplate
        // calls setImage.
        final N4TemplateImageCellView n4CellContent3 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4CellContent3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4CellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4Container2.setContentView(n4CellContent3);
        x_n4_ui_RootCountainer.addCell(n4Container2);
        N4TemplateCellView n4Container4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The text cell is left aligned and gets the space between the image and the value cell.
        final N4TemplateTextCellView n4CellContent5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4CellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4CellContent5.setLineSpacing(2);
        n4CellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container4.setContentView(n4CellContent5);
        x_n4_ui_RootCountainer.addCell(n4Container4);
        N4TemplateCellView n4Container6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell is right aligned and starts at size M. setMaxCellSize lets it grow only
        // up to L, so a long value cannot push the text cell out of the row.
        final N4TemplateValueCellView n4CellContent7 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4CellContent7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4CellContent7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        n4CellContent7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container6.setContentView(n4CellContent7);
        x_n4_ui_RootCountainer.addCell(n4Container6);
        // The row is registered with templateRowAPI before any content is set. A caller that
        // renders before the first updateTemplate call will see empty cells.
        templateRowAPI.addRow(x_n4_ui_RootCountainer);
        // Every call overwrites all content, temporal value and status level set on the captured
        // cells. A cell that is reused for another value therefore keeps nothing from the previous
        // one.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object x_value, Object valueExpressionContex, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // A null x_value gets past this cast but fails at getIdentityImage. A value of any
                // other type throws ClassCastException here.
                SingleLineTemplateValueWithIdentityImageAndValueColumn xx_1_value_1 = (SingleLineTemplateValueWithIdentityImageAndValueColumn) x_value;
                // The icon ID comes from the context passed to this call, not from the context
                // given when the layout was built.
                String x_iconId = N4IconHelper.getIconIDForObject(valueExpressionContex);
                n4CellContent3.setImage(xx_1_value_1.getIdentityImage(), valueExpressionContex, x_iconId);
                // The temporal value and status level are set again on each call, so a state set
                // for an earlier value does not stay on the cell.
                n4CellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets its own builder on each call. The primary info and the primary
                // value are therefore never appended into the same text.
                N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn> x_builder = new N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn>(xx_1_value_1);
                x_builder.appendValue(xx_1_value_1.getPrimaryInfo(), null);
                n4CellContent5.setContent(x_builder.getSpannableText());

                n4CellContent7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Same steps as for the text cell, but this one fills the value cell from
                // getPrimaryValue.
                N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn> x_builder2 = new N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn>(xx_1_value_1);
                x_builder2.appendValue(xx_1_value_1.getPrimaryValue(), null);
                n4CellContent7.setContent(x_builder2.getSpannableText());

            }
        };
    }


    /**
     * List variant. Its layout and updater are the same as the anchor variant: image, primary info
     * text, and a right-aligned primary value bounded at L.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContent, Object valueExpressoinContext, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn dataView = (SingleLineTemplateValueWithIdentityImageAndValueColumn) dataContent;
        N4TemplateRow x_n4_ui_RootCountainer = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4Container2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView n4CellContent3 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4CellContent3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4CellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4Container2.setContentView(n4CellContent3);
        x_n4_ui_RootCountainer.addCell(n4Container2);
        N4TemplateCellView n4Container4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4CellContent5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4CellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4CellContent5.setLineSpacing(2);
        n4CellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container4.setContentView(n4CellContent5);
        x_n4_ui_RootCountainer.addCell(n4Container4);
        N4TemplateCellView n4Container6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView n4CellContent7 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4CellContent7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4CellContent7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        n4CellContent7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container6.setContentView(n4CellContent7);
        x_n4_ui_RootCountainer.addCell(n4Container6);
        templateRowAPI.addRow(x_n4_ui_RootCountainer);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object x_value, Object valueExpressionContex, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn xx_1_value_1 = (SingleLineTemplateValueWithIdentityImageAndValueColumn) x_value;
                String x_iconId = N4IconHelper.getIconIDForObject(valueExpressionContex);
                n4CellContent3.setImage(xx_1_value_1.getIdentityImage(), valueExpressionContex, x_iconId);
                n4CellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn> x_builder = new N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn>(xx_1_value_1);
                x_builder.appendValue(xx_1_value_1.getPrimaryInfo(), null);
                n4CellContent5.setContent(x_builder.getSpannableText());

                n4CellContent7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn> x_builder2 = new N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn>(xx_1_value_1);
                x_builder2.appendValue(xx_1_value_1.getPrimaryValue(), null);
                n4CellContent7.setContent(x_builder2.getSpannableText());

            }
        };
    }


    /**
     * Multi-column list variant. Only the image and the primary info text go in the row. There is
     * no value cell, so getPrimaryValue is never shown in this variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContent, Object valueExpressoinContext, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn dataView = (SingleLineTemplateValueWithIdentityImageAndValueColumn) dataContent;
        N4TemplateRow x_n4_ui_RootCountainer = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4Container2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView n4CellContent3 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4CellContent3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4CellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4Container2.setContentView(n4CellContent3);
        x_n4_ui_RootCountainer.addCell(n4Container2);
        N4TemplateCellView n4Container4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4CellContent5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4CellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4CellContent5.setLineSpacing(2);
        n4CellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container4.setContentView(n4CellContent5);
        x_n4_ui_RootCountainer.addCell(n4Container4);
        // The row ends after the text cell. Adding a value cell here would also mean filling it in
        // the updater below.
        templateRowAPI.addRow(x_n4_ui_RootCountainer);
        // This updater only fills the image and the text cell, to match the two cells of this
        // layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object x_value, Object valueExpressionContex, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn xx_1_value_1 = (SingleLineTemplateValueWithIdentityImageAndValueColumn) x_value;
                String x_iconId = N4IconHelper.getIconIDForObject(valueExpressionContex);
                n4CellContent3.setImage(xx_1_value_1.getIdentityImage(), valueExpressionContex, x_iconId);
                n4CellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn> x_builder = new N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn>(xx_1_value_1);
                x_builder.appendValue(xx_1_value_1.getPrimaryInfo(), null);
                n4CellContent5.setContent(x_builder.getSpannableText());

            }
        };
    }


    /**
     * Notification variant. Its layout and updater are the same as the anchor variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContent, Object valueExpressoinContext, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn dataView = (SingleLineTemplateValueWithIdentityImageAndValueColumn) dataContent;
        N4TemplateRow x_n4_ui_RootCountainer = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4Container2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView n4CellContent3 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4CellContent3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4CellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4Container2.setContentView(n4CellContent3);
        x_n4_ui_RootCountainer.addCell(n4Container2);
        N4TemplateCellView n4Container4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4CellContent5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4CellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4CellContent5.setLineSpacing(2);
        n4CellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container4.setContentView(n4CellContent5);
        x_n4_ui_RootCountainer.addCell(n4Container4);
        N4TemplateCellView n4Container6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView n4CellContent7 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4CellContent7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4CellContent7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        n4CellContent7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container6.setContentView(n4CellContent7);
        x_n4_ui_RootCountainer.addCell(n4Container6);
        templateRowAPI.addRow(x_n4_ui_RootCountainer);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object x_value, Object valueExpressionContex, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn xx_1_value_1 = (SingleLineTemplateValueWithIdentityImageAndValueColumn) x_value;
                String x_iconId = N4IconHelper.getIconIDForObject(valueExpressionContex);
                n4CellContent3.setImage(xx_1_value_1.getIdentityImage(), valueExpressionContex, x_iconId);
                n4CellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn> x_builder = new N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn>(xx_1_value_1);
                x_builder.appendValue(xx_1_value_1.getPrimaryInfo(), null);
                n4CellContent5.setContent(x_builder.getSpannableText());

                n4CellContent7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn> x_builder2 = new N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn>(xx_1_value_1);
                x_builder2.appendValue(xx_1_value_1.getPrimaryValue(), null);
                n4CellContent7.setContent(x_builder2.getSpannableText());

            }
        };
    }


    /**
     * Pixel grid item variant. Its layout and updater are the same as the anchor variant,
     * including the value column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContent, Object valueExpressoinContext, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        final SingleLineTemplateValueWithIdentityImageAndValueColumn dataView = (SingleLineTemplateValueWithIdentityImageAndValueColumn) dataContent;
        N4TemplateRow x_n4_ui_RootCountainer = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4Container2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView n4CellContent3 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4CellContent3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4CellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4Container2.setContentView(n4CellContent3);
        x_n4_ui_RootCountainer.addCell(n4Container2);
        N4TemplateCellView n4Container4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView n4CellContent5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4CellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4CellContent5.setLineSpacing(2);
        n4CellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container4.setContentView(n4CellContent5);
        x_n4_ui_RootCountainer.addCell(n4Container4);
        N4TemplateCellView n4Container6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView n4CellContent7 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4CellContent7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4CellContent7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        n4CellContent7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container6.setContentView(n4CellContent7);
        x_n4_ui_RootCountainer.addCell(n4Container6);
        templateRowAPI.addRow(x_n4_ui_RootCountainer);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object x_value, Object valueExpressionContex, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn xx_1_value_1 = (SingleLineTemplateValueWithIdentityImageAndValueColumn) x_value;
                String x_iconId = N4IconHelper.getIconIDForObject(valueExpressionContex);
                n4CellContent3.setImage(xx_1_value_1.getIdentityImage(), valueExpressionContex, x_iconId);
                n4CellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn> x_builder = new N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn>(xx_1_value_1);
                x_builder.appendValue(xx_1_value_1.getPrimaryInfo(), null);
                n4CellContent5.setContent(x_builder.getSpannableText());

                n4CellContent7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn> x_builder2 = new N4TemplatePortionBuilder<SingleLineTemplateValueWithIdentityImageAndValueColumn>(xx_1_value_1);
                x_builder2.appendValue(xx_1_value_1.getPrimaryValue(), null);
                n4CellContent7.setContent(x_builder2.getSpannableText());

            }
        };
    }

}
