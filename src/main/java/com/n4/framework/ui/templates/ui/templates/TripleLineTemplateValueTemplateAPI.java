package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Maps a template type name, plus an optional variant key, to the TripleLineTemplateValue fill
 * function. Lookup is a fixed chain of string comparisons run in source order. Nothing here is
 * cached or registered, so supporting another type means adding a branch to this chain.
 */
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {

	// Picks the fill function for a template type; a null variant matches the first entry of that type.
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object context, int index, String templateType, int flags, String variant) {

		// Holds the candidate for the branch being tested. Every branch that is reached overwrites
		// it, so it only means something right after a condition succeeds.
		N4TemplateAPIFillTemplateView ret = null;

		// Each branch tests two things. The type must match exactly. Then the variant must be null
		// or equal the full key, prefix included, so a bare "asPlacardList" does not match. The
		// null check runs first so variant.equals is never called on null. Comparing from the
		// literal side means a null templateType fails every branch instead of throwing.
		if("PLACARD_LIST".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asPlacardList")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardListPLACARD_LISTVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// The lambda is never null, so reaching this return means both type and variant
			// matched. If the type matches but the variant does not, ret is set to null and the
			// chain goes on to later branches instead of stopping. That is what lets one type
			// appear more than once.
			return ret;
		}
		else if("PLACARD_CARD".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asPlacardCard")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardCardPLACARD_CARDVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("PLACARD_HEADER".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asPlacardHeader")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("PLACARD_FOOTER".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asPlacardFooter")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardFooterPLACARD_FOOTERVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_SINGLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditSingleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditSingleLineEDIT_SINGLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditSingleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_DOUBLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditDoubleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditDoubleNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditDoubleNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditMultiColumnSingleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditMultiColumnSingleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditMultiColumnDoubleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditMultiColumnDoubleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditEditorPickerSingleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditEditorPickerSingleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditEditorPickerDouebleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerDouebleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditEditorPickerDoubleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_SINGLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSingleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSingleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_DOUBLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputDoubleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputDoubleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputDoubleLineRightAligned")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputMultiColumnSingleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputMultiColumnSingleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputMultiColumnDoubleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputMultiColumnDoubleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_SUMMARY".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSummary")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSummaryOUTPUT_SUMMARYVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_LABEL".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputLabel")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputLabelOUTPUT_LABELVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_BUTTON".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputButton")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputButtonOUTPUT_BUTTONVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_FOOTER".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputFooter")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputFooterOUTPUT_FOOTERVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_ANCHOR".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputAnchor")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputAnchorOUTPUT_ANCHORVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_LIST".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputList")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListOUTPUT_LISTVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_LIST_MULTI_COLUMN".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputListMultiColumn")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_NOTIFICATION".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputNotification")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_PIXELGRID_ITEM".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputPixelgridItem")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_MENUITEM".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputMenuitem")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMenuitemOUTPUT_MENUITEMVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_TABLEOUTPUTFIELD".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputTableoutputfield")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_TEMPLATE_ACTIONLIST".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputTemplateActionlist")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_LIST_ADDITEM".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputListAdditem")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_ACTIVITY_OBJECT".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputActivityObject")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_ACTIVITY_VALUE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputActivityValue")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_SELECTION".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSelection")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSelectionCustomizable")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_SELECTION".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSelectionTwoColumns")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionTwoColumnsOUTPUT_SELECTIONVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_CONVERSATION_HEADER".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputConversationHeader")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}
		else if("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputConversationHeaderCollapsed")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api,target,source,type,subType)
			) : null) != null)) {
			return ret;
		}

		// This is reached for a null or unlisted templateType, or for a listed type whose variant
		// matches none of its entries. Callers get null, not a default fill function.
		return null;
	}
}
