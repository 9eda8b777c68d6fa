package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.PurchaseReturnTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

import java.util.HashMap;

// Selects the template for purchase return placard lists and headers,
// and builds the rows and cells that are filled with purchase return values.
public class PurchaseReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Returns a fill function for the object, or null when the placard, size and variant match
     * none of the known templates.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, final int index, final String placard, final int templateID, final String size) {
        // The constant is on the left, so a null placard does not throw; it just matches nothing.
        // A null size matches any size, while a non-null size must name the list template exactly.
        if (("PLACARD_LIST".equals(placard)) && 
            ((size == null) || (size.equals("n4.ui.templates.inventory.PurchaseReturnTemplateValue.PurchaseReturn")))) {

            // Builds the lookup key from the variant ID plus a suffix that says whether a supplier
            // delivery address is defined. For example, variantID "Draft" with an address set
            // gives "Draft_withSupplierDeliveryAddress"; with no address it gives
            // "Draft_noSupplierDeliveryAddress".
            String gen1 = "{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierDeliveryAddress\"}},\"_withSupplierDeliveryAddress\",\"_noSupplierDeliveryAddress\"]}]}";
            JSONTransformator.JTLElement jtlElement2 = JSONTransformator.transformationFromJSON(gen1);
            // The expression is a fixed string, so this only throws if its JTL text is edited into
            // something the parser rejects.
            if (jtlElement2 == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // The expression selects through "obj##...", so the object must be registered under
            // the key "obj".
            HashMap<String, Object> thisMap = new HashMap<String, Object>();
            thisMap.put("obj", obj);
            // The result is cast to String, so the expression must keep producing text. The equals
            // checks below are written constant-first, so a null key falls through without
            // throwing.
            final String cond = (String) JSONTransformator.transform(jtlElement2, obj, thisMap);
            // Only the variants Generic, Draft and Active are handled, each with and without an
            // address. Any other variant ID falls through to the null return.
            if ("Generic_withSupplierDeliveryAddress".equals(cond)) {
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnGeneric_withSupplierDeliveryAddressVariant1;
            } else if ("Generic_noSupplierDeliveryAddress".equals(cond)) {
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnGeneric_noSupplierDeliveryAddressVariant1;
            } else if ("Draft_withSupplierDeliveryAddress".equals(cond)) {
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnDraft_withSupplierDeliveryAddressVariant1;
            } else if ("Draft_noSupplierDeliveryAddress".equals(cond)) {
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnDraft_noSupplierDeliveryAddressVariant1;
            } else if ("Active_withSupplierDeliveryAddress".equals(cond)) {
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnActive_withSupplierDeliveryAddressVariant1;
            } else if ("Active_noSupplierDeliveryAddress".equals(cond)) {
                return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnActive_noSupplierDeliveryAddressVariant1;
            }

        } else {
            // The header placard uses the same key logic as the list, but it needs its own size
            // name and its own set of fill functions.
            if (("PLACARD_HEADER".equals(placard)) && 
                ((size == null) || (size.equals("n4.ui.templates.inventory.PurchaseReturnTemplateValue.PurchaseReturnHeader")))) {

                // This is the same key expression as the list branch. Both copies must be changed
                // together, or list and header will pick different variants for the same object.
                String gen2 = "{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierDeliveryAddress\"}},\"_withSupplierDeliveryAddress\",\"_noSupplierDeliveryAddress\"]}]}";
                JSONTransformator.JTLElement jtlElement2 = JSONTransformator.transformationFromJSON(gen2);
                if (jtlElement2 == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }
                HashMap<String, Object> thisMap = new HashMap<String, Object>();
                thisMap.put("obj", obj);
                final String cond = (String) JSONTransformator.transform(jtlElement2, obj, thisMap);
                if ("Generic_withSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_withSupplierDeliveryAddressVariant1;
                } else if ("Generic_noSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderGeneric_noSupplierDeliveryAddressVariant1;
                } else if ("Draft_withSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderDraft_withSupplierDeliveryAddressVariant1;
                } else if ("Draft_noSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderDraft_noSupplierDeliveryAddressVariant1;
                } else if ("Active_withSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderActive_withSupplierDeliveryAddressVariant1;
                } else if ("Active_noSupplierDeliveryAddress".equals(cond)) {
                    return (N4TemplateAPIFillTemplateView) PurchaseReturnTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderPLACARD_HEADERn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnHeaderActive_noSupplierDeliveryAddressVariant1;
                }

            }
        }
        // Reached for an unmatched placard or size, and also for a matched placard whose variant
        // key is not one of the six handled.
        return null;
    }

    /**
     * Builds the list layout once and returns a provider that fills its views later. The rows,
     * from top to bottom, are: primary text with primary value, secondary text with secondary
     * value, additional text with derived value, a divider, and two context texts. The order of
     * addRow sets the vertical order, and the order of addCell sets left-to-right order within a
     * row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnPLACARD_LISTn4_ui_templates_inventory_PurchaseReturnTemplateValue_PurchaseReturnGeneric_withSupplierDeliveryAddressVariant1(
            final N4TemplateRowAPI rowAPI, final Object obj, final Object layout, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateType) {
        final Context context = rowAPI.getViewContext();
        final PurchaseReturnTemplateValue typedObj = (PurchaseReturnTemplateValue) obj;


        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The text cell is AUTO_SIZE and the value cell next to it is CONTENT_SIZE; every row
        // except the divider row pairs them this way.
        N4TemplateCellView n4TemplateCell47_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView n4TextView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        n4TextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TextView.setLineSpacing(2);
        n4TextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell47_2.setContentView(n4TextView);

        n4TemplateRow1.addCell(n4TemplateCell47_2);

        N4TemplateCellView n4TemplateCell48_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView n4ValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        n4ValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4ValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell48_2.setContentView(n4ValueView);

        n4TemplateRow1.addCell(n4TemplateCell48_2);

        rowAPI.addRow(n4TemplateRow1);
        N4TemplateRow n4TemplateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCell49_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView n4TextView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        n4TextView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TextView2.setLineSpacing(2);
        n4TextView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell49_2.setContentView(n4TextView2);

        n4TemplateRow2.addCell(n4TemplateCell49_2);

        N4TemplateCellView n4TemplateCell50_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView n4ValueView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        n4ValueView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4ValueView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell50_2.setContentView(n4ValueView2);

        n4TemplateRow2.addCell(n4TemplateCell50_2);

        rowAPI.addRow(n4TemplateRow2);
        N4TemplateRow n4TemplateRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCell51_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView n4TextView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        n4TextView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TextView3.setLineSpacing(2);
        n4TextView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell51_2.setContentView(n4TextView3);

        n4TemplateRow3.addCell(n4TemplateCell51_2);

        N4TemplateCellView n4TemplateCell52_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView n4ValueView3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);

        n4ValueView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4ValueView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell52_2.setContentView(n4ValueView3);

        n4TemplateRow3.addCell(n4TemplateCell52_2);

        rowAPI.addRow(n4TemplateRow3);
        // This row holds only a horizontal divider, which separates the three value rows from the
        // context row.
        N4TemplateRow n4TemplateRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCell53_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateHorizontalDividerCellView n4DividerView = new N4TemplateHorizontalDividerCellView(
                context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                N4TemplateCellBaseContentAPI.CellSize.NONE, false);

        n4DividerView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4TemplateCell53_2.setContentView(n4DividerView);

        n4TemplateRow4.addCell(n4TemplateCell53_2);

        rowAPI.addRow(n4TemplateRow4);
        // Both cells here are AUTO_SIZE text cells, with one aligned left and one aligned right.
        N4TemplateRow n4TemplateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCell54_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView n4TextView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        n4TextView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TextView4.setLineSpacing(2);
        n4TextView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell54_2.setContentView(n4TextView4);

        n4TemplateRow5.addCell(n4TemplateCell54_2);

        N4TemplateCellView n4TemplateCell55_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView n4TextView5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        n4TextView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TextView5.setLineSpacing(2);
        n4TextView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        n4TemplateCell55_2.setContentView(n4TextView5);

        n4TemplateRow5.addCell(n4TemplateCell55_2);

        rowAPI.addRow(n4TemplateRow5);

        // The provider keeps the views created above and writes into them on each call. It reads
        // only from obj2, not from the obj this layout was built with, so the same view tree can
        // show a different object.
        N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider1 = new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj2, Object layout2, N4TemplateBoxType boxType2, N4BasicTemplateStyleSetType templateType2) {
                // obj2 must be a PurchaseReturnTemplateValue, or this cast throws.
                final PurchaseReturnTemplateValue typedObj2 = (PurchaseReturnTemplateValue) obj2;
                n4TextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TextView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each view gets a new portion builder on every update, so text from an earlier
                // update is not appended to.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedObj2);

                // The four checks on supplierName and supplierCompanyName cover the cases both
                // set, name only, company only, and neither. They decide the title text.
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(typedObj2, "supplierCompanyName", null)) {

                    portionBuilder.appendValue(typedObj2.getSupplierCompanyName(), null);
                    // Only the dot and the supplier name fall inside the de-emphasis; the company
                    // name keeps full emphasis. Every appendDeemphasis needs its matching
                    // endDeemphasis.
                    portionBuilder.appendDeemphasis();
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendValue(typedObj2.getSupplierName(), null);
                    portionBuilder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "supplierName", "supplierCompanyName")) {

                    portionBuilder.appendValue(typedObj2.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "supplierCompanyName", "supplierName")) {

                    portionBuilder.appendValue(typedObj2.getSupplierCompanyName(), null);
                }
                // When neither supplier field is set, the title falls back to the translated
                // purchase return number, filled from prNumber under the parameter name "number".
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(typedObj2, null, "supplierCompanyName")) {

                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(typedObj2, "prNumber")));
                }
                n4TextView.setContent(portionBuilder.getSpannableText());
                n4ValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4ValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The value views show getPrimaryValue, getReturnTypes and the translated number.
                // The text views show the supplier title, the delivery address, the line items,
                // and the context line.
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(typedObj2);

                portionBuilder1.appendValue(typedObj2.getPrimaryValue(), null);
                n4ValueView.setContent(portionBuilder1.getSpannableText());
                n4TextView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TextView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(typedObj2);

                portionBuilder2.appendValue(typedObj2.getSupplierDeliveryAddress(), null);
                n4TextView2.setContent(portionBuilder2.getSpannableText());
                n4ValueView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4ValueView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(typedObj2);

                portionBuilder3.appendValue(typedObj2.getReturnTypes(), null);
                n4ValueView2.setContent(portionBuilder3.getSpannableText());
                n4TextView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TextView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(typedObj2);

                portionBuilder4.appendValue(typedObj2.getLineItems(), null);
                n4TextView3.setContent(portionBuilder4.getSpannableText());
                n4ValueView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4ValueView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(typedObj2);

                portionBuilder5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_PurchaseReturnTemplateValue.purchaseReturnNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(typedObj2, "prNumber")));
                n4ValueView3.setContent(portionBuilder5.getSpannableText());
                n4TextView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TextView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(typedObj2);

                // The delivery address and purchaser name are each shown with their own icon in
                // front.
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "deliveryAddress", null)) {

                    portionBuilder6.appendIcon("DeliveryAddress", false);
                    portionBuilder6.appendValue(typedObj2.getDeliveryAddress(), null);
                }
                // The dot separator is added only when both parts are present, so a single part
                // never gets a stray leading or trailing dot.
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "deliveryAddress", null) && N4TemplateBuilderBase.whenSetOrNot(typedObj2, "purchaserName", null)) {

                    portionBuilder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(typedObj2, "purchaserName", null)) {

                    portionBuilder6.appendIcon("UserAccount", false);
                    portionBuilder6.appendValue(typedObj2.getPurchaserName(), null);
                }
                n4TextView4.setContent(portionBuilder6.getSpannableText());
                n4TextView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TextView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(typedObj2);

                // The date goes in the right-aligned context cell, across from the address and
                // purchaser text.
                portionBuilder7.appendValue(typedObj2.getPrDate(), null);
                n4TextView5.setContent(portionBuilder7.getSpannableText());
            }
        };
        return templateUpdateProvider1;
    }

}
