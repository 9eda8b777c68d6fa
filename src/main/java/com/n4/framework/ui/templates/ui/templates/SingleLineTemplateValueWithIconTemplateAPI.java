package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Resolves fill routines for the SingleLineTemplateValueWithIcon template. It holds two families
 * of entries. There is one "as..." variant per template kind, and a shared "withLineWrap" variant
 * that exists only for the placard, double-line and output kinds. Every full name begins with
 * "n4.ui.templates.SingleLineTemplateValueWithIcon.".
 */
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	// Maps a template kind and an optional full template name to the matching fill routine;
	// a null template name accepts the first variant registered for the kind.
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object item, final int wArea, final String currentTemplate, final int wTag, final String wTemplateName) {
		// Stays null unless a branch matches. A null or unknown currentTemplate gives null, and so
		// does a name that is not paired with the given kind, so callers must handle a null
		// filler.
		N4TemplateAPIFillTemplateView toRet = null;
		// The constant is placed first in equals, so a null currentTemplate fails every test
		// instead of throwing. The null check on wTemplateName short-circuits before its equals is
		// called. Matching is exact and case-sensitive, with no trimming. A name only counts
		// together with its own kind: PLACARD_LIST with the asViewHeader name falls through every
		// branch and returns null.
		if  ("PLACARD_LIST".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asCollectionViewList"))) {
				// The lambda only defers the call, so nothing is filled during lookup. The five
				// arguments are forwarded unchanged and in the same positions. PLACARD_LIST pairs
				// with asCollectionViewList, so the variant name cannot be built mechanically from
				// the kind string.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asCollectionViewListPLACARD_LISTVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("PLACARD_HEADER".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asViewHeader"))) {
				// PLACARD_HEADER pairs with asViewHeader, another name that does not follow its
				// kind string.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asViewHeaderPLACARD_HEADERVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_SINGLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditSingleLine"))) {
				// EDIT_SINGLE_LINE has no withLineWrap entry further down, and neither do the
				// other single-line edit and editor-picker kinds with or without image. Asking for
				// withLineWrap with any of them returns null.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_SINGLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditSingleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditDoubleLine"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditDoubleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditMultiColumnSingleLine"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditMultiColumnSingleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditMultiColumnDoubleLine"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditMultiColumnDoubleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditEditorPickerSingleLine"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditEditorPickerSingleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditEditorPickerDoubleLine"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditEditorPickerDoubleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_SINGLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputSingleLine"))) {
				// OUTPUT_SINGLE_LINE and the other single-line output kinds also have only this
				// "as..." entry. A withLineWrap request for them returns null rather than falling
				// back to this routine.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputSingleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputDoubleLine"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputDoubleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputDoubleLineRightAligned"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputMultiColumnSingleLine"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputMultiColumnSingleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputMultiColumnDoubleLine"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputMultiColumnDoubleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_SUMMARY".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputSummary"))) {
				// From here through the conversation-header kinds, every kind also has a
				// withLineWrap entry further down. A null name still resolves to the "as..."
				// routine defined here.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_LABEL".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputLabel"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_BUTTON".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputButton"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_FOOTER".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputFooter"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_ANCHOR".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputAnchor"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_LIST".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputList"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_LIST_MULTI_COLUMN".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputListMultiColumn"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_NOTIFICATION".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputNotification"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_PIXELGRID_ITEM".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputPixelgridItem"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_MENUITEM".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputMenuitem"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_TABLEOUTPUTFIELD".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputTableoutputfield"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_TEMPLATE_ACTIONLIST".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputTemplateActionlist"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_LIST_ADDITEM".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputListAdditem"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_ACTIVITY_OBJECT".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputActivityObject"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_ACTIVITY_VALUE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputActivityValue"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_SELECTION".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputSelection"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputSelectionCustomizable"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_CONVERSATION_HEADER".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputConversationHeader"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asOutputConversationHeaderCollapsed"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("PLACARD_LIST".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				// All entries below share one template name, so the kind alone decides which
				// withLineWrap routine is returned.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapPLACARD_LISTVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("PLACARD_HEADER".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapPLACARD_HEADERVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				// The EDIT_... entries here cover only double-line kinds, which matches the
				// single-line gaps noted above.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				// The OUTPUT_DOUBLE_LINE family, including RIGHT_ALIGNED, has a withLineWrap
				// routine of its own per kind. None of them reuses the "as..." routine.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_SUMMARY".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_SUMMARYVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_LABEL".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LABELVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_BUTTON".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_BUTTONVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_FOOTER".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_FOOTERVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_ANCHOR".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_ANCHORVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_LIST".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LISTVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_LIST_MULTI_COLUMN".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LIST_MULTI_COLUMNVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_NOTIFICATION".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_NOTIFICATIONVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_PIXELGRID_ITEM".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_PIXELGRID_ITEMVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_MENUITEM".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_MENUITEMVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_TABLEOUTPUTFIELD".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_TABLEOUTPUTFIELDVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_TEMPLATE_ACTIONLIST".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_LIST_ADDITEM".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LIST_ADDITEMVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_ACTIVITY_OBJECT".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_ACTIVITY_OBJECTVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_ACTIVITY_VALUE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_ACTIVITY_VALUEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_SELECTION".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_SELECTIONVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_CONVERSATION_HEADER".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_CONVERSATION_HEADERVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				// This is the last branch, and no final else exists. Anything not matched so far
				// leaves toRet null.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, i1, i2, i3, i4);
			}
		// A new kind needs its "as..." branch placed before any withLineWrap branch for the same
		// kind. Otherwise a null name would pick the withLineWrap routine for that kind, unlike
		// every existing kind.
		return toRet;
	}
}
