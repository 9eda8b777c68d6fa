package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Maps each template size of the DoubleLineTemplateValueWithIcon template to the fill-view that
 * renders it in that size. Sizes are plain strings rather than an enum, so a size spelled
 * differently from these literals gets no fill-view and a null result.
 */
public class DoubleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	// Picks the fill-view for the template size; a null template type matches any name.
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int mode, String templateSize, int activeSide, String templateType) {
		
		// The size literal is on the left of equals, so a null templateSize never throws and
		// matches no branch. templateType.equals is reached only when templateType is not null,
		// because the || stops at the null check. Both comparisons are exact and case-sensitive:
		// "placard_list" or a type name with extra whitespace matches nothing. PLACARD_LIST is the
		// only size with two branches, so the order of this branch and the next matters. With a
		// null templateType this branch always wins, and asPlacardList is returned.
		if ("PLACARD_LIST".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardList"))) {
			// The lambda only forwards its five arguments to the named fill method. Nothing runs
			// when the lambda is created; the fill method runs each time the returned view is
			// applied, with the arguments given at that time. The lookup arguments (object, mode,
			// activeSide) are not captured by it.
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardListPLACARD_LISTVariant1(api, view, additionalData, object2, object3);
		}
		// This branch is reached only when templateType names asPlacardListWithEdit exactly. A
		// null templateType is taken by the asPlacardList branch above, so moving this branch
		// above that one would change which fill-view a null type gets for PLACARD_LIST.
		if ("PLACARD_LIST".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardListWithEdit"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardListWithEditPLACARD_LISTVariant1(api, view, additionalData, object2, object3);
		}
		// From here on each size appears in exactly one branch, so among these branches the order
		// does not affect the result. The type name for each size is the "as" prefix plus the size
		// in camel case. For example, PLACARD_CARD pairs with asPlacardCard, and
		// OUTPUT_SINGLE_LINE_NO_IMAGE pairs with asOutputSingleLineNoImage. A new size added here
		// should keep that pairing so that a named lookup and a null-type lookup reach the same
		// fill-view.
		if ("PLACARD_CARD".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardCard"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardCardPLACARD_CARDVariant1(api, view, additionalData, object2, object3);
		}
		if ("PLACARD_HEADER".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardHeader"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardHeaderPLACARD_HEADERVariant1(api, view, additionalData, object2, object3);
		}
		if ("PLACARD_FOOTER".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardFooter"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardFooterPLACARD_FOOTERVariant1(api, view, additionalData, object2, object3);
		}
		// A non-null templateType that belongs to a different size does not fall through to
		// another branch. For example, size EDIT_SINGLE_LINE with type asEditDoubleLine fails this
		// branch and is never compared against EDIT_DOUBLE_LINE, because that branch tests the
		// size first. That lookup ends in null.
		if ("EDIT_SINGLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditSingleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		// The _NO_IMAGE sizes are separate strings, not a flag on the base size. EDIT_SINGLE_LINE
		// and EDIT_SINGLE_LINE_NO_IMAGE each need their own exact match, and neither one matches
		// the other.
		if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditSingleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_DOUBLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditDoubleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditDoubleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditMultiColumnSingleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditMultiColumnSingleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditMultiColumnDoubleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditMultiColumnDoubleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditEditorPickerSingleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditEditorPickerSingleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditEditorPickerDoubleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditEditorPickerDoubleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_SINGLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputSingleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputSingleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_DOUBLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputDoubleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputDoubleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		// OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED is its own size string. It is not matched by the
		// OUTPUT_DOUBLE_LINE branch above, because equals compares the whole string rather than a
		// prefix.
		if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputDoubleLineRightAligned"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputMultiColumnSingleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputMultiColumnSingleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputMultiColumnDoubleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputMultiColumnDoubleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_SUMMARY".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputSummary"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_LABEL".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputLabel"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_BUTTON".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputButton"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_FOOTER".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputFooter"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_ANCHOR".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputAnchor"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_LIST".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputList"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_LIST_MULTI_COLUMN".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputListMultiColumn"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_NOTIFICATION".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputNotification"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_PIXELGRID_ITEM".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputPixelgridItem"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_MENUITEM".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputMenuitem"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, view, additionalData, object2, object3);
		}
		// Here the camel-case pairing keeps only the first letter of each underscore-separated
		// word in upper case. TABLEOUTPUTFIELD becomes Tableoutputfield, and TEMPLATE_ACTIONLIST
		// becomes TemplateActionlist. A type name written as asOutputTableOutputField would not
		// match.
		if ("OUTPUT_TABLEOUTPUTFIELD".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputTableoutputfield"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputTemplateActionlist"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_LIST_ADDITEM".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputListAdditem"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_ACTIVITY_OBJECT".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputActivityObject"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_ACTIVITY_VALUE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputActivityValue"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_SELECTION".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputSelection"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputSelectionCustomizable"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_CONVERSATION_HEADER".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputConversationHeader"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputConversationHeaderCollapsed"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, view, additionalData, object2, object3);
		}
		
		// Reached for a null or unrecognised templateSize. It is also reached for a recognised
		// size whose non-null templateType is not the name paired with that size. Callers get null
		// rather than an exception, so they must check the result before applying it. For example,
		// size OUTPUT_LABEL with type asOutputButton returns null here, while size OUTPUT_LABEL
		// with a null type returns the asOutputLabel fill-view.
		return null;
	}

}
