package com.n4.framework.ui.templates.ui.templates.sales.orders;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;

/*
 * Selects the template view for the placard list and placard header of sales returns,
 * based on the variant and on whether an invoice address is defined.
 */
public class SalesReturnTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a filler for the list or header placard of a sales return, or null when the placard
     * is neither, when expectedType names another type, or when the computed key matches none of
     * the six known keys. A null expectedType accepts either placard's type.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object contextNode, int variantIndex, String placard, int mode, final String expectedType) {
        // variant selection
        if ("PLACARD_LIST".equals(placard)
                && (expectedType == null || "n4.ui.templates.sales.orders.SalesReturnTemplateValue.SalesReturn".equals(expectedType))) {
            // Builds the key as variantID followed by a suffix chosen by whether invoiceAddress is
            // defined. For example, variantID "Draft" with an invoice address gives
            // "Draft_withInvoiceAddress".
            final JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");
            if (jtl == null) throw new IllegalArgumentException("Generated JTL is invalid");
            // The expression selects through "obj##", so the context node is bound under that name
            // as well as passed as the root.
            final Map<String, Object> __vars_obj = new HashMap<>();
            __vars_obj.put("obj", contextNode);
            // The cast assumes the expression yields a String. A null result matches none of the
            // keys below and ends in null.
            final String result = (String) JSONTransformator.transform(jtl, contextNode, __vars_obj);
            // The keys are exact, case-sensitive and mutually exclusive, so their order does not
            // matter. A variantID other than Generic, Draft or Active falls through. Each lambda
            // only delegates, so the view is filled when the returned filler runs, not here.
            if ("Generic_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnGeneric_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Generic_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnGeneric_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Draft_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraft_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Draft_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnDraft_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Active_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Active_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnPLACARD_LISTn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnActive_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
        } else if ("PLACARD_HEADER".equals(placard)
                && (expectedType == null || "n4.ui.templates.sales.orders.SalesReturnTemplateValue.SalesReturnHeader".equals(expectedType))) {
            // This is the same key expression as the list placard, so both placards split on the
            // same six keys but fill from the header type's views.
            final JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");
            if (jtl == null) throw new IllegalArgumentException("Generated JTL is invalid");
            final Map<String, Object> __vars_obj = new HashMap<>();
            __vars_obj.put("obj", contextNode);
            final String result = (String) JSONTransformator.transform(jtl, contextNode, __vars_obj);
            if ("Generic_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderGeneric_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Generic_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderGeneric_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Draft_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderDraft_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Draft_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderDraft_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Active_withInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderActive_withInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
            if ("Active_noInvoiceAddress".equals(result)) {
                return (templateAPI, object, variant, index, variantSelector) -> fillTemplateView_n4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderPLACARD_HEADERn4_ui_templates_sales_orders_SalesReturnTemplateValue_SalesReturnHeaderActive_noInvoiceAddressVariant1(templateAPI, object, variant, index, variantSelector);
            }
        }

        // Reached for any unmatched placard, type or key, so callers get no filler rather than an
        // exception.
        return null;
    }

}
