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
 * Row-building functions for the SingleLineTemplateValueWithIdentityImageAndValueColumn template,
 * one per box variant. Each builds a single row of image, text and value cells, then returns a
 * provider that fills those cells from a data object.
 */
public class SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {
    /**
     * Placard list variant: a small square image in a fixed cell, then left-aligned primary info,
     * then a right-aligned primary value. The card, header and footer variants below build exactly
     * the same row, so a layout change here has to be repeated in each of them to keep them alike.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI api, Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = api.getViewContext();
        // A data object of any other type makes this cast throw ClassCastException before any view
        // is built.
        SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
        // Cells go into the row in the order image, text, value. The provider returned below
        // writes into these same view objects.
        N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A fixed-size cell holding a square image at size S.
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView contentGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        contentGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        contentGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(contentGraphic101);
        row100.addCell(cell101);
        // The auto-size text cell takes the space the image and value cells leave.
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentText101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentText101.setLineSpacing(2);
        contentText101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(contentText101);
        row100.addCell(cell102);
        // The value cell is sized by its content: it starts at M and is capped at L.
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView contentValue101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentValue101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentValue101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        contentValue101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(contentValue101);
        row100.addCell(cell103);
        api.addRow(row100);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // The returned provider keeps the three content views built above. Each updateTemplate
            // call only rewrites their content and adds no rows, so the layout is fixed once the
            // row has been added to api.
            @Override
            public void updateTemplate(Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // This data and viewData shadow the build-time arguments, so content always comes
                // from the object passed to updateTemplate. Null data passes the cast and then
                // fails at getIdentityImage. Any other type throws ClassCastException.
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                String iconID100 = null;
                // The icon ID comes from viewData, not from the template value. It is passed to
                // setImage together with the identity image.
                iconID100 = N4IconHelper.getIconIDForObject(viewData);
                contentGraphic101.setImage(typedValue.getIdentityImage(), viewData, iconID100);
                // The text cell shows getPrimaryInfo. This block's variables are local to it, so
                // the value block below reuses the same names.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentText101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentText101.setStatusLevel(statusLevel100);
                    // A new builder for each cell on each update keeps text from earlier data, or
                    // from the other cell, out of this content.
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryInfo(), null);
                    contentText101.setContent(builder100.getSpannableText());
                }
                // The value cell shows getPrimaryValue, with the same temporal value and status
                // level handling as the text cell.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentValue101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentValue101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryValue(), null);
                    contentValue101.setContent(builder100.getSpannableText());
                }
            }
        };
    }

    /**
     * Placard card variant, with the same row and the same update as the list variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI api, Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = api.getViewContext();
        SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
        N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView contentGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        contentGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        contentGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(contentGraphic101);
        row100.addCell(cell101);
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentText101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentText101.setLineSpacing(2);
        contentText101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(contentText101);
        row100.addCell(cell102);
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView contentValue101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentValue101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentValue101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        contentValue101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(contentValue101);
        row100.addCell(cell103);
        api.addRow(row100);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                String iconID100 = null;
                iconID100 = N4IconHelper.getIconIDForObject(viewData);
                contentGraphic101.setImage(typedValue.getIdentityImage(), viewData, iconID100);
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentText101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentText101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryInfo(), null);
                    contentText101.setContent(builder100.getSpannableText());
                }
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentValue101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentValue101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryValue(), null);
                    contentValue101.setContent(builder100.getSpannableText());
                }
            }
        };
    }

    /**
     * Placard header variant, with the same row and the same update as the list variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = api.getViewContext();
        SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
        N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView contentGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        contentGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        contentGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(contentGraphic101);
        row100.addCell(cell101);
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentText101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentText101.setLineSpacing(2);
        contentText101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(contentText101);
        row100.addCell(cell102);
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView contentValue101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentValue101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentValue101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        contentValue101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(contentValue101);
        row100.addCell(cell103);
        api.addRow(row100);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                String iconID100 = null;
                iconID100 = N4IconHelper.getIconIDForObject(viewData);
                contentGraphic101.setImage(typedValue.getIdentityImage(), viewData, iconID100);
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentText101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentText101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryInfo(), null);
                    contentText101.setContent(builder100.getSpannableText());
                }
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentValue101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentValue101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryValue(), null);
                    contentValue101.setContent(builder100.getSpannableText());
                }
            }
        };
    }

    /**
     * Placard footer variant, with the same row and the same update as the list variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI api, Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = api.getViewContext();
        SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
        N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView contentGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        contentGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        contentGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(contentGraphic101);
        row100.addCell(cell101);
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentText101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentText101.setLineSpacing(2);
        contentText101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(contentText101);
        row100.addCell(cell102);
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView contentValue101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentValue101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentValue101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        contentValue101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(contentValue101);
        row100.addCell(cell103);
        api.addRow(row100);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                String iconID100 = null;
                iconID100 = N4IconHelper.getIconIDForObject(viewData);
                contentGraphic101.setImage(typedValue.getIdentityImage(), viewData, iconID100);
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentText101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentText101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryInfo(), null);
                    contentText101.setContent(builder100.getSpannableText());
                }
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentValue101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentValue101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryValue(), null);
                    contentValue101.setContent(builder100.getSpannableText());
                }
            }
        };
    }

    /**
     * Edit single-line variant. The text and value cells match the placard variants. Only the
     * image cell differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = api.getViewContext();
        SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
        N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Unlike the placard variants, the image sits in an auto-size cell at size M instead of a
        // fixed cell at size S.
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView contentGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        contentGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        contentGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(contentGraphic101);
        row100.addCell(cell101);
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentText101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentText101.setLineSpacing(2);
        contentText101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(contentText101);
        row100.addCell(cell102);
        // The value cell keeps the same M-to-L size range as the placard variants.
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView contentValue101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentValue101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentValue101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        contentValue101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(contentValue101);
        row100.addCell(cell103);
        api.addRow(row100);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                String iconID100 = null;
                iconID100 = N4IconHelper.getIconIDForObject(viewData);
                contentGraphic101.setImage(typedValue.getIdentityImage(), viewData, iconID100);
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentText101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentText101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryInfo(), null);
                    contentText101.setContent(builder100.getSpannableText());
                }
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentValue101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentValue101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryValue(), null);
                    contentValue101.setContent(builder100.getSpannableText());
                }
            }
        };
    }

}
