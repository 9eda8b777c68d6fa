package com.n4.framework.ui.templates.ui.templates.generic;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;

/**
 * Picks the fill function for a display mode and template class. Where variants exist,
 * a JTL expression over the identity fields of the object selects the variant.
 */
public class DoubleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Resolves the fill function for one object. A mode is accepted only with a null template
     * class or the one class named for its group. The mode groups do not overlap, so with a null
     * class the mode alone picks the branch. The variant is chosen here from obj, not later from
     * the target passed to the returned function.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int p, String mode, int stage, String objectTemplateClass) {
		// Every mode in this group shares the same fill functions. Their names carry only
		// PLACARD_CARD, the first mode in the list.
		if (("PLACARD_CARD".equals(mode) ||
				"PLACARD_LIST".equals(mode) ||
				"PLACARD_FOOTER".equals(mode) ||
				"PLACARD_HEADER".equals(mode) ||
				"OUTPUT_SUMMARY".equals(mode) ||
				"OUTPUT_LABEL".equals(mode) ||
				"OUTPUT_BUTTON".equals(mode) ||
				"OUTPUT_DATAGRID_ITEM".equals(mode) ||
				"OUTPUT_FOOTER".equals(mode) ||
				"OUTPUT_ANCHOR".equals(mode) ||
				"OUTPUT_LIST".equals(mode) ||
				"OUTPUT_LIST_MULTI_COLUMN".equals(mode) ||
				"OUTPUT_NOTIFICATION".equals(mode) ||
				"OUTPUT_PIXELGRID_ITEM".equals(mode) ||
				"OUTPUT_MENUITEM".equals(mode) ||
				"OUTPUT_TABLEOUTPUTFIELD".equals(mode) ||
				"OUTPUT_TEMPLATE_ACTIONLIST".equals(mode) ||
				"OUTPUT_LIST_ADDITEM".equals(mode) ||
				"OUTPUT_ACTIVITY_OBJECT".equals(mode) ||
				"OUTPUT_ACTIVITY_VALUE".equals(mode) ||
				"OUTPUT_SELECTION".equals(mode) ||
				"OUTPUT_SELECTION_CUSTOMIZABLE".equals(mode) ||
				"OUTPUT_CONVERSATION_HEADER".equals(mode) ||
				"OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(mode))
				&& (objectTemplateClass == null ||
						objectTemplateClass.equals("n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue.Generic"))) {
			// Builds the variant key from three presence tests. For example, an object with
			// identityImageReference and primaryValuePast set but no identityIcon yields
			// "withImageReferenceAndAutoFallbackIconAndPastValue". The leading "" and the literal
			// "And" keep the pieces in the order the comparisons below expect. Only this group
			// tests primaryValuePast, so it alone has eight variants.
			final JSONTransformator.JTLElement transformedElement = JSONTransformator.transformationFromJSON(
						"{\"Concat\":[" +
								"\"\"," +
								"{\"IfThenElse\":[" +
								"{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}}," +
								"\"withImageReference\",\"withImageIdentifier\"" +
								"]}," +
								"\"And\"," +
								"{\"IfThenElse\":[" +
								"{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}}," +
								"\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"" +
								"]}," +
								"{\"IfThenElse\":[" +
								"{\"IsDefined\":{\"Select\":\"obj##primaryValuePast\"}}," +
								"\"AndPastValue\",\"\"" +
								"]}" +
								"]}");
			// A null parse result is treated as an invalid expression and fails the lookup rather
			// than returning null.
			if (transformedElement == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// The "obj" key must match the "obj##" prefix of every Select path in the expression.
			Map<String, Object> variableMap = new HashMap<>();
			variableMap.put("obj", obj);

			// A null result fails every equals check below and falls through to the final null.
			String jtlResult = (String) JSONTransformator.transform(transformedElement, obj, variableMap);

			// These eight keys cover every string the expression can produce. A new piece in the
			// expression needs matching checks here, or those objects resolve to null.
			if ("withImageReferenceAndAutoFallbackIconAndPastValue".equals(jtlResult)) {
				// The lambda only forwards its arguments. Variant selection is already fixed when
				// it is returned.
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageReferenceAndAutoFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageReferenceAndExplicitFallbackIconAndPastValue".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPastValueVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageReferenceAndExplicitFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndAutoFallbackIconAndPastValue".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPastValueVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndAutoFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndExplicitFallbackIconAndPastValue".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndExplicitFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			}
		} else if (("EDIT_SINGLE_LINE".equals(mode) ||
				"EDIT_MULTI_COLUMN_SINGLE_LINE".equals(mode) ||
				"EDIT_EDITOR_PICKER_SINGLE_LINE".equals(mode) ||
				"OUTPUT_SINGLE_LINE".equals(mode)
				|| "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(mode))
				&& (objectTemplateClass == null ||
				objectTemplateClass.equals("n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue.SingleLine"))) {
			// Same image and icon tests as the card group but without the past-value test, so only
			// four keys are possible.
			final JSONTransformator.JTLElement transformedElement = JSONTransformator.transformationFromJSON(
						"{\"Concat\":[" +
								"\"\"," +
								"{\"IfThenElse\":[" +
								"{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}}," +
								"\"withImageReference\",\"withImageIdentifier\"" +
								"]}," +
								"\"And\"," +
								"{\"IfThenElse\":[" +
								"{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}}," +
								"\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"" +
								"]}" +
							"]}");
			if (transformedElement == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> variableMap = new HashMap<>();
			variableMap.put("obj", obj);

			String jtlResult = (String) JSONTransformator.transform(transformedElement, obj, variableMap);

			// The four keys cover both outcomes of each of the two presence tests.
			if ("withImageReferenceAndAutoFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndAutoFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageReferenceAndExplicitFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndExplicitFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndAutoFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndAutoFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndExplicitFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndExplicitFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			}
		} else  if (("EDIT_SINGLE_LINE_NO_IMAGE".equals(mode) ||
				"EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(mode) ||
				"EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(mode) ||
				"OUTPUT_SINGLE_LINE_NO_IMAGE".equals(mode) ||
				"OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(mode))
				&& (objectTemplateClass == null ||
				objectTemplateClass.equals("n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue.SingleLineNoImage"))) {
			// The no-image layout has a single variant, so no expression is parsed or evaluated
			// and no identity field of obj is read.
			return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, targetObject, targetContext, fillType, fillSubtype);
		} else if (("EDIT_DOUBLE_LINE".equals(mode) ||
				"EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(mode) ||
				"EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(mode) ||
				"OUTPUT_DOUBLE_LINE".equals(mode) ||
				"OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(mode))
				&& (objectTemplateClass == null ||
					objectTemplateClass.equals("n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue.DoubleLine"))) {
			// Same four-way key as the single-line group. The shared text and its order must stay
			// in step with the checks below.
			final JSONTransformator.JTLElement transformedElement = JSONTransformator.transformationFromJSON(
						"{\"Concat\":[" +
								"\"\"," +
								"{\"IfThenElse\":[" +
								"{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}}," +
								"\"withImageReference\",\"withImageIdentifier\"" +
								"]}," +
								"\"And\"," +
								"{\"IfThenElse\":[" +
								"{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}}," +
								"\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"" +
								"]}" +
								"]}");
			if (transformedElement == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> variableMap = new HashMap<>();
			variableMap.put("obj", obj);

			String jtlResult = (String) JSONTransformator.transform(transformedElement, obj, variableMap);

			// Only the four keys the expression can produce are matched. Any other result falls
			// through to null.
			if ("withImageReferenceAndAutoFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndAutoFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageReferenceAndExplicitFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndExplicitFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndAutoFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndAutoFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndExplicitFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndExplicitFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			}
		} else  if (("EDIT_DOUBLE_LINE_NO_IMAGE".equals(mode) ||
				"EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(mode) ||
				"EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(mode) ||
				"OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(mode) ||
				"OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(mode))
				&& (objectTemplateClass == null ||
					objectTemplateClass.equals("n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue.DoubleLineNoImage"))) {
			// Like the single-line no-image group, this returns one fixed fill function without
			// reading obj.
			return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, targetObject, targetContext, fillType, fillSubtype);
		} else if (("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED").equals(mode)
				&& (objectTemplateClass == null ||
				objectTemplateClass.equals("n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue.DoubleLineRightAligned"))) {
			// This group accepts only one mode, but it still needs the four-way image and icon
			// key.
			final JSONTransformator.JTLElement transformedElement = JSONTransformator.transformationFromJSON(
					"{\"Concat\":[" +
							"\"\"," +
							"{\"IfThenElse\":[" +
							"{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}}," +
							"\"withImageReference\",\"withImageIdentifier\"" +
							"]}," +
							"\"And\"," +
							"{\"IfThenElse\":[" +
							"{\"IsDefined\":{\"Select\":\"obj##identityIcon\"}}," +
							"\"ExplicitFallbackIcon\",\"AutoFallbackIcon\"" +
							"]}" +
							"]}");
			if (transformedElement == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			Map<String, Object> variableMap = new HashMap<>();
			variableMap.put("obj", obj);

			String jtlResult = (String) JSONTransformator.transform(transformedElement, obj, variableMap);

			if ("withImageReferenceAndAutoFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndAutoFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageReferenceAndExplicitFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndExplicitFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndAutoFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndAutoFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndExplicitFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndExplicitFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			}
		}
		// Reached when no mode group accepts the mode and class, or when a variant key matches no
		// check. Callers get null rather than an exception in both cases.
		return null;
    }
    

}
