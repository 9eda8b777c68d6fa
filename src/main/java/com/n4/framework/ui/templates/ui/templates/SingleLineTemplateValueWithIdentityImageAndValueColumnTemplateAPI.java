package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Template API for layout "SingleLineTemplateValueWithIdentityImageAndValueColumn".
 */
public class SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /*
     * Returns the fill callback for the given template type, or null if this layout has none for it.
     */
    //@formatter:off
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor (Object templateSource, int serverVersionTemplate, String templateType, int clientVersionTemplate, String propertyName) {

		// A branch matches only when templateType equals the constant exactly, case included. A
		// null templateType matches no branch, because equals is called on the literal. A null
		// propertyName accepts the branch for any matching type. A non-null propertyName must
		// equal the full qualified name, so "asPlacardList" alone or an empty string falls through
		// to null. No type string repeats below, so at most one branch can match, and reordering
		// the checks changes only how many comparisons run.
		if ("PLACARD_LIST".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardList"))) {
			// The callback passes on the n4TemplateAPIBase it receives when invoked, not this
			// instance, and hands the other four arguments through unchanged. The callback chosen
			// here depends only on templateType and propertyName.
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Every branch follows one naming pattern. The property name is
		// "n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.as" plus the
		// type with each word capitalised, so PLACARD_CARD gives asPlacardCard. The target method
		// is "fillTemplateView_" plus that name with dots turned to underscores, then the raw type
		// and "Variant1". A new entry that breaks the pattern on the property side is simply never
		// matched by callers who pass the name.
		if ("PLACARD_CARD".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardCard"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("PLACARD_HEADER".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardHeader"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("PLACARD_FOOTER".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardFooter"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// The edit types come in twelve separate entries: single or double line, plain,
		// multi-column or editor picker, each with and without image. Each has its own property
		// name, so a name meant for one is rejected for the others.
		if ("EDIT_SINGLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditSingleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// A NO_IMAGE type has its own branch and callback. EDIT_SINGLE_LINE_NO_IMAGE never falls
		// back to the EDIT_SINGLE_LINE callback, and the asEditSingleLine property name fails this
		// check.
		if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditSingleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("EDIT_DOUBLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditDoubleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditDoubleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnSingleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnSingleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnDoubleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnDoubleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// The editor picker property names keep "Editor" and "Picker" as separate capitalised
		// words: EDIT_EDITOR_PICKER_SINGLE_LINE gives asEditEditorPickerSingleLine.
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerSingleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerSingleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerDoubleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerDoubleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_SINGLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSingleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSingleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_DOUBLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Right alignment appears only for the double-line output. A type such as
		// OUTPUT_SINGLE_LINE_RIGHT_ALIGNED matches nothing here and gets null.
		if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLineRightAligned"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnSingleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnSingleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnDoubleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnDoubleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_SUMMARY".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSummary"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_LABEL".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputLabel"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_BUTTON".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputButton"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_FOOTER".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputFooter"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_ANCHOR".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputAnchor"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_LIST".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputList"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListOUTPUT_LISTVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_LIST_MULTI_COLUMN".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputListMultiColumn"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_NOTIFICATION".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputNotification"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// A run-together word in the type stays one word in the property name. PIXELGRID_ITEM
		// gives asOutputPixelgridItem, so a caller passing asOutputPixelGridItem gets null.
		if ("OUTPUT_PIXELGRID_ITEM".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputPixelgridItem"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// MENUITEM is one word, so the expected name is asOutputMenuitem, with a lower-case i.
		if ("OUTPUT_MENUITEM".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMenuitem"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// TABLEOUTPUTFIELD is one word, so the expected name is asOutputTableoutputfield.
		if ("OUTPUT_TABLEOUTPUTFIELD".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputTableoutputfield"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// TEMPLATE and ACTIONLIST become Template and Actionlist, giving
		// asOutputTemplateActionlist.
		if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputTemplateActionlist"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// ADDITEM is one word, so the expected name is asOutputListAdditem.
		if ("OUTPUT_LIST_ADDITEM".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputListAdditem"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_ACTIVITY_OBJECT".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputActivityObject"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_ACTIVITY_VALUE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputActivityValue"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_SELECTION".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSelection"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSelectionCustomizable"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		if ("OUTPUT_CONVERSATION_HEADER".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputConversationHeader"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// The collapsed header has its own branch; OUTPUT_CONVERSATION_HEADER with the
		// asOutputConversationHeaderCollapsed name does not match either entry.
		if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputConversationHeaderCollapsed"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Null is returned in three cases: an unlisted or null type, a listed type whose non-null
		// property name differs from the expected one, and an empty property name. Invoking the
		// result without a null check throws NullPointerException in these cases.
		return null;
	}
    //@formatter:on

}
