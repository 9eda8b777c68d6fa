package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * This class picks which fill handler of the TripleLineTemplateValueWithIconAndValueColumn
 * template serves a given category and optional variant. It declares no fields of its own, and in
 * the lookup below the result is decided by templateCategory and templateVariant alone.
 */
public class TripleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /*
     * Maps a template category and an optional variant name to the matching fill-view handler,
     * or returns null when nothing matches.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object thisObj,
                                                          int classID,
                                                          String templateCategory,
                                                          int templateHashCode,
                                                          String templateVariant) {
        // The literal sits on the left of equals, so a null category matches no branch and ends at
        // the final null instead of throwing. A null variant accepts the category on its own. A
        // non-null variant must equal the full name exactly, case included, and its equals is only
        // reached once the null test has failed. Matching is on the whole string, so
        // OUTPUT_SINGLE_LINE never catches OUTPUT_SINGLE_LINE_NO_IMAGE. No category literal
        // appears twice, so at most one branch can match and branch order does not change the
        // result.
        if ("PLACARD_LIST".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asPlacardList"))) {
            // The lambda only wraps the call. The fill method runs when the caller invokes the
            // returned handler, not during lookup. It receives the four handler arguments
            // unchanged and in the same order. Category and variant are not captured, so the
            // handler does not check them again.
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("PLACARD_CARD".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asPlacardCard"))) {
            // Every variant name follows one rule: the prefix
            // "n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.", then "as", then
            // the category split at underscores with each word capitalised and the rest lowered.
            // PLACARD_CARD gives "asPlacardCard". A variant that names another category does not
            // redirect. PLACARD_CARD with "asPlacardList" fails here and in every other branch, so
            // the lookup returns null.
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("PLACARD_HEADER".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asPlacardHeader"))) {
            // Handler names follow the variant: the variant's dots become underscores after
            // fillTemplateView_, then the category and Variant1 are appended. PLACARD_HEADER with
            // "asPlacardHeader" therefore calls the method ending in
            // asPlacardHeaderPLACARD_HEADERVariant1.
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("PLACARD_FOOTER".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asPlacardFooter"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_SINGLE_LINE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditSingleLine"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditSingleLineNoImage"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_DOUBLE_LINE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditDoubleLine"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditDoubleLineNoImage"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnSingleLine"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnSingleLineNoImage"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnDoubleLine"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnDoubleLineNoImage"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerSingleLine"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerSingleLineNoImage"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerDoubleLine"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerDoubleLineNoImage"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_SINGLE_LINE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputSingleLine"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputSingleLineNoImage"))) {
            // The NO_IMAGE forms are separate categories with their own handlers, and their
            // variant gains the suffix NoImage. OUTPUT_SINGLE_LINE_NO_IMAGE pairs with
            // "asOutputSingleLineNoImage", and passing "asOutputSingleLine" with it returns null.
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_DOUBLE_LINE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLine"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLineNoImage"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLineRightAligned"))) {
            // This handler is reached only through the whole category
            // OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED. OUTPUT_DOUBLE_LINE combined with the variant
            // "asOutputDoubleLineRightAligned" fails its own branch's variant test and ends in
            // null, not here.
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnSingleLine"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnSingleLineNoImage"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnDoubleLine"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnDoubleLineNoImage"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_SUMMARY".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputSummary"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_LABEL".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputLabel"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_BUTTON".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputButton"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_FOOTER".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputFooter"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_ANCHOR".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputAnchor"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_LIST".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputList"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_LIST_MULTI_COLUMN".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputListMultiColumn"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_NOTIFICATION".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputNotification"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_PIXELGRID_ITEM".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputPixelgridItem"))) {
            // Words written together in the category stay one word in the variant.
            // OUTPUT_PIXELGRID_ITEM pairs with "asOutputPixelgridItem", and the spelling
            // "asOutputPixelGridItem" returns null.
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_MENUITEM".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputMenuitem"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_TABLEOUTPUTFIELD".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputTableoutputfield"))) {
            // The same joined-word rule gives OUTPUT_TABLEOUTPUTFIELD the variant
            // "asOutputTableoutputfield".
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputTemplateActionlist"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_LIST_ADDITEM".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputListAdditem"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_ACTIVITY_OBJECT".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputActivityObject"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_ACTIVITY_VALUE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputActivityValue"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_SELECTION".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputSelection"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputSelectionCustomizable"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_CONVERSATION_HEADER".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputConversationHeader"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(templateAPI, arg1, arg2, arg3, arg4);
        } else if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateCategory) && (templateVariant == null || templateVariant.equals("n4.ui.templates.TripleLineTemplateValueWithIconAndValueColumn.asOutputConversationHeaderCollapsed"))) {
            return (templateAPI, arg1, arg2, arg3, arg4) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(templateAPI, arg1, arg2, arg3, arg4);
        }
        // This is reached in three cases: the category is null, the category is not listed, or a
        // listed category arrives with a non-null variant other than its own. The caller gets null
        // rather than an exception and has to test for it before invoking the result. In the worst
        // case the category is compared against all 44 literals before this point.
        return null;
    }

}
