package com.n4.framework.ui.templates.ui.templates.generic;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;

/**
 * Selects the template view for the triple-line identity image and status badge template,
 * based on the template type, the template class name and a JTL rule evaluated on the object.
 */
public class TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns the fill function for the variant that matches which optional values are defined on
	 * obj. Returns null when the template type or class name is not handled here, or when the
	 * rule's result matches no variant.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int index, String templateType,
			int templateSubtype, String className) {
		// A null className is accepted like the generic class name, so a caller can match on
		// template type alone.
		if (("PLACARD_CARD".equals(templateType) || "PLACARD_LIST".equals(templateType)
				|| "PLACARD_FOOTER".equals(templateType) || "PLACARD_HEADER".equals(templateType)
				|| "OUTPUT_SUMMARY".equals(templateType) || "OUTPUT_LABEL".equals(templateType)
				|| "OUTPUT_BUTTON".equals(templateType) || "OUTPUT_DATAGRID_ITEM".equals(templateType)
				|| "OUTPUT_FOOTER".equals(templateType) || "OUTPUT_ANCHOR".equals(templateType)
				|| "OUTPUT_LIST".equals(templateType) || "OUTPUT_LIST_MULTI_COLUMN".equals(templateType)
				|| "OUTPUT_NOTIFICATION".equals(templateType) || "OUTPUT_PIXELGRID_ITEM".equals(templateType)
				|| "OUTPUT_MENUITEM".equals(templateType) || "OUTPUT_TABLEOUTPUTFIELD".equals(templateType)
				|| "OUTPUT_TEMPLATE_ACTIONLIST".equals(templateType) || "OUTPUT_LIST_ADDITEM".equals(templateType)
				|| "OUTPUT_ACTIVITY_OBJECT".equals(templateType) || "OUTPUT_ACTIVITY_VALUE".equals(templateType)
				|| "OUTPUT_SELECTION".equals(templateType) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateType)
				|| "OUTPUT_CONVERSATION_HEADER".equals(templateType)
				|| "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateType))
				&& (className == null || className.equals("n4.ui.templates.generic.TripleLineWithIdentityImageAndStatusBadgeTemplateValue.Generic"))) {
			// Builds the variant name from which optional values are defined on the object
			JSONTransformator.JTLElement generatedJTL = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}},\"AndExplicitFallbackIcon\",\"AndAutoFallbackIcon\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValue\"}},\"AndPrimaryValue\",{\"NoValue\":[]}]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},\"AndSecondaryValue\",{\"NoValue\":[]}]}]}");
			// The rule is parsed from a constant on every call. A null result means the constant
			// itself is malformed, so every accepted call would throw here.
			if (generatedJTL == null) {
				throw new IllegalArgumentException( "Generated JTL is invalid" );
			}
			Map<String, Object> context = new HashMap<>();

			// The Select paths in the rule start with "obj", so this key must match that prefix or
			// no optional value is ever seen as defined.
			context.put( "obj", obj );

			// The result is built from four flags. For an object with identityImageReference and
			// secondaryValue but no identityIcon and no primaryValue, it is "withImageReference" +
			// "AndAutoFallbackIcon" + "AndSecondaryValue".
			Object __result3 = JSONTransformator.transform( generatedJTL, obj, context );

			// A non-String result fails this cast with a ClassCastException. A null result passes
			// the cast, matches no key below and falls through to return null.
			String JTL_STRING2 = (String)__result3;
			// The sixteen keys below cover every combination of the four flags. The shorter keys
			// expect an undefined primary or secondary value to add nothing to the concatenation.
			// Matching uses exact equals, so the order of the checks does not matter, even though
			// the shorter keys are prefixes of the longer ones.
			if ("withImageReferenceAndAutoFallbackIconAndPrimaryValueAndSecondaryValue".equals(JTL_STRING2)) {
				// Every accepted template type gets the same fill method for a given variant. The
				// PLACARD_CARD in the method name does not limit it to that type. The returned
				// lambda ignores the selection arguments and passes only the caller's fill
				// arguments through.
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageReferenceAndExplicitFallbackIconAndPrimaryValueAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageIdentifierAndAutoFallbackIconAndPrimaryValueAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageIdentifierAndExplicitFallbackIconAndPrimaryValueAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPrimaryValueAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageReferenceAndAutoFallbackIconAndPrimaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPrimaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageReferenceAndExplicitFallbackIconAndPrimaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPrimaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageIdentifierAndAutoFallbackIconAndPrimaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPrimaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageIdentifierAndExplicitFallbackIconAndPrimaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPrimaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageReferenceAndAutoFallbackIconAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageReferenceAndExplicitFallbackIconAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageIdentifierAndAutoFallbackIconAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageIdentifierAndExplicitFallbackIconAndSecondaryValue".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndSecondaryValueVariant1(
						identityObject, object, index1, value, className1);
			}
			// The keys from here on cover objects with neither primaryValue nor secondaryValue
			// defined.
			if ("withImageReferenceAndAutoFallbackIcon".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageReferenceAndExplicitFallbackIcon".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageIdentifierAndAutoFallbackIcon".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(
						identityObject, object, index1, value, className1);
			}
			if ("withImageIdentifierAndExplicitFallbackIcon".equals(JTL_STRING2)) {
				return (identityObject, object, index1, value, className1) -> this.fillTemplateView_n4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_TripleLineWithIdentityImageAndStatusBadgeTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(
						identityObject, object, index1, value, className1);
			}
		}
		// Also reached when the rule yields an unlisted string. A new optional value added to the
		// rule needs matching keys above, or those objects get no template.
		return null;
	}

}
