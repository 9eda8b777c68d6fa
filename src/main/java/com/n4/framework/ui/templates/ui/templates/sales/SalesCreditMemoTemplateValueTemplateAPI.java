package com.n4.framework.ui.templates.ui.templates.sales;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;

// Picks the template for sales credit memo placards (list and header), based on the placard name,
// the template class name and the refund and invoice address state of the object.
public class SalesCreditMemoTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns a callback that fills the view for the matched variant, or null when the template
     * type, the context object or the computed ID has no match. The JTL text is parsed again on
     * every call.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int templateContext,
            String templateType, int templateClass, String contextObject) {

        // Check for PLACARD_LIST context
        if ("PLACARD_LIST".equals(templateType)) {
            // A null contextObject accepts the list branch for any caller. Any other value must
            // equal this full name exactly, or the method falls through to null.
            if (contextObject == null || contextObject.equals("n4.ui.templates.sales.SalesCreditMemoTemplateValue.SalesCreditMemo")) {
                String templateID;
                Map<String, Object> variables;

                // Generate JTL expression for template selection
                JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");

                // The JTL text is a fixed literal, so a null result here does not depend on any
                // argument passed to this method.
                if (jtlElement == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }

                // Prepare variables for the transformation
                variables = new HashMap<>();
                // The expression's Select paths start with obj, so the data object must be bound
                // under that exact key.
                variables.put("obj", dataObject);

                // The ID is the variantID followed by a suffix chosen by whether invoiceAddress is
                // defined. Example: variantID "NotRefundedPartlyPaid" with an invoice address
                // gives "NotRefundedPartlyPaid_withInvoiceAddress", and without one gives
                // "NotRefundedPartlyPaid_noInvoiceAddress".
                Object transformationResult = JSONTransformator.transform(jtlElement, dataObject, variables);
                // A result that is not a String throws ClassCastException here. A null result
                // passes the cast, matches none of the cases below, and the method returns null.
                templateID = (String) transformationResult;

                // Check against different variations to find the matching templateID
                if ("NotRefunded_withInvoiceAddress".equals(templateID)) {
                    // The lambda passes on its own arguments, not the ones given to this method,
                    // so the fill works on whatever data object the callback is invoked with.
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefunded_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                // Each check is an exact string equality and the cases are mutually exclusive, so
                // their order does not matter. A variantID outside the four handled names, or one
                // with different casing, gives null.
                if ("NotRefunded_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefunded_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("NotRefundedPartlyPaid_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefundedPartlyPaid_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("NotRefundedPartlyPaid_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoNotRefundedPartlyPaid_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("RefundedOrNoRefund_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefund_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("RefundedOrNoRefund_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefund_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("RefundedOrNoRefundPartlyPaid_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefundPartlyPaid_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("RefundedOrNoRefundPartlyPaid_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoPLACARD_LISTn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoRefundedOrNoRefundPartlyPaid_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }
            }
        } 
        // Check for PLACARD_HEADER context
        else if ("PLACARD_HEADER".equals(templateType)) {
            // The header branch uses the same ID rules as the list branch. It accepts only a null
            // context object or the SalesCreditMemoHeader name, and its IDs map to the Header fill
            // methods.
            if (contextObject == null || contextObject.equals("n4.ui.templates.sales.SalesCreditMemoTemplateValue.SalesCreditMemoHeader")) {
                String templateID;
                Map<String, Object> variables;

                // Generate JTL expression for template selection
                JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}");

                if (jtlElement == null) {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }

                // Prepare variables for the transformation
                variables = new HashMap<>();
                variables.put("obj", dataObject);

                Object transformationResult = JSONTransformator.transform(jtlElement, dataObject, variables);
                // A non-String result throws here as well, and a null ID falls through to the null
                // return.
                templateID = (String) transformationResult;

                // Check against different variations to find the matching templateID
                if ("NotRefunded_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefunded_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("NotRefunded_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefunded_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("NotRefundedPartlyPaid_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefundedPartlyPaid_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("NotRefundedPartlyPaid_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderNotRefundedPartlyPaid_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("RefundedOrNoRefund_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefund_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("RefundedOrNoRefund_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefund_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("RefundedOrNoRefundPartlyPaid_withInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefundPartlyPaid_withInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }

                if ("RefundedOrNoRefundPartlyPaid_noInvoiceAddress".equals(templateID)) {
                    return (templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner) ->
                            fillTemplateView_n4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderPLACARD_HEADERn4_ui_templates_sales_SalesCreditMemoTemplateValue_SalesCreditMemoHeaderRefundedOrNoRefundPartlyPaid_noInvoiceAddressVariant1(templateAPI, dataObjectInner, templateContextInner, templateTypeInner, templateClassInner);
                }
            }
        }

        // Default case: return null if no matches are found
        return null;
    }
}
