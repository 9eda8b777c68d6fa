/*
 * Chooses and builds the cell layout that shows a DoubleLineWithIdentityImageTemplateValue for a
 * given display mode. getTemplateIDFor matches the mode against six fixed groups, optionally
 * narrowed by an exact template class name. For four of those groups it also evaluates a
 * JSONTransformator expression over the object to form a variant key. It returns a lambda that
 * forwards to one static fill method, or null when nothing matches. Each fill method builds its
 * rows and cells once per call, adds them to the N4TemplateRowAPI and returns a
 * TemplateUpdateProvider that captures those cell views and rewrites their contents from the item
 * given to each updateTemplate call. The variant is fixed by the object seen at selection time,
 * while the displayed values come from the item passed to each update.
 */
package com.n4.framework.ui.templates.ui.templates.generic;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.util.JSONTransformator;

import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Picks the fill function for a display mode and template class. Where variants exist,
 * a JTL expression over the identity fields of the object selects the variant.
 */
public class DoubleLineWithIdentityImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Checks the six mode groups in order, and the first group whose mode list contains mode and
     * whose class test passes wins. A null objectTemplateClass passes every class test, so mode
     * alone decides. A non-null one must equal that group's full class name exactly. Because the
     * mode lists of the six groups do not overlap, a class mismatch in the matching group means no
     * later group can match, and the method ends at return null. The choice depends only on mode,
     * objectTemplateClass and, for the variant, obj.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int p, String mode, int stage, String objectTemplateClass) {
		// The Generic group covers the four placard modes and twenty OUTPUT modes, 24 in all. Each
		// test calls equals on the literal, so a null mode fails every test without throwing and
		// falls through to return null.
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
			// The expression builds the variant key from three choices in order. The first is
			// withImageReference or withImageIdentifier, depending on whether
			// identityImageReference is defined. The second is the fixed text And followed by
			// ExplicitFallbackIcon or AutoFallbackIcon, depending on identityIcon. The third is
			// AndPastValue, added only when primaryValuePast is defined. That gives eight possible
			// keys. Example: reference defined, icon not defined, past value defined yields
			// withImageReferenceAndAutoFallbackIconAndPastValue. The JSON text is parsed again on
			// every call that reaches this branch.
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
			// A null parse result becomes IllegalArgumentException instead of a null return, so a
			// broken expression surfaces as a failure rather than as a missing template.
			if (transformedElement == null) {
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// The Select paths in the expression all start with obj, and this map binds that name
			// to the object being classified. The same object is also passed as the transform
			// root.
			Map<String, Object> variableMap = new HashMap<>();
			variableMap.put("obj", obj);

			// The cast requires the transform to yield a String; any other non-null type raises
			// ClassCastException here. A null result equals none of the keys below and ends at the
			// final return null.
			String jtlResult = (String) JSONTransformator.transform(transformedElement, obj, variableMap);

			// The eight Generic keys map one to one onto eight fill methods. Although each method
			// name mentions PLACARD_CARD, the same eight serve all 24 Generic modes. The lambda
			// does not capture obj: it forwards its own five arguments, so the layout chosen from
			// obj is later applied to whatever row API and target object the caller supplies.
			if ("withImageReferenceAndAutoFallbackIconAndPastValue".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageReferenceAndAutoFallbackIcon".equals(jtlResult)) {
				// Keys without AndPastValue select layouts whose primary value is a plain value
				// cell holding a label and one value, instead of the three-class formatted text
				// used when a past value exists.
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageReferenceAndExplicitFallbackIconAndPastValue".equals(jtlResult)) {
				// ExplicitFallbackIcon keys arise only when identityIcon is defined, and their
				// fill methods pass getIdentityIcon as the fallback instead of asking N4IconHelper
				// for one.
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPastValueVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageReferenceAndExplicitFallbackIcon".equals(jtlResult)) {
				return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(api, targetObject, targetContext, fillType, fillSubtype);
			} else if ("withImageIdentifierAndAutoFallbackIconAndPastValue".equals(jtlResult)) {
				// withImageIdentifier keys arise only when identityImageReference is not defined,
				// and their fill methods read getIdentityImageIdentifier for the image instead of
				// the reference.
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
			// The SingleLine group uses the same first two choices but has no past-value part, so
			// only four keys can result. For example, an object where neither
			// identityImageReference nor identityIcon is defined yields
			// withImageIdentifierAndAutoFallbackIcon.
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

			// Every SingleLine key selects a one-row fill method in which the image and the
			// primary info are vertically centred side by side, with no secondary line.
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
			// The single-line no-image group has no variants, so no expression is parsed, obj is
			// not examined, and the same fill method is returned for every object.
			return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, targetObject, targetContext, fillType, fillSubtype);
		} else if (("EDIT_DOUBLE_LINE".equals(mode) ||
				"EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(mode) ||
				"EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(mode) ||
				"OUTPUT_DOUBLE_LINE".equals(mode) ||
				"OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(mode))
				&& (objectTemplateClass == null ||
					objectTemplateClass.equals("n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue.DoubleLine"))) {
			// Same four-key expression as the SingleLine group. Here the keys select two-row
			// layouts that carry primary and secondary info text but no value cells.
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
			// Like the single-line no-image group, this returns one fixed two-row text layout
			// without evaluating obj.
			return (api, targetObject, targetContext, fillType, fillSubtype) -> fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, targetObject, targetContext, fillType, fillSubtype);
		} else if (("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED").equals(mode)
				&& (objectTemplateClass == null ||
				objectTemplateClass.equals("n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue.DoubleLineRightAligned"))) {
			// Only the single mode OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED reaches this branch. Its four
			// keys select layouts with right-aligned text and the image in the last column instead
			// of the first.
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
		// Reached when no group matches, when the class test fails, or when an evaluated key
		// equals none of the listed ones. The caller then gets null rather than a default layout.
		return null;
    }

  
   /**
   * Update implementation for template: GenericPLACARD_CARDn4::ui::templates::generic::DoubleLineWithIdentityImageTemplateValueGenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1n4::ui::templates::generic::DoubleLineWithIdentityImageTemplateValueGeneric
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconAndPastValueVariant1(final N4TemplateRowAPI tdlBuilder, Object context, Object style, N4TemplateBoxType pendingType, N4BasicTemplateStyleSetType pendingTemplate) {
    // Builds the two-row Generic grid for items with an image reference, no explicit icon and a
    // past primary value. Row 0 holds the square image spanning both rows, the primary info and a
    // formatted primary value; row 1 holds the secondary info and the secondary value. The views
    // are created here and captured by the returned provider, which refills them on each update.
    final Context tdlContext = tdlBuilder.getViewContext();
    // The data argument arrives in the parameter named context. If it is another type, the cast
    // throws ClassCastException before any row is added to tdlBuilder.
    final DoubleLineWithIdentityImageTemplateValue templateItem = (DoubleLineWithIdentityImageTemplateValue) context;
    final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
  
    final N4TemplateCellView cell0cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The image cell is created with no image; it receives its picture only through setImage in
    // the update step.
    final N4TemplateImageCellView identity_image = new N4TemplateImageCellView(tdlContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    identity_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
    identity_image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
  
    cell0cv.setContentView(identity_image);
    // A row span of 2 lets the image occupy the first column of both rows; row1 leaves that column
    // to it by adding null as its first cell.
    cell0cv.setRowSpan(2);
    row0.addCell(cell0cv);
  
    final N4TemplateCellView cell1cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView primaryInfo = new N4TemplateTextCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryInfo.setLineSpacing(2);
  // Style for PRIMARY content item - primaryInfo
  
    primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell1cv.setContentView(primaryInfo);
    row0.addCell(cell1cv);
  
    final N4TemplateCellView cell2cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // A formatted-text cell is used here, not a value cell, because the update writes three
    // separately classed portions into it: optional label, past value and current value. Each
    // portion carries its own status and temporal arguments.
    final N4TemplateFormattedTextCellView primaryValue = new N4TemplateFormattedTextCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M);
    primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValue.setLineSpacing(2);
    primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell2cv.setContentView(primaryValue);
    row0.addCell(cell2cv);
  
    tdlBuilder.addRow(row0);
  
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
  
    // This null occupies the first slot of row1, which the spanning image from row0 covers. As a
    // result, secondaryInfo and secondaryValue take the second and third slots, matching
    // primaryInfo and primaryValue.
    row1.addCell(null);
  
    final N4TemplateCellView cell3cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView secondaryInfo = new N4TemplateTextCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryInfo.setLineSpacing(2);
  // Style for SECONDARY content item - secondaryInfo
  
    secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell3cv.setContentView(secondaryInfo);
    row1.addCell(cell3cv);
  
    final N4TemplateCellView cell4cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell4cv.setContentView(secondaryValue);
    row1.addCell(cell4cv);
  
    tdlBuilder.addRow(row1);
  
  
    // The provider keeps references to the five cell views built above, and every updateTemplate
    // call rewrites all of them from its item argument. The layout is therefore built once and can
    // be refilled for different items.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      @SuppressWarnings("unchecked")
      public void updateTemplate(Object item, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType s) {
        // All displayed values come from the item parameter, not from the build-time cast. Inside
        // this method, context names the update's second argument, which shadows the outer
        // method's parameter of the same name.
        final DoubleLineWithIdentityImageTemplateValue templateValue = (DoubleLineWithIdentityImageTemplateValue) item;
        
        // Auto fallback: the fallback icon ID is derived from the context object through
        // N4IconHelper, not read from the item. This matches the AutoFallbackIcon key, which is
        // chosen when identityIcon is not defined.
        String iconID = N4IconHelper.getIconIDForObject(context);
        identity_image.setImage(templateValue.getIdentityImageReference(), context, iconID);
        
        // Temporal value and status level are set from constant arguments only, none taken from
        // the item. Because the cell outlives one update, setting them on every call overwrites
        // whatever an earlier item left.
        primaryInfo.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        primaryInfo.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets its own builder created in this call. The spannable text is handed to the
        // cell only after the optional icons and deemphasised part have been appended in order.
        final N4TemplatePortionBuilder templateCellContentBuilder8 = new N4TemplatePortionBuilder(templateValue);
        // The leading icon is appended only when whenSetOrNot reports true for
        // primaryInfoLeadingIcon, and it is then looked up by that same field name. The string in
        // the check and in the append must therefore match.
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null)) {
          templateCellContentBuilder8.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        {
          {
            // The primary info text is appended unconditionally. It always sits between the
            // optional leading and trailing icons.
            templateCellContentBuilder8.appendValue(templateValue.getPrimaryInfo(), null);
            }
          {
            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null)) {
              templateCellContentBuilder8.appendIconWithSelector("primaryInfoTrailingIcon", false);
            }
            }
          }
        {
          {
            // When the primaryInfoDeemphasised check passes, a DOT separator and that value are
            // appended after any trailing icon. appendDeemphasis and endDeemphasis bracket both of
            // them, so the dot falls inside the deemphasised portion.
            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null)) {
              {
                templateCellContentBuilder8.appendDeemphasis();
                templateCellContentBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                {
                  templateCellContentBuilder8.appendValue(templateValue.getPrimaryInfoDeemphasised(), null);
                  }
                  {
                    templateCellContentBuilder8.endDeemphasis();
                  }
                }
              }
            }
          }
    primaryInfo.setContent(templateCellContentBuilder8.getSpannableText());
  
    // The primary value text is made of three value classes in fixed order: label, past value,
    // then current value. Each appendValueClass is closed by endValueClass before the next one
    // opens, so the classes never nest.
    final N4TemplatePortionBuilder templatePortionBuilder9 = new N4TemplatePortionBuilder(templateValue);
  {
  {
    // The label class gets constant status and temporal arguments. The label itself is written
    // only when whenSetOrNot reports true for primaryValueLabel, but the class is opened and
    // closed either way.
    templatePortionBuilder9.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    {
        
          if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryValueLabel", null)) {
    
            templatePortionBuilder9.appendLabel();
  {
    templatePortionBuilder9.appendValue(templateValue.getPrimaryValueLabel(), null);
  }
  templatePortionBuilder9.endLabel();
  }
  
    }
    templatePortionBuilder9.endValueClass();
  }
  {
    // This class differs from the label class only in its temporal argument, which includes
    // TemporalValue.PAST. That argument is what marks the past value apart from the current value
    // in the same cell.
    templatePortionBuilder9.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
    {
  // The past value is appended without a whenSetOrNot check, because this method is selected only
  // for keys ending in AndPastValue, which require primaryValuePast to be defined.
  templatePortionBuilder9.appendValue(templateValue.getPrimaryValuePast(), null);
  }
  templatePortionBuilder9.endValueClass();
  }
  {
    // Only this last class receives the item's primary status level. The label and the past value
    // portions get constant status arguments.
    templatePortionBuilder9.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    {
  templatePortionBuilder9.appendValue(templateValue.getPrimaryValue(), null);
  }
  templatePortionBuilder9.endValueClass();
  }
  }primaryValue.setContent(templatePortionBuilder9.getSpannableText());
  
  
    // Secondary info follows the same icon and text pattern as primary info, but it has no
    // deemphasised part.
    secondaryInfo.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    secondaryInfo.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
    final N4TemplatePortionBuilder templateCellContentBuilder39 = new N4TemplatePortionBuilder(templateValue);
    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null)) {
      templateCellContentBuilder39.appendIconWithSelector("secondaryInfoLeadingIcon", false);
    }
    {
      {
        templateCellContentBuilder39.appendValue(templateValue.getSecondaryInfo(), null);
        }
      {
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null)) {
          templateCellContentBuilder39.appendIconWithSelector("secondaryInfoTrailingIcon", false);
        }
        }
      }
  secondaryInfo.setContent(templateCellContentBuilder39.getSpannableText());
  
    // For this value cell, status and temporal settings are applied to the cell as a whole rather
    // than per portion. The status comes from getSecondaryValueStatusLevel.
    secondaryValue.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    secondaryValue.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
  
    final N4TemplatePortionBuilder templatePortionBuilder40 = new N4TemplatePortionBuilder(templateValue);
  {
  // Unlike the primary label, the secondary label has no whenSetOrNot check. appendLabel and
  // endLabel run for every item whether or not a secondary value label is set.
  templatePortionBuilder40.appendLabel();
  {
    templatePortionBuilder40.appendValue(templateValue.getSecondaryValueLabel(), null);
  }
  templatePortionBuilder40.endLabel();
  }
  {
  templatePortionBuilder40.appendValue(templateValue.getSecondaryValue(), null);
  }
  secondaryValue.setContent(templatePortionBuilder40.getSpannableText());
  }
  };
  }

  
   /**
   * Update implementation for template: GenericPLACARD_CARDn4::ui::templates::generic::DoubleLineWithIdentityImageTemplateValueGenericwithImageReferenceAndAutoFallbackIconVariant1n4::ui::templates::generic::DoubleLineWithIdentityImageTemplateValueGeneric
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndAutoFallbackIconVariant1(final N4TemplateRowAPI tdlBuilder, Object context, Object style, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
    // Builds the same two-row Generic grid as the past-value variant, but the primary value is a
    // plain value cell holding label then value. It is chosen when identityImageReference is
    // defined and neither identityIcon nor primaryValuePast is.
    final Context tdlContext = tdlBuilder.getViewContext();
    // Casting the data argument makes a wrongly typed object fail with ClassCastException before
    // any row is added.
    final DoubleLineWithIdentityImageTemplateValue templateItem = (DoubleLineWithIdentityImageTemplateValue) context;
    final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
  
    final N4TemplateCellView cell0cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView identity_image = new N4TemplateImageCellView(tdlContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    identity_image.setAspectRatio(AspectRatio.SQUARE_RATIO);
    identity_image.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
  
    cell0cv.setContentView(identity_image);
    // The image spans both rows, and row1 gives up its first slot to it with a null cell.
    cell0cv.setRowSpan(2);
    row0.addCell(cell0cv);
  
    final N4TemplateCellView cell1cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView primaryInfo = new N4TemplateTextCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryInfo.setLineSpacing(2);
  // Style for PRIMARY content item - primaryInfo
  
    primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell1cv.setContentView(primaryInfo);
    row0.addCell(cell1cv);
  
    final N4TemplateCellView cell2cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // A value cell with the PRIMARY class replaces the formatted-text cell of the past-value
    // variant, since only one label and one value are written into it.
    final N4TemplateValueCellView primaryValue = new N4TemplateValueCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell2cv.setContentView(primaryValue);
    row0.addCell(cell2cv);
  
    tdlBuilder.addRow(row0);
  
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
  
    // The null keeps the first slot of row1 for the spanning image, so the secondary cells sit in
    // the same columns as the primary ones.
    row1.addCell(null);
  
    final N4TemplateCellView cell3cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView secondaryInfo = new N4TemplateTextCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryInfo.setLineSpacing(2);
  // Style for SECONDARY content item - secondaryInfo
  
    secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell3cv.setContentView(secondaryInfo);
    row1.addCell(cell3cv);
  
    final N4TemplateCellView cell4cv = new N4TemplateCellView(tdlContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView secondaryValue = new N4TemplateValueCellView(tdlContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
  
    cell4cv.setContentView(secondaryValue);
    row1.addCell(cell4cv);
  
    tdlBuilder.addRow(row1);
  
  
    // The provider captures the five views built above and rewrites all of them on each update
    // from the item it receives.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      @SuppressWarnings("unchecked")
      public void updateTemplate(Object item, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType s) {
        // The item argument, not the build-time cast, supplies every displayed value, and context
        // here is the update's own argument.
        final DoubleLineWithIdentityImageTemplateValue templateValue = (DoubleLineWithIdentityImageTemplateValue) item;
        
        // Auto fallback: the icon ID is derived from the context through N4IconHelper because this
        // variant is used only when identityIcon is not defined.
        String iconID = N4IconHelper.getIconIDForObject(context);
        identity_image.setImage(templateValue.getIdentityImageReference(), context, iconID);
        
        // Constant arguments reset the primary info cell's temporal value and status level on
        // every update, so nothing from a previous item survives.
        primaryInfo.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        primaryInfo.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder templateCellContentBuilder8 = new N4TemplatePortionBuilder(templateValue);
        // The icon is appended only when whenSetOrNot reports true for primaryInfoLeadingIcon. The
        // same field name then selects the icon to draw.
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoLeadingIcon", null)) {
          templateCellContentBuilder8.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        {
          {
            templateCellContentBuilder8.appendValue(templateValue.getPrimaryInfo(), null);
            }
          {
            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoTrailingIcon", null)) {
              templateCellContentBuilder8.appendIconWithSelector("primaryInfoTrailingIcon", false);
            }
            }
          }
        {
          {
            // The deemphasised part is optional. When present, the DOT separator and the value are
            // both enclosed between appendDeemphasis and endDeemphasis.
            if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "primaryInfoDeemphasised", null)) {
              {
                templateCellContentBuilder8.appendDeemphasis();
                templateCellContentBuilder8.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                {
                  templateCellContentBuilder8.appendValue(templateValue.getPrimaryInfoDeemphasised(), null);
                  }
                  {
                    templateCellContentBuilder8.endDeemphasis();
                  }
                }
              }
            }
          }
    primaryInfo.setContent(templateCellContentBuilder8.getSpannableText());
  
    // Temporal value is reset from constants, while status level is taken from
    // getPrimaryValueStatusLevel and applied to the whole value cell rather than to one portion.
    primaryValue.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    primaryValue.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
  
    final N4TemplatePortionBuilder templatePortionBuilder9 = new N4TemplatePortionBuilder(templateValue);
  {
  // Here the primary label is appended unconditionally, whereas the past-value variants check
  // primaryValueLabel with whenSetOrNot first.
  templatePortionBuilder9.appendLabel();
  {
    templatePortionBuilder9.appendValue(templateValue.getPrimaryValueLabel(), null);
  }
  templatePortionBuilder9.endLabel();
  }
  {
  // The value follows the closed label in the same builder, so both end up in one spannable text
  // for the cell.
  templatePortionBuilder9.appendValue(templateValue.getPrimaryValue(), null);
  }
  primaryValue.setContent(templatePortionBuilder9.getSpannableText());
  
  
    // Secondary info is rebuilt with a new builder, independent of the primary cells.
    secondaryInfo.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    secondaryInfo.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
    final N4TemplatePortionBuilder templateCellContentBuilder30 = new N4TemplatePortionBuilder(templateValue);
    if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoLeadingIcon", null)) {
      templateCellContentBuilder30.appendIconWithSelector("secondaryInfoLeadingIcon", false);
    }
    {
      {
        templateCellContentBuilder30.appendValue(templateValue.getSecondaryInfo(), null);
        }
      {
        if (N4TemplateBuilderBase.whenSetOrNot(templateValue, "secondaryInfoTrailingIcon", null)) {
          templateCellContentBuilder30.appendIconWithSelector("secondaryInfoTrailingIcon", false);
        }
        }
      }
  secondaryInfo.setContent(templateCellContentBuilder30.getSpannableText());
  
    secondaryValue.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
    // The secondary value cell takes its status level from the item, just as the primary value
    // cell does.
    secondaryValue.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(templateValue.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
  
    final N4TemplatePortionBuilder templatePortionBuilder31 = new N4TemplatePortionBuilder(templateValue);
  {
  // The secondary label span is opened and closed for every item, with no check on whether a label
  // is set.
  templatePortionBuilder31.appendLabel();
  {
    templatePortionBuilder31.appendValue(templateValue.getSecondaryValueLabel(), null);
  }
  templatePortionBuilder31.endLabel();
  }
  {
  templatePortionBuilder31.appendValue(templateValue.getSecondaryValue(), null);
  }
  secondaryValue.setContent(templatePortionBuilder31.getSpannableText());
  }
  };
  }


	/**
	 * Builds the two-row layout (identity image, primary info and a formatted primary value with its label and
	 * past value; secondary info and secondary value) for a {@code DoubleLineWithIdentityImageTemplateValue}.
	 * 
	 * @param api
	 *            the templating API to which the created rows are added
	 * @param data
	 *            the templating data item
	 * @param invokingActivity
	 *            the parent object
	 * @param boxType
	 *            the box type
	 * @param styleSet
	 *            the styleset
	 * @return the {@code TemplateUpdateProvider} that fills the cells from an item
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconAndPastValueVariant1(N4TemplateRowAPI api,
			Object data,
			Object invokingActivity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// Explicit-fallback counterpart of the reference plus past-value layout. The grid and the
		// three-class primary value are built the same way, but the fallback icon passed to
		// setImage is the item's identityIcon.
		final Context ctx = api.getViewContext();

		// The cast checks the data type up front; a wrongly typed object throws ClassCastException
		// before any row is added to api.
		final DoubleLineWithIdentityImageTemplateValue chosenData = (DoubleLineWithIdentityImageTemplateValue) data;

		// row and cell are reused for each new row and cell. The content views that the update
		// step needs are held in separate final locals so the provider can capture them.
		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// identity image cell
		final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(identityImageCell);
		// The image spans both rows, which is why the second row's first cell is null.
		cell.setRowSpan(2);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoCell.setLineSpacing(2);
		primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryInfoCell);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// primary value cell
		final N4TemplateFormattedTextCellView primaryValueCell = new N4TemplateFormattedTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setLineSpacing(2);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryValueCell);
		row.addCell(cell);
		// The first row is complete here: image, primary info and primary value, in that column
		// order.
		api.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// the image of the first row spans into this one
		row.addCell(null);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoCell.setLineSpacing(2);
		secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryInfoCell);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// secondary value cell
		final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryValueCell);
		row.addCell(cell);
		api.addRow(row);

		// The returned provider holds the five final views and refills all of them on each call;
		// no field of the outer class is involved.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object item, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// This cast shadows the build-time chosenData, so every value below comes from the
				// update's item.
				final DoubleLineWithIdentityImageTemplateValue chosenData = (DoubleLineWithIdentityImageTemplateValue) item;

				// Explicit fallback: the icon is the item's own identityIcon, which the selecting
				// expression requires to be defined for this variant.
				final String identityIcon = chosenData.getIdentityIcon();

				identityImageCell.setImage(chosenData.getIdentityImageReference(), parent, identityIcon);
				// One variable is reassigned for each cell, each time to a new builder, so text
				// never carries over from one cell to the next.
				N4TemplatePortionBuilder portionBuilder;

				// Constant arguments reset temporal value and status level for the primary info
				// cell on every update.
				primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				// The leading icon is appended only when whenSetOrNot passes for
				// primaryInfoLeadingIcon. The same name then picks the icon.
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoLeadingIcon", null)) {
					portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}

				portionBuilder.appendValue(chosenData.getPrimaryInfo(), null);
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoTrailingIcon", null)) {
					portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}

				// When the deemphasised value is set, separator and value share one deemphasis
				// span that follows the trailing icon.
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoDeemphasised", null)) {
					portionBuilder.appendDeemphasis();
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

					portionBuilder.appendValue(chosenData.getPrimaryInfoDeemphasised(), null);
					portionBuilder.endDeemphasis();
				}
				primaryInfoCell.setContent(portionBuilder.getSpannableText());

				// Three value classes follow in fixed order: label, past value, current value.
				// Each one is closed before the next opens.
				portionBuilder = new N4TemplatePortionBuilder(chosenData);
				portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
						N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Only the label is conditional; the label class itself is opened and closed for
				// every item.
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryValueLabel", null)) {
					portionBuilder.appendLabel();
					portionBuilder.appendValue(chosenData.getPrimaryValueLabel(), null);
					portionBuilder.endLabel();
				}
				portionBuilder.endValueClass();
				// The temporal argument containing PAST is what distinguishes the past value's
				// class from the others.
				portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE),
						N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
				// The past value needs no check because this variant is chosen only when
				// primaryValuePast is defined.
				portionBuilder.appendValue(chosenData.getPrimaryValuePast(), null);
				portionBuilder.endValueClass();
				// Only the current-value class carries the item's primary status level.
				portionBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(chosenData.getPrimaryValueStatusLevel(), null, StatusLevel.NONE),
						N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				portionBuilder.appendValue(chosenData.getPrimaryValue(), null);
				portionBuilder.endValueClass();
				primaryValueCell.setContent(portionBuilder.getSpannableText());

				secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "secondaryInfoLeadingIcon", null)) {
					portionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				}

				portionBuilder.appendValue(chosenData.getSecondaryInfo(), null);
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "secondaryInfoTrailingIcon", null)) {
					portionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				}
				secondaryInfoCell.setContent(portionBuilder.getSpannableText());

				// For the secondary value cell, status and temporal settings are applied to the
				// whole cell, with status taken from the item.
				secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(chosenData.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				// The secondary label is always bracketed, whether or not a label is set.
				portionBuilder.appendLabel();
				portionBuilder.appendValue(chosenData.getSecondaryValueLabel(), null);
				portionBuilder.endLabel();
				portionBuilder.appendValue(chosenData.getSecondaryValue(), null);
				secondaryValueCell.setContent(portionBuilder.getSpannableText());

			}
		};

	}

	/**
	 * Builds the two-row layout (identity image, primary info and primary value; secondary info and secondary
	 * value) for a {@code DoubleLineWithIdentityImageTemplateValue}.
	 * 
	 * @param api
	 *            the templating API to which the created rows are added
	 * @param data
	 *            the templating data item
	 * @param invokingActivity
	 *            the parent object
	 * @param boxType
	 *            the box type
	 * @param styleSet
	 *            the styleset
	 * @return the {@code TemplateUpdateProvider} that fills the cells from an item
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageReferenceAndExplicitFallbackIconVariant1(N4TemplateRowAPI api,
			Object data,
			Object invokingActivity, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// Explicit-fallback counterpart of the reference layout without a past value. The primary
		// value is a plain value cell with label and value, and the fallback icon comes from the
		// item's identityIcon.
		final Context ctx = api.getViewContext();

		// The cast fails with ClassCastException before any row is built if data is not a
		// DoubleLineWithIdentityImageTemplateValue.
		final DoubleLineWithIdentityImageTemplateValue chosenData = (DoubleLineWithIdentityImageTemplateValue) data;

		N4TemplateRow row;
		N4TemplateCellView cell;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// identity image cell
		final N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(identityImageCell);
		// A two-row span for the image; the second row supplies a null cell in that column.
		cell.setRowSpan(2);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoCell.setLineSpacing(2);
		primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryInfoCell);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// primary value cell
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(primaryValueCell);
		row.addCell(cell);
		api.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// the image of the first row spans into this one
		row.addCell(null);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoCell.setLineSpacing(2);
		secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryInfoCell);
		row.addCell(cell);

		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// secondary value cell
		final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(secondaryValueCell);
		row.addCell(cell);
		api.addRow(row);

		// The provider captures the five cell views, and each updateTemplate call rewrites every
		// one of them.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object item, Object parent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// The item argument shadows the build-time chosenData, so the displayed values
				// always come from the update.
				final DoubleLineWithIdentityImageTemplateValue chosenData = (DoubleLineWithIdentityImageTemplateValue) item;

				// Explicit fallback: the item's identityIcon is passed to setImage as the
				// fallback, not an ID derived from parent.
				final String identityIcon = chosenData.getIdentityIcon();

				identityImageCell.setImage(chosenData.getIdentityImageReference(), parent, identityIcon);
				N4TemplatePortionBuilder portionBuilder;

				primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder is assigned per cell so each cell's text holds only its own parts.
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoLeadingIcon", null)) {
					portionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
				}

				portionBuilder.appendValue(chosenData.getPrimaryInfo(), null);
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoTrailingIcon", null)) {
					portionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
				}

				// The DOT separator is appended inside the deemphasis span, so it belongs to the
				// deemphasised portion.
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "primaryInfoDeemphasised", null)) {
					portionBuilder.appendDeemphasis();
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

					portionBuilder.appendValue(chosenData.getPrimaryInfoDeemphasised(), null);
					portionBuilder.endDeemphasis();
				}
				primaryInfoCell.setContent(portionBuilder.getSpannableText());

				// Status level comes from the item and applies to the whole primary value cell;
				// temporal value is reset from constants.
				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(chosenData.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				// The primary label is bracketed unconditionally in this variant, with no
				// whenSetOrNot check.
				portionBuilder.appendLabel();
				portionBuilder.appendValue(chosenData.getPrimaryValueLabel(), null);
				portionBuilder.endLabel();
				portionBuilder.appendValue(chosenData.getPrimaryValue(), null);
				primaryValueCell.setContent(portionBuilder.getSpannableText());

				secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "secondaryInfoLeadingIcon", null)) {
					portionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				}

				portionBuilder.appendValue(chosenData.getSecondaryInfo(), null);
				if (N4TemplateBuilderBase.whenSetOrNot(chosenData, "secondaryInfoTrailingIcon", null)) {
					portionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				}
				secondaryInfoCell.setContent(portionBuilder.getSpannableText());

				// Secondary value status also comes from the item and is set on the cell itself.
				secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(chosenData.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
				portionBuilder = new N4TemplatePortionBuilder(chosenData);

				// Label span, then value, mirroring the primary value cell.
				portionBuilder.appendLabel();
				portionBuilder.appendValue(chosenData.getSecondaryValueLabel(), null);
				portionBuilder.endLabel();
				portionBuilder.appendValue(chosenData.getSecondaryValue(), null);
				secondaryValueCell.setContent(portionBuilder.getSpannableText());

			}
		};

	}

    /**
     * Generic layout for items that have no image reference, no explicit icon and a past primary
     * value. The image is fed from getIdentityImageIdentifier, with a fallback derived from the
     * context, and the primary value is the three-class formatted text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconAndPastValueVariant1(
        N4TemplateRowAPI api, Object data, Object context, N4TemplateBoxType contentType, N4BasicTemplateStyleSetType styleType
    ) {
        Context viewContext = api.getViewContext();
        // The cast throws ClassCastException before any row is built when data is of another type.
        DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue)data;
        
        // Row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Each cell is built in its own block, so cellView can be declared again per block. Only
        // the content views declared outside the blocks are visible to the update provider, and
        // they are captured as effectively final locals.
        N4TemplateImageCellView identityImage;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            identityImage = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            identityImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
            identityImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cellView.setContentView(identityImage);
            // The image covers the first column of both rows; row2 leaves that column to it.
            cellView.setRowSpan(2);
            row1.addCell(cellView);
        }
        N4TemplateTextCellView primaryInfo;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            primaryInfo = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfo.setLineSpacing(2);
            primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryInfo);
            row1.addCell(cellView);
        }
        N4TemplateFormattedTextCellView primaryValue;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // A formatted-text cell is used because the update writes label, past value and
            // current value as separate classes.
            primaryValue = new N4TemplateFormattedTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M);
            primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValue.setLineSpacing(2);
            primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryValue);
            row1.addCell(cellView);
        }
        api.addRow(row1);
                        
        // The null cell added next keeps the first column free for the two-row image, so the
        // secondary cells sit under the primary ones.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for identity image 
        row2.addCell(null);
        
        N4TemplateTextCellView secondaryInfo;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryInfo = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryInfo.setLineSpacing(2);
            secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryInfo);
            row2.addCell(cellView);
        }
        N4TemplateValueCellView secondaryValue;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryValue);
            row2.addCell(cellView);
        }
        api.addRow(row2);
        // The provider refills all five captured views on every update call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType contentType, N4BasicTemplateStyleSetType styleType) {
                // The updateTemplate parameters data and context shadow the outer method's
                // parameters, and value is declared again. Everything below reads the update's
                // arguments.
                DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue)data;
                
                // Row 1
                String placeholderImageFileReference = N4IconHelper.getIconIDForObject(context);
                // The identifier, not the reference, goes to setImage, because this variant is
                // chosen only when identityImageReference is not defined. The fallback ID is
                // derived from context.
                identityImage.setImage(value.getIdentityImageIdentifier(), context, placeholderImageFileReference);
                // Constant arguments reset the primary info cell on every update.
                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(value);
                // The icon is appended only if whenSetOrNot passes for the same field name that
                // later selects it.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoBuilder.appendValue(value.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The deemphasised value and its DOT separator are enclosed in one deemphasis
                // span.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    primaryInfoBuilder.appendDeemphasis();
                    primaryInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoBuilder.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    primaryInfoBuilder.endDeemphasis();
                }
                primaryInfo.setContent(primaryInfoBuilder.getSpannableText());
                
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(value);
                // The label class: constant status and temporal arguments, with the label written
                // inside it only when primaryValueLabel passes whenSetOrNot.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryValueLabel", null)) {
                    primaryValueBuilder.appendLabel();
                    primaryValueBuilder.appendValue(value.getPrimaryValueLabel(), null);
                    primaryValueBuilder.endLabel();
                }
                primaryValueBuilder.endValueClass();
                // PAST in the temporal argument marks this class as the past value.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));
                // No check is needed, since AndPastValue in the key guarantees primaryValuePast
                // was defined.
                primaryValueBuilder.appendValue(value.getPrimaryValuePast(), null);
                primaryValueBuilder.endValueClass();
                // Only the current-value class carries the item's primary status level.
                primaryValueBuilder.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueBuilder.appendValue(value.getPrimaryValue(), null);
                primaryValueBuilder.endValueClass();
                primaryValue.setContent(primaryValueBuilder.getSpannableText());                                
                
                
                // Row 2
                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Secondary info has the optional icons but no deemphasised part.
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryInfoBuilder.appendValue(value.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryInfo.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value's status level comes from the item and is applied to the
                // whole cell.
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(value);
                // The secondary label span is written for every item, unconditionally.
                secondaryValueBuilder.appendLabel();
                secondaryValueBuilder.appendValue(value.getSecondaryValueLabel(), null);
                secondaryValueBuilder.endLabel();
                secondaryValueBuilder.appendValue(value.getSecondaryValue(), null);
                secondaryValue.setContent(secondaryValueBuilder.getSpannableText());                                
                
            }
        };
    }
    /**
     * Generic layout for items with no image reference, no explicit icon and no past value. The
     * image comes from the identifier with a fallback derived from context, and the primary value
     * is a plain value cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndAutoFallbackIconVariant1(
        N4TemplateRowAPI api, Object data, Object context, N4TemplateBoxType contentType, N4BasicTemplateStyleSetType styleType
    ) {
        Context viewContext = api.getViewContext();
        // The cast rejects a wrongly typed data object with ClassCastException before any row is
        // built.
        DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue)data;
        
        // Row 1
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // The content views are declared outside the blocks so the update provider can capture
        // them; each block's cellView stays local.
        N4TemplateImageCellView identityImage;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            identityImage = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            identityImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
            identityImage.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
            cellView.setContentView(identityImage);
            // The row span of 2 is matched by the null cell that row2 adds first.
            cellView.setRowSpan(2);
            row1.addCell(cellView);
        }
        N4TemplateTextCellView primaryInfo;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            primaryInfo = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            primaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            primaryInfo.setLineSpacing(2);
            primaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryInfo);
            row1.addCell(cellView);
        }
        N4TemplateValueCellView primaryValue;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // A value cell with the PRIMARY class holds just one label and one value, so no
            // formatted-text cell is needed.
            primaryValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(primaryValue);
            row1.addCell(cellView);
        }
        api.addRow(row1);
                        
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for identity image 
        row2.addCell(null);
        
        N4TemplateTextCellView secondaryInfo;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            secondaryInfo = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            secondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            secondaryInfo.setLineSpacing(2);
            secondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryInfo);
            row2.addCell(cellView);
        }
        N4TemplateValueCellView secondaryValue;
        {
            N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            secondaryValue = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(secondaryValue);
            row2.addCell(cellView);
        }
        api.addRow(row2);
        // Each update rewrites all five captured views from the data argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType contentType, N4BasicTemplateStyleSetType styleType) {
                // The parameters shadow the outer ones, so value and context here are the
                // update's.
                DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue)data;
                
                // Row 1
                String placeholderImageFileReference = N4IconHelper.getIconIDForObject(context);
                // The identifier is used because this variant applies only when
                // identityImageReference is not defined. The fallback ID is derived from context
                // through N4IconHelper.
                identityImage.setImage(value.getIdentityImageIdentifier(), context, placeholderImageFileReference);
                primaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                primaryInfoBuilder.appendValue(value.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    primaryInfoBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The deemphasised part follows any trailing icon and is wrapped together with its
                // DOT separator.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    primaryInfoBuilder.appendDeemphasis();
                    primaryInfoBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryInfoBuilder.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    primaryInfoBuilder.endDeemphasis();
                }
                primaryInfo.setContent(primaryInfoBuilder.getSpannableText());
                primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The item's status level is applied to the whole primary value cell; temporal
                // value is reset from constants.
                primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(value);
                // The label is bracketed unconditionally before the value in this non-past
                // variant.
                primaryValueBuilder.appendLabel();
                primaryValueBuilder.appendValue(value.getPrimaryValueLabel(), null);
                primaryValueBuilder.endLabel();
                primaryValueBuilder.appendValue(value.getPrimaryValue(), null);
                primaryValue.setContent(primaryValueBuilder.getSpannableText());                                
                
                
                // Row 2
                secondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secondaryInfoBuilder.appendValue(value.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    secondaryInfoBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryInfo.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary value cell likewise takes its status level from the item.
                secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(value);
                secondaryValueBuilder.appendLabel();
                secondaryValueBuilder.appendValue(value.getSecondaryValueLabel(), null);
                secondaryValueBuilder.endLabel();
                secondaryValueBuilder.appendValue(value.getSecondaryValue(), null);
                secondaryValue.setContent(secondaryValueBuilder.getSpannableText());                                
                
            }
        };
    }

/* DoubleLineWithIdentityImageTemplateValueTemplateAPI */

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconAndPastValueVariant1(N4TemplateRowAPI templateView, Object object, final Object imageTarget, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {

        // Generic layout for items with no image reference, an explicit identityIcon and a past
        // primary value. The image comes from the identifier with the item's own icon as fallback,
        // and the primary value is the three-class formatted text.
        Context context = templateView.getViewContext();

        // The cast fails fast with ClassCastException for a wrongly typed object, before any row
        // is added.
        final DoubleLineWithIdentityImageTemplateValue objectAlias = (DoubleLineWithIdentityImageTemplateValue) object;

        // The cell wrappers named cellAPI_n are plain locals reused in both rows. The content
        // views named _cellView_row_column are final so the provider can capture them; for
        // example, _cellView_1_2 is row 1, column 2.
        N4TemplateRow rowAPI;
        N4TemplateCellView cellAPI_0;

        // Declared final without a value; Java's definite-assignment rules require exactly one
        // assignment below before the anonymous class captures it.
        final N4TemplateImageCellView _cellView_0_0;

        N4TemplateCellView cellAPI_1;

        final N4TemplateTextCellView _cellView_0_1;

        N4TemplateCellView cellAPI_2;

        final N4TemplateFormattedTextCellView _cellView_0_2;

        rowAPI = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        cellAPI_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_0_0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        _cellView_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        _cellView_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellAPI_0.setContentView(_cellView_0_0);
        // The image spans both rows, which is why row 1 has no column 0 content view.
        cellAPI_0.setRowSpan(2);
        rowAPI.addCell(cellAPI_0);


        cellAPI_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_0_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cellView_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellView_0_1.setLineSpacing(2);
        _cellView_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_1.setContentView(_cellView_0_1);
        rowAPI.addCell(cellAPI_1);


        cellAPI_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Formatted text holds the three value classes written during update.
        _cellView_0_2 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        _cellView_0_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellView_0_2.setLineSpacing(2);
        _cellView_0_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_2.setContentView(_cellView_0_2);
        rowAPI.addCell(cellAPI_2);


        templateView.addRow(rowAPI);


        // There is no _cellView_1_0, because column 0 of row 1 is the null slot under the spanning
        // image.
        final N4TemplateTextCellView _cellView_1_1;

        final N4TemplateValueCellView _cellView_1_2;

        rowAPI = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Assigning null and adding it gives row 1's first slot to the image from row 0.
        cellAPI_0 = null;
        rowAPI.addCell(cellAPI_0);


        cellAPI_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        _cellView_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellView_1_1.setLineSpacing(2);
        _cellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_1.setContentView(_cellView_1_1);
        rowAPI.addCell(cellAPI_1);


        cellAPI_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        _cellView_1_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        _cellView_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellView_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_2.setContentView(_cellView_1_2);
        rowAPI.addCell(cellAPI_2);


        templateView.addRow(rowAPI);


        // The provider refills all five captured views on every call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updateObject, Object updateImageTarget, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleSetType) {

                // The item comes from updateObject. The build-time objectAlias plays no part in
                // what is displayed.
                final DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) updateObject;

                {
                    // Explicit fallback: the item's identityIcon, which the selecting expression
                    // required to be defined, is passed as the fallback.
                    String fallbackIcon = value.getIdentityIcon();
                    _cellView_0_0.setImage(value.getIdentityImageIdentifier(), updateImageTarget, fallbackIcon);
                }
                {

                    // Temporal value and status level come from constant arguments only and are
                    // reset on each update.
                    TemporalValue temporalValue_1 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_0_1.setTemporalValue(temporalValue_1);

                    StatusLevel statusLevel_2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    _cellView_0_1.setStatusLevel(statusLevel_2);

                    // A fresh builder for the primary info cell; its text is applied only after
                    // all optional parts are appended.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);



                    {

                        // The leading icon is appended only when whenSetOrNot passes for
                        // primaryInfoLeadingIcon, which is also the name used to pick the icon.
                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("primaryInfoLeadingIcon", false);


                        }

                    }

                    // The info text itself is always appended, between the optional icons.
                    builder.appendValue(value.getPrimaryInfo(), null);

                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("primaryInfoTrailingIcon", false);


                        }

                    }
                    {

                        // The optional deemphasised value is appended with its DOT separator
                        // inside one deemphasis span.
                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null);

                        if (contentCheck) {

                            builder.appendDeemphasis();

                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                            builder.appendValue(value.getPrimaryInfoDeemphasised(), null);

                            builder.endDeemphasis();


                        }

                    }


                    _cellView_0_1.setContent(builder.getSpannableText());

                }

                {

                    // A separate builder for the primary value; the three value classes below are
                    // appended in fixed order and never nested.
                    N4TemplatePortionBuilder builder_3 = new N4TemplatePortionBuilder(value);


                    builder_3.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    {

                        // The label is optional, but its class is opened and closed regardless.
                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryValueLabel", null);

                        if (contentCheck) {

                            builder_3.appendLabel();

                            builder_3.appendValue(value.getPrimaryValueLabel(), null);

                            builder_3.endLabel();


                        }

                    }

                    builder_3.endValueClass();


                    // The PAST temporal argument is the only difference from the label class's
                    // arguments.
                    builder_3.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.PAST, TemporalValue.NONE));

                    // The past value is appended unconditionally because AndPastValue in the key
                    // requires primaryValuePast to be defined.
                    builder_3.appendValue(value.getPrimaryValuePast(), null);

                    builder_3.endValueClass();


                    // The current value is the only portion that carries the item's status level.
                    builder_3.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    builder_3.appendValue(value.getPrimaryValue(), null);

                    builder_3.endValueClass();


                    _cellView_0_2.setContent(builder_3.getSpannableText());

                }

                {

                    // The secondary info cell is reset from constants like the primary one.
                    TemporalValue temporalValue_4 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_1_1.setTemporalValue(temporalValue_4);

                    StatusLevel statusLevel_5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    _cellView_1_1.setStatusLevel(statusLevel_5);

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);



                    {

                        // Optional leading icon for secondary info, checked by the same field name
                        // it is drawn from.
                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);


                        }

                    }

                    builder.appendValue(value.getSecondaryInfo(), null);

                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);


                        }

                    }

                    _cellView_1_1.setContent(builder.getSpannableText());

                }

                {

                    TemporalValue temporalValue_6 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_1_2.setTemporalValue(temporalValue_6);

                    // The secondary value's status level is taken from the item and set on the
                    // whole cell.
                    StatusLevel statusLevel_7 = N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE);
                    _cellView_1_2.setStatusLevel(statusLevel_7);

                    N4TemplatePortionBuilder builder_8 = new N4TemplatePortionBuilder(value);


                    // The label span is always written for the secondary value.
                    builder_8.appendLabel();

                    builder_8.appendValue(value.getSecondaryValueLabel(), null);

                    builder_8.endLabel();


                    builder_8.appendValue(value.getSecondaryValue(), null);

                    _cellView_1_2.setContent(builder_8.getSpannableText());

                }

            }
        };
    }

    /**
     * Generic layout for items with no image reference, an explicit identityIcon and no past
     * value. The image comes from the identifier with the item's icon as fallback, and the primary
     * value is a plain value cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericPLACARD_CARDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_GenericwithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI templateView, Object object, final Object imageTarget, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {

        Context context = templateView.getViewContext();

        // The cast throws ClassCastException before any row is built if object has another type.
        final DoubleLineWithIdentityImageTemplateValue objectAlias = (DoubleLineWithIdentityImageTemplateValue) object;

        // Wrapper locals are reused across rows, while the final _cellView_row_column views are
        // captured by the provider.
        N4TemplateRow rowAPI;
        N4TemplateCellView cellAPI_0;

        final N4TemplateImageCellView _cellView_0_0;

        N4TemplateCellView cellAPI_1;

        final N4TemplateTextCellView _cellView_0_1;

        N4TemplateCellView cellAPI_2;

        // A value cell rather than formatted text, since only one label and one value go into the
        // primary value here.
        final N4TemplateValueCellView _cellView_0_2;

        rowAPI = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        cellAPI_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_0_0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        _cellView_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        _cellView_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellAPI_0.setContentView(_cellView_0_0);
        // The two-row span is matched by the null added as row 1's first cell.
        cellAPI_0.setRowSpan(2);
        rowAPI.addCell(cellAPI_0);


        cellAPI_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_0_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        _cellView_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellView_0_1.setLineSpacing(2);
        _cellView_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_1.setContentView(_cellView_0_1);
        rowAPI.addCell(cellAPI_1);


        cellAPI_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        _cellView_0_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        _cellView_0_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellView_0_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_2.setContentView(_cellView_0_2);
        rowAPI.addCell(cellAPI_2);


        templateView.addRow(rowAPI);


        final N4TemplateTextCellView _cellView_1_1;

        final N4TemplateValueCellView _cellView_1_2;

        rowAPI = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // A null wrapper reserves column 0 of row 1 for the spanning image.
        cellAPI_0 = null;
        rowAPI.addCell(cellAPI_0);


        cellAPI_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        _cellView_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        _cellView_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        _cellView_1_1.setLineSpacing(2);
        _cellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_1.setContentView(_cellView_1_1);
        rowAPI.addCell(cellAPI_1);


        cellAPI_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        _cellView_1_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        _cellView_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        _cellView_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellAPI_2.setContentView(_cellView_1_2);
        rowAPI.addCell(cellAPI_2);


        templateView.addRow(rowAPI);


        // Each update rewrites all five captured views from updateObject.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updateObject, Object updateImageTarget, N4TemplateBoxType updateBoxType, N4BasicTemplateStyleSetType updateStyleSetType) {

                final DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) updateObject;

                {
                    // Explicit fallback: the item's identityIcon goes to setImage, together with
                    // the identifier.
                    String fallbackIcon = value.getIdentityIcon();
                    _cellView_0_0.setImage(value.getIdentityImageIdentifier(), updateImageTarget, fallbackIcon);
                }
                {

                    // The primary info cell is reset from constants on every call.
                    TemporalValue temporalValue_1 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_0_1.setTemporalValue(temporalValue_1);

                    StatusLevel statusLevel_2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    _cellView_0_1.setStatusLevel(statusLevel_2);

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);



                    {

                        // The icon is appended only when whenSetOrNot passes for
                        // primaryInfoLeadingIcon.
                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("primaryInfoLeadingIcon", false);


                        }

                    }

                    builder.appendValue(value.getPrimaryInfo(), null);

                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("primaryInfoTrailingIcon", false);


                        }

                    }
                    {

                        // The deemphasised value and its DOT separator share one deemphasis span.
                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null);

                        if (contentCheck) {

                            builder.appendDeemphasis();

                            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                            builder.appendValue(value.getPrimaryInfoDeemphasised(), null);

                            builder.endDeemphasis();


                        }

                    }


                    _cellView_0_1.setContent(builder.getSpannableText());

                }

                {

                    // For the value cell, temporal value is reset from constants and status level
                    // is applied to the whole cell.
                    TemporalValue temporalValue_3 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_0_2.setTemporalValue(temporalValue_3);

                    // The status level comes from the item, so it affects the cell's label and
                    // value together.
                    StatusLevel statusLevel_4 = N4TemplateBuilderBase.chooseValue(value.getPrimaryValueStatusLevel(), null, StatusLevel.NONE);
                    _cellView_0_2.setStatusLevel(statusLevel_4);

                    N4TemplatePortionBuilder builder_5 = new N4TemplatePortionBuilder(value);


                    // The label is bracketed for every item in this non-past variant.
                    builder_5.appendLabel();

                    builder_5.appendValue(value.getPrimaryValueLabel(), null);

                    builder_5.endLabel();


                    builder_5.appendValue(value.getPrimaryValue(), null);

                    _cellView_0_2.setContent(builder_5.getSpannableText());

                }

                {

                    // The secondary info cell is reset from constants.
                    TemporalValue temporalValue_6 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_1_1.setTemporalValue(temporalValue_6);

                    StatusLevel statusLevel_7 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    _cellView_1_1.setStatusLevel(statusLevel_7);

                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);



                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("secondaryInfoLeadingIcon", false);


                        }

                    }

                    builder.appendValue(value.getSecondaryInfo(), null);

                    {

                        boolean contentCheck = N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null);

                        if (contentCheck) {

                            builder.appendIconWithSelector("secondaryInfoTrailingIcon", false);


                        }

                    }

                    _cellView_1_1.setContent(builder.getSpannableText());

                }

                {

                    TemporalValue temporalValue_8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    _cellView_1_2.setTemporalValue(temporalValue_8);

                    // The secondary value's status level is taken from the item.
                    StatusLevel statusLevel_9 = N4TemplateBuilderBase.chooseValue(value.getSecondaryValueStatusLevel(), null, StatusLevel.NONE);
                    _cellView_1_2.setStatusLevel(statusLevel_9);

                    N4TemplatePortionBuilder builder_10 = new N4TemplatePortionBuilder(value);


                    // The label span is always written before the secondary value.
                    builder_10.appendLabel();

                    builder_10.appendValue(value.getSecondaryValueLabel(), null);

                    builder_10.endLabel();


                    builder_10.appendValue(value.getSecondaryValue(), null);

                    _cellView_1_2.setContent(builder_10.getSpannableText());

                }

            }
        };
    }

  /**
   * EDIT_SINGLE_LINE
   * com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue_SingleLine with {Image reference} and AutoFallbackIcon
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndAutoFallbackIconVariant1( @NonNull N4TemplateRowAPI templateRowAPI, @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
  {
    // One-row SingleLine layout for an image reference with auto fallback icon: a square image
    // beside the primary info text, both vertically centred. There is no row span, no secondary
    // line and no value cell.
    Context viewContext = templateRowAPI.getViewContext();
    DoubleLineWithIdentityImageTemplateValue anObject;
    // The cast fails with ClassCastException before any row is added if anyObject is not the
    // expected type.
    anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

    N4TemplateRow mainRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    N4TemplateCellView cellView101 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    // No row span is set, since this layout has only one row.
    N4TemplateImageCellView cellImage101 = new N4TemplateImageCellView( viewContext, N4TemplateCellGraphicAPI.CellSize.M,  null , null );
    cellImage101.setAspectRatio( AspectRatio.SQUARE_RATIO );
    // CENTER alignment here, where the two-row layouts use TOP for the image.
    cellImage101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
    cellView101.setContentView( cellImage101 );
    mainRow.addCell( cellView101 );

    N4TemplateCellView cellView102 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cellText102 = new N4TemplateTextCellView( viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    cellText102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellText102.setLineSpacing( 2 );
    cellText102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cellView102.setContentView( cellText102 );
    mainRow.addCell( cellView102 );

    // The only row is added before the provider is created; the provider then updates these two
    // views.
    templateRowAPI.addRow( mainRow );


    // The provider captures cellImage101 and cellText102 and rewrites both on every call.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate( @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
      {
        DoubleLineWithIdentityImageTemplateValue anObject;
        // The parameters shadow the outer ones, so anObject and context are the update's values.
        anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

        // Auto fallback: the icon ID is derived from context through N4IconHelper, because this
        // variant applies only when identityIcon is not defined.
        String fallbackIconID = N4IconHelper.getIconIDForObject( context );
        cellImage101.setImage( anObject.getIdentityImageReference(), context, fallbackIconID );

        // Constant arguments reset the text cell's temporal value and status level on each update.
        cellText102.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cellText102.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        // A new builder per update, so the text holds only this item's parts.
        N4TemplatePortionBuilder s = new N4TemplatePortionBuilder( anObject );

        // The leading icon is appended only when whenSetOrNot passes for primaryInfoLeadingIcon.
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoLeadingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        s.appendValue( anObject.getPrimaryInfo(), null);
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoTrailingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        // The optional deemphasised value follows the trailing icon, wrapped with its DOT
        // separator in one deemphasis span.
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoDeemphasised", null ) )
        {
          s.appendDeemphasis();
          s.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          s.appendValue( anObject.getPrimaryInfoDeemphasised(), null);
          s.endDeemphasis();
        }

        // Applied last, after every optional part has been appended.
        cellText102.setContent( s.getSpannableText() );
      }
    };
  }
  /**
   * EDIT_SINGLE_LINE
   * com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue_SingleLine with {Image reference} and ExplicitFallbackIcon
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageReferenceAndExplicitFallbackIconVariant1( @NonNull N4TemplateRowAPI templateRowAPI, @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
  {
    // One-row SingleLine layout for an image reference with explicit fallback icon. It matches the
    // auto variant except that the fallback comes from the item.
    Context viewContext = templateRowAPI.getViewContext();
    DoubleLineWithIdentityImageTemplateValue anObject;
    // The cast rejects a wrongly typed object with ClassCastException before the row is built.
    anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

    N4TemplateRow mainRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    N4TemplateCellView cellView101 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateImageCellView cellImage101 = new N4TemplateImageCellView( viewContext, N4TemplateCellGraphicAPI.CellSize.M,  null , null );
    cellImage101.setAspectRatio( AspectRatio.SQUARE_RATIO );
    // The image and the text are both vertically centred in this one-row layout.
    cellImage101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
    cellView101.setContentView( cellImage101 );
    mainRow.addCell( cellView101 );

    N4TemplateCellView cellView102 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cellText102 = new N4TemplateTextCellView( viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    cellText102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellText102.setLineSpacing( 2 );
    cellText102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cellView102.setContentView( cellText102 );
    mainRow.addCell( cellView102 );

    templateRowAPI.addRow( mainRow );


    // The provider refills the captured image and text cells from each update's item.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate( @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
      {
        DoubleLineWithIdentityImageTemplateValue anObject;
        anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

        // Explicit fallback: the item's identityIcon is used, not an ID derived from context.
        String fallbackIconID = anObject.getIdentityIcon();
        cellImage101.setImage( anObject.getIdentityImageReference(), context, fallbackIconID );

        // Constant arguments reset the text cell on every update.
        cellText102.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cellText102.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder s = new N4TemplatePortionBuilder( anObject );

        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoLeadingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        s.appendValue( anObject.getPrimaryInfo(), null);
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoTrailingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        // Deemphasised value with a DOT separator, both inside one deemphasis span.
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoDeemphasised", null ) )
        {
          s.appendDeemphasis();
          s.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          s.appendValue( anObject.getPrimaryInfoDeemphasised(), null);
          s.endDeemphasis();
        }

        cellText102.setContent( s.getSpannableText() );
      }
    };
  }
  /**
   * EDIT_SINGLE_LINE
   * com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue_SingleLine with {Image identifier} and AutoFallbackIcon
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndAutoFallbackIconVariant1( @NonNull N4TemplateRowAPI templateRowAPI, @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
  {
    // One-row SingleLine layout for items without an image reference and without an explicit icon.
    // The image comes from the identifier, with a fallback derived from context.
    Context viewContext = templateRowAPI.getViewContext();
    DoubleLineWithIdentityImageTemplateValue anObject;
    // The cast throws ClassCastException before the row is built if anyObject has another type.
    anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

    N4TemplateRow mainRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    N4TemplateCellView cellView101 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateImageCellView cellImage101 = new N4TemplateImageCellView( viewContext, N4TemplateCellGraphicAPI.CellSize.M,  null , null );
    cellImage101.setAspectRatio( AspectRatio.SQUARE_RATIO );
    cellImage101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
    cellView101.setContentView( cellImage101 );
    mainRow.addCell( cellView101 );

    N4TemplateCellView cellView102 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cellText102 = new N4TemplateTextCellView( viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    cellText102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellText102.setLineSpacing( 2 );
    cellText102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cellView102.setContentView( cellText102 );
    mainRow.addCell( cellView102 );

    templateRowAPI.addRow( mainRow );


    // The two captured views are rewritten on every update.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate( @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
      {
        DoubleLineWithIdentityImageTemplateValue anObject;
        anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

        // Auto fallback, derived from the update's context because identityIcon is not defined for
        // this variant.
        String fallbackIconID = N4IconHelper.getIconIDForObject( context );
        // The identifier is passed because identityImageReference was not defined when this
        // variant was chosen.
        cellImage101.setImage( anObject.getIdentityImageIdentifier(), context, fallbackIconID );

        cellText102.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cellText102.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder s = new N4TemplatePortionBuilder( anObject );

        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoLeadingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        s.appendValue( anObject.getPrimaryInfo(), null);
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoTrailingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        // Optional deemphasised part, separator and value together in one span.
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoDeemphasised", null ) )
        {
          s.appendDeemphasis();
          s.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          s.appendValue( anObject.getPrimaryInfoDeemphasised(), null);
          s.endDeemphasis();
        }

        cellText102.setContent( s.getSpannableText() );
      }
    };
  }
  /**
   * EDIT_SINGLE_LINE
   * com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue_SingleLine with {Image identifier} and ExplicitFallbackIcon
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineEDIT_SINGLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLinewithImageIdentifierAndExplicitFallbackIconVariant1( @NonNull N4TemplateRowAPI templateRowAPI, @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
  {
    // One-row SingleLine layout with identifier image and explicit fallback: the item's
    // identityIcon backs up the identifier.
    Context viewContext = templateRowAPI.getViewContext();
    DoubleLineWithIdentityImageTemplateValue anObject;
    // The cast fails fast for an object of another type.
    anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

    N4TemplateRow mainRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    N4TemplateCellView cellView101 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateImageCellView cellImage101 = new N4TemplateImageCellView( viewContext, N4TemplateCellGraphicAPI.CellSize.M,  null , null );
    cellImage101.setAspectRatio( AspectRatio.SQUARE_RATIO );
    cellImage101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER );
    cellView101.setContentView( cellImage101 );
    mainRow.addCell( cellView101 );

    N4TemplateCellView cellView102 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cellText102 = new N4TemplateTextCellView( viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    cellText102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellText102.setLineSpacing( 2 );
    cellText102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cellView102.setContentView( cellText102 );
    mainRow.addCell( cellView102 );

    templateRowAPI.addRow( mainRow );


    // The provider refills the captured image and text cells for each item.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate( @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
      {
        DoubleLineWithIdentityImageTemplateValue anObject;
        anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

        // Explicit fallback read from the item; the image itself comes from the identifier.
        String fallbackIconID = anObject.getIdentityIcon();
        cellImage101.setImage( anObject.getIdentityImageIdentifier(), context, fallbackIconID );

        // Constant arguments reset the text cell on each update.
        cellText102.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cellText102.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder s = new N4TemplatePortionBuilder( anObject );

        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoLeadingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        s.appendValue( anObject.getPrimaryInfo(), null);
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoTrailingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        // The deemphasised value and its DOT separator are bracketed together.
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoDeemphasised", null ) )
        {
          s.appendDeemphasis();
          s.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          s.appendValue( anObject.getPrimaryInfoDeemphasised(), null);
          s.endDeemphasis();
        }

        cellText102.setContent( s.getSpannableText() );
      }
    };
  }
  /**
   * EDIT_SINGLE_LINE_NO_IMAGE
   * com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue_SingleLine without image
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_SingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1( @NonNull N4TemplateRowAPI templateRowAPI, @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
  {
    // Text-only single row holding just the primary info cell. It is returned for all five
    // single-line no-image modes without examining the object.
    Context viewContext = templateRowAPI.getViewContext();
    DoubleLineWithIdentityImageTemplateValue anObject;
    // The cast still throws ClassCastException for a wrongly typed object, even though no image is
    // read.
    anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

    N4TemplateRow mainRow = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

    N4TemplateCellView cellView101 = new N4TemplateCellView( viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
    N4TemplateTextCellView cellText101 = new N4TemplateTextCellView( viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
    cellText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellText101.setLineSpacing( 2 );
    // TEXT_BASELINE alignment here, where the single-line image variants centre their text.
    cellText101.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView101.setContentView( cellText101 );
    mainRow.addCell( cellView101 );

    templateRowAPI.addRow( mainRow );


    // The provider updates only the one captured text cell.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate( @NonNull Object anyObject, @Nullable Object context, @NonNull N4TemplateBoxType n4TemplateBoxType, @NonNull N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType )
      {
        DoubleLineWithIdentityImageTemplateValue anObject;
        anObject = (DoubleLineWithIdentityImageTemplateValue)anyObject;

        // Constant arguments reset temporal value and status level on every call.
        cellText101.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
        cellText101.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );
        N4TemplatePortionBuilder s = new N4TemplatePortionBuilder( anObject );

        // Optional leading icon, gated and selected by the same field name.
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoLeadingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoLeadingIcon", false);
        }
        s.appendValue( anObject.getPrimaryInfo(), null);
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoTrailingIcon", null ) )
        {
          s.appendIconWithSelector("primaryInfoTrailingIcon", false);
        }
        // The deemphasised value is optional and shares one deemphasis span with its DOT
        // separator.
        if ( N4TemplateBuilderBase.whenSetOrNot( anObject, "primaryInfoDeemphasised", null ) )
        {
          s.appendDeemphasis();
          s.appendSeparator( N4TemplateBuilderBase.SeparatorType.DOT);
          s.appendValue( anObject.getPrimaryInfoDeemphasised(), null);
          s.endDeemphasis();
        }

        cellText101.setContent( s.getSpannableText() );
      }
    };
  }


    /**
     * Two-row DoubleLine layout for an image reference with auto fallback: a square image spanning
     * both rows, primary info in row one and secondary info in row two. Unlike the Generic
     * layouts, there are no value cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndAutoFallbackIconVariant1(N4TemplateRowAPI rowAPI, Object object, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context viewContext = rowAPI.getViewContext();
        // The cast throws ClassCastException before any row is built if object has another type.
        DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;

        // Row 1
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 1 - Cell 1 - Image
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The image cell gets its content only through setImage during update.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // The two-row span is balanced by the null that the second row adds first.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        // Row 1 - Cell 2
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryTextCell);
        row.addCell(primaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        // Row 2

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 2 - Cell 1 (empty -- image from previous row spans this row)
        row.addCell(null);

        // Row 2 - Cell 2
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryTextCell);
        row.addCell(secondaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        // The provider captures imageCell, primaryTextCell and secondaryTextCell and rewrites all
        // three on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // These parameters shadow the outer ones, so object and context here are the
                // update's arguments.
                DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;
                // Auto fallback, derived from context because this variant is used only when
                // identityIcon is not defined.
                String identityIcon = N4IconHelper.getIconIDForObject(context);
                // Row 1
                imageCell.setImage(spErsConcreteType.getIdentityImageReference(), context, identityIcon);
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                // Without braces, each if here governs only the single append statement indented
                // under it.
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoLeadingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoTrailingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                // The deemphasised part, when set, follows the trailing icon inside one deemphasis
                // span.
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoDeemphasised", null)) {
                    primaryTextCellBuilder.appendDeemphasis();
                    primaryTextCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfoDeemphasised(), null);
                    primaryTextCellBuilder.endDeemphasis();
                }
                primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());

                // Row 2
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary info cell is reset from constants, like the primary one.
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                // Secondary info has optional leading and trailing icons but no deemphasised part.
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoLeadingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                secondaryTextCellBuilder.appendValue(spErsConcreteType.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoTrailingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                // Applied after both optional icons have been considered.
                secondaryTextCell.setContent(secondaryTextCellBuilder.getSpannableText());
            }
        };
    }

    /**
     * DoubleLine layout for an image reference with explicit fallback. It matches the auto variant
     * except that the fallback is the item's identityIcon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageReferenceAndExplicitFallbackIconVariant1(N4TemplateRowAPI rowAPI, Object object, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context viewContext = rowAPI.getViewContext();
        // The cast fails fast with ClassCastException for a wrongly typed object.
        DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;

        // Row 1
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 1 - Cell 1 - Image
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // Spanning two rows; the second row's leading null leaves this column to the image.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        // Row 1 - Cell 2
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryTextCell);
        row.addCell(primaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        // Row 2

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 2 - Cell 1 (empty -- image from previous row spans this row)
        row.addCell(null);

        // Row 2 - Cell 2
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryTextCell);
        row.addCell(secondaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        // All three captured views are rewritten on every update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;
                // Explicit fallback taken from the item, chosen because identityIcon was defined
                // at selection time.
                String identityIcon = spErsConcreteType.getIdentityIcon();
                // Row 1
                imageCell.setImage(spErsConcreteType.getIdentityImageReference(), context, identityIcon);
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                // Braceless if: only the following append depends on the check.
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoLeadingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoTrailingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                // The DOT separator and the deemphasised value share one span.
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoDeemphasised", null)) {
                    primaryTextCellBuilder.appendDeemphasis();
                    primaryTextCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfoDeemphasised(), null);
                    primaryTextCellBuilder.endDeemphasis();
                }
                primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());

                // Row 2
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary cell's status level is reset from constants, not taken from the
                // item.
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoLeadingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                secondaryTextCellBuilder.appendValue(spErsConcreteType.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoTrailingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                secondaryTextCell.setContent(secondaryTextCellBuilder.getSpannableText());
            }
        };
    }

    /**
     * DoubleLine layout for items without an image reference and without an explicit icon. The
     * image comes from the identifier, with a fallback derived from context.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI rowAPI, Object object, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        Context viewContext = rowAPI.getViewContext();
        // The cast throws ClassCastException before building if object is of another type.
        DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;

        // Row 1
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 1 - Cell 1 - Image
        final N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // The image spans both rows; the second row reserves its first slot with null.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        // Row 1 - Cell 2
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryTextCell);
        row.addCell(primaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        // Row 2

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 2 - Cell 1 (empty -- image from previous row spans this row)
        row.addCell(null);

        // Row 2 - Cell 2
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryTextCell);
        row.addCell(secondaryCellView);

        // Add row to container
        rowAPI.addRow(row);

        // The provider rewrites the captured image and both text cells on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                DoubleLineWithIdentityImageTemplateValue spErsConcreteType = (DoubleLineWithIdentityImageTemplateValue) object;
                // Auto fallback derived from context. The image source used just below is the
                // identifier, because identityImageReference was not defined for this variant.
                String identityIcon = N4IconHelper.getIconIDForObject(context);
                // Row 1
                imageCell.setImage(spErsConcreteType.getIdentityImageIdentifier(), context, identityIcon);
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoLeadingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
                primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoTrailingIcon", null))
                    primaryTextCellBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
                // Optional deemphasised part, wrapped with its separator.
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "primaryInfoDeemphasised", null)) {
                    primaryTextCellBuilder.appendDeemphasis();
                    primaryTextCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    primaryTextCellBuilder.appendValue(spErsConcreteType.getPrimaryInfoDeemphasised(), null);
                    primaryTextCellBuilder.endDeemphasis();
                }
                primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());

                // Row 2
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary cell is reset from constant arguments on each update.
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryTextCellBuilder = new N4TemplatePortionBuilder(spErsConcreteType);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoLeadingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                // The secondary text is always appended, between its optional icons.
                secondaryTextCellBuilder.appendValue(spErsConcreteType.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(spErsConcreteType, "secondaryInfoTrailingIcon", null))
                    secondaryTextCellBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                secondaryTextCell.setContent(secondaryTextCellBuilder.getSpannableText());
            }
        };
    }



	/**
	 * DoubleLine layout with identifier image and explicit fallback icon: image spanning two rows,
	 * primary info beside it, secondary info below.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineEDIT_DOUBLE_LINEn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLinewithImageIdentifierAndExplicitFallbackIconVariant1(
		N4TemplateRowAPI aParent,
		Object aModelContent,
		Object aImageContent,
		N4TemplateBoxType aBoxType,
		N4BasicTemplateStyleSetType aTemplateStyle
	) {
	
		/* This variant has the following features:
		 * FALLBACK_ICON.Explicit:true
		 * IMAGE:true
		 * IMAGE_RATIO.Value:IMAGE_RATIO_SQUARE
		 */	
			final Context context = aParent.getViewContext();
			// The cast throws ClassCastException for a wrongly typed object before any row is
			// added.
			final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aModelContent;
			N4TemplateCellView cell;
			
			// Create row: 
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		// The image cell is final so the update provider can capture it; it is filled only in
		// updateTemplate.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);

		// determine RATIO for image
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);	

		cell.setContentView(cell101);
			// A span of 2 rows is matched by the null added to the second row.
			cell.setRowSpan(2);

			row.addCell(cell);
			//cell is a N4TemplateCellView
			// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
		// determine LINE_SPACING
		cell102.setLineSpacing(2);
		
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell102);
			row.addCell(cell);
		
			aParent.addRow(row);
			

			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// This null fills the image column of the second row, putting cell202 under cell102.
			row.addCell(null);	
			
			
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
		// determine LINE_SPACING
		cell202.setLineSpacing(2);
		
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell202);
			row.addCell(cell);
		
			aParent.addRow(row);
			
			// The provider captures cell101, cell102 and cell202 and refills all three per update.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				
				@Override
				public void updateTemplate(Object aItem, Object aImageSet, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aTemplateStyle) {

				// This cast shadows the build-time model, so the update's item supplies every
				// value.
				final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aItem;

					// Setup cell cell101 updater: MIDDLE:IDENTITY_IMAGE_REFERENCE_WITH_FALLBACK_ICON
					
					final String imageReference = model.getIdentityIcon();
					// The local named imageReference holds the item's identityIcon, which is
					// passed as the fallback; the image itself comes from the identifier.
					cell101.setImage(model.getIdentityImageIdentifier(), aImageSet, imageReference);
					
			// Setup cell cell102 updater: TEXT:LEFT:PRIMARY
			cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			// Constant arguments reset the primary cell's status level and temporal value on each
			// update.
			cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(model);
				// The braceless if covers only the next append, even where the indentation below
				// is uneven.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoLeadingIcon", null))
					builder102.appendIconWithSelector("primaryInfoLeadingIcon", false);
				
				builder102.appendValue(model.getPrimaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoTrailingIcon", null))
				builder102.appendIconWithSelector("primaryInfoTrailingIcon", false);
				
				// Both the separator and the deemphasised value sit between appendDeemphasis and
				// endDeemphasis.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoDeemphasised", null)) {
				builder102.appendDeemphasis();
				builder102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder102.appendValue(model.getPrimaryInfoDeemphasised(), null);
				builder102.endDeemphasis();
				}
				
				cell102.setContent(builder102.getSpannableText());
			
			// Setup cell cell202 updater: TEXT:LEFT:SECONDARY
			cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// A separate builder for the secondary cell, so its text is independent of the
				// primary one.
				final N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(model);
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoLeadingIcon", null))
					builder202.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				
				builder202.appendValue(model.getSecondaryInfo(), null);
				
				// Only the trailing-icon append depends on this check.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoTrailingIcon", null))
				builder202.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				
				cell202.setContent(builder202.getSpannableText());
			
				}
			};}

	/**
	 * Two-row text-only layout, primary info above secondary info. It is returned for all five
	 * double-line no-image modes without examining the object.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
		N4TemplateRowAPI aParent,
		Object aModelContent,
		Object aImageContent,
		N4TemplateBoxType aBoxType,
		N4BasicTemplateStyleSetType aTemplateStyle
	) {
	
			final Context context = aParent.getViewContext();
			// The cast still rejects a wrongly typed object, even though the build step reads
			// nothing from it.
			final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aModelContent;
			N4TemplateCellView cell;
			
			// Create row: 
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		// With no image column, the primary text is the row's only cell.
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
		// determine LINE_SPACING
		cell101.setLineSpacing(2);
		
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell101);
			row.addCell(cell);
		
			aParent.addRow(row);
			
			// The second row gets no null cell, because no cell spans rows in this layout.
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
		// determine LINE_SPACING
		cell201.setLineSpacing(2);
		
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell201);
			row.addCell(cell);
		
			aParent.addRow(row);
			
			// The provider refills the two captured text cells on each update.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				
				@Override
				public void updateTemplate(Object aItem, Object aImageSet, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aTemplateStyle) {

				final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aItem;

					// Setup cell cell101 updater: TEXT:LEFT:PRIMARY
			cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			// Constant arguments reset the status and temporal settings of the primary cell.
			cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(model);
				// Braceless if: the indented append alone is conditional.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoLeadingIcon", null))
					builder101.appendIconWithSelector("primaryInfoLeadingIcon", false);
				
				builder101.appendValue(model.getPrimaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoTrailingIcon", null))
				builder101.appendIconWithSelector("primaryInfoTrailingIcon", false);
				
				// The optional deemphasised value is enclosed with its separator in one span.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoDeemphasised", null)) {
				builder101.appendDeemphasis();
				builder101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder101.appendValue(model.getPrimaryInfoDeemphasised(), null);
				builder101.endDeemphasis();
				}
				
				cell101.setContent(builder101.getSpannableText());
			
			// Setup cell cell201 updater: TEXT:LEFT:SECONDARY
			cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			// The secondary cell is reset from constants as well.
			cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(model);
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoLeadingIcon", null))
					builder201.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				
				builder201.appendValue(model.getSecondaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoTrailingIcon", null))
				builder201.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				
				cell201.setContent(builder201.getSpannableText());
			
				}
			};}

	/**
	 * Right-aligned two-row layout for an image reference with auto fallback. Text cells come
	 * first and are aligned RIGHT, and the square image sits in the last column spanning both
	 * rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndAutoFallbackIconVariant1(
		N4TemplateRowAPI aParent,
		Object aModelContent,
		Object aImageContent,
		N4TemplateBoxType aBoxType,
		N4BasicTemplateStyleSetType aTemplateStyle
	) {
	
		/* This variant has the following features:
		 * FALLBACK_ICON.Explicit:false
		 * IMAGE:true
		 * IMAGE_RATIO.Value:IMAGE_RATIO_SQUARE
		 */	
			final Context context = aParent.getViewContext();
			// The cast throws ClassCastException before any row is added if the content has
			// another type.
			final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aModelContent;
			N4TemplateCellView cell;
			
			// Create row: 
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		// RIGHT alignment distinguishes these text cells from the left-aligned ones in the other
		// layouts.
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		
		// determine LINE_SPACING
		cell101.setLineSpacing(2);
		
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell101);
			row.addCell(cell);
		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		// The image is added after the primary text, so it occupies the second column of the first
		// row.
		final N4TemplateImageCellView cell102 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);

		// determine RATIO for image
		cell102.setAspectRatio(AspectRatio.SQUARE_RATIO);
		
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);	

		cell.setContentView(cell102);
			// The image spans both rows; the second row puts its null after the secondary text to
			// leave this column free.
			cell.setRowSpan(2);

			row.addCell(cell);
			//cell is a N4TemplateCellView
			aParent.addRow(row);
			

			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		
				// Creating column: 
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

		// determine TEXT_ALIGNMENT for TEXT
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		
		// determine LINE_SPACING
		cell201.setLineSpacing(2);
		
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);	

		cell.setContentView(cell201);
			row.addCell(cell);
		
            // The null goes last here because the image column is last; in the left-image layouts
            // it is added first.
            row.addCell(null);	
		
			aParent.addRow(row);
			
			// The provider captures cell101, cell102 and cell201 and refills them in row order,
			// primary text, then image, then secondary text.
			return new N4TemplateProvider.TemplateUpdateProvider() {
				
				@Override
				public void updateTemplate(Object aItem, Object aImageSet, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aTemplateStyle) {

				final DoubleLineWithIdentityImageTemplateValue model = (DoubleLineWithIdentityImageTemplateValue) aItem;

					// Setup cell cell101 updater: TEXT:RIGHT:PRIMARY
			cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			// Constant arguments reset the primary cell's status and temporal settings on every
			// update.
			cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(model);
				// Only the indented append depends on this check.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoLeadingIcon", null))
					builder101.appendIconWithSelector("primaryInfoLeadingIcon", false);
				
				builder101.appendValue(model.getPrimaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoTrailingIcon", null))
				builder101.appendIconWithSelector("primaryInfoTrailingIcon", false);
				
				// The deemphasised value and its DOT separator form one span after any trailing
				// icon.
				if (N4TemplateBuilderBase.whenSetOrNot(model, "primaryInfoDeemphasised", null)) {
				builder101.appendDeemphasis();
				builder101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				builder101.appendValue(model.getPrimaryInfoDeemphasised(), null);
				builder101.endDeemphasis();
				}
				
				cell101.setContent(builder101.getSpannableText());
			
					// Setup cell cell102 updater: MIDDLE:IDENTITY_IMAGE_REFERENCE_WITH_AUTO_FALLBACK_ICON
					
					final String imageReference = N4IconHelper.getIconIDForObject(aImageSet);
					// The fallback ID is derived from aImageSet, the update's second argument,
					// because identityIcon is not defined for this variant. The image source is
					// the reference.
					cell102.setImage(model.getIdentityImageReference(), aImageSet, imageReference);
					
			// Setup cell cell201 updater: TEXT:RIGHT:SECONDARY
			cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			// The secondary cell is reset from constants.
			cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				final N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(model);
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoLeadingIcon", null))
					builder201.appendIconWithSelector("secondaryInfoLeadingIcon", false);
				
				builder201.appendValue(model.getSecondaryInfo(), null);
				
				if (N4TemplateBuilderBase.whenSetOrNot(model, "secondaryInfoTrailingIcon", null))
				builder201.appendIconWithSelector("secondaryInfoTrailingIcon", false);
				
				cell201.setContent(builder201.getSpannableText());
			
				}
			};}


    /**
     * Right-aligned two-row layout for an image reference with explicit fallback. The primary and
     * secondary text cells are right-aligned, and the image in the last column spans both rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageReferenceAndExplicitFallbackIconVariant1(N4TemplateRowAPI rowAPI,
                                                                                                        Object settings,
                                                                                                        Object subData,
                                                                                                        N4TemplateBoxType boxType,
                                                                                                        N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // The cast fails with ClassCastException before any row is built if settings is of another
        // type.
        DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

        // add first row and corresponding primary cell and a deemphasised information
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The content view is created before its wrapper cell, the reverse of the other layouts;
        // the addCell calls, not creation order, place it in the row.
        N4TemplateTextCellView primaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCellView.setLineSpacing(2);
        primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView primaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryCell.setContentView(primaryCellView);
        row.addCell(primaryCell);

        // set up image cell
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);


        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        imageCellView.setContentView(imageCell);
        // A span of 2 rows; row two completes this by adding null after its text cell.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        rowAPI.addRow(row);

        // add second row and corresponding secondary cell
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView secondaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView secondaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryCell.setContentView(secondaryCellView);

        row.addCell(secondaryCell);
        // The null goes in the last slot, the column covered by the right-hand image.
        row.addCell(null);
        rowAPI.addRow(row);

        // The captured views are not declared final but are never reassigned, so Java accepts them
        // as effectively final in this anonymous class.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object settings, Object subData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The update parameters settings and subData shadow the outer ones, so the item
                // and the image target here are the update's.
                DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

                // clean up first cell
                primaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status level and temporal value come from constants only.
                primaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for first cell
                N4TemplatePortionBuilder priContent = new N4TemplatePortionBuilder(value);
                // Optional leading icon, checked and selected by the same field name.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                priContent.appendValue(value.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The deemphasised value and its separator share one deemphasis span.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    priContent.appendDeemphasis();
                    priContent.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    priContent.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    priContent.endDeemphasis();
                }
                primaryCellView.setContent(priContent.getSpannableText());

                // set up image cell
                String referenceIcon = value.getIdentityIcon();
                // Explicit fallback: the item's identityIcon is passed alongside the reference.
                imageCell.setImage(value.getIdentityImageReference(), subData, referenceIcon);

                // clean up second cell
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary cell is reset from constants.
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for second cell
                N4TemplatePortionBuilder secContent = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secContent.appendValue(value.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCellView.setContent(secContent.getSpannableText());
            }
        };
    }

    /**
     * Right-aligned two-row layout for items without an image reference and without an explicit
     * icon. The image comes from the identifier, with a fallback derived from subData.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndAutoFallbackIconVariant1(N4TemplateRowAPI rowAPI,
                                                                                                        Object settings,
                                                                                                        Object subData,
                                                                                                        N4TemplateBoxType boxType,
                                                                                                        N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // The cast rejects a wrongly typed object before any row is built.
        DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

        // add first row and corresponding primary cell and a deemphasised information
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView primaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCellView.setLineSpacing(2);
        primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView primaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryCell.setContentView(primaryCellView);
        row.addCell(primaryCell);

        // set up image cell
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);


        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        imageCellView.setContentView(imageCell);
        // The image spans both rows from the last column; row two's trailing null keeps that slot
        // free.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        rowAPI.addRow(row);

        // add second row and corresponding secondary cell
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView secondaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView secondaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryCell.setContentView(secondaryCellView);

        row.addCell(secondaryCell);
        // The null is last because the spanning image is the last column.
        row.addCell(null);
        rowAPI.addRow(row);

        // The provider rewrites the captured primary text, image and secondary text on each
        // update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object settings, Object subData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This value shadows the build-time one and comes from the update's settings
                // argument.
                DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

                // clean up first cell
                primaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant arguments reset the primary text cell.
                primaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for first cell
                N4TemplatePortionBuilder priContent = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                priContent.appendValue(value.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // Optional deemphasised part, wrapped together with its DOT separator.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    priContent.appendDeemphasis();
                    priContent.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    priContent.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    priContent.endDeemphasis();
                }
                primaryCellView.setContent(priContent.getSpannableText());

                // set up image cell
                String referenceIcon = N4IconHelper.getIconIDForObject(subData);
                // The identifier is used because identityImageReference was not defined when this
                // variant was chosen. The fallback comes from N4IconHelper applied to the update's
                // subData.
                imageCell.setImage(value.getIdentityImageIdentifier(), subData, referenceIcon);

                // clean up second cell
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary cell is reset from constants.
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for second cell
                N4TemplatePortionBuilder secContent = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secContent.appendValue(value.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCellView.setContent(secContent.getSpannableText());
            }
        };
    }

    /**
     * Right-aligned two-row layout with identifier image and explicit fallback, the item's
     * identityIcon backing up the identifier.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDn4_ui_templates_generic_DoubleLineWithIdentityImageTemplateValue_DoubleLineRightAlignedwithImageIdentifierAndExplicitFallbackIconVariant1(N4TemplateRowAPI rowAPI,
                                                                                                        Object settings,
                                                                                                        Object subData,
                                                                                                        N4TemplateBoxType boxType,
                                                                                                        N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // The cast throws ClassCastException for a wrongly typed object before any row is added.
        DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

        // add first row and corresponding primary cell and a deemphasised information
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView primaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCellView.setLineSpacing(2);
        primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView primaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryCell.setContentView(primaryCellView);
        row.addCell(primaryCell);

        // set up image cell
        N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);


        N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        imageCellView.setContentView(imageCell);
        // A span of 2 rows, completed by the trailing null in row two.
        imageCellView.setRowSpan(2);
        row.addCell(imageCellView);

        rowAPI.addRow(row);

        // add second row and corresponding secondary cell
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateTextCellView secondaryCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        N4TemplateCellView secondaryCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryCell.setContentView(secondaryCellView);

        row.addCell(secondaryCell);
        // This null fills the last slot, under the spanning image.
        row.addCell(null);
        rowAPI.addRow(row);

        // The provider refills the three captured views in row order on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object settings, Object subData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The update's settings argument supplies the item, shadowing the outer value.
                DoubleLineWithIdentityImageTemplateValue value = (DoubleLineWithIdentityImageTemplateValue) settings;

                // clean up first cell
                primaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant arguments reset the primary text cell.
                primaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for first cell
                N4TemplatePortionBuilder priContent = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoLeadingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoLeadingIcon", false);
                }
                priContent.appendValue(value.getPrimaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoTrailingIcon", null)) {
                    priContent.appendIconWithSelector("primaryInfoTrailingIcon", false);
                }
                // The deemphasised value and its separator are bracketed together.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "primaryInfoDeemphasised", null)) {
                    priContent.appendDeemphasis();
                    priContent.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    priContent.appendValue(value.getPrimaryInfoDeemphasised(), null);
                    priContent.endDeemphasis();
                }
                primaryCellView.setContent(priContent.getSpannableText());

                // set up image cell
                String referenceIcon = value.getIdentityIcon();
                // Explicit fallback from the item's identityIcon; the image source is the
                // identifier.
                imageCell.setImage(value.getIdentityImageIdentifier(), subData, referenceIcon);

                // clean up second cell
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary cell is reset from constants before its content is rebuilt.
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // set content for second cell
                N4TemplatePortionBuilder secContent = new N4TemplatePortionBuilder(value);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoLeadingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoLeadingIcon", false);
                }
                secContent.appendValue(value.getSecondaryInfo(), null);
                if (N4TemplateBuilderBase.whenSetOrNot(value, "secondaryInfoTrailingIcon", null)) {
                    secContent.appendIconWithSelector("secondaryInfoTrailingIcon", false);
                }
                secondaryCellView.setContent(secContent.getSpannableText());
            }
        };
    }
}
