package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseOrderTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template API for purchase order values. The builder below creates the cell views once and
 * returns an updater that only rewrites their content, so layout and data binding live in two
 * separate phases.
 */
public class PurchaseOrderTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    
    /*
     * Builds the rows and cells of the draft purchase order header placard
     * (variant without supplier address) and returns an updater that fills
     * them from a purchase order value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseOrderTemplateValue_PurchaseOrderHeaderDraft_noSupplierAddressVariant1(N4TemplateRowAPI templateRowAPI,
                                                                                                                                                                                               Object item,
                                                                                                                                                                                               Object extra,
                                                                                                                                                                                               N4TemplateBoxType boxType,
                                                                                                                                                                                               N4BasicTemplateStyleSetType styleSetType) 
    {
        // Every cell view in this template is created with this context, and the updater reuses
        // those views rather than creating its own.
        final Context context = templateRowAPI.getViewContext(); // useful for creating new views
        PurchaseOrderTemplateValue value = (PurchaseOrderTemplateValue) item;
        // initTemplateView action
        N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // In most two-cell rows the left cell is AUTO_SIZE and the right one CONTENT_SIZE. The
        // details row is the exception, with two AUTO_SIZE cells.
        N4TemplateCellView templateCell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell1Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        templateCell1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell1Content.setLineSpacing(2);
        templateCell1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell1.setContentView(templateCell1Content);
        templateRow0.addCell(templateCell1);
        N4TemplateCellView templateCell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView templateCell2Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        templateCell2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell2Content.setLineSpacing(2);
        templateCell2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell2.setContentView(templateCell2Content);
        templateRow0.addCell(templateCell2);
        templateRowAPI.addRow(templateRow0);
        // Divider rows hold a single divider cell, and the updater never writes to it.
        N4TemplateRow templateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell4 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView templateCell4Content = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
        templateCell4Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCell4.setContentView(templateCell4Content);
        templateRow3.addCell(templateCell4);
        templateRowAPI.addRow(templateRow3);
        N4TemplateRow templateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell6 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell6Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        templateCell6Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell6Content.setLineSpacing(2);
        templateCell6Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell6.setContentView(templateCell6Content);
        templateRow5.addCell(templateCell6);
        N4TemplateCellView templateCell7 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView templateCell7Content = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell7Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell7Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell7.setContentView(templateCell7Content);
        templateRow5.addCell(templateCell7);
        templateRowAPI.addRow(templateRow5);
        N4TemplateRow templateRow8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell9 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell9Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        templateCell9Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell9Content.setLineSpacing(2);
        templateCell9Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell9.setContentView(templateCell9Content);
        templateRow8.addCell(templateCell9);
        N4TemplateCellView templateCell10 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView templateCell10Content = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        templateCell10Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell10Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell10.setContentView(templateCell10Content);
        templateRow8.addCell(templateCell10);
        templateRowAPI.addRow(templateRow8);
        N4TemplateRow templateRow11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell12 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView templateCell12Content = new N4TemplateHorizontalDividerCellView(context,N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,false);
        templateCell12Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCell12.setContentView(templateCell12Content);
        templateRow11.addCell(templateCell12);
        templateRowAPI.addRow(templateRow11);
        N4TemplateRow templateRow13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCell14 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell14Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
        templateCell14Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell14Content.setLineSpacing(2);
        templateCell14Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell14.setContentView(templateCell14Content);
        templateRow13.addCell(templateCell14);
        N4TemplateCellView templateCell15 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell15Content = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
        templateCell15Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell15Content.setLineSpacing(2);
        templateCell15Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCell15.setContentView(templateCell15Content);
        templateRow13.addCell(templateCell15);
        templateRowAPI.addRow(templateRow13);
        // The updater writes into the content views created above, which are captured as
        // effectively final locals, so it only ever fills the views of this one build. Each call
        // creates a fresh portion builder per cell and replaces the whole content, so no text from
        // a previously shown item survives.
        return new N4TemplateProvider.TemplateUpdateProvider() 
        {
            @Override
            public void updateTemplate(Object item,
                                       Object extra,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType styleSetType) 
            {
                // The cast result is stored back into an Object variable, so each later use casts
                // again. This first cast throws ClassCastException for any other type before any
                // cell has been changed.
                item = (PurchaseOrderTemplateValue) item;
                // All chooseValue arguments here are constants, so every update resets each cell's
                // temporal value and status level to the same result.
                templateCell1Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                templateCell1Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell1PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                templateCell1PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getMerchantName(), null);
                templateCell1Content.setContent(templateCell1PortionBuilder.getSpannableText());
                templateCell2Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                templateCell2Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell2PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                // This is a fixed label. The same key is also the fallback text for the supplier
                // cell when neither supplier field is set.
                templateCell2PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                templateCell2Content.setContent(templateCell2PortionBuilder.getSpannableText());
                templateCell6Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                templateCell6Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell6PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                // The four checks pair supplierName and supplierCompanyName in each set/unset
                // combination: both, name only, company only, neither. Keep all four conditions in
                // step when changing any one of them.
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "supplierCompanyName", null)) {
                    // Only the dot and supplierName sit between appendDeemphasis and
                    // endDeemphasis, so the company name keeps full emphasis.
                    templateCell6PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getSupplierCompanyName(), null);
                    templateCell6PortionBuilder.appendDeemphasis();
                    templateCell6PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    templateCell6PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getSupplierName(), null);
                    templateCell6PortionBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "supplierName", "supplierCompanyName")) {
                    templateCell6PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "supplierCompanyName", "supplierName")) {
                    templateCell6PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getSupplierCompanyName(), null);
                }
                // When neither supplier field is set, the cell shows the same draft label as the
                // header row.
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), null, "supplierCompanyName")) {
                    templateCell6PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.draft");
                }
                templateCell6Content.setContent(templateCell6PortionBuilder.getSpannableText());
                templateCell7Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                templateCell7Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell7PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                templateCell7PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getPoAmount(), null);
                templateCell7Content.setContent(templateCell7PortionBuilder.getSpannableText());
                templateCell9Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                templateCell9Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell9PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                templateCell9PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getLineItems(), null);
                templateCell9Content.setContent(templateCell9PortionBuilder.getSpannableText());
                templateCell10Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                templateCell10Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell10PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                templateCell10PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getDeliveryDate(), null);
                templateCell10Content.setContent(templateCell10PortionBuilder.getSpannableText());
                templateCell14Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                templateCell14Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell14PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                // The RFQ part carries its own trailing separator and the purchaser part its own
                // leading one, so the unconditional delivery address never gets a dangling or
                // doubled dot. With both set the cell reads: icon, RFQ text, dot, icon, address,
                // dot, icon, purchaser. With neither set it reads: icon, address.
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "referencedRFQNumber", null)) {
                    templateCell14PortionBuilder.appendIcon("RequestForQuote", false);
                    // The map key "number" is the parameter name handed to the translation, and
                    // its value is read from the item by the path "referencedRFQNumber".
                    templateCell14PortionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select((PurchaseOrderTemplateValue) item, "referencedRFQNumber")));
                    templateCell14PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // The delivery address is appended without any check, so it anchors the separators
                // of the optional parts around it.
                templateCell14PortionBuilder.appendIcon("DeliveryAddress", false);
                templateCell14PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getDeliveryAddress(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "purchaserName", null)) {
                    templateCell14PortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    templateCell14PortionBuilder.appendIcon("UserAccount", false);
                    templateCell14PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getPurchaserName(), null);
                }
                templateCell14Content.setContent(templateCell14PortionBuilder.getSpannableText());
                templateCell15Content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
                templateCell15Content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder templateCell15PortionBuilder = new N4TemplatePortionBuilder((PurchaseOrderTemplateValue) item);
                // The two checks are complementary on poLastSavedDate: the saved date is shown
                // when it is set, and the not-saved-yet text otherwise.
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), "poLastSavedDate", null)) {
                    templateCell15PortionBuilder.appendValue(((PurchaseOrderTemplateValue) item).getPoLastSavedDate(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(((PurchaseOrderTemplateValue) item), null, "poLastSavedDate")) {
                    templateCell15PortionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseOrderTemplateValue.notSavedYet");
                }
                templateCell15Content.setContent(templateCell15PortionBuilder.getSpannableText());
            }
        };
    }
}
