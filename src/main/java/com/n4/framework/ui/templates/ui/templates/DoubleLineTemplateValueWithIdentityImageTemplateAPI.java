package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Picks the template fill handler for a given template id and variant, returning a matching
 * handler or null.
 */
public class DoubleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Only actionID and context decide the result. outputType, nanoLevel and idx are accepted but
	 * never read, so calls that differ only in those get equivalent handlers.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object outputType, int nanoLevel, String actionID, int idx,
			String context) {
		// Each branch matches on two things. actionID must equal the literal exactly, and case
		// matters. Because the literal is the receiver, a null actionID matches nothing and never
		// throws. A null context accepts the branch for any matching actionID. A non-null context
		// must equal the one qualified name paired with that actionID. An empty context is not
		// treated like null, so it matches no branch.
		if ("PLACARD_LIST".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asPlacardList"))) {
			// The lambda only wraps the call. The fill method runs when the caller invokes the
			// returned handler, not during this lookup, and the handler's five arguments are
			// passed through unchanged.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardListPLACARD_LISTVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("PLACARD_CARD".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asPlacardCard"))) {
			// Each actionID appears in only one branch, so branch order does not change the
			// result. A branch added later with an actionID already listed would never be reached,
			// because the earlier branch returns first.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardCardPLACARD_CARDVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("PLACARD_HEADER".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asPlacardHeader"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardHeaderPLACARD_HEADERVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("PLACARD_FOOTER".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asPlacardFooter"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardFooterPLACARD_FOOTERVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_SINGLE_LINE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditSingleLine"))) {
			// The context names follow one pattern. They are the template prefix plus "as" plus
			// the actionID in camel case. For example, EDIT_SINGLE_LINE pairs with
			// "n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditSingleLine".
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditSingleLineEDIT_SINGLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditSingleLineNoImage"))) {
			// The _NO_IMAGE ids are compared by full equality, not by prefix. EDIT_SINGLE_LINE
			// therefore never reaches this branch, and EDIT_SINGLE_LINE_NO_IMAGE never reaches the
			// one above. The same holds for every plain and _NO_IMAGE pair below.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_DOUBLE_LINE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditDoubleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditDoubleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditMultiColumnSingleLine"))) {
			// The multi-column ids carry their own context names. A context meant for
			// EDIT_SINGLE_LINE sent with EDIT_MULTI_COLUMN_SINGLE_LINE fails the context test
			// here. No other branch accepts that actionID, so the call returns null.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditMultiColumnSingleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditMultiColumnDoubleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditMultiColumnDoubleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditEditorPickerSingleLine"))) {
			// The editor-picker family follows the same single-line, double-line and _NO_IMAGE
			// split as the edit ids above. Each of the four ids is paired with exactly one context
			// name.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditEditorPickerSingleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditEditorPickerDoubleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditEditorPickerDoubleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_SINGLE_LINE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputSingleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputSingleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_DOUBLE_LINE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputDoubleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputDoubleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputDoubleLineRightAligned"))) {
			// OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED has a single entry and no _NO_IMAGE companion.
			// Appending _NO_IMAGE to this id matches no branch and yields null.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputMultiColumnSingleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputMultiColumnSingleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputMultiColumnDoubleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputMultiColumnDoubleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_SUMMARY".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputSummary"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSummaryOUTPUT_SUMMARYVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_LABEL".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputLabel"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputLabelOUTPUT_LABELVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_BUTTON".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputButton"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputButtonOUTPUT_BUTTONVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_FOOTER".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputFooter"))) {
			// OUTPUT_FOOTER and PLACARD_FOOTER are separate ids with separate context names. A
			// placard footer context passed with OUTPUT_FOOTER returns null.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputFooterOUTPUT_FOOTERVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_ANCHOR".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputAnchor"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputAnchorOUTPUT_ANCHORVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_LIST".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputList"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListOUTPUT_LISTVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_LIST_MULTI_COLUMN".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputListMultiColumn"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_NOTIFICATION".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputNotification"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_PIXELGRID_ITEM".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputPixelgridItem"))) {
			// The camel-case conversion splits only on underscores. OUTPUT_PIXELGRID_ITEM becomes
			// "asOutputPixelgridItem", with a lower-case g, so a caller spelling it
			// "asOutputPixelGridItem" gets null.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_MENUITEM".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputMenuitem"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMenuitemOUTPUT_MENUITEMVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_TABLEOUTPUTFIELD".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputTableoutputfield"))) {
			// This works the same way as above. OUTPUT_TABLEOUTPUTFIELD is one word, so its
			// context name ends in "asOutputTableoutputfield", and any other casing fails the
			// equality test.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputTemplateActionlist"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_LIST_ADDITEM".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputListAdditem"))) {
			// OUTPUT_LIST_ADDITEM is matched as a whole id. It is unrelated to the OUTPUT_LIST
			// branch, whose context name ends in "asOutputList".
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_ACTIVITY_OBJECT".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputActivityObject"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_ACTIVITY_VALUE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputActivityValue"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_SELECTION".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputSelection"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSelectionOUTPUT_SELECTIONVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputSelectionCustomizable"))) {
			// The customizable selection has its own context name ending in
			// "asOutputSelectionCustomizable". A context ending in "asOutputSelection" is accepted
			// only with OUTPUT_SELECTION.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_CONVERSATION_HEADER".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputConversationHeader"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputConversationHeaderCollapsed"))) {
			// Every branch returns a Variant1 handler. This method never selects any other variant
			// number, whatever the arguments are.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		}
		// This is reached for a null or unknown actionID, and for a known actionID whose non-null
		// context is not its paired name. Callers must handle the null result, because this method
		// has no fallback handler.
		return null;
	}

}
