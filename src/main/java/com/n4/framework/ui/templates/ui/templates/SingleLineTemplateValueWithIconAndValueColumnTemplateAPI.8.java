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

/**
 * Builds the single-line row layouts for SingleLineTemplateValueWithIconAndValueColumn, one
 * private builder per output context. Each builder creates its cell views once, adds them as one
 * row to the given api, and returns an updater that only rebinds values into those same views.
 */
public class SingleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Menu-item layout with icon, text and value columns in one row. The cells stay empty until
     * the returned updater is called, and it can be called again for each new dto. modelObject,
     * boxType and style are not read here or in the updater.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI api, final Object dtoObject, final Object modelObject, final N4TemplateBoxType boxType,
                                                                                                                             final N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        // Throws ClassCastException if the dto is not a
        // SingleLineTemplateValueWithIconAndValueColumn, before any view is created.
        final SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // "null" here is a four-character string, not a null reference. The icon that is shown is
        // the one passed to setIcon in the updater.
        final N4TemplateIconCellView cell0_0_content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(cell0_0_content);
        row0.addCell(cell0_0);

        // The text column is left-aligned next to the icon. The value column after it is
        // right-aligned.
        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0_1_content.setLineSpacing(2);
        cell0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_1.setContentView(cell0_1_content);
        row0.addCell(cell0_1);

        N4TemplateCellView cell0_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_3_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M and is capped at L.
        cell0_3_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell0_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_3.setContentView(cell0_3_content);
        row0.addCell(cell0_3);
        api.addRow(row0);

        // The anonymous updater captures the content views, which is why they are declared final.
        // Each call rewrites these same views instead of building new ones.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dtoObject, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // Casts the dto given to this call, not the one used to build the row, so the row
                // can be rebound to another dto of the same type. Any other type throws
                // ClassCastException.
                SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;
                cell0_0_content.setIcon(dtoModel.getIconIdentifier());
                // Every status and temporal setter gets chooseValue with NONE as both
                // alternatives. These setters run on every update, so the states are reassigned on
                // each bind and not kept from an earlier dto.
                cell0_0_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder on each update means the cell text is built from this dto's
                // value only. appendValue adds to whatever the builder already holds.
                N4TemplatePortionBuilder cell0_1_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                // The text column shows getPrimaryInfo. The value column shows getPrimaryValue.
                cell0_1_modelBuilder.appendValue(dtoModel.getPrimaryInfo(), null);
                cell0_1_content.setContent(cell0_1_modelBuilder.getSpannableText());
                cell0_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell0_3_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_3_modelBuilder.appendValue(dtoModel.getPrimaryValue(), null);
                cell0_3_content.setContent(cell0_3_modelBuilder.getSpannableText());
            }
        };
    }

    /**
     * Table output field layout. It has no icon column, so getIconIdentifier is never read, and
     * there are only two cells. Otherwise it is built and rebound like the menu-item variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI api, final Object dtoObject, final Object modelObject, final N4TemplateBoxType boxType,
                                                                                                                               final N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        final SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0_0_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Right-aligned here, unlike the left-aligned text cell in the icon variants, so both
        // cells of this row align to the right.
        cell0_0_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0_0_content.setLineSpacing(2);
        cell0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(cell0_0_content);
        row0.addCell(cell0_0);

        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_1_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0_1_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_1.setContentView(cell0_1_content);
        row0.addCell(cell0_1);
        api.addRow(row0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dtoObject, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // Same rule as the menu-item updater: it casts the dto of this call, and both
                // cells get new builders so no earlier text remains.
                SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;
                cell0_0_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_0_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell0_0_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_0_modelBuilder.appendValue(dtoModel.getPrimaryInfo(), null);
                cell0_0_content.setContent(cell0_0_modelBuilder.getSpannableText());
                cell0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell0_1_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_1_modelBuilder.appendValue(dtoModel.getPrimaryValue(), null);
                cell0_1_content.setContent(cell0_1_modelBuilder.getSpannableText());
            }
        };
    }

    /**
     * Action-list layout. Its cell setup and bindings match the menu-item, list-add-item and
     * activity-object builders line for line, so a change to the icon, text and value arrangement
     * shows up only in the builders where it is made.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI api, final Object dtoObject, final Object modelObject, final N4TemplateBoxType boxType,
                                                                                                                                     final N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        final SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // As in the menu-item variant, this is a string literal, and setIcon in the updater
        // supplies the displayed icon.
        final N4TemplateIconCellView cell0_0_content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(cell0_0_content);
        row0.addCell(cell0_0);

        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0_1_content.setLineSpacing(2);
        cell0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_1.setContentView(cell0_1_content);
        row0.addCell(cell0_1);

        N4TemplateCellView cell0_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_3_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0_3_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell0_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_3.setContentView(cell0_3_content);
        row0.addCell(cell0_3);
        api.addRow(row0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dtoObject, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // Casts the dto of this call. A dto of another type throws ClassCastException at
                // rebind time, not at build time.
                SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;
                cell0_0_content.setIcon(dtoModel.getIconIdentifier());
                cell0_0_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell0_1_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_1_modelBuilder.appendValue(dtoModel.getPrimaryInfo(), null);
                cell0_1_content.setContent(cell0_1_modelBuilder.getSpannableText());
                cell0_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell0_3_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_3_modelBuilder.appendValue(dtoModel.getPrimaryValue(), null);
                cell0_3_content.setContent(cell0_3_modelBuilder.getSpannableText());
            }
        };
    }

    /**
     * List add-item layout, identical to the menu-item and action-list builders: fixed icon,
     * left-aligned text and a right-aligned value capped at L.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(final N4TemplateRowAPI api, final Object dtoObject, final Object modelObject, final N4TemplateBoxType boxType,
                                                                                                                                 final N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        final SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell0_0_content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(cell0_0_content);
        row0.addCell(cell0_0);

        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0_1_content.setLineSpacing(2);
        cell0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_1.setContentView(cell0_1_content);
        row0.addCell(cell0_1);

        N4TemplateCellView cell0_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_3_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0_3_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell0_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_3.setContentView(cell0_3_content);
        row0.addCell(cell0_3);
        api.addRow(row0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dtoObject, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // Rebinds all three cells from this dto. Each text and value cell gets its own new
                // builder.
                SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;
                cell0_0_content.setIcon(dtoModel.getIconIdentifier());
                cell0_0_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell0_1_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_1_modelBuilder.appendValue(dtoModel.getPrimaryInfo(), null);
                cell0_1_content.setContent(cell0_1_modelBuilder.getSpannableText());
                cell0_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell0_3_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_3_modelBuilder.appendValue(dtoModel.getPrimaryValue(), null);
                cell0_3_content.setContent(cell0_3_modelBuilder.getSpannableText());
            }
        };
    }

    /**
     * Activity-object layout, identical to the menu-item, action-list and list add-item builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI api, final Object dtoObject, final Object modelObject, final N4TemplateBoxType boxType,
                                                                                                                                                   final N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        final SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell0_0_content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(cell0_0_content);
        row0.addCell(cell0_0);

        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0_1_content.setLineSpacing(2);
        cell0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_1.setContentView(cell0_1_content);
        row0.addCell(cell0_1);

        N4TemplateCellView cell0_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_3_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0_3_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell0_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_3.setContentView(cell0_3_content);
        row0.addCell(cell0_3);
        api.addRow(row0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dtoObject, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // Same binding as the other icon variants: icon from getIconIdentifier, text from
                // getPrimaryInfo and value from getPrimaryValue, with every state reset through
                // chooseValue on each call.
                SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;
                cell0_0_content.setIcon(dtoModel.getIconIdentifier());
                cell0_0_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell0_1_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_1_modelBuilder.appendValue(dtoModel.getPrimaryInfo(), null);
                cell0_1_content.setContent(cell0_1_modelBuilder.getSpannableText());
                cell0_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell0_3_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_3_modelBuilder.appendValue(dtoModel.getPrimaryValue(), null);
                cell0_3_content.setContent(cell0_3_modelBuilder.getSpannableText());
            }
        };
    }

}
