package com.n4.framework.ui.templates.ui.templates.generic;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

/*
 * Picks the fill-template-view handler for a given view type and template variant by checking the type string
 * and the variant name, then consulting a JSON transformation that reports the identity image and icon choices.
 */
public class TripleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Returns the fill handler for obj, or null when viewType is outside every group below, when
     * templateVariant names a different variant, or when the computed selector matches no handler.
     * A null templateVariant accepts the group's only variant. The groups share no view type, so
     * at most one branch applies.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int dataObjectIndex, String viewType, int templateIndex, String templateVariant) {
        // Any of these view types share the Generic variant. A non-null templateVariant must equal
        // the variant name exactly; otherwise the later branches are tried, none of which lists
        // these types, so the result is null.
        if(("PLACARD_CARD".equals(viewType) || "PLACARD_LIST".equals(viewType) || "PLACARD_FOOTER".equals(viewType) || "PLACARD_HEADER".equals(viewType) || "OUTPUT_SUMMARY".equals(viewType) || "OUTPUT_LABEL".equals(viewType) || "OUTPUT_BUTTON".equals(viewType) || "OUTPUT_DATAGRID_ITEM".equals(viewType) || "OUTPUT_FOOTER".equals(viewType) || "OUTPUT_ANCHOR".equals(viewType) || "OUTPUT_LIST".equals(viewType) || "OUTPUT_LIST_MULTI_COLUMN".equals(viewType) || "OUTPUT_NOTIFICATION".equals(viewType) || "OUTPUT_PIXELGRID_ITEM".equals(viewType) || "OUTPUT_MENUITEM".equals(viewType) || "OUTPUT_TABLEOUTPUTFIELD".equals(viewType) || "OUTPUT_TEMPLATE_ACTIONLIST".equals(viewType) || "OUTPUT_LIST_ADDITEM".equals(viewType) || "OUTPUT_ACTIVITY_OBJECT".equals(viewType) || "OUTPUT_ACTIVITY_VALUE".equals(viewType) || "OUTPUT_SELECTION".equals(viewType) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(viewType) || "OUTPUT_CONVERSATION_HEADER".equals(viewType) || "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(viewType))
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.Generic")))
        {
            // JTL("obj",<String>{"Concat":["",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityImageReference"}},"withImageReference","withImageIdentifier"]},"And",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityIcon"}},"ExplicitFallbackIcon","AutoFallbackIcon"]},{"IfThenElse":[{"IsDefined":{"Select":"obj##primaryValuePast"}},"AndPastValue",""]}]})
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValuePast\"}},\"AndPastValue\",\"\"]}]}");
            // The transform text is a constant, so a null here fails every call for this group,
            // whatever obj holds.
            if(jtl == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            java.util.Map<String, Object> params = new java.util.HashMap<>();
            // The Select paths are written as "obj##...", so obj must be registered under exactly
            // the key "obj" for the fields to resolve.
            params.put("obj", obj);

            // The selector is the concatenation of three parts. The image part is
            // "withImageReference" when obj##identityImageReference is defined, else
            // "withImageIdentifier". Then comes "And", then the icon part: "ExplicitFallbackIcon"
            // when identityIcon is defined, else "AutoFallbackIcon". Last is "AndPastValue" only
            // when primaryValuePast is defined. For example, a reference with no icon and a past
            // value gives "withImageReferenceAndAutoFallbackIconAndPastValue". A non-String result
            // throws ClassCastException; a null result matches nothing below.
            String selector = (String) JSONTransformator.transform(jtl, obj, params);

            // These eight checks cover all 2 x 2 x 2 outcomes of the transform. Each literal must
            // stay identical to the pieces concatenated in the JTL, or that combination silently
            // ends in a null return. The handler is fixed here from obj; the returned lambda does
            // not re-evaluate the selector against the data it later receives.
            if("withImageReferenceAndAutoFallbackIconAndPastValue".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndExplicitFallbackIconAndPastValue".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPastValueVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndAutoFallbackIconAndPastValue".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPastValueVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndExplicitFallbackIconAndPastValue".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
        }
        else if( ("EDIT_SINGLE_LINE".equals(viewType) || "EDIT_MULTI_COLUMN_SINGLE_LINE".equals(viewType) || "EDIT_EDITOR_PICKER_SINGLE_LINE".equals(viewType) || "OUTPUT_SINGLE_LINE".equals(viewType) || "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(viewType))
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.SingleLine")) )
        {
            // JTL("obj",<String>{"Concat":["",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityImageReference"}},"withImageReference","withImageIdentifier"]},"And",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityIcon"}},"ExplicitFallbackIcon","AutoFallbackIcon"]}]})
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]}]}");
            // The parse result does not depend on obj; a null here means every single-line lookup
            // fails.
            if(jtl == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            java.util.Map<String, Object> params = new java.util.HashMap<>();
            // obj is passed both as the transform input and as the "obj" parameter that the Select
            // paths name.
            params.put("obj", obj);

            // The selector here has only the image and icon parts, with no past-value suffix, so
            // only four outcomes exist. For example, an identifier with an icon gives
            // "withImageIdentifierAndExplicitFallbackIcon".
            String selector = (String) JSONTransformator.transform(jtl, obj, params);

            // All five single-line view types resolve to the same four handlers. The handlers are
            // named after EDIT_SINGLE_LINE even when viewType is one of the OUTPUT types.
            if("withImageReferenceAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
        }
        else if( ("EDIT_SINGLE_LINE_NO_IMAGE".equals(viewType) || "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(viewType) || "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(viewType) || "OUTPUT_SINGLE_LINE_NO_IMAGE".equals(viewType) || "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(viewType))
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.SingleLineNoImage")) )
            return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_SingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, view, data, dt, temp);
        else if( ("EDIT_DOUBLE_LINE".equals(viewType) || "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(viewType) || "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(viewType) || "OUTPUT_DOUBLE_LINE".equals(viewType) || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(viewType))
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.DoubleLine")) )
        {
            // JTL("obj",<String>{"Concat":["",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityImageReference"}},"withImageReference","withImageIdentifier"]},"And",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityIcon"}},"ExplicitFallbackIcon","AutoFallbackIcon"]}]})
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]}]}");
            // A null parse result means the embedded transform text is not valid JTL. Every
            // double-line lookup then throws.
            if(jtl == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            java.util.Map<String, Object> params = new java.util.HashMap<>();
            params.put("obj", obj);

            // The double-line selector uses the same two-part rule as the single-line case. Each
            // of its four outcomes maps to a DoubleLine handler below.
            String selector = (String) JSONTransformator.transform(jtl, obj, params);

            // The handler names follow EDIT_DOUBLE_LINE for all five double-line view types. Keep
            // these literals in step with the transform text above.
            if("withImageReferenceAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
        }
        else if( ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(viewType) || "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(viewType) || "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(viewType) || "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(viewType) || "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(viewType))
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.DoubleLineNoImage")) )
            return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, view, data, dt, temp);
        else if( "OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(viewType)
                && (templateVariant == null || templateVariant.equals("n4.ui.templates.generic.TripleLineWithIdentityImageTemplateValue.DoubleLineRightAligned")) )
        {
            // JTL("obj",<String>{"Concat":["",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityImageReference"}},"withImageReference","withImageIdentifier"]},"And",{"IfThenElse":[{"IsDefined":{"Select":"obj##identityIcon"}},"ExplicitFallbackIcon","AutoFallbackIcon"]}]})
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},\"And\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"]}]}");
            if(jtl == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            java.util.Map<String, Object> params = new java.util.HashMap<>();
            params.put("obj", obj);

            // Only OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED reaches this transform. The selector outcomes
            // are the same four as in the other double-line case.
            String selector = (String) JSONTransformator.transform(jtl, obj, params);

            // Any selector outside these four strings falls through to the final null return.
            if("withImageReferenceAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageReferenceAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndAutoFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndAutoFallbackIconVariant1(api, view, data, dt, temp);
            if("withImageIdentifierAndExplicitFallbackIcon".equals(selector))
                return (api, view, data, dt, temp) -> fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_TripleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndExplicitFallbackIconVariant1(api, view, data, dt, temp);
        }

        // This is reached both when no group matches and when a matched group's selector is none
        // of its listed strings. The NO_IMAGE groups never get here once matched, because they
        // return one handler without inspecting obj.
        return null;
    }

}
