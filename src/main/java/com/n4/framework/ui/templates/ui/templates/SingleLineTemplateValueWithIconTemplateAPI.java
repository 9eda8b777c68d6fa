/*
 * Builds and refills the rows that show a SingleLineTemplateValueWithIcon item: an optional icon
 * cell fed by getIconIdentifier and a primary text cell fed by getPrimaryInfo. getTemplateIDFor
 * tests a template kind string, and optionally a full template name, against a fixed chain of
 * branches and returns a lambda that forwards to one private static builder, or null when nothing
 * matches. Each builder works in two phases: called once, it creates one N4TemplateRow with its
 * cells, attaches it through the row API and returns a TemplateUpdateProvider; that provider keeps
 * the cell views and rewrites their content on every updateTemplate call. The build call must
 * therefore come before any update, and a provider only ever changes the views it was built with.
 * The withLineWrap builders differ from the as… builders of the same kind mainly in holding the
 * text cell to a minimum and maximum of two lines.
 */
package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	// Maps a template kind and an optional full template name to the matching fill routine;
	// a null template name accepts the first variant registered for the kind.
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object item, final int wArea, final String currentTemplate, final int wTag, final String wTemplateName) {
		// Stays null unless a branch matches, so a null or unknown currentTemplate, or a
		// wTemplateName that fits none of this kind's entries, yields null and the caller must
		// handle that. Only currentTemplate and wTemplateName take part in the choice; item, wArea
		// and wTag are not read in this method.
		N4TemplateAPIFillTemplateView toRet = null;
		// Branches are tested top to bottom and the first match wins, which matters because most
		// kinds appear twice in the chain. With wTemplateName null, PLACARD_LIST stops here at the
		// asCollectionViewList entry, and its withLineWrap entry further down is reached only when
		// the name is exactly the withLineWrap string. Calling equals on the string constant keeps
		// a null currentTemplate from throwing; it simply fails every test.
		if  ("PLACARD_LIST".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asCollectionViewList"))) {
				// The lambda does no work yet; it passes its five arguments on unchanged, so the
				// cells are built only when the caller invokes the returned routine with a row
				// API, item, extra object, box type and style set.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asCollectionViewListPLACARD_LISTVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("PLACARD_HEADER".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asViewHeader"))) {
				// For PLACARD_HEADER this entry is taken for a null name or the asViewHeader name;
				// the withLineWrap name skips it and matches the PLACARD_HEADER entry in the
				// second half of the chain.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asViewHeaderPLACARD_HEADERVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_SINGLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditSingleLine"))) {
				// EDIT_SINGLE_LINE has no withLineWrap entry anywhere in the chain, so asking for
				// this kind with the withLineWrap name matches nothing and returns null. The same
				// holds for the other single-line kinds, with and without image, in the edit,
				// multi-column, editor-picker and output groups.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_SINGLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditSingleLineNoImage"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.asEditDoubleLine"))) {
				// EDIT_DOUBLE_LINE has a second entry in the withLineWrap half; both builders make
				// an icon-plus-text row, but only the withLineWrap one sets a two-line limit on
				// the text.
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
				// OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED is the only kind, in either half of the chain,
				// whose builders put the text cell before the icon cell.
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
				// OUTPUT_TABLEOUTPUTFIELD gets a text-only row even though its name has no
				// NO_IMAGE suffix; the builder behind this entry right-aligns the text, while the
				// withLineWrap one left-aligns it.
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
				// Reached only when wTemplateName equals the withLineWrap string exactly, since a
				// null name was already taken by the PLACARD_LIST entry at the top. Every kind in
				// this half shares that same name string, so currentTemplate alone picks the
				// builder from here on.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapPLACARD_LISTVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("PLACARD_HEADER".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapPLACARD_HEADERVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("EDIT_DOUBLE_LINE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				// Like every withLineWrap branch, this one never serves a null wTemplateName,
				// because the EDIT_DOUBLE_LINE entry earlier in the chain already accepts null for
				// this kind.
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
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, i1, i2, i3, i4);
			} else 
		 if  ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(currentTemplate) && (wTemplateName == null || wTemplateName.equals("n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap"))) {
				// The withLineWrap right-aligned builder keeps the text-first, icon-second order
				// of the plain one and adds the two-line limit.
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
				// The withLineWrap table-field builder is text-only like the plain one, but
				// left-aligned and limited to two lines.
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
				// Last branch; there is no final else, so any kind not named in the chain leaves
				// toRet null.
				toRet = (api, i1, i2, i3, i4) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, i1, i2, i3, i4);
			}
		// Returns the chosen fill routine or null; nothing is cached, so every call creates a new
		// lambda even for the same arguments.
		return toRet;
	}

    // ***********Placard Template**************//
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asCollectionViewListPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Builder for PLACARD_LIST with the asCollectionViewList name. It runs once per row API:
        // it reads the view context, builds one row of two cells, attaches the row and returns the
        // provider that binds items later. The cells carry no item content until updateTemplate is
        // called.
        final Context context = rowAPI.getViewContext();
        // The cast throws ClassCastException at build time when data is some other type; a null
        // data passes the cast.
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        // RowSpacing.M is the spacing of every row built in this class, so spacing never differs
        // between variants.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add the cells
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon is created with the literal four-letter string "null", not a null reference;
        // the item's icon identifier replaces it only in updateTemplate, so between build and
        // first update the cell holds only that placeholder.
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(iconView);
        row.addCell(cell0);

        // Icon cell FIX_SIZE, text cell AUTO_SIZE: every two-cell row in this class pairs the
        // sizes this way.
        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        // This is the only place the row joins the row API; the provider below never adds rows, it
        // only changes the views it captured.
        rowAPI.addRow(row);

        // The anonymous provider keeps iconView and primaryView, which is why both are final; each
        // updateTemplate call overwrites both cells from the item passed to that call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // This parameter shadows the outer data, so each update binds the item given to
                // that call, not the one seen at build time. A null item throws
                // NullPointerException at getIconIdentifier; another type throws
                // ClassCastException here.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the icon view
                iconView.setIcon(templateData.getIconIdentifier());
                // All three arguments to chooseValue are constants, null and then NONE twice, so
                // no value from the item feeds the icon's state status level.
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per call, seeded with the item, so the text holds only this item's
                // primary info and nothing carries over from a previous update.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };

    }

    // ***********Placard Header Template**************//
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Builder for PLACARD_HEADER with the asViewHeader name; its row is built exactly like the
        // PLACARD_LIST one: a small icon cell, then a left-aligned primary text cell with no line
        // limit.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add the cells
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Size S icon, as in the list placard; the EDIT_SINGLE_LINE builder is the only one in
        // this class that uses size M.
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(iconView);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY formatting class at size M, the combination every text cell in this class uses.
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        // Without this call the row never becomes part of the row API; the returned provider
        // assumes its views were attached here.
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // Shadows the build-time templateData; the item may differ on every call, so
                // nothing from the build-time cast is reused.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the icon view
                iconView.setIcon(templateData.getIconIdentifier());
                // Constant arguments again, so the state status level shown does not depend on the
                // item.
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Rebuilt per call from this item only; getSpannableText then yields the text
                // handed to setContent.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 图标加文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Build phase for EDIT_SINGLE_LINE: one row with an icon cell and a primary text cell,
        // attached to the row API before the provider is returned.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add the cells
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The only builder that gives its icon size M; every other icon cell in this class is size
        // S. The placeholder string "null" stays until the first update sets the item's icon.
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.M, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(iconView);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment, line spacing 2 and centred vertical alignment are the text settings
        // shared by most builders here; only the right-aligned and plain table variants depart
        // from them.
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        // The cells were added to the row above, so the row API receives it already holding both
        // cells.
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // Cast of the per-call item; it fails with ClassCastException for other types, and
                // the getter below throws NullPointerException for null.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the icon view
                iconView.setIcon(templateData.getIconIdentifier());
                // No item field feeds this status level; all three arguments are fixed.
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder each time, so repeated updates replace the text rather than
                // adding to it.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 无图标带文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Text-only variant of the single-line edit row: no icon cell is created, so neither this
        // builder nor its provider reads the item's icon identifier.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The row holds just this one AUTO_SIZE cell, wrapping the primary text view.
        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        // Attached before the provider is returned, so by the time any update runs the row is
        // already in the row API.
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // Only primaryView is refreshed; there is no icon view to update in this variant.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A builder per call, holding only this item's primary info.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 图标加文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Despite the kind's name, this builder sets no minimum or maximum line count; its row is
        // the same icon-plus-text row as the single-line edit variant apart from the S icon size.
        // Only the withLineWrap EDIT_DOUBLE_LINE builder limits the text to two lines.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add the cells
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Size S placeholder icon, replaced by the item's icon on each update.
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(iconView);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        // The row is attached once here; later updates reuse these cells rather than building new
        // ones.
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // Per-call item; the same provider can be fed different items over time and always
                // shows the latest one.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the icon view
                iconView.setIcon(templateData.getIconIdentifier());
                // Fixed arguments; the item does not change this state.
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each update starts a new builder from this item.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 无图标带文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Text-only double-line edit row with no line limits; each update reads only
        // getPrimaryInfo from the item.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The row's sole cell, AUTO_SIZE, holding the primary text.
        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        // Attached here; the provider returned below holds only primaryView.
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // Cast of the item passed to this update call; null leads to NullPointerException
                // at getPrimaryInfo.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder per update so content never accumulates across calls.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 图标加文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // EDIT_MULTI_COLUMN_SINGLE_LINE builder; its row matches the other icon-plus-text edit
        // rows, with an S icon and a primary text cell without line limit. This kind has no
        // withLineWrap entry.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add the cells
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder string until the update sets the real icon identifier.
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(iconView);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        // The row goes into the row API once; the provider below only rewrites cell content.
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // Shadowing parameter: each update binds the item handed to it, not the one cast
                // at build time.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the icon view
                iconView.setIcon(templateData.getIconIdentifier());
                // Constant inputs, so the icon's state level is the same for every item.
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Built fresh from the item on every update.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * 行编辑模板 -- 无图标带文本
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Text-only variant for EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE; the item's icon identifier
        // is never read.
        final Context context = rowAPI.getViewContext();
        final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Single AUTO_SIZE cell carrying the primary text.
        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryView.setLineSpacing(2);
        primaryView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(primaryView);
        row.addCell(cell1);

        // Attached before returning, so updates only have to change content.
        rowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object data, final Object extra, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
                // Item for this call; the build-time templateData is shadowed and not used by the
                // provider.
                final SingleLineTemplateValueWithIcon templateData = (SingleLineTemplateValueWithIcon)data;

                // fill the primary info view
                primaryView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per call keeps the text limited to this item's primary info.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(templateData);
                primaryPortionBuilder.appendValue(templateData.getPrimaryInfo(), null);
                primaryView.setContent(primaryPortionBuilder.getSpannableText());
            }
        };
    }


    /**
     * EDIT_MULTI_COLUMN_DOUBLE_LINE builder; it builds the same S-icon-plus-text row with no line
     * limit as the other edit builders, naming the wrapper cells container0/container1 and their
     * content views cell0/cell1.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        // Build-time cast with the fully qualified type; it throws ClassCastException for any
        // other item type.
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        // Blank final assigned exactly once below, which the anonymous provider needs in order to
        // capture it.
        final N4TemplateIconCellView cell0;
        N4TemplateCellView container1;
        final N4TemplateTextCellView cell1;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon content view starts from the placeholder string "null" at size S.
        cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        container1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container1.setContentView(cell1);
        row.addCell(container1);
        // Row attached to the row API after both cells were added to it.
        template_view.addRow(row);
        // The provider captures cell0 and cell1; its own parameters shadow sv and containerItem,
        // so updates read only what each call passes in.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // The update's sv parameter is cast here, not the build-time sv; a wrong type
                // throws ClassCastException.
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                // Icon first, then the text cell; each update writes the icon identifier of the
                // current item.
                cell0.setIcon(item_0.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder per update, seeded with the item, so the text reflects
                // only this item.
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell1.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * Text-only EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE builder; unlike the image variant, its only
     * view is cell0 and it holds text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        // Blank final, assigned once below, so the provider can capture it.
        final N4TemplateTextCellView cell0;
        // AUTO_SIZE wrapper for the text view; no FIX_SIZE icon cell precedes it.
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0.setLineSpacing(2);
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        // The row is attached here once; updates only rewrite cell0.
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Each update casts the item passed to it; null fails at getPrimaryInfo with
                // NullPointerException.
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The builder is local to the call, so earlier content never carries into this
                // one.
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell0.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * EDIT_EDITOR_PICKER_SINGLE_LINE builder: S icon cell then an unlimited, left-aligned primary
     * text cell, the same layout as the other edit rows with image. There is no withLineWrap entry
     * for this kind.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateIconCellView cell0;
        N4TemplateCellView container1;
        final N4TemplateTextCellView cell1;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder until the first update; size S.
        cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        container1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container1.setContentView(cell1);
        row.addCell(container1);
        // Attached once; the provider re-binds content only.
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Cast of the per-call item, which may differ from the build-time item.
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setIcon(item_0.getIconIdentifier());
                // Fixed arguments, so the state status level does not follow the item.
                cell0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder per update; the text is this item's primary info alone.
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell1.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * Text-only editor-picker single-line row; the provider updates cell0 only and never reads an
     * icon identifier.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateTextCellView cell0;
        // The only cell, AUTO_SIZE.
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0.setLineSpacing(2);
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        // Attached before returning, so the provider is only handed out for a row already added to
        // the row API.
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Per-call cast; ClassCastException for other types.
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Rebuilt on each call from the current item.
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell0.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * EDIT_EDITOR_PICKER_DOUBLE_LINE builder with no line limits; the withLineWrap entry for this
     * kind is the one that holds the text to two lines.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateIconCellView cell0;
        N4TemplateCellView container1;
        final N4TemplateTextCellView cell1;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // S icon with the string placeholder; the item sets the real identifier during updates.
        cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        container1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container1.setContentView(cell1);
        row.addCell(container1);
        // Each build call adds its own new row through this call.
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Per-call item cast.
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setIcon(item_0.getIconIdentifier());
                // Constant arguments; independent of the item.
                cell0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder so the content is just this item's primary info.
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell1.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * Text-only editor-picker double-line row without line limits; the withLineWrap NO_IMAGE
     * builder for this kind is the one that limits the text to two lines.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateTextCellView cell0;
        // Single AUTO_SIZE cell.
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0.setLineSpacing(2);
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        // Row attached; the provider keeps cell0 only.
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Item for this update; null throws at getPrimaryInfo.
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Per-call builder, so text from earlier updates is not kept.
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell0.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * OUTPUT_SINGLE_LINE builder: S icon then left-aligned primary text without line limit. This
     * kind has no withLineWrap counterpart in the dispatcher.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateIconCellView cell0;
        N4TemplateCellView container1;
        final N4TemplateTextCellView cell1;
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder "null" icon string at build; updates replace it.
        cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        container1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container1.setContentView(cell1);
        row.addCell(container1);
        // Row attached once per build.
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Per-call cast of the update's own sv, which shadows the build-time one.
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setIcon(item_0.getIconIdentifier());
                // Constant arguments, so no item data reaches this state.
                cell0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder so text never accumulates across updates.
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell1.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * Text-only OUTPUT_SINGLE_LINE_NO_IMAGE builder; no icon is created or updated, and like the
     * image variant it has no withLineWrap entry.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_view, Object item, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = template_view.getViewContext();
        com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon sv = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView container0;
        final N4TemplateTextCellView cell0;
        // The row's single AUTO_SIZE cell.
        container0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0.setLineSpacing(2);
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        container0.setContentView(cell0);
        row.addCell(container0);
        // Attached before the provider is returned.
        template_view.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
              public void updateTemplate(Object sv, Object containerItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Cast of the item given to this update.
                com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon item_0 = (com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon) sv;
                cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Fresh builder per update.
                N4TemplatePortionBuilder builder_0= new N4TemplatePortionBuilder(item_0);
                builder_0.appendValue(item_0.getPrimaryInfo(), null);
                cell0.setContent(builder_0.getSpannableText());
            }
        };
    }

    /**
     * OUTPUT_MULTI_COLUMN_SINGLE_LINE builder. Here the Object parameter is named context, so the
     * Android Context is held as viewContext; only viewContext can be passed where a Context is
     * required.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        // Build-time cast; fails with ClassCastException for other item types.
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        /*row0*/
        final N4TemplateIconCellView cell1_1_content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // The icon view is placed into its FIX_SIZE wrapper, which is then added to the row first.
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        /*row0*/
        N4TemplateCellView cell2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell2_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell2_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2_1_content.setLineSpacing(2);
        cell2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2_1.setContentView(cell2_1_content);
        row0.addCell(cell2_1);
        // The row joins the row API here, after both cells were added.
        rowViewApi.addRow(row0);
        // The provider captures cell1_1_content and cell2_1_content; the brace blocks inside
        // updateTemplate only scope locals and keep the icon-then-text order.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // Cast of the update's own contentObject, which shadows the build-time one.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    cell1_1_content.setIcon(updateContentObject.getIconIdentifier());
                    // Constant arguments, independent of the item.
                    cell1_1_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    cell2_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell2_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // Builder scoped to this update; the text is only this item's primary
                        // info.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell2_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Text-only OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE builder; its single content view is
     * cell1_1_content, a text view, and nothing reads the icon identifier.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell1_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment, spacing 2 and vertical centring: the same text settings as the image
        // variant.
        cell1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_1_content.setLineSpacing(2);
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        // Attached once per build.
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // Item passed to this update call.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    cell1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // Per-update builder.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell1_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * OUTPUT_MULTI_COLUMN_DOUBLE_LINE builder with no line limits; its withLineWrap counterpart is
     * the one that sets two lines.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        /*row0*/
        final N4TemplateIconCellView cell1_1_content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        // Vertical centring of the icon, as in every icon cell in this class.
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        /*row0*/
        N4TemplateCellView cell2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell2_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell2_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2_1_content.setLineSpacing(2);
        cell2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2_1.setContentView(cell2_1_content);
        row0.addCell(cell2_1);
        // Attached after both cells.
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // Cast of the per-call item.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    cell1_1_content.setIcon(updateContentObject.getIconIdentifier());
                    // Fixed arguments.
                    cell1_1_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    cell2_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell2_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // New builder for each update.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell2_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Text-only OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE builder without line limits.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell1_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Same left-aligned, spacing-2, centred settings as the other plain text cells.
        cell1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_1_content.setLineSpacing(2);
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        // Row attached here.
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // Cast of the update's item; a null item throws NullPointerException at the
                // getter.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    cell1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // Per-call builder.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell1_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * OUTPUT_DOUBLE_LINE builder: S icon then primary text, with no line limit. Calls with a null
     * template name for this kind land here rather than in the withLineWrap builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        /*row0*/
        final N4TemplateIconCellView cell1_1_content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        // Centred icon, size S.
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        /*row0*/
        N4TemplateCellView cell2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell2_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell2_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2_1_content.setLineSpacing(2);
        cell2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2_1.setContentView(cell2_1_content);
        row0.addCell(cell2_1);
        // Attached once per build.
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // Per-call item.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    cell1_1_content.setIcon(updateContentObject.getIconIdentifier());
                    // Constant arguments.
                    cell1_1_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    cell2_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell2_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // New builder each update.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell2_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * Text-only OUTPUT_DOUBLE_LINE_NO_IMAGE builder with no line limit.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell1_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment with spacing 2.
        cell1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1_1_content.setLineSpacing(2);
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        // Attached before the provider is handed out.
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // Per-call item cast.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    cell1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // Per-call builder.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell1_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * OUTPUT_SUMMARY builder; the same S icon plus unlimited primary text row as the plain output
     * list kinds.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        /*row0*/
        final N4TemplateIconCellView cell1_1_content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        // Icon centred; its placeholder string is replaced on update.
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        /*row0*/
        N4TemplateCellView cell2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell2_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell2_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2_1_content.setLineSpacing(2);
        cell2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2_1.setContentView(cell2_1_content);
        row0.addCell(cell2_1);
        // Row attached once.
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // Per-call item; shadows the build-time contentObject.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    cell1_1_content.setIcon(updateContentObject.getIconIdentifier());
                    // Fixed arguments for the icon's state.
                    cell1_1_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    cell2_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell2_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // Per-update builder.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell2_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
            }
        };
    }


    /**
     * OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED builder, the one plain builder whose row adds the text cell
     * before the icon cell. The text is right-aligned and uses TEXT_BASELINE vertical alignment,
     * while the icon, added second, stays centred.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI rowViewApi, Object hintObject, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType defaultStyle) {
        final Context viewContext = rowViewApi.getViewContext();
        SingleLineTemplateValueWithIcon contentObject = (SingleLineTemplateValueWithIcon) hintObject;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /*row0*/
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*row0*/
        final N4TemplateTextCellView cell1_1_content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // RIGHT alignment here; nearly every other text cell in this class uses LEFT.
        cell1_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1_1_content.setLineSpacing(2);
        // TEXT_BASELINE instead of CENTER for the text; the icon below still uses CENTER.
        cell1_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(cell1_1_content);
        row0.addCell(cell1_1);
        /*row0*/
        N4TemplateCellView cell2_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        /*row0*/
        final N4TemplateIconCellView cell2_1_content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        cell2_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2_1.setContentView(cell2_1_content);
        // Icon cell added after the text cell, reversing the order used elsewhere.
        row0.addCell(cell2_1);
        // Row attached with text first, icon second.
        rowViewApi.addRow(row0);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentObject, Object context, N4TemplateBoxType selectedSize, N4BasicTemplateStyleSetType defaultStyle) {
                // Per-call item.
                SingleLineTemplateValueWithIcon updateContentObject = (SingleLineTemplateValueWithIcon) contentObject;
                {
                    // The update follows the row's order: text cell first, then icon.
                    cell1_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell1_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // New builder per update.
                        N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(updateContentObject);
                        textBuilder.appendValue(updateContentObject.getPrimaryInfo(), null);
                        cell1_1_content.setContent(textBuilder.getSpannableText());
                    }
                }
                {
                    // The icon is written last; it still comes from getIconIdentifier of the same
                    // item.
                    cell2_1_content.setIcon(updateContentObject.getIconIdentifier());
                    cell2_1_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
            }
        };
    }

	/**
	 * OUTPUT_LABEL builder. The indentation mirrors the nesting of row, wrapper cell and content
	 * view; the layout is the common S icon plus unlimited text row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		// Context is not final here; only cellIcon and cellPrimaryText are captured by the
		// provider, and those are final.
		Context context = templateResult.getViewContext();
		// Build-time cast; ClassCastException for other types.
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon string at size S.
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView102.setContentView(cellIcon);
			row101.addCell(cellView102);
			N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView104.setContentView(cellPrimaryText);
			row101.addCell(cellView104);
		// Attached once.
		templateResult.addRow(row101);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// Shadows the build-time dObj; each update binds the item passed to it.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;

				cellIcon.setIcon(dObj.getIconIdentifier());
				// Fixed arguments.
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Per-update builder.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * OUTPUT_BUTTON builder; the same layout as the label builder: S icon, then left-aligned
	 * primary text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon, replaced per update.
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView202.setContentView(cellIcon);
			row201.addCell(cellView202);
			N4TemplateCellView cellView204 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView204.setContentView(cellPrimaryText);
			row201.addCell(cellView204);

		// Row attached once per build.
		templateResult.addRow(row201);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// Per-call item cast.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;

				cellIcon.setIcon(dObj.getIconIdentifier());
				// Constant arguments; no item field reaches this state.
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Fresh builder per update.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * OUTPUT_FOOTER builder with the same icon-plus-text layout as the label and button builders.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Size S placeholder icon, centred.
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView302.setContentView(cellIcon);
			row301.addCell(cellView302);
			N4TemplateCellView cellView304 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView304.setContentView(cellPrimaryText);
			row301.addCell(cellView304);
		// Attached before returning.
		templateResult.addRow(row301);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// Item for this update call.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
				
				cellIcon.setIcon(dObj.getIconIdentifier());
				// Fixed arguments.
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// New builder per call.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * OUTPUT_ANCHOR builder; same icon-plus-text layout and same update steps as the footer
	 * builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row401 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView402 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon string until the first update.
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView402.setContentView(cellIcon);
			row401.addCell(cellView402);
			N4TemplateCellView cellView404 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView404.setContentView(cellPrimaryText);
			row401.addCell(cellView404);
		// Attached once.
		templateResult.addRow(row401);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// Shadowing parameter; each call binds its own item.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
				
				cellIcon.setIcon(dObj.getIconIdentifier());
				// Constant arguments.
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Per-update builder.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * OUTPUT_LIST builder: S icon and left-aligned primary text without a line limit; the
	 * withLineWrap entry adds the two-line limit.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row501 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView502 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Centred S icon with the placeholder.
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView502.setContentView(cellIcon);
			row501.addCell(cellView502);
			N4TemplateCellView cellView504 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView504.setContentView(cellPrimaryText);
			row501.addCell(cellView504);
		// Row attached once.
		templateResult.addRow(row501);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// Per-call item cast.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
				
				cellIcon.setIcon(dObj.getIconIdentifier());
				// Fixed arguments for the state status level.
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder per update.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * OUTPUT_LIST_MULTI_COLUMN builder, laid out the same as OUTPUT_LIST.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row601 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView602 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon.
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView602.setContentView(cellIcon);
			row601.addCell(cellView602);
			N4TemplateCellView cellView604 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView604.setContentView(cellPrimaryText);
			row601.addCell(cellView604);
		// Attached once.
		templateResult.addRow(row601);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// Per-call item.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
				
				cellIcon.setIcon(dObj.getIconIdentifier());
				// Constant arguments.
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// New builder each update.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}
	
	/**
	 * OUTPUT_NOTIFICATION builder; icon-plus-text row like the other output list kinds.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI templateResult, Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
		Context context = templateResult.getViewContext();
		SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
			
		N4TemplateRow row701 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView cellView702 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon, size S.
				final N4TemplateIconCellView cellIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
				cellIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView702.setContentView(cellIcon);
			row701.addCell(cellView702);
			N4TemplateCellView cellView704 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellPrimaryText = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cellPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellPrimaryText.setLineSpacing(2);
				cellPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellView704.setContentView(cellPrimaryText);
			row701.addCell(cellView704);
		// Attached once per build.
		templateResult.addRow(row701);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataObject, Object contextObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateFormattingSet) {
				// Item for this update.
				SingleLineTemplateValueWithIcon dObj = (SingleLineTemplateValueWithIcon)dataObject;
				
				cellIcon.setIcon(dObj.getIconIdentifier());
				// Fixed arguments.
				cellIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				cellPrimaryText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cellPrimaryText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder per update.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dObj);
				builder.appendValue(dObj.getPrimaryInfo(), null);
				cellPrimaryText.setContent(builder.getSpannableText());
			}
		};
	}


	/**
	 * OUTPUT_PIXELGRID_ITEM builder; blank finals cell101 and cell102 are declared first and
	 * assigned once inside the indented build block, which lets the provider capture them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		// Build-time cast; ClassCastException for other types.
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon, size S.
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		// Row attached once.
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				// Per-call item; shadows the build-time resolvedData.
				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				// Casting null to StatusLevel gives chooseValue a typed first argument; the
				// arguments stay constant, so the item does not affect the level.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// Per-update builder.
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * OUTPUT_MENUITEM builder, laid out and updated the same way as the pixel-grid item builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon string.
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		// Attached once.
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				// Per-call item.
				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				// Typed null and NONE fallbacks; constant for every item.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// Builder per update.
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * OUTPUT_TABLEOUTPUTFIELD builder: a single right-aligned text cell and no icon, so the item's
	 * icon identifier is never read. Its withLineWrap counterpart left-aligns the text instead.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		// Blank final text view assigned once below.
		final N4TemplateTextCellView cell101;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell101 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					// RIGHT here; among the plain builders only this one and the right-aligned
					// double line use RIGHT.
					cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell101.setLineSpacing(2);
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
		// Attached once.
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				// Per-call item.
				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// Per-update builder.
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell101.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * OUTPUT_TEMPLATE_ACTIONLIST builder; S icon then left-aligned primary text.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon.
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		// Attached once per build.
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				// Per-call item cast.
				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				// Constant arguments.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// New builder per update.
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * OUTPUT_LIST_ADDITEM builder, with the same icon-plus-text layout as the action-list builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon, size S.
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		// Attached once.
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				// Item for this call.
				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				// Fixed arguments.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// Builder per update.
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * OUTPUT_ACTIVITY_OBJECT builder; icon-plus-text row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon.
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		// Attached once.
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				// Per-call item.
				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				// Constant arguments.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// New builder each update.
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * OUTPUT_ACTIVITY_VALUE builder, the same layout as the activity-object builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Placeholder icon, size S.
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		// Attached once.
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				// Per-call item cast.
				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				// Fixed arguments.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// Builder per update.
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}


   /* ---------------- */
   /* - Text Outputs - */
   /* ---------------- */

   /* ------ OUTPUT_SELECTION ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // OUTPUT_SELECTION builder; the commented Row and Cell steps build the usual S icon plus
      // unlimited text row.
      final Context context = templateRow.getViewContext();

      // Build-time cast; ClassCastException for other types.
      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // Placeholder icon string, centred below.
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            // Per-call item; shadows the outer templateCasted.
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            // The explicit type witness fixes chooseValue's type argument; arguments stay
            // constant, so the item has no effect here.
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // New builder per update.
            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ------ OUTPUT_SELECTION_CUSTOMIZABLE ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // OUTPUT_SELECTION_CUSTOMIZABLE builder, built and updated the same way as the selection
      // builder.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // Placeholder icon, size S.
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            // Item given to this update.
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            // Constant arguments.
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // Builder per update.
            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ------ OUTPUT_CONVERSATION_HEADER ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // OUTPUT_CONVERSATION_HEADER builder; S icon then left-aligned text with no line limit.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // Placeholder icon string.
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            // Per-call item cast.
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            // Fixed arguments.
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // Fresh builder per update.
            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ------ OUTPUT_CONVERSATION_HEADER_COLLAPSED ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // OUTPUT_CONVERSATION_HEADER_COLLAPSED builder, laid out the same as the expanded header.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // Placeholder icon, size S.
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            // Per-call item.
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            // Constant arguments.
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // Builder per update.
            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ---------------- */
   /* - Line Breaks - */
   /* ---------------- */

   /* ------ PLACARD_LIST ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapPLACARD_LISTVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // withLineWrap builder for PLACARD_LIST, reached only by the exact withLineWrap name. Its
      // row matches the asCollectionViewList one except that the text cell is held to two lines.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // Placeholder icon, size S, replaced on update.
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Minimum and maximum are both 2; this pair is what sets the withLineWrap builders apart,
      // since the plain PLACARD_LIST builder sets neither.
      cell102.setMinLines(2);
      cell102.setMaxLines(2);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            // Per-call item; shadows the build-time templateCasted.
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            // Constant arguments.
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // New builder per update.
            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ------ PLACARD_HEADER ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapPLACARD_HEADERVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // withLineWrap builder for PLACARD_HEADER: icon plus a text cell held to two lines.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // Placeholder icon string.
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Equal minimum and maximum of 2, as in every withLineWrap text cell.
      cell102.setMinLines(2);
      cell102.setMaxLines(2);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            // Per-call item cast.
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            // Fixed arguments.
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // Builder per update.
            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }

   /* ------ EDIT_DOUBLE_LINE ------ */

   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRow, Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
      // withLineWrap builder for EDIT_DOUBLE_LINE; unlike the plain builder of this kind, the text
      // gets a two-line limit.
      final Context context = templateRow.getViewContext();

      SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

      // Row
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Cell
      N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // Placeholder icon, size S.
      final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell.setContentView(cell101);
      row.addCell(cell);

      // Cell
      N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Two lines exactly, by setting min and max to the same value.
      cell102.setMinLines(2);
      cell102.setMaxLines(2);
      cell102.setLineSpacing(2);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell2.setContentView(cell102);
      row.addCell(cell2);


      // Add the row to the template
      templateRow.addRow(row);

      // Provider
      return new N4TemplateProvider.TemplateUpdateProvider() {
         @Override
         public void updateTemplate(Object template, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            // Per-call item.
            SingleLineTemplateValueWithIcon templateCasted = (SingleLineTemplateValueWithIcon) template;

            cell101.setIcon(templateCasted.getIconIdentifier());
            // Constant arguments.
            cell101.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // New builder each update.
            final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(templateCasted);
            portionBuilder3.appendValue(templateCasted.getPrimaryInfo(), null);
            cell102.setContent(portionBuilder3.getSpannableText());

         }
      };
   }


	/**
	 * withLineWrap EDIT_DOUBLE_LINE_NO_IMAGE builder. The first parameter is the row API even
	 * though it is named row, while the new N4TemplateRow is named templateRow; the single text
	 * cell gets two lines.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		// Build-time cast; ClassCastException for other types.
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Two-line limit on the only cell.
		cell101.setMinLines(2);
		cell101.setMaxLines(2);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		// Attached through the row API parameter.
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				// Per-call item cast; shadows the outer item.
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder per update.
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell101.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * withLineWrap EDIT_MULTI_COLUMN_DOUBLE_LINE builder: S icon, then a two-line text cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Placeholder icon string.
		final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		final N4TemplateCellView cellView102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Min and max lines both 2.
		cell102.setMinLines(2);
		cell102.setMaxLines(2);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView102.setContentView(cell102);
		templateRow.addCell(cellView102);
		// Attached once.
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				// Per-call item.
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setIcon(singleLineTemplateValueWithIcon.getIconIdentifier());
				// Constant arguments.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// New builder per update.
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell102.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * withLineWrap EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE builder: one two-line text cell, no
	 * icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Two-line limit.
		cell101.setMinLines(2);
		cell101.setMaxLines(2);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		// Attached once.
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				// Item for this call.
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder per update.
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell101.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * withLineWrap EDIT_EDITOR_PICKER_DOUBLE_LINE builder: S icon and a two-line text cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Placeholder icon.
		final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		final N4TemplateCellView cellView102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Min and max both 2.
		cell102.setMinLines(2);
		cell102.setMaxLines(2);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView102.setContentView(cell102);
		templateRow.addCell(cellView102);
		// Attached once.
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				// Per-call item cast.
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setIcon(singleLineTemplateValueWithIcon.getIconIdentifier());
				// Fixed arguments.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder per update.
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell102.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * withLineWrap EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE builder: a single two-line text cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Two-line limit.
		cell101.setMinLines(2);
		cell101.setMaxLines(2);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		// Attached once.
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				// Per-call item.
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// New builder each update.
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell101.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * withLineWrap OUTPUT_DOUBLE_LINE builder: S icon then a two-line primary text cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Placeholder icon string.
		final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		final N4TemplateCellView cellView102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Min and max lines both 2.
		cell102.setMinLines(2);
		cell102.setMaxLines(2);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView102.setContentView(cell102);
		templateRow.addCell(cellView102);
		// Attached once.
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				// Per-call item.
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setIcon(singleLineTemplateValueWithIcon.getIconIdentifier());
				// Constant arguments.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder per update.
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell102.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * withLineWrap OUTPUT_DOUBLE_LINE_NO_IMAGE builder: one two-line text cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Two-line limit.
		cell101.setMinLines(2);
		cell101.setMaxLines(2);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		// Attached once.
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				// Item for this call.
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder per update.
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell101.setContent(templatePortionBuilder.getSpannableText());
			}
		}; 
	}

	/**
	 * withLineWrap OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED builder: text cell first, right-aligned on the
	 * text baseline and held to two lines, then the centred icon cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI row, Object item, Object secondaryItem,  N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
		final Context viewContext = row.getViewContext();
		final SingleLineTemplateValueWithIcon valueWithIcon = (SingleLineTemplateValueWithIcon)item;
		final N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// RIGHT with TEXT_BASELINE below, as in the plain right-aligned builder.
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// Two-line limit added for the withLineWrap variant.
		cell101.setMinLines(2);
		cell101.setMaxLines(2);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView101.setContentView(cell101);
		templateRow.addCell(cellView101);
		// Icon cell added second, after the text cell.
		final N4TemplateCellView cellView102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell102 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView102.setContentView(cell102);
		templateRow.addCell(cellView102);
		// Row attached with text first, icon second.
		row.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object secondaryItem, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType mode) {
				// Per-call item.
				final SingleLineTemplateValueWithIcon singleLineTemplateValueWithIcon = (SingleLineTemplateValueWithIcon)item;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder per update.
				final N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueWithIcon);

				templatePortionBuilder.appendValue(singleLineTemplateValueWithIcon.getPrimaryInfo(), null);
				cell101.setContent(templatePortionBuilder.getSpannableText());
				// Icon written last, mirroring the row order.
				cell102.setIcon(singleLineTemplateValueWithIcon.getIconIdentifier());
				cell102.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			}
		}; 
	}

	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_MULTI_COLUMN_DOUBLE_LINE,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// Build-time cast of contentObj; ClassCastException for other types.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		// Spacing kept in a local, still RowSpacing.M like every other row in this class.
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The placeholder is the literal string "null" held in a local; the item's icon replaces
		// it on update.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Two lines exactly, by setting min and max to the same value.
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		// Attached once per build.
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The annotation only affects compiler warnings; the provider behaves like the others.
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// Per-call icon from the update's own contentObj, which shadows the
						// build-time one.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// Builder per update.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// Build-time cast for the withLineWrap OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE builder,
		// whose row holds only a text cell.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		// RowSpacing.M, same as everywhere else.
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_1_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Two-line limit on the only cell.
		textCellView_1_1.setMinLines(2);
		textCellView_1_1.setMaxLines(2);
		textCellView_1_1.setLineSpacing(2);
		textCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(textCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Attached once.
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// Constant arguments; the item does not set these.
						textCellView_1_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_1_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// Builder per update.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_1_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_SUMMARY,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_SUMMARYVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// Build-time cast for the withLineWrap OUTPUT_SUMMARY builder: S icon then a two-line text
		// cell.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Placeholder icon string in a local.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Min and max lines both 2.
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		// Attached once.
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// Per-call icon identifier.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// Builder per update.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_LABEL,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LABELVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// Build-time cast for the withLineWrap OUTPUT_LABEL builder, same layout as the summary
		// one.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Placeholder icon string.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Two-line limit.
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		// Attached once.
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// Per-call icon identifier.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// Builder per update.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_BUTTON,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_BUTTONVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// Build-time cast for the withLineWrap OUTPUT_BUTTON builder: icon plus two-line text.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Placeholder icon string.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Min and max lines both 2.
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		// Attached once.
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// Icon from the item of this call.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// Builder per update.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_FOOTER,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_FOOTERVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// Build-time cast for the withLineWrap OUTPUT_FOOTER builder.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Placeholder icon string.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Two-line limit.
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		// Attached once.
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// Per-call icon identifier.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// Builder per update.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_ANCHOR,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_ANCHORVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// Build-time cast for the withLineWrap OUTPUT_ANCHOR builder.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Placeholder icon string.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Min and max lines both 2.
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		// Attached once.
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// Icon from this call's item.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// Builder per update.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}


    /**
     * withLineWrap OUTPUT_LIST builder: S icon then a two-line primary text cell, with final
     * locals captured by the provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LISTVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon string.
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Two-line limit.
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        // Attached once.
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // Per-call item; shadows the outer value.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                // Constant arguments.
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Builder per update.
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_LIST_MULTI_COLUMN builder, same layout as the withLineWrap list builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LIST_MULTI_COLUMNVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon.
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Min and max lines both 2.
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        // Attached once.
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // Per-call item cast.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Builder per update.
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_NOTIFICATION builder: icon plus two-line text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_NOTIFICATIONVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon.
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Two-line limit.
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        // Attached once.
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // Per-call item.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Builder per update.
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_PIXELGRID_ITEM builder: icon plus two-line text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_PIXELGRID_ITEMVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon.
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Min and max lines both 2.
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        // Attached once.
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // Per-call item.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Builder per update.
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_MENUITEM builder: icon plus two-line text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon.
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Two-line limit.
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        // Attached once.
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // Per-call item cast.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Builder per update.
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_TABLEOUTPUTFIELD builder: one left-aligned two-line text cell and no
     * icon; the plain table builder aligns right and sets no line limit.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // LEFT here, against RIGHT in the plain table builder.
        cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Two-line limit.
        cell0.setMinLines(2);
        cell0.setMaxLines(2);
        cell0.setLineSpacing(2);
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        // Attached once.
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // Per-call item.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Builder per update.
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell0.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_TEMPLATE_ACTIONLIST builder: icon plus two-line text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI containerView, Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = containerView.getViewContext();
        @SuppressWarnings("UnusedDeclaration") final SingleLineTemplateValueWithIcon initialValue = (SingleLineTemplateValueWithIcon) value;
        final N4TemplateRow parentRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cell0CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon.
        final N4TemplateIconCellView cell0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0CellView.setContentView(cell0);
        parentRow.addCell(cell0CellView);
        final N4TemplateCellView cell1CellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Min and max lines both 2.
        cell1.setMinLines(2);
        cell1.setMaxLines(2);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1CellView.setContentView(cell1);
        parentRow.addCell(cell1CellView);
        // Attached once.
        containerView.addRow(parentRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object functionOutputField, N4TemplateBoxType boxProperties, N4BasicTemplateStyleSetType styleSetType) {
                // Per-call item.
                SingleLineTemplateValueWithIcon currentValue = (SingleLineTemplateValueWithIcon) value;
                cell0.setIcon(currentValue.getIconIdentifier());
                cell0.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Builder per update.
                N4TemplatePortionBuilder descriptiveString = new N4TemplatePortionBuilder(currentValue);
                descriptiveString.appendValue(currentValue.getPrimaryInfo(), null);
                cell1.setContent(descriptiveString.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_LIST_ADDITEM builder: icon plus two-line text; here the captured views
     * are plain locals rather than declared final.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        // iconCellView and textCellView are captured by the provider below, so they must stay
        // effectively final; reassigning either would stop the class compiling.
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Two-line limit.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        // Attached once.
        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Per-call item; shadows the outer data.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    // The brace blocks only scope each write; the null is cast to StatusLevel so
                    // chooseValue gets a typed first argument.
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                // Builder per update.
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_ACTIVITY_OBJECT builder, same shape as the add-item one.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Captured by the provider, so it must stay effectively final.
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Min and max lines both 2.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        // Attached once.
        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Per-call item.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    // Constant typed arguments.
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                // Builder per update.
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_ACTIVITY_VALUE builder: icon plus two-line text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon, size S.
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Two-line limit.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        // Attached once.
        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Per-call item.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    // Constant arguments.
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                // Builder per update.
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_SELECTION builder: icon plus two-line text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon.
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Min and max lines both 2.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        // Attached once.
        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Per-call item.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    // Constant arguments.
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                // Builder per update.
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_SELECTION_CUSTOMIZABLE builder, same layout as the selection one.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon.
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Two-line limit.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        // Attached once.
        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Per-call item.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    // Constant arguments.
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                // Builder per update.
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_CONVERSATION_HEADER builder: icon plus two-line text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon.
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Min and max lines both 2.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        // Attached once.
        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Per-call item.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    // Constant arguments.
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                // Builder per update.
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }

    /**
     * withLineWrap OUTPUT_CONVERSATION_HEADER_COLLAPSED builder; last entry the dispatcher can
     * reach, same layout as the expanded header.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI templateRow, Object value, Object action, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
        Context c = templateRow.getViewContext();
        SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;

        N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4FixCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Placeholder icon.
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4FixCellView.setContentView(iconCellView);
        n4TemplateRow.addCell(n4FixCellView);

        N4TemplateCellView n4AutoCellView = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Two-line limit.
        textCellView.setMinLines(2);
        textCellView.setMaxLines(2);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4AutoCellView.setContentView(textCellView);
        n4TemplateRow.addCell(n4AutoCellView);

        // Attached once.
        templateRow.addRow(n4TemplateRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object action,N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetId) {
                // Per-call item.
                SingleLineTemplateValueWithIcon data = (SingleLineTemplateValueWithIcon) value;
                iconCellView.setIcon(data.getIconIdentifier());

                {
                    // Constant arguments.
                    iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue)null, TemporalValue.NONE, TemporalValue.NONE));

                }
                {
                    textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel)null, StatusLevel.NONE, StatusLevel.NONE));

                }
                // Builder per update.
                N4TemplatePortionBuilder spannableTextIntermediateBuilder = new N4TemplatePortionBuilder(data);
                spannableTextIntermediateBuilder.appendValue(data.getPrimaryInfo(), null);
                textCellView.setContent(spannableTextIntermediateBuilder.getSpannableText());
            }
        };
    }
}
