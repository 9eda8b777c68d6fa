package com.n4.framework.ui.templates.ui.templates.sales;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;

/**
 * Chooses the fill routine for a line-item template from the template type and template name.
 * Blocks are tried from top to bottom, and the first block whose type and name both match decides
 * the result, even when that result is null. Only six types are handled: PLACARD_LIST,
 * PLACARD_HEADER, PLACARD_FOOTER, OUTPUT_SELECTION, OUTPUT_SELECTION_CUSTOMIZABLE and
 * OUTPUT_ANCHOR. Names are compared exactly and case-sensitively.
 */
public class LineItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

    //------------------------------------------------------------------------
    // Public
    //------------------------------------------------------------------------

    /**
     * {@inheritDoc}
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(
            final Object anObject,
            final int aType,
            final String aTemplateType,
            final int aSubType,
            final String aTemplateName) {

        //
        // PLACARD_LIST - salesLineItem
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItem"))
         ) {
            // A null template name matches this first block for every one of the six types. All
            // blocks below are therefore reached only when a name is given, and inserting a block
            // above this one changes what a null name resolves to.
            final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemPLACARD_LISTVariant1(api, o1, o2, o3, o4);
             // The lambda forwards its five arguments unchanged, and a new instance is returned on
             // every call.
             return templateAPIFillTemplateView;
        }
        //
        // PLACARD_LIST - salesLineItemWithActionableIdentityImage
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithActionableIdentityImage"))
         ) {
            // This block is reached only with its exact name, because the first block already
            // takes a null name. No JTL is evaluated here, so the choice never depends on
            // anObject.
            final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithActionableIdentityImagePLACARD_LISTVariant1(api, o1, o2, o3, o4);
             return templateAPIFillTemplateView;
        }
        //
        // PLACARD_LIST - salesLineItemWithBadge
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithBadge"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // The JTL text is parsed again on every call. A null parse result throws here instead
            // of falling through to later blocks.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            // The expression reads fields through "obj##...", so anObject has to be bound under
            // the key "obj". Renaming the key breaks every Select in the condition.
            Map<String, Object> vars = new HashMap<>();
            // anObject is passed both as this variable and as the transform's own input, so a null
            // anObject reaches the transformer in both places.
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            if("full".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgefullVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            // Any result other than these two literals, null included, leaves this block and
            // returns null below.
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            // no variant matched: later templates are not tried
            return null;
        }
        //
        // PLACARD_LIST - salesLineItemWithBadgeAndActionableIdentityImage
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithBadgeAndActionableIdentityImage"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // The six badge blocks carry the same condition text. Editing the condition in one
            // block alone makes that block's variant choice differ from the others for the same
            // object.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            // Here "full" selects the badge layout together with the actionable identity image.
            // The choice between the two variants follows the same four-field rule as the block
            // above.
            if("full".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagefullVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            // no variant matched: later templates are not tried
            return null;
        }
        //
        // PLACARD_LIST - salesLineItemWithEmphasisedBadge
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithEmphasisedBadge"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // Example: with aTemplateType "OUTPUT_ANCHOR" and the name ending in
            // salesLineItemWithEmphasisedBadge, the first four blocks fail on the name and this
            // block evaluates its condition.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            // Only this block's name leads here, so the emphasised variants are never chosen for a
            // null name.
            if("full".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgefullVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            // no variant matched: later templates are not tried
            return null;
        }
        //
        // PLACARD_LIST - salesLineItemWithEmphasisedBadgeAndActionableIdentityImage
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithEmphasisedBadgeAndActionableIdentityImage"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // The condition text is parsed separately in each block, so a malformed copy fails
            // only for the one name that reaches it.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            if("full".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagefullVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithEmphasisedBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            // no variant matched: later templates are not tried
            return null;
        }
        //
        // PLACARD_LIST - salesLineItemWithDeemphasisedBadge
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithDeemphasisedBadge"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            // Block order matters only for a null name. Every block from the second one on needs
            // its exact name, so their relative order never changes which one is chosen.
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            if("full".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgefullVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            // no variant matched: later templates are not tried
            return null;
        }
        //
        // PLACARD_LIST - salesLineItemWithDeemphasisedBadgeAndActionableIdentityImage
        // ========================
        if (("PLACARD_LIST".equals(aTemplateType)
                || "PLACARD_HEADER".equals(aTemplateType)
                || "PLACARD_FOOTER".equals(aTemplateType)
                || "OUTPUT_SELECTION".equals(aTemplateType)
                || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(aTemplateType)
                || "OUTPUT_ANCHOR".equals(aTemplateType))
                && (aTemplateName == null
                || aTemplateName.equals("n4.ui.templates.sales.LineItemTemplateValue.salesLineItemWithDeemphasisedBadgeAndActionableIdentityImage"))
         ) {
            // The body of this part is derived from JTL
            // {"IfThenElse":[{"Or":[{"IsDefined":{"Select":"obj##secondaryValue"}},{"IsDefined":{"Select":"obj##secondaryValue2"}},{"IsDefined":{"Select":"obj##secondaryValue3"}},{"IsDefined":{"Select":"obj##derivedValue"}}]},"full","noSecondaryOrDerivedValues"]}
            JSONTransformator.JTLElement transformation = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Or\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue2\"}},{\"IsDefined\":{\"Select\":\"obj##secondaryValue3\"}},{\"IsDefined\":{\"Select\":\"obj##derivedValue\"}}]},\"full\",\"noSecondaryOrDerivedValues\"]}");
            if (transformation == null)
                throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", anObject);
            // transform
            final String transformationResult = (String)JSONTransformator.transform(transformation, anObject, vars);
            // Both variants of this last block are reachable only with its full name, the longest
            // name handled here.
            if("full".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagefullVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
            // This last block has no return null of its own. An unmatched result falls through to
            // the final return, which gives the same null as the earlier blocks.
            if("noSecondaryOrDerivedValues".equals(transformationResult)) {
                final N4TemplateAPIFillTemplateView templateAPIFillTemplateView = (api, o1, o2, o3, o4) -> fillTemplateView_n4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagePLACARD_LISTn4_ui_templates_sales_LineItemTemplateValue_salesLineItemWithDeemphasisedBadgeAndActionableIdentityImagenoSecondaryOrDerivedValuesVariant1(api, o1, o2, o3, o4);
                 return templateAPIFillTemplateView;
            }
        }
        // This return is reached for a type outside the six, a null type, or a non-null name that
        // no block lists. Callers get null, not an exception, in all of these cases.
        return null;
    }

}
