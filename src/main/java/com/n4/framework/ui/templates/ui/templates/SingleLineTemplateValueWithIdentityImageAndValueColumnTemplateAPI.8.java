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
 * Builds template providers for single-line value rows with an identity image
 * and a value column. Each method lays out the row cells for one output kind
 * and returns a provider that fills those cells from the data.
 */
public class SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds the menu item layout: a fixed-size square image cell, a text cell for the primary
     * info and a value cell for the primary value, all in one row with spacing M. It returns an
     * update provider that is bound to these three cell views and refills them for each item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI rowAPI, Object templateParameters, final Object provider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // templateParameters must be a SingleLineTemplateValueWithIdentityImageAndValueColumn, or
        // the cast throws ClassCastException before any cell is created.
        SingleLineTemplateValueWithIdentityImageAndValueColumn templateData = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateParameters;
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The image cell is FIX_SIZE with a square aspect ratio, so its footprint does not depend
        // on the image it receives.
        N4TemplateCellView cellView_row_1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell_row_1_cell_1_value = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell_row_1_cell_1_value.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_row_1_cell_1_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_1.setContentView(cell_row_1_cell_1_value);
        row_1.addCell(cellView_row_1_cell_1);
        // AUTO_SIZE for the primary info text, in contrast to the FIX_SIZE image cell and the
        // CONTENT_SIZE value cell.
        N4TemplateCellView cellView_row_1_cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell_row_1_cell_2_value = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_row_1_cell_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_row_1_cell_2_value.setLineSpacing(2);
        cell_row_1_cell_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_2.setContentView(cell_row_1_cell_2_value);
        row_1.addCell(cellView_row_1_cell_2);
        N4TemplateCellView cellView_row_1_cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell_row_1_cell_3_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_row_1_cell_3_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is constructed at size M with a cap of L. It sits in a CONTENT_SIZE cell,
        // while the text cell beside it is AUTO_SIZE.
        cell_row_1_cell_3_value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_row_1_cell_3_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_3.setContentView(cell_row_1_cell_3_value);
        row_1.addCell(cellView_row_1_cell_3);
        rowAPI.addRow(row_1);
        // The anonymous provider captures the final cell views, so each update writes to the same
        // views built above. Cells are addressed by reference, not by position in row_1, so
        // reordering the addCell calls changes the layout but not which value lands in which cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemData, Object adapter_data, N4TemplateBoxType _box_, N4BasicTemplateStyleSetType _style_set_) {
                // itemData must be a SingleLineTemplateValueWithIdentityImageAndValueColumn, or
                // this cast throws ClassCastException. A null itemData passes the cast, but the
                // first getter call on data then throws NullPointerException.
                SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn) itemData;
                // The icon id is derived from adapter_data, not from itemData. The image itself
                // comes from the item, so both objects feed the image cell.
                String iconId = N4IconHelper.getIconIDForObject(adapter_data);
                cell_row_1_cell_1_value.setImage(data.getIdentityImage(), adapter_data, iconId);
                // Temporal value and status level are written on every update rather than once at
                // build time, so each call sets them afresh together with the content.
                cell_row_1_cell_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets its own builder seeded with the item, so the text handed to this
                // cell holds only the primary info. The value cell below uses a second builder for
                // the primary value.
                N4TemplatePortionBuilder portionBuilder_value_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_.appendValue(data.getPrimaryInfo(), null);
                cell_row_1_cell_2_value.setContent(portionBuilder_value_.getSpannableText());
                cell_row_1_cell_3_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_3_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_value_1_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_1_.appendValue(data.getPrimaryValue(), null);
                cell_row_1_cell_3_value.setContent(portionBuilder_value_1_.getSpannableText());
            }
        };
    }

    /**
     * Builds the table output field layout. Unlike the other variants it has no image cell, so the
     * row has only the text cell and the value cell. Its update never reads adapter_data or looks
     * up an icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI rowAPI, Object templateParameters, final Object provider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // templateParameters must be a SingleLineTemplateValueWithIdentityImageAndValueColumn, or
        // the cast throws ClassCastException before any cell is created.
        SingleLineTemplateValueWithIdentityImageAndValueColumn templateData = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateParameters;
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_row_1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell_row_1_cell_1_value = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Right-aligned here, where the image variants align this text LEFT. Both cells in this
        // row therefore sit against the right edge.
        cell_row_1_cell_1_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_row_1_cell_1_value.setLineSpacing(2);
        cell_row_1_cell_1_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_1.setContentView(cell_row_1_cell_1_value);
        row_1.addCell(cellView_row_1_cell_1);
        N4TemplateCellView cellView_row_1_cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell_row_1_cell_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_row_1_cell_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is constructed at size M with a cap of L, matching the value column of
        // the image variants.
        cell_row_1_cell_2_value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_row_1_cell_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_2.setContentView(cell_row_1_cell_2_value);
        row_1.addCell(cellView_row_1_cell_2);
        rowAPI.addRow(row_1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemData, Object adapter_data, N4TemplateBoxType _box_, N4BasicTemplateStyleSetType _style_set_) {
                // No icon lookup happens in this variant because the row has no image cell.
                // adapter_data is accepted only to satisfy the provider signature.
                SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn) itemData;
                cell_row_1_cell_1_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_1_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder per cell keeps the primary info and the primary value in
                // separate texts.
                N4TemplatePortionBuilder portionBuilder_value_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_.appendValue(data.getPrimaryInfo(), null);
                cell_row_1_cell_1_value.setContent(portionBuilder_value_.getSpannableText());
                cell_row_1_cell_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_value_1_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_1_.appendValue(data.getPrimaryValue(), null);
                cell_row_1_cell_2_value.setContent(portionBuilder_value_1_.getSpannableText());
            }
        };
    }

    /**
     * Builds the action list layout. Its layout and update logic match the menu item method line
     * for line, so a change meant for every image variant has to be repeated in each of them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI rowAPI, Object templateParameters, final Object provider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // templateParameters must be a SingleLineTemplateValueWithIdentityImageAndValueColumn, or
        // the cast throws ClassCastException before any cell is created.
        SingleLineTemplateValueWithIdentityImageAndValueColumn templateData = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateParameters;
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_row_1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell_row_1_cell_1_value = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell_row_1_cell_1_value.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_row_1_cell_1_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_1.setContentView(cell_row_1_cell_1_value);
        row_1.addCell(cellView_row_1_cell_1);
        N4TemplateCellView cellView_row_1_cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell_row_1_cell_2_value = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_row_1_cell_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_row_1_cell_2_value.setLineSpacing(2);
        cell_row_1_cell_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_2.setContentView(cell_row_1_cell_2_value);
        row_1.addCell(cellView_row_1_cell_2);
        N4TemplateCellView cellView_row_1_cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell_row_1_cell_3_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_row_1_cell_3_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_row_1_cell_3_value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_row_1_cell_3_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_3.setContentView(cell_row_1_cell_3_value);
        row_1.addCell(cellView_row_1_cell_3);
        rowAPI.addRow(row_1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemData, Object adapter_data, N4TemplateBoxType _box_, N4BasicTemplateStyleSetType _style_set_) {
                // itemData must be a SingleLineTemplateValueWithIdentityImageAndValueColumn; a
                // wrong type throws ClassCastException and null fails at the first getter.
                SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn) itemData;
                // The icon id is taken from adapter_data, while the image comes from the item
                // itself.
                String iconId = N4IconHelper.getIconIDForObject(adapter_data);
                cell_row_1_cell_1_value.setImage(data.getIdentityImage(), adapter_data, iconId);
                cell_row_1_cell_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder per cell keeps the primary info and the primary value in
                // separate texts.
                N4TemplatePortionBuilder portionBuilder_value_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_.appendValue(data.getPrimaryInfo(), null);
                cell_row_1_cell_2_value.setContent(portionBuilder_value_.getSpannableText());
                cell_row_1_cell_3_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_3_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_value_1_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_1_.appendValue(data.getPrimaryValue(), null);
                cell_row_1_cell_3_value.setContent(portionBuilder_value_1_.getSpannableText());
            }
        };
    }

    /**
     * Builds the list add item layout. It is identical to the menu item and action list variants.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(final N4TemplateRowAPI rowAPI, Object templateParameters, final Object provider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // templateParameters must be a SingleLineTemplateValueWithIdentityImageAndValueColumn, or
        // the cast throws ClassCastException before any cell is created.
        SingleLineTemplateValueWithIdentityImageAndValueColumn templateData = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateParameters;
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_row_1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell_row_1_cell_1_value = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell_row_1_cell_1_value.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_row_1_cell_1_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_1.setContentView(cell_row_1_cell_1_value);
        row_1.addCell(cellView_row_1_cell_1);
        N4TemplateCellView cellView_row_1_cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell_row_1_cell_2_value = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_row_1_cell_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_row_1_cell_2_value.setLineSpacing(2);
        cell_row_1_cell_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_2.setContentView(cell_row_1_cell_2_value);
        row_1.addCell(cellView_row_1_cell_2);
        N4TemplateCellView cellView_row_1_cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell_row_1_cell_3_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_row_1_cell_3_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_row_1_cell_3_value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_row_1_cell_3_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_3.setContentView(cell_row_1_cell_3_value);
        row_1.addCell(cellView_row_1_cell_3);
        rowAPI.addRow(row_1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemData, Object adapter_data, N4TemplateBoxType _box_, N4BasicTemplateStyleSetType _style_set_) {
                // itemData must be a SingleLineTemplateValueWithIdentityImageAndValueColumn; a
                // wrong type throws ClassCastException and null fails at the first getter.
                SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn) itemData;
                // The icon id is taken from adapter_data, while the image comes from the item
                // itself.
                String iconId = N4IconHelper.getIconIDForObject(adapter_data);
                cell_row_1_cell_1_value.setImage(data.getIdentityImage(), adapter_data, iconId);
                cell_row_1_cell_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder per cell keeps the primary info and the primary value in
                // separate texts.
                N4TemplatePortionBuilder portionBuilder_value_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_.appendValue(data.getPrimaryInfo(), null);
                cell_row_1_cell_2_value.setContent(portionBuilder_value_.getSpannableText());
                cell_row_1_cell_3_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_3_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_value_1_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_1_.appendValue(data.getPrimaryValue(), null);
                cell_row_1_cell_3_value.setContent(portionBuilder_value_1_.getSpannableText());
            }
        };
    }

    /**
     * Builds the activity object layout. It is identical to the other image variants.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI rowAPI, Object templateParameters, final Object provider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // templateParameters must be a SingleLineTemplateValueWithIdentityImageAndValueColumn, or
        // the cast throws ClassCastException before any cell is created.
        SingleLineTemplateValueWithIdentityImageAndValueColumn templateData = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateParameters;
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_row_1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell_row_1_cell_1_value = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell_row_1_cell_1_value.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_row_1_cell_1_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_1.setContentView(cell_row_1_cell_1_value);
        row_1.addCell(cellView_row_1_cell_1);
        N4TemplateCellView cellView_row_1_cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell_row_1_cell_2_value = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_row_1_cell_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_row_1_cell_2_value.setLineSpacing(2);
        cell_row_1_cell_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_2.setContentView(cell_row_1_cell_2_value);
        row_1.addCell(cellView_row_1_cell_2);
        N4TemplateCellView cellView_row_1_cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell_row_1_cell_3_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_row_1_cell_3_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_row_1_cell_3_value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_row_1_cell_3_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_3.setContentView(cell_row_1_cell_3_value);
        row_1.addCell(cellView_row_1_cell_3);
        rowAPI.addRow(row_1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemData, Object adapter_data, N4TemplateBoxType _box_, N4BasicTemplateStyleSetType _style_set_) {
                // itemData must be a SingleLineTemplateValueWithIdentityImageAndValueColumn; a
                // wrong type throws ClassCastException and null fails at the first getter.
                SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn) itemData;
                // The icon id is taken from adapter_data, while the image comes from the item
                // itself.
                String iconId = N4IconHelper.getIconIDForObject(adapter_data);
                cell_row_1_cell_1_value.setImage(data.getIdentityImage(), adapter_data, iconId);
                cell_row_1_cell_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder per cell keeps the primary info and the primary value in
                // separate texts.
                N4TemplatePortionBuilder portionBuilder_value_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_.appendValue(data.getPrimaryInfo(), null);
                cell_row_1_cell_2_value.setContent(portionBuilder_value_.getSpannableText());
                cell_row_1_cell_3_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_3_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_value_1_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_1_.appendValue(data.getPrimaryValue(), null);
                cell_row_1_cell_3_value.setContent(portionBuilder_value_1_.getSpannableText());
            }
        };
    }
}
