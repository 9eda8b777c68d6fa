/*
 * Renders a payment option as a single row: an icon in a fixed-size cell followed by its primary
 * text in an auto-size cell. getTemplateIDFor maps each of five presentation types, one by one, to
 * its own filler. Each type matches when the template id is null or equals that type's own id.
 * Every filler builds the same row once and returns an updater that holds on to the icon and text
 * views. Each update reads getIconIdentifier and getPrimaryInfo into them. The fillers differ only
 * in the text cell's vertical alignment: CENTER for add-item and placard card, TEXT_BASELINE for
 * list, selection and customizable selection.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PaymentOptionTemplateValue;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class PaymentOptionTemplateValueTemplateAPI extends N4TemplateAPIBase {

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int position, String presentationType, int presentationModifiersMask, String templateId) {

        // The branches are checked in order, and each names a different presentation type, so at
        // most one can match. This one takes "OUTPUT_LIST_ADDITEM" with a null id or the add-item
        // id.
        if ((
                "OUTPUT_LIST_ADDITEM".equals(presentationType)
        ) && (
                (templateId == null ||
                        templateId.equals("n4.ui.templates.PaymentOptionTemplateValue.dummy_output_list_additem"))
        )) {
            return (templateAPI, contentStyleAPI, object, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_PaymentOptionTemplateValue_dummy_output_list_additemOUTPUT_LIST_ADDITEMVariant1(templateAPI, contentStyleAPI, object, boxType, styleSetType);
        }
        // "OUTPUT_LIST" matches here only when the id is null or the list id. Passing the add-item
        // id with "OUTPUT_LIST" does not match and goes on to the null return.
        if ((
                "OUTPUT_LIST".equals(presentationType)
        ) && (
                (templateId == null ||
                        templateId.equals("n4.ui.templates.PaymentOptionTemplateValue.dummy_output_list"))
        )) {
            return (templateAPI, contentStyleAPI, object, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_PaymentOptionTemplateValue_dummy_output_listOUTPUT_LISTVariant1(templateAPI, contentStyleAPI, object, boxType, styleSetType);
        }
        // "PLACARD_CARD" gets its own filler, whose text cell is centred like the add-item one.
        if ((
                "PLACARD_CARD".equals(presentationType)
        ) && (
                (templateId == null ||
                        templateId.equals("n4.ui.templates.PaymentOptionTemplateValue.dummy_placard_card"))
        )) {
            return (templateAPI, contentStyleAPI, object, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_PaymentOptionTemplateValue_dummy_placard_cardPLACARD_CARDVariant1(templateAPI, contentStyleAPI, object, boxType, styleSetType);
        }
        // Selection and customizable selection use separate ids, even though their fillers build
        // identical rows.
        if ((
                "OUTPUT_SELECTION".equals(presentationType)
        ) && (
                (templateId == null ||
                        templateId.equals("n4.ui.templates.PaymentOptionTemplateValue.dummy_output_selection"))
        )) {
            return (templateAPI, contentStyleAPI, object, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_PaymentOptionTemplateValue_dummy_output_selectionOUTPUT_SELECTIONVariant1(templateAPI, contentStyleAPI, object, boxType, styleSetType);
        }
        // The last branch handles "OUTPUT_SELECTION_CUSTOMIZABLE".
        if ((
                "OUTPUT_SELECTION_CUSTOMIZABLE".equals(presentationType)
        ) && (
                (templateId == null ||
                        templateId.equals("n4.ui.templates.PaymentOptionTemplateValue.dummy_output_selection_customizable"))
        )) {
            return (templateAPI, contentStyleAPI, object, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_PaymentOptionTemplateValue_dummy_output_selection_customizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(templateAPI, contentStyleAPI, object, boxType, styleSetType);
        }
        // Any other presentation type returns null, including "PLACARD_LIST", "PLACARD_HEADER" and
        // "PLACARD_FOOTER".
        return null;
    }

    /**
     * Add-item layout: one row holding a size-L icon and a PRIMARY text cell that is centred
     * vertically.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PaymentOptionTemplateValue_dummy_output_list_additemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI templateAPI, Object contentObjectBase, Object contentStyleAPIBase, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewCtx = templateAPI.getViewContext();
        PaymentOptionTemplateValue contentStyleAPIObject = (PaymentOptionTemplateValue)contentObjectBase;
        // Both views are assigned once inside BOX 1 and captured by the updater returned below.
        N4TemplateIconCellView cellAPI;
        N4TemplateTextCellView cellAPI1;
        // BOX 1
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            N4TemplateCellView cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.FIX_SIZE);

                // The icon cell is created without its final icon. updateTemplate sets that from
                // the data's icon identifier.
                cellAPI = new N4TemplateIconCellView(viewCtx, N4TemplateCellIconAPI.CellSize.L, "null");
                cellAPI.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

                cell.setContentView(cellAPI);
            row.addCell(cell);
            cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                cellAPI1 = new N4TemplateTextCellView(viewCtx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cellAPI1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellAPI1.setLineSpacing(2);
                // CENTER here, and not TEXT_BASELINE, is what sets this layout apart from the list
                // and selection fillers.
                cellAPI1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

                cell.setContentView(cellAPI1);
            row.addCell(cell);
            // The row is added only after both of its cells are in place, and it is the only row.
            templateAPI.addRow(row);
        }
        // The updater can run many times against the views built above, once for each data object
        // bound to them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentStyleAPIBase, Object object2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The first argument is the data object. If it is not a
                // PaymentOptionTemplateValue, the cast throws ClassCastException.
                PaymentOptionTemplateValue data = (PaymentOptionTemplateValue) contentStyleAPIBase;
// BOX 1
                {
                    // The icon is set again on every update, so a reused view always shows the
                    // current item's icon.
                    cellAPI.setIcon(data.getIconIdentifier());

                    cellAPI.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cellAPI1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellAPI1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // A new builder per update, so each call's text is built only from this
                        // item's primary info.
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        {
                            String currentValue = data.getPrimaryInfo();
                            builder.appendValue(currentValue, null);
                        }

                        cellAPI1.setContent(builder.getSpannableText());
                    }

                }

            }
        };
    }

    /**
     * List layout: the same cells and sizes as add-item, except that the text aligns to
     * TEXT_BASELINE.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PaymentOptionTemplateValue_dummy_output_listOUTPUT_LISTVariant1(N4TemplateRowAPI templateAPI, Object contentObjectBase, Object contentStyleAPIBase, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewCtx = templateAPI.getViewContext();
        PaymentOptionTemplateValue contentStyleAPIObject = (PaymentOptionTemplateValue)contentObjectBase;
        N4TemplateIconCellView cellAPI;
        N4TemplateTextCellView cellAPI1;
        // BOX 1
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            N4TemplateCellView cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.FIX_SIZE);

                cellAPI = new N4TemplateIconCellView(viewCtx, N4TemplateCellIconAPI.CellSize.L, "null");
                cellAPI.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

                cell.setContentView(cellAPI);
            row.addCell(cell);
            cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                cellAPI1 = new N4TemplateTextCellView(viewCtx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cellAPI1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellAPI1.setLineSpacing(2);
                // TEXT_BASELINE is the single difference from the add-item and placard card
                // fillers.
                cellAPI1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cellAPI1);
            row.addCell(cell);
            templateAPI.addRow(row);
        }
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentStyleAPIBase, Object object2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                PaymentOptionTemplateValue data = (PaymentOptionTemplateValue) contentStyleAPIBase;
// BOX 1
                {
                    // The icon comes from the data's icon identifier, as in every filler here.
                    cellAPI.setIcon(data.getIconIdentifier());

                    cellAPI.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cellAPI1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellAPI1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        {
                            // The primary info is the only text shown. It goes in as a single
                            // value with null as its second argument.
                            String currentValue = data.getPrimaryInfo();
                            builder.appendValue(currentValue, null);
                        }

                        cellAPI1.setContent(builder.getSpannableText());
                    }

                }

            }
        };
    }

    /**
     * Placard card layout: the same as add-item, with the text cell centred vertically.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PaymentOptionTemplateValue_dummy_placard_cardPLACARD_CARDVariant1(N4TemplateRowAPI templateAPI, Object contentObjectBase, Object contentStyleAPIBase, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewCtx = templateAPI.getViewContext();
        PaymentOptionTemplateValue contentStyleAPIObject = (PaymentOptionTemplateValue)contentObjectBase;
        N4TemplateIconCellView cellAPI;
        N4TemplateTextCellView cellAPI1;
        // BOX 1
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            N4TemplateCellView cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.FIX_SIZE);

                cellAPI = new N4TemplateIconCellView(viewCtx, N4TemplateCellIconAPI.CellSize.L, "null");
                cellAPI.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

                cell.setContentView(cellAPI);
            row.addCell(cell);
            cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                cellAPI1 = new N4TemplateTextCellView(viewCtx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cellAPI1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellAPI1.setLineSpacing(2);
                // CENTER alignment, matching the add-item filler.
                cellAPI1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

                cell.setContentView(cellAPI1);
            row.addCell(cell);
            templateAPI.addRow(row);
        }
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentStyleAPIBase, Object object2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                PaymentOptionTemplateValue data = (PaymentOptionTemplateValue) contentStyleAPIBase;
// BOX 1
                {
                    // The icon is refreshed from the current data on each update.
                    cellAPI.setIcon(data.getIconIdentifier());

                    cellAPI.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cellAPI1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellAPI1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        {
                            String currentValue = data.getPrimaryInfo();
                            builder.appendValue(currentValue, null);
                        }

                        // The text built from the primary info replaces whatever the cell showed
                        // before.
                        cellAPI1.setContent(builder.getSpannableText());
                    }

                }

            }
        };
    }

    /**
     * Selection layout: the same as the list filler, with the text on TEXT_BASELINE.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PaymentOptionTemplateValue_dummy_output_selectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateAPI, Object contentObjectBase, Object contentStyleAPIBase, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewCtx = templateAPI.getViewContext();
        PaymentOptionTemplateValue contentStyleAPIObject = (PaymentOptionTemplateValue)contentObjectBase;
        N4TemplateIconCellView cellAPI;
        N4TemplateTextCellView cellAPI1;
        // BOX 1
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            N4TemplateCellView cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.FIX_SIZE);

                cellAPI = new N4TemplateIconCellView(viewCtx, N4TemplateCellIconAPI.CellSize.L, "null");
                cellAPI.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

                cell.setContentView(cellAPI);
            row.addCell(cell);
            cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                cellAPI1 = new N4TemplateTextCellView(viewCtx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cellAPI1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellAPI1.setLineSpacing(2);
                // Baseline alignment, as in the list and customizable selection fillers.
                cellAPI1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cellAPI1);
            row.addCell(cell);
            templateAPI.addRow(row);
        }
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentStyleAPIBase, Object object2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                PaymentOptionTemplateValue data = (PaymentOptionTemplateValue) contentStyleAPIBase;
// BOX 1
                {
                    // The icon is taken from the data, as in the other updaters.
                    cellAPI.setIcon(data.getIconIdentifier());

                    cellAPI.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cellAPI1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellAPI1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        {
                            String currentValue = data.getPrimaryInfo();
                            builder.appendValue(currentValue, null);
                        }

                        // The primary info text goes into the single text cell of the row.
                        cellAPI1.setContent(builder.getSpannableText());
                    }

                }

            }
        };
    }

    /**
     * Customizable selection layout: built the same way as the plain selection filler.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PaymentOptionTemplateValue_dummy_output_selection_customizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateAPI, Object contentObjectBase, Object contentStyleAPIBase, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewCtx = templateAPI.getViewContext();
        PaymentOptionTemplateValue contentStyleAPIObject = (PaymentOptionTemplateValue)contentObjectBase;
        N4TemplateIconCellView cellAPI;
        N4TemplateTextCellView cellAPI1;
        // BOX 1
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            N4TemplateCellView cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.FIX_SIZE);

                cellAPI = new N4TemplateIconCellView(viewCtx, N4TemplateCellIconAPI.CellSize.L, "null");
                cellAPI.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

                cell.setContentView(cellAPI);
            row.addCell(cell);
            cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                cellAPI1 = new N4TemplateTextCellView(viewCtx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cellAPI1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellAPI1.setLineSpacing(2);
                // TEXT_BASELINE again, so this row lines up like the list and selection rows.
                cellAPI1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cellAPI1);
            row.addCell(cell);
            templateAPI.addRow(row);
        }
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentStyleAPIBase, Object object2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                PaymentOptionTemplateValue data = (PaymentOptionTemplateValue) contentStyleAPIBase;
// BOX 1
                {
                    // The same icon update as the other fillers. The layout choice does not change
                    // which data is read.
                    cellAPI.setIcon(data.getIconIdentifier());

                    cellAPI.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    cellAPI1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellAPI1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        {
                            String currentValue = data.getPrimaryInfo();
                            // Only the primary info is shown. The presentation type chooses the
                            // filler but never changes which fields are read.
                            builder.appendValue(currentValue, null);
                        }

                        // The built text is written into the captured text cell, completing the
                        // update.
                        cellAPI1.setContent(builder.getSpannableText());
                    }

                }

            }
        };
    }

}
