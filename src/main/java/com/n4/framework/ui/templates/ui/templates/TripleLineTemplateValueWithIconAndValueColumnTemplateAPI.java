package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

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


    /**
     * Builds the list-placard layout into parent once and returns the provider that fills it. The
     * layout is three rows: an icon spanning all rows on the left, a left-aligned text cell in
     * each row, and a right-aligned value cell in the first two rows. Only updateTemplate reads
     * data, so the same cells can be refilled many times without being rebuilt. dataColumn must be
     * a TripleLineTemplateValueWithIconAndValueColumn, or the cast below throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1( final N4TemplateRowAPI parent,
            Object dataColumn, Object theme, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType type)
    {
        // first, get a reference to the container's view context
        Context context = parent.getViewContext();
        final Context c = context;

        // The cast checks the type up front; the result is not used further here.
        TripleLineTemplateValueWithIconAndValueColumn column = (TripleLineTemplateValueWithIconAndValueColumn) dataColumn;

        // add a row to the container. we will fill the row (a horizontal linear layout view)
        // with cells next
        N4TemplateRow row = null;
        N4TemplateRow row1 = null;
        N4TemplateRow row2 = null;

        // All three rows use spacing M. Keep them equal, or the rows covered by the icon's span
        // will be spaced unevenly.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // create a cell view for the first cell in the row (this is an icon cell) - create
        // a view for the cell first
        N4TemplateCellView icon1 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);

        // now create a content view for the cell (this is an icon cell view)
        final N4TemplateIconCellView iconAPI = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconAPI.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // assign the cell view content
        icon1.setContentView(iconAPI);

        // The icon spans all three rows. This is why rows 2 and 3 each start with a null cell: it
        // takes the icon's column so their text cells line up under the primary info cell. If the
        // span changes, the filler cells must change with it.
        icon1.setRowSpan(3);
        
        // add the icon cell to the row
        row.addCell(icon1);

        // create a cell view for the second cell in the row (this is a primary data cell) - create
        // a view for the cell first
        N4TemplateCellView primaryInfo = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a primary text cell view)
        final N4TemplateTextCellView primaryInfoAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left-aligned, opposite the right-aligned value cell in the same row.
        primaryInfoAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoAPI.setLineSpacing(2);
        primaryInfoAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        primaryInfo.setContentView(primaryInfoAPI);
        // add the primary info cell to the row
        row.addCell(primaryInfo);

        // create a cell view for the third cell in the row (this is a primary value cell) - create
        // a view for the cell first
        N4TemplateCellView primaryValue = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // now create a content view for the cell (this is a primary value cell view)
        final N4TemplateValueCellView primaryValueAPI = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // Values sit on the right and info text on the left, so each row reads as a label and its
        // value.
        primaryValueAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is created at size M; this setting lets it go up to L. The text cells
        // have no such limit set.
        primaryValueAPI.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // All text and value cells in a row use TEXT_BASELINE so their text lines up; only the
        // icon is centered over its three rows. Changing one cell's alignment puts it out of line
        // with its neighbour.
        primaryValueAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        primaryValue.setContentView(primaryValueAPI);
        // add the primary value cell to the row
        row.addCell(primaryValue);

        // add the row to the container
        parent.addRow(row);

        // create row 2
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add an empty filler cell below the icon
        row1.addCell( null);

        // create a cell view for the second cell in the row (this is a secondary data cell) - create
        // a view for the cell first
        N4TemplateCellView secondaryInfo = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a secondary text cell view)
        final N4TemplateTextCellView secondaryInfoAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoAPI.setLineSpacing(2);
        secondaryInfoAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        secondaryInfo.setContentView(secondaryInfoAPI);
        // add the secondary info cell to the row
        row1.addCell(secondaryInfo);

        // create a cell view for the third cell in the row (this is a secondary value cell) - create
        // a view for the cell first
        N4TemplateCellView secondaryValue = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // now create a content view for the cell (this is a secondary value cell view)
        final N4TemplateValueCellView secondaryValueAPI = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Like the primary value cell, it starts at M and may grow to L.
        secondaryValueAPI.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // Same baseline alignment as secondaryInfoAPI, so the second row's text and value line up.
        secondaryValueAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        secondaryValue.setContentView(secondaryValueAPI);
        // add the secondary value cell to the row
        row1.addCell(secondaryValue);

        // add the row to the container
        parent.addRow(row1);

        // create row 3
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Filler under the icon, as in row 2; without it the context cell would shift into the
        // icon column.
        row2.addCell( null);

        // create a cell view for the second cell in the row (this is a context cell) - create
        // a view for the cell first
        N4TemplateCellView contextCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a context text cell view)
        final N4TemplateTextCellView contextAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextAPI.setLineSpacing(2);
        // The context row has no value cell, so this text cell is the last cell in its row.
        contextAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        contextCell.setContentView(contextAPI);
        // add the context cell to the row
        row2.addCell(contextCell);

        // add the row to the container
        parent.addRow(row2);

        // return the update provider for the container
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // Reads only its own dataColumn argument, not the one given when the layout was built;
            // theme, boxType and type are not used here. Each call overwrites every cell, so no
            // content from an earlier data column remains.
            public void updateTemplate(Object dataColumn, Object theme, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType type)
            {
                // A null dataColumn passes this cast but throws NullPointerException on the next
                // line.
                TripleLineTemplateValueWithIconAndValueColumn tripleLineDataColumn = ( TripleLineTemplateValueWithIconAndValueColumn) dataColumn;

                iconAPI.setIcon(tripleLineDataColumn.getIconIdentifier());
                // None of the status and temporal arguments in this method come from the data
                // column. Those settings are therefore the same for every data item; only the icon
                // and the five text contents change.
                iconAPI.setStateStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                primaryInfoAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Each cell gets a fresh builder, so its text holds only that cell's value and
                // nothing appended for an earlier cell.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tripleLineDataColumn);
                builder.appendValue( tripleLineDataColumn.getPrimaryInfo(), null);

                primaryInfoAPI.setContent(builder.getSpannableText());

                primaryValueAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted primary value
                builder.appendValue( tripleLineDataColumn.getPrimaryValue(), null);

                // set the formatted value to the primary value column
                primaryValueAPI.setContent(builder.getSpannableText());

                secondaryInfoAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted secondary info
                builder.appendValue( tripleLineDataColumn.getSecondaryInfo(), null);

                // set the formatted value to the secondary info column
                secondaryInfoAPI.setContent(builder.getSpannableText());

                secondaryValueAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted secondary value
                builder.appendValue( tripleLineDataColumn.getSecondaryValue(), null);

                // set the formatted value to the secondary value column
                secondaryValueAPI.setContent(builder.getSpannableText());

                // Unlike the other cells, the context cell passes null rather than NONE as the
                // second choice; the last choice is still NONE.
                contextAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  null,  TemporalValue.NONE));
                contextAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  null, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted context
                builder.appendValue( tripleLineDataColumn.getContext(), null);

                // set the formatted value to the context column
                contextAPI.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Card variant. It builds the same three-row layout and the same update logic as the list
     * variant above. A change to one method must be made in the other if list and card are to look
     * alike. The same precondition holds: dataColumn must be a
     * TripleLineTemplateValueWithIconAndValueColumn.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1( final N4TemplateRowAPI parent,
            Object dataColumn, Object theme,
            N4TemplateBoxType boxType, N4BasicTemplateStyleSetType type)
    {
        // first, get a reference to the container's view context
        Context context = parent.getViewContext();
        final Context c = context;

        TripleLineTemplateValueWithIconAndValueColumn column = (TripleLineTemplateValueWithIconAndValueColumn) dataColumn;

        // add a row to the container. we will fill the row (a horizontal linear layout view)
        // with cells next
        N4TemplateRow row = null;
        N4TemplateRow row1 = null;
        N4TemplateRow row2 = null;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // create a cell view for the first cell in the row (this is an icon cell) - create
        // a view for the cell first
        N4TemplateCellView icon1 = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.FIX_SIZE);

        // now create a content view for the cell (this is an icon cell view)
        final N4TemplateIconCellView iconAPI = new N4TemplateIconCellView(c, N4TemplateCellIconAPI.CellSize.S, "null");
        iconAPI.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // assign the cell view content
        icon1.setContentView(iconAPI);

        // Spans the icon over all three rows; rows 2 and 3 add a null filler cell for this column.
        icon1.setRowSpan(3);
        
        // add the icon cell to the row
        row.addCell(icon1);

        // create a cell view for the second cell in the row (this is a primary data cell) - create
        // a view for the cell first
        N4TemplateCellView primaryInfo = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a primary text cell view)
        final N4TemplateTextCellView primaryInfoAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoAPI.setLineSpacing(2);
        primaryInfoAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        primaryInfo.setContentView(primaryInfoAPI);
        // add the primary info cell to the row
        row.addCell(primaryInfo);

        // create a cell view for the third cell in the row (this is a primary value cell) - create
        // a view for the cell first
        N4TemplateCellView primaryValue = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // now create a content view for the cell (this is a primary value cell view)
        final N4TemplateValueCellView primaryValueAPI = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Created at M; it may grow to L.
        primaryValueAPI.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // Matches the TEXT_BASELINE of primaryInfoAPI so the first row's text and value line up.
        primaryValueAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        primaryValue.setContentView(primaryValueAPI);
        // add the primary value cell to the row
        row.addCell(primaryValue);

        // add the row to the container
        parent.addRow(row);

        // create row 2
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // add an empty filler cell below the icon
        row1.addCell( null);

        // create a cell view for the second cell in the row (this is a secondary data cell) - create
        // a view for the cell first
        N4TemplateCellView secondaryInfo = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a secondary text cell view)
        final N4TemplateTextCellView secondaryInfoAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoAPI.setLineSpacing(2);
        secondaryInfoAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        secondaryInfo.setContentView(secondaryInfoAPI);
        // add the secondary info cell to the row
        row1.addCell(secondaryInfo);

        // create a cell view for the third cell in the row (this is a secondary value cell) - create
        // a view for the cell first
        N4TemplateCellView secondaryValue = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // now create a content view for the cell (this is a secondary value cell view)
        final N4TemplateValueCellView secondaryValueAPI = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueAPI.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        secondaryValue.setContentView(secondaryValueAPI);
        // add the secondary value cell to the row
        row1.addCell(secondaryValue);

        // add the row to the container
        parent.addRow(row1);

        // create row 3
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Filler under the icon so the context cell stays in the text column.
        row2.addCell( null);

        // create a cell view for the second cell in the row (this is a context cell) - create
        // a view for the cell first
        N4TemplateCellView contextCell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // now create a content view for the cell (this is a context text cell view)
        final N4TemplateTextCellView contextAPI = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextAPI.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextAPI.setLineSpacing(2);
        contextAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // assign the cell view content
        contextCell.setContentView(contextAPI);
        // add the context cell to the row
        row2.addCell(contextCell);

        // add the row to the container
        parent.addRow(row2);

        // return the update provider for the container
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // Fills the cells from dataColumn on every call; theme, boxType and type are not read.
            public void updateTemplate(Object dataColumn, Object theme, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType type)
            {
                // A null dataColumn passes this cast but throws NullPointerException on the next
                // line.
                TripleLineTemplateValueWithIconAndValueColumn tripleLineDataColumn = ( TripleLineTemplateValueWithIconAndValueColumn) dataColumn;

                iconAPI.setIcon(tripleLineDataColumn.getIconIdentifier());
                // As in the list variant, no status or temporal choice here depends on the data
                // column.
                iconAPI.setStateStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                primaryInfoAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new builder for each cell keeps each cell's text limited to its own value.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(tripleLineDataColumn);
                builder.appendValue( tripleLineDataColumn.getPrimaryInfo(), null);

                primaryInfoAPI.setContent(builder.getSpannableText());

                primaryValueAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted primary value
                builder.appendValue( tripleLineDataColumn.getPrimaryValue(), null);

                // set the formatted value to the primary value column
                primaryValueAPI.setContent(builder.getSpannableText());

                secondaryInfoAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted secondary info
                builder.appendValue( tripleLineDataColumn.getSecondaryInfo(), null);

                // set the formatted value to the secondary info column
                secondaryInfoAPI.setContent(builder.getSpannableText());

                secondaryValueAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted secondary value
                builder.appendValue( tripleLineDataColumn.getSecondaryValue(), null);

                // set the formatted value to the secondary value column
                secondaryValueAPI.setContent(builder.getSpannableText());

                // The context cell passes null as the second choice where the other cells pass
                // NONE.
                contextAPI.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  null,  TemporalValue.NONE));
                contextAPI.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  null, StatusLevel.NONE));

                // create a portion builder
                builder = new N4TemplatePortionBuilder(tripleLineDataColumn);

                // append the formatted context
                builder.appendValue( tripleLineDataColumn.getContext(), null);

                // set the formatted value to the context column
                contextAPI.setContent(builder.getSpannableText());
            }
        };
    }


    /**
     * Builds the header layout in three rows. Row one has the icon (spanning all rows), the
     * primary info and the primary value. Row two has the secondary info and value. Row three has
     * the context text. It returns a provider that fills these cells from a value. The footer
     * variant below builds the same layout step for step, so a change to one usually has to be
     * made in the other as well.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI fTemplateRowWrapper, Object values, Object viewState, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        final Context context = fTemplateRowWrapper.getViewContext();
        // The cast throws ClassCastException for a value of any other type, before any row has
        // been added to the wrapper.
        final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)values;
        
        N4TemplateRow fTemplateRow;
        N4TemplateCellView fTemplateFieldView_col0;
        N4TemplateIconCellView fTemplateField_col0;
        N4TemplateCellView fTemplateFieldView_col1;
        N4TemplateTextCellView fTemplateField_col1;
        N4TemplateCellView fTemplateFieldView_col2;
        N4TemplateValueCellView fTemplateField_col2;
        
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        fTemplateFieldView_col0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        fTemplateField_col0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        fTemplateField_col0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        fTemplateFieldView_col0.setContentView(fTemplateField_col0);
        // The icon spans all three rows, and the second and third rows rely on it by putting null
        // in column 0. Changing the span means changing those placeholders to match.
        fTemplateFieldView_col0.setRowSpan(3);
        fTemplateRow.addCell(fTemplateFieldView_col0);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 is used on every text cell in all three variants. Keep the rows
        // consistent when changing it.
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        // CONTENT_SIZE lets the value column take the width of its content, while the AUTO_SIZE
        // text cell beside it takes what is left.
        fTemplateFieldView_col2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        fTemplateField_col2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        fTemplateField_col2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M, with a maximum of L set here. The header, footer and
        // edit variants all use the same pair.
        fTemplateField_col2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        fTemplateField_col2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col2.setContentView(fTemplateField_col2);
        fTemplateRow.addCell(fTemplateFieldView_col2);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // cells of the first row, filled by the update provider
        final N4TemplateTextCellView f1 = fTemplateField_col1;
        final N4TemplateValueCellView f2 = fTemplateField_col2;
        
        // From here on, fTemplateFieldView_col1/col2 and fTemplateField_col1/col2 are reused for
        // the next row. The first-row cells must already be captured in f1 and f2, or the update
        // provider would fill the wrong row.
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills column 0, where the icon from the first row sits through its row span of
        // 3. Without it, the text and value cells would move left into the icon column.
        fTemplateRow.addCell(null);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateFieldView_col2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        fTemplateField_col2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        fTemplateField_col2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        fTemplateField_col2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        fTemplateField_col2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col2.setContentView(fTemplateField_col2);
        fTemplateRow.addCell(fTemplateFieldView_col2);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // cells of the second row
        final N4TemplateTextCellView f3 = fTemplateField_col1;
        final N4TemplateValueCellView f4 = fTemplateField_col2;
        
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This is the same column 0 placeholder for the third row. The row then has only a text
        // cell and no value column, so its context text can use the rest of the width.
        fTemplateRow.addCell(null);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // fTemplateField_col0 is assigned only once, so f0 is the first-row icon.
        // fTemplateField_col1 was reassigned for each row, so f5 is the third-row context cell and
        // not the primary text cell.
        final N4TemplateIconCellView f0 = fTemplateField_col0;
        final N4TemplateTextCellView f5 = fTemplateField_col1;
        // The provider holds on to the cell views built above and writes into them on each call.
        // It reads the value passed to updateTemplate and not the value used when building, so one
        // layout can show different values over time.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valuesIn, Object viewStateIn, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // A value of the wrong type fails here with ClassCastException. A null value
                // passes the cast and then fails on the first getter below.
                final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)valuesIn;
                StatusLevel statusLevel;
                TemporalValue temporalValue;
                N4TemplatePortionBuilder valueSSB;
                
                // The icon is set before anything else, so a null value throws before any text
                // cell is changed.
                f0.setIcon(fTypeSafeValue.getIconIdentifier());
                // All the arguments here are constants, so the icon's status level does not depend
                // on the value being shown.
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f0.setStateStatusLevel(statusLevel);
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f1.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f1.setStatusLevel(statusLevel);
                
                // Each cell gets its own builder, so one cell's text never contains another's. A
                // builder reused across cells would carry the earlier value over.
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryInfo(), null);
                f1.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f2.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f2.setStatusLevel(statusLevel);
                
                // This is a new builder for the primary value, for the same reason as the one
                // above.
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryValue(), null);
                f2.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f3.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f3.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getSecondaryInfo(), null);
                f3.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f4.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f4.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getSecondaryValue(), null);
                f4.setContent(valueSSB.getSpannableText());
                
                // Unlike the other cells, the context cell passes null as the second argument as
                // well as the first, so its result depends on chooseValue's handling of that case.
                temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                f5.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                f5.setStatusLevel(statusLevel);
                
                // The context text goes into f5, the third-row cell. f3 and f4 belong to the
                // second row.
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getContext(), null);
                f5.setContent(valueSSB.getSpannableText());
                
            }
        };
    }

    /**
     * Builds the footer layout, which matches the header variant cell for cell: the same sizes,
     * formatting classes, alignments and three-row icon span. Only the method name differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(final N4TemplateRowAPI fTemplateRowWrapper, Object values, Object viewState, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        final Context context = fTemplateRowWrapper.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)values;
        
        N4TemplateRow fTemplateRow;
        N4TemplateCellView fTemplateFieldView_col0;
        N4TemplateIconCellView fTemplateField_col0;
        N4TemplateCellView fTemplateFieldView_col1;
        N4TemplateTextCellView fTemplateField_col1;
        N4TemplateCellView fTemplateFieldView_col2;
        N4TemplateValueCellView fTemplateField_col2;
        
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        fTemplateFieldView_col0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        fTemplateField_col0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        fTemplateField_col0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        fTemplateFieldView_col0.setContentView(fTemplateField_col0);
        // This is the same three-row icon span as the header. The null cells in the two rows below
        // depend on it.
        fTemplateFieldView_col0.setRowSpan(3);
        fTemplateRow.addCell(fTemplateFieldView_col0);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateFieldView_col2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        fTemplateField_col2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        fTemplateField_col2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        fTemplateField_col2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        fTemplateField_col2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col2.setContentView(fTemplateField_col2);
        fTemplateRow.addCell(fTemplateFieldView_col2);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // cells of the first row, filled by the update provider
        final N4TemplateTextCellView f1 = fTemplateField_col1;
        final N4TemplateValueCellView f2 = fTemplateField_col2;
        
        // The column variables are reused from here on, so f1 and f2 must be captured above before
        // this point.
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null holds column 0 under the spanning icon, as in the header variant.
        fTemplateRow.addCell(null);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateFieldView_col2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        fTemplateField_col2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        fTemplateField_col2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        fTemplateField_col2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        fTemplateField_col2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col2.setContentView(fTemplateField_col2);
        fTemplateRow.addCell(fTemplateFieldView_col2);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // cells of the second row
        final N4TemplateTextCellView f3 = fTemplateField_col1;
        final N4TemplateValueCellView f4 = fTemplateField_col2;
        
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This is the column 0 placeholder for the third row. That row, like the header's, has no
        // value cell.
        fTemplateRow.addCell(null);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        // f0 is the only icon cell, and f5 is the third-row context cell, since
        // fTemplateField_col1 now holds the last text cell built.
        final N4TemplateIconCellView f0 = fTemplateField_col0;
        final N4TemplateTextCellView f5 = fTemplateField_col1;
        // Same as the header's provider. It fills the captured cells from the value passed to each
        // call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valuesIn, Object viewStateIn, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)valuesIn;
                StatusLevel statusLevel;
                TemporalValue temporalValue;
                N4TemplatePortionBuilder valueSSB;
                
                f0.setIcon(fTypeSafeValue.getIconIdentifier());
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f0.setStateStatusLevel(statusLevel);
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f1.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f1.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryInfo(), null);
                f1.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f2.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f2.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryValue(), null);
                f2.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f3.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f3.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getSecondaryInfo(), null);
                f3.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f4.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f4.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getSecondaryValue(), null);
                f4.setContent(valueSSB.getSpannableText());
                
                // The context cell passes null as both of the first two arguments, as in the
                // header variant.
                temporalValue = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                f5.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                f5.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getContext(), null);
                f5.setContent(valueSSB.getSpannableText());
                
            }
        };
    }

    /**
     * Builds a single-row layout with the icon, the primary info and the primary value. No cell
     * has a row span and there are no placeholder rows. The secondary info, the secondary value
     * and the context are never shown in this variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(final N4TemplateRowAPI fTemplateRowWrapper, Object values, Object viewState, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        final Context context = fTemplateRowWrapper.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)values;
        
        N4TemplateRow fTemplateRow;
        N4TemplateCellView fTemplateFieldView_col0;
        N4TemplateIconCellView fTemplateField_col0;
        N4TemplateCellView fTemplateFieldView_col1;
        N4TemplateTextCellView fTemplateField_col1;
        N4TemplateCellView fTemplateFieldView_col2;
        N4TemplateValueCellView fTemplateField_col2;
        
        fTemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        fTemplateFieldView_col0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        fTemplateField_col0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        fTemplateField_col0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        fTemplateFieldView_col0.setContentView(fTemplateField_col0);
        fTemplateRow.addCell(fTemplateFieldView_col0);
        
        fTemplateFieldView_col1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        fTemplateField_col1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        fTemplateField_col1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        fTemplateField_col1.setLineSpacing(2);
        // Content here is centred vertically, while the multi-row variants align text cells on
        // TEXT_BASELINE.
        fTemplateField_col1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        fTemplateFieldView_col1.setContentView(fTemplateField_col1);
        fTemplateRow.addCell(fTemplateFieldView_col1);
        
        fTemplateFieldView_col2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        fTemplateField_col2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        fTemplateField_col2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        fTemplateField_col2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        fTemplateField_col2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        fTemplateFieldView_col2.setContentView(fTemplateField_col2);
        fTemplateRow.addCell(fTemplateFieldView_col2);
        
        fTemplateRowWrapper.addRow(fTemplateRow);
        
        final N4TemplateIconCellView f0 = fTemplateField_col0;
        final N4TemplateTextCellView f1 = fTemplateField_col1;
        final N4TemplateValueCellView f2 = fTemplateField_col2;
        // Fills only the three cells of the single row. The other getters on the value are not
        // read here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valuesIn, Object viewStateIn, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                final TripleLineTemplateValueWithIconAndValueColumn fTypeSafeValue = (TripleLineTemplateValueWithIconAndValueColumn)valuesIn;
                StatusLevel statusLevel;
                TemporalValue temporalValue;
                N4TemplatePortionBuilder valueSSB;
                
                // This icon cell has no row span, unlike the one in the header and footer
                // variants.
                f0.setIcon(fTypeSafeValue.getIconIdentifier());
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f0.setStateStatusLevel(statusLevel);
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f1.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f1.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryInfo(), null);
                f1.setContent(valueSSB.getSpannableText());
                
                temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                f2.setTemporalValue(temporalValue);
                statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                f2.setStatusLevel(statusLevel);
                
                valueSSB = new N4TemplatePortionBuilder(fTypeSafeValue);
                valueSSB.appendValue(fTypeSafeValue.getPrimaryValue(), null);
                f2.setContent(valueSSB.getSpannableText());
                
            }
        };
    }


	/**
	 * Builds the multi-column single-line edit layout: one row with a fixed-size icon and the
	 * primary info, and no value column. The cells are created once. The returned provider keeps
	 * the content views and refills them on every call to updateTemplate.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(
			final N4TemplateRowAPI rowAPI, final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType
	) {
		final Context context = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;

		/* row 1 */
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The icon column keeps a fixed size. The info cell is AUTO_SIZE and the value cell is
		// sized to its content.
		final N4TemplateCellView cellIcon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The icon shown for a value comes from setIcon in the update provider, which runs on
		// every update.
		final N4TemplateIconCellView cellIconContent = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cellIconContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellIcon.setContentView(cellIconContent);
		row1.addCell(cellIcon);

		final N4TemplateCellView cellPrimaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellPrimaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellPrimaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellPrimaryInfoContent.setLineSpacing(2);
		cellPrimaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryInfo.setContentView(cellPrimaryInfoContent);
		row1.addCell(cellPrimaryInfo);
		rowAPI.addRow(row1);

		// The provider captures only the content views built above; the layout is not rebuilt per
		// value. The value it receives must be a TripleLineTemplateValueWithIconAndValueColumn.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType) {
				// The cast throws ClassCastException if an update passes any other type. A null
				// value passes the cast and then throws NullPointerException at getIconIdentifier.
				final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;
				cellIconContent.setIcon(value.getIconIdentifier());
				// Both alternatives passed to chooseValue are NONE, so every value gets the same
				// level here. It is set on each update because the same cell views are refilled
				// for every new value. A level left unset would keep whatever the previous value
				// set.
				cellIconContent.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cellPrimaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				// Each cell gets a fresh portion builder, so its text holds only its own field and
				// none of an earlier cell's portions.
				N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(value);
				portionBuilder1.appendValue(value.getPrimaryInfo(), null);
				cellPrimaryInfoContent.setContent(portionBuilder1.getSpannableText());
			}
		};
	}

	/**
	 * Builds the double-line edit layout with an icon. Row 1 holds the icon, primary info and
	 * primary value; row 2 holds secondary info and secondary value under them. Both rows must
	 * keep the same cell count for the columns to line up.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
			final N4TemplateRowAPI rowAPI, final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType
	) {
		final Context context = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;

		/* row 1 */
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellIcon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cellIconContent = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cellIconContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellIcon.setContentView(cellIconContent);
		// The icon covers row 1 and row 2. Row 2 therefore leaves its first cell empty instead of
		// adding a second icon.
		cellIcon.setRowSpan(2);
		row1.addCell(cellIcon);

		final N4TemplateCellView cellPrimaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellPrimaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellPrimaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellPrimaryInfoContent.setLineSpacing(2);
		cellPrimaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryInfo.setContentView(cellPrimaryInfoContent);
		row1.addCell(cellPrimaryInfo);

		// The value cell is sized to its content and right-aligned, so values in both rows end on
		// the same right edge. It is created at size M and may not exceed L.
		final N4TemplateCellView cellPrimaryValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellPrimaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellPrimaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellPrimaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		// Primary info and primary value both use TEXT_BASELINE, so the text in row 1 sits on one
		// baseline even though the two cells use different formatting classes.
		cellPrimaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryValue.setContentView(cellPrimaryValueContent);
		row1.addCell(cellPrimaryValue);
		rowAPI.addRow(row1);

		/* row 2 */
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Empty placeholder for the column under the icon, which spans both rows from row 1. It
		// keeps row 2 at three cells like row 1, so the secondary info and value sit under the
		// primary info and value. Without it they would shift one column to the left.
		row2.addCell(null);

		final N4TemplateCellView cellSecondaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellSecondaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellSecondaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellSecondaryInfoContent.setLineSpacing(2);
		cellSecondaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryInfo.setContentView(cellSecondaryInfoContent);
		row2.addCell(cellSecondaryInfo);

		final N4TemplateCellView cellSecondaryValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellSecondaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellSecondaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellSecondaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellSecondaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryValue.setContentView(cellSecondaryValueContent);
		row2.addCell(cellSecondaryValue);
		rowAPI.addRow(row2);

		// Refills the four text cells and the icon for each new value. Every cell has its temporal
		// value and status level reset to NONE before its text is set.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType) {
				final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;
				cellIconContent.setIcon(value.getIconIdentifier());
				cellIconContent.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cellPrimaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(value);
				portionBuilder1.appendValue(value.getPrimaryInfo(), null);
				cellPrimaryInfoContent.setContent(portionBuilder1.getSpannableText());
				cellPrimaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(value);
				portionBuilder2.appendValue(value.getPrimaryValue(), null);
				cellPrimaryValueContent.setContent(portionBuilder2.getSpannableText());
				cellSecondaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellSecondaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				// The secondary info and value get their own builders, so row 2 text never carries
				// portions appended for row 1.
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(value);
				portionBuilder5.appendValue(value.getSecondaryInfo(), null);
				cellSecondaryInfoContent.setContent(portionBuilder5.getSpannableText());
				cellSecondaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellSecondaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
				portionBuilder6.appendValue(value.getSecondaryValue(), null);
				cellSecondaryValueContent.setContent(portionBuilder6.getSpannableText());
			}
		};
	}

	/**
	 * Single-line layout without an icon: primary info and value only. Both cells are CENTER
	 * aligned vertically here. The double-line variants align text to the baseline instead.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
			final N4TemplateRowAPI rowAPI, final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType
	) {
		final Context context = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;

		/* row 1 */
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellPrimaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellPrimaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellPrimaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellPrimaryInfoContent.setLineSpacing(2);
		// CENTER rather than TEXT_BASELINE. Changing one of the two cells in this row without the
		// other would misalign them vertically.
		cellPrimaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellPrimaryInfo.setContentView(cellPrimaryInfoContent);
		row1.addCell(cellPrimaryInfo);

		final N4TemplateCellView cellPrimaryValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellPrimaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellPrimaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellPrimaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellPrimaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellPrimaryValue.setContentView(cellPrimaryValueContent);
		row1.addCell(cellPrimaryValue);
		rowAPI.addRow(row1);

		// Only the two row 1 cells exist in this layout, so only primary info and primary value
		// are read from the value.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType) {
				// A null value passes the cast and fails with NullPointerException at
				// getPrimaryInfo.
				final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;
				cellPrimaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(value);
				portionBuilder1.appendValue(value.getPrimaryInfo(), null);
				cellPrimaryInfoContent.setContent(portionBuilder1.getSpannableText());
				cellPrimaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(value);
				portionBuilder2.appendValue(value.getPrimaryValue(), null);
				cellPrimaryValueContent.setContent(portionBuilder2.getSpannableText());
			}
		};
	}

	/**
	 * Double-line layout without an icon. Both rows have two cells, so row 2 needs no placeholder,
	 * unlike the icon variant.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
			final N4TemplateRowAPI rowAPI, final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType
	) {
		final Context context = rowAPI.getViewContext();
		final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;

		/* row 1 */
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellPrimaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellPrimaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellPrimaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellPrimaryInfoContent.setLineSpacing(2);
		cellPrimaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryInfo.setContentView(cellPrimaryInfoContent);
		row1.addCell(cellPrimaryInfo);

		final N4TemplateCellView cellPrimaryValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellPrimaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellPrimaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellPrimaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellPrimaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryValue.setContentView(cellPrimaryValueContent);
		row1.addCell(cellPrimaryValue);
		rowAPI.addRow(row1);

		/* row 2 */
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellSecondaryInfo = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cellSecondaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cellSecondaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellSecondaryInfoContent.setLineSpacing(2);
		cellSecondaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryInfo.setContentView(cellSecondaryInfoContent);
		row2.addCell(cellSecondaryInfo);

		final N4TemplateCellView cellSecondaryValue = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cellSecondaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellSecondaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellSecondaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cellSecondaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryValue.setContentView(cellSecondaryValueContent);
		row2.addCell(cellSecondaryValue);
		rowAPI.addRow(row2);

		// Same refill order as the icon variant, but without the icon steps, because this layout
		// has no icon cell.
		return new N4TemplateProvider.TemplateUpdateProvider(){
			@Override
			public void updateTemplate(final Object templateValue, final Object listUpdateObject, final N4TemplateBoxType multiBoxPosition, final N4BasicTemplateStyleSetType preferredStyleSetType) {
				final TripleLineTemplateValueWithIconAndValueColumn value = (TripleLineTemplateValueWithIconAndValueColumn) templateValue;
				cellPrimaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(value);
				portionBuilder1.appendValue(value.getPrimaryInfo(), null);
				cellPrimaryInfoContent.setContent(portionBuilder1.getSpannableText());
				cellPrimaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellPrimaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(value);
				portionBuilder2.appendValue(value.getPrimaryValue(), null);
				cellPrimaryValueContent.setContent(portionBuilder2.getSpannableText());
				cellSecondaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellSecondaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(value);
				portionBuilder5.appendValue(value.getSecondaryInfo(), null);
				cellSecondaryInfoContent.setContent(portionBuilder5.getSpannableText());
				cellSecondaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
				cellSecondaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE)); 
				N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(value);
				portionBuilder6.appendValue(value.getSecondaryValue(), null);
				cellSecondaryValueContent.setContent(portionBuilder6.getSpannableText());
			}
		};
	}


    /**
     * Single-line variant without image: one row with a single primary text cell showing
     * getPrimaryInfo().
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, final Object item, final Object valueObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = view.getViewContext();
        // Casting here makes an item of the wrong type fail with ClassCastException when the
        // template is built, not at the first update.
        final TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //Row new Row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            //LineR1C1
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content.setLineSpacing(2);
            content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content);

            row.addCell(cell);

        view.addRow(row);

        // Views are built only once, in the enclosing method. The returned provider only rewrites
        // their content, so the rows and cells stay fixed for the life of the view, and every
        // later item gets this same layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object valueObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                 // This cast shadows the build-time item. Each update may pass a different item,
                 // but it must be of this type or the cast throws.
                 TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                //R1C1
                content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A fresh builder for each update keeps portions appended for an earlier item out
                // of this one.
                N4TemplatePortionBuilder contentValueBuilder = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder.appendValue(castedItem.getPrimaryInfo(), null);
                content.setContent(contentValueBuilder.getSpannableText());
            }
        };
    }

    /**
     * Double-line variant with image: a fixed-size icon spanning both rows, primary info in row 1
     * and secondary info in row 2, both in column 2.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI view, final Object item, final Object valueObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = view.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //Row new Row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            //LineR1C1
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // The icon name given here is only the starting value. Each update replaces it with
            // getIconIdentifier() from the current item.
            N4TemplateIconCellView content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content);

            // The icon cell spans two rows, so it also covers column 1 of the second row. The
            // second row below depends on this.
            cell.setRowSpan(2);
            row.addCell(cell);
            //LineR1C2
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content2.setLineSpacing(2);
            content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content2);

        row.addCell(cell);

        // The row variable is reused for the next row, so this row must be added first or it is
        // lost. Rows are added in top-to-bottom order.
        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                // This null cell fills column 1 of the second row, which the icon above already
                // covers through its row span. It keeps the secondary text in the column labelled
                // R2C2, under the primary text. Dropping it while keeping the span would push that
                // text into column 1.
                row.addCell(null);
            //LineR2C2
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // This is the SECONDARY formatting class, unlike the PRIMARY first line. It is the
            // only difference from the first-line text cell setup.
            N4TemplateTextCellView content4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            content4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content4.setLineSpacing(2);
            content4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content4);

            row.addCell(cell);

        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object valueObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                 TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                //R1C1
                content.setIcon(castedItem.getIconIdentifier());

                // Icon cells take their status through setStateStatusLevel, while text and value
                // cells use setStatusLevel.
                content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                //R1C2
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder = new N4TemplatePortionBuilder(castedItem);
                // A null second argument is passed with every appended value in this class.
                contentValueBuilder.appendValue(castedItem.getPrimaryInfo(), null);
                content2.setContent(contentValueBuilder.getSpannableText());
                //R2C2
                content4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder1 = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder1.appendValue(castedItem.getSecondaryInfo(), null);
                content4.setContent(contentValueBuilder1.getSpannableText());
            }
        };
    }

    /**
     * Double-line variant without image: primary info in row 1 and secondary info in row 2, both
     * in column 1 with no icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, final Object item, final Object valueObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = view.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //Row new Row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            //LineR1C1
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // This setup matches the single-line variant, so both variants give the first line the
            // same look.
            N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content.setLineSpacing(2);
            content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content);

            row.addCell(cell);

        view.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            //LineR2C1
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // This second line sits in column 1 because the variant has no icon column, so no null
            // placeholder cell is needed.
            N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content3.setLineSpacing(2);
            content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell.setContentView(content3);

            row.addCell(cell);

        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object valueObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                 TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                //R1C1
                content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder.appendValue(castedItem.getPrimaryInfo(), null);
                content.setContent(contentValueBuilder.getSpannableText());
                //R2C1
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder1 = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder1.appendValue(castedItem.getSecondaryInfo(), null);
                content3.setContent(contentValueBuilder1.getSpannableText());
            }
        };
    }

    /**
     * Single-line picker variant: icon, primary info text, then a right-aligned column with
     * getPrimaryValue(), all in one row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI view, final Object item, final Object valueObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = view.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //Row new Row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            //LineR1C1
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // Unlike the double-line icon, this icon has no row span because the layout has a
            // single row.
            N4TemplateIconCellView content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content);

            row.addCell(cell);
            //LineR1C2
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content2.setLineSpacing(2);
            // In single-row layouts every cell is centred vertically, so text lines up with the
            // icon and value cell. The multi-line layouts align text cells on their baseline
            // instead.
            content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content2);

            row.addCell(cell);
            //LineR1C3
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The value column is sized to its content, capped at L, and right aligned. The
            // AUTO_SIZE text column beside it takes the remaining width.
            N4TemplateValueCellView content3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            content3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            content3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content3);

        row.addCell(cell);

        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object valueObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                 TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                //R1C1
                content.setIcon(castedItem.getIconIdentifier());

                content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                //R1C2
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder.appendValue(castedItem.getPrimaryInfo(), null);
                content2.setContent(contentValueBuilder.getSpannableText());
                //R1C3
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder1 = new N4TemplatePortionBuilder(castedItem);
                // The value column shows getPrimaryValue(), not getPrimaryInfo() as the text
                // column does.
                contentValueBuilder1.appendValue(castedItem.getPrimaryValue(), null);
                content3.setContent(contentValueBuilder1.getSpannableText());
            }
        };
    }

    /**
     * Single-line picker variant without image: primary info text and the right-aligned value
     * column in one row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, final Object item, final Object valueObject, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = view.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //Row new Row
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            //LineR1C1
            N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            content.setLineSpacing(2);
            content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content);

            row.addCell(cell);
            //LineR1C2
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // This value cell is in column 2 here because the variant has no icon, compared with
            // column 3 in the variant with an icon.
            N4TemplateValueCellView content2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            content2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            content2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell.setContentView(content2);

            row.addCell(cell);

        view.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object valueObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                 TripleLineTemplateValueWithIconAndValueColumn castedItem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                //R1C1
                content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder.appendValue(castedItem.getPrimaryInfo(), null);
                content.setContent(contentValueBuilder.getSpannableText());
                //R1C2
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder contentValueBuilder1 = new N4TemplatePortionBuilder(castedItem);
                contentValueBuilder1.appendValue(castedItem.getPrimaryValue(), null);
                content2.setContent(contentValueBuilder1.getSpannableText());
            }
        };
    }


    /**
     * Two-row editor picker layout: an icon spanning both rows, then a text column and a value
     * column. Row1 shows the primary info and primary value, and row2 the secondary info and
     * secondary value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context context = rowAPI.getViewContext();

        // The cast runs before any row is added. Content of another type fails with
        // ClassCastException while rowAPI still has no rows from this method.
        TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
        // Both rows of this layout use the same M row spacing.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /*
        Begin: row1
         */

        //first cell
        N4TemplateCellView cell101View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon name given here is only the initial one. Every updateTemplate call replaces it
        // with the item's icon identifier.
        final N4TemplateIconCellView cell101Content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101View.setContentView(cell101Content);
        // The icon spans both rows. Row2 therefore puts null in its first slot, so that its text
        // and value cells follow in the same column order as row1's. Dropping either the span or
        // the null placeholder breaks that pairing.
        cell101View.setRowSpan(2);
        row1.addCell(cell101View);

        //second cell
        N4TemplateCellView cell102View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102Content.setLineSpacing(2);
        // The two-line variants align text and value cells on the text baseline. The single-line
        // output variants center them instead.
        cell102Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102View.setContentView(cell102Content);
        row1.addCell(cell102View);

        //third cell
        N4TemplateCellView cell103View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell is sized by its content, starting at size M and capped at L by
        // setMaxCellSize below.
        final N4TemplateValueCellView cell103Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell103View.setContentView(cell103Content);
        row1.addCell(cell103View);

        // Rows are added in display order. Row2's empty first slot relies on row1's spanning icon
        // sitting above it.
        rowAPI.addRow(row1);

        /*
        Begin: row2
        */
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //first cell is left empty, the icon spans both rows
        row2.addCell(null);

        //second cell
        N4TemplateCellView cell202View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The AUTO_SIZE text cell in row2 mirrors row1's text cell, differing only in its
        // SECONDARY formatting class.
        final N4TemplateTextCellView cell202Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202Content.setLineSpacing(2);
        cell202Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202View.setContentView(cell202Content);
        row2.addCell(cell202View);

        //third cell
        N4TemplateCellView cell203View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY formatting sets row2's value apart from row1's PRIMARY one. The sizing and
        // alignment rules match row1's value cell.
        final N4TemplateValueCellView cell203Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell203Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell203Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell203Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell203View.setContentView(cell203Content);
        row2.addCell(cell203View);

        rowAPI.addRow(row2);

        // The returned provider keeps the final content views built above. The rows are laid out
        // once here, and each updateTemplate call only refills those views. It reads the content
        // it receives, which may be a different item from the one passed to this method.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                //cast the content to the model instance
                TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
                //update the template with data from the data item
                    
                cell101Content.setIcon(item.getIconIdentifier());
                // Both alternatives passed to chooseValue are NONE, so whichever one it picks, the
                // icon's state level is NONE on every update. The same holds for each temporal
                // value and status level set below.
                cell101Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell102Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made per cell and per update. Text appended for one cell or for
                // an earlier item therefore never ends up in another cell's content.
                N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(item);
                cell102Builder.appendValue(item.getPrimaryInfo(), null);
                cell102Content.setContent(cell102Builder.getSpannableText());
                cell103Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell103Builder = new N4TemplatePortionBuilder(item);
                cell103Builder.appendValue(item.getPrimaryValue(), null);
                cell103Content.setContent(cell103Builder.getSpannableText());
                cell202Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell202Builder = new N4TemplatePortionBuilder(item);
                // Row2 repeats row1's pattern with the secondary info. Its cell was built with the
                // SECONDARY formatting class.
                cell202Builder.appendValue(item.getSecondaryInfo(), null);
                cell202Content.setContent(cell202Builder.getSpannableText());
                cell203Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell203Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell203Builder = new N4TemplatePortionBuilder(item);
                cell203Builder.appendValue(item.getSecondaryValue(), null);
                cell203Content.setContent(cell203Builder.getSpannableText());
                    
            }
        };

    }

    /**
     * Same two rows as the picker variant but without the icon column. Each row has only a text
     * cell and a value cell, so row2 needs no null placeholder. Cell names shift accordingly:
     * cell101 here is the primary text cell, and cell201 the secondary one.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context context = rowAPI.getViewContext();

        TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /*
        Begin: row1
         */

        //first cell
        N4TemplateCellView cell101View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // With no icon column, the primary text cell is the first cell and aligns to the left edge
        // of the row.
        final N4TemplateTextCellView cell101Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101Content.setLineSpacing(2);
        cell101Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101View.setContentView(cell101Content);
        row1.addCell(cell101View);

        //second cell
        N4TemplateCellView cell102View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102View.setContentView(cell102Content);
        row1.addCell(cell102View);

        rowAPI.addRow(row1);

        /*
        Begin: row2
        */
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //first cell
        N4TemplateCellView cell201View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201Content.setLineSpacing(2);
        cell201Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201View.setContentView(cell201Content);
        row2.addCell(cell201View);

        //second cell
        N4TemplateCellView cell202View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell202Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell202View.setContentView(cell202Content);
        row2.addCell(cell202View);

        rowAPI.addRow(row2);

        // As in the picker variant, this provider only refills the views created here. Its item is
        // cast from the update's content, not from the content used to build the rows.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                //cast the content to the model instance
                TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
                //update the template with data from the data item
                    
                cell101Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Both alternatives are NONE, so every status level and temporal value in this
                // variant resolves to NONE.
                cell101Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell101Builder = new N4TemplatePortionBuilder(item);
                cell101Builder.appendValue(item.getPrimaryInfo(), null);
                cell101Content.setContent(cell101Builder.getSpannableText());
                cell102Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(item);
                cell102Builder.appendValue(item.getPrimaryValue(), null);
                cell102Content.setContent(cell102Builder.getSpannableText());
                cell201Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell201Builder = new N4TemplatePortionBuilder(item);
                cell201Builder.appendValue(item.getSecondaryInfo(), null);
                cell201Content.setContent(cell201Builder.getSpannableText());
                cell202Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell202Builder = new N4TemplatePortionBuilder(item);
                cell202Builder.appendValue(item.getSecondaryValue(), null);
                cell202Content.setContent(cell202Builder.getSpannableText());
                    
            }
        };

    }

    /**
     * Single-row output layout: icon, primary info, primary value. The icon has no row span
     * because there is no second row, and all three cells are centered vertically.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context context = rowAPI.getViewContext();

        TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /*
        Begin: row1
         */

        //first cell
        N4TemplateCellView cell101View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell101Content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101View.setContentView(cell101Content);
        row1.addCell(cell101View);

        //second cell
        N4TemplateCellView cell102View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102Content.setLineSpacing(2);
        // Centered like the icon cell, unlike the baseline alignment used by the two-line
        // variants.
        cell102Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102View.setContentView(cell102Content);
        row1.addCell(cell102View);

        //third cell
        N4TemplateCellView cell103View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103View.setContentView(cell103Content);
        row1.addCell(cell103View);

        rowAPI.addRow(row1);

        // The provider refills only the three cells of the single row built above. No secondary
        // info or value is shown in this variant.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                //cast the content to the model instance
                TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
                //update the template with data from the data item
                    
                cell101Content.setIcon(item.getIconIdentifier());
                // Both alternatives are NONE, so the icon's state level is always NONE here too.
                cell101Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell102Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(item);
                cell102Builder.appendValue(item.getPrimaryInfo(), null);
                cell102Content.setContent(cell102Builder.getSpannableText());
                cell103Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell103Builder = new N4TemplatePortionBuilder(item);
                cell103Builder.appendValue(item.getPrimaryValue(), null);
                cell103Content.setContent(cell103Builder.getSpannableText());
                    
            }
        };

    }

    /**
     * Single-row output layout without an icon: primary info on the left, primary value on the
     * right, both centered vertically.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context context = rowAPI.getViewContext();

        TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        /*
        Begin: row1
         */

        //first cell
        N4TemplateCellView cell101View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101Content.setLineSpacing(2);
        cell101Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101View.setContentView(cell101Content);
        row1.addCell(cell101View);

        //second cell
        N4TemplateCellView cell102View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102Content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102Content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102View.setContentView(cell102Content);
        row1.addCell(cell102View);

        rowAPI.addRow(row1);

        // The provider refills only the two cells of the single row built above. No icon or
        // secondary data is set here.
        return new N4TemplateProvider.TemplateUpdateProvider(){

            @Override
            public void updateTemplate(Object content, Object originalContent, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                //cast the content to the model instance
                TripleLineTemplateValueWithIconAndValueColumn item = (TripleLineTemplateValueWithIconAndValueColumn)content;
                //update the template with data from the data item
                    
                cell101Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell101Builder = new N4TemplatePortionBuilder(item);
                cell101Builder.appendValue(item.getPrimaryInfo(), null);
                cell101Content.setContent(cell101Builder.getSpannableText());
                cell102Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(item);
                cell102Builder.appendValue(item.getPrimaryValue(), null);
                cell102Content.setContent(cell102Builder.getSpannableText());
                    
            }
        };

    }

	
	/**
	 * Layout with the icon on the left spanning both rows, the info text in the middle and the
	 * value on the right. A templateContent that is not a
	 * TripleLineTemplateValueWithIconAndValueColumn fails the cast with ClassCastException before
	 * any row is added.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI col, Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
	{
		Context context = col.getViewContext();
		TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
		N4TemplateRow row0;
		N4TemplateRow row1;
		N4TemplateCellView cell;
		row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//column 0: FIX_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
		// The icon identifier here is the literal text "null", not a null reference. The icon
		// actually shown is set from model.getIconIdentifier() on every update.
		N4TemplateIconCellView contentView0 = new N4TemplateIconCellView(context,N4TemplateCellIconAPI.CellSize.S,"null");
		contentView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(contentView0);
		// The icon covers row0 and row1. If a row is added or removed, this span and the
		// placeholder in row1 must change with it.
		cell.setRowSpan(2);
		row0.addCell(cell);
		//column 1: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		contentView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView1.setLineSpacing(2);
		// Text and value cells in a row share the text baseline, so the primary info and primary
		// value line up even when their sizes differ. The icon is centered instead.
		contentView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView1);
		row0.addCell(cell);
		//column 2: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		contentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// Value cells start at size M and may grow up to L, never beyond.
		contentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView2);
		row0.addCell(cell);
		col.addRow(row0);
		
		
		// row1 keeps the same number of slots as row0. Its first slot is a null placeholder under
		// the spanning icon, so the text and value cells stay at column indices 1 and 2, matching
		// row0.
		row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//column 0 is covered by the icon spanning both rows
		row1.addCell(null);
		//column 1: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		contentView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView4.setLineSpacing(2);
		contentView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView4);
		row1.addCell(cell);
		//column 2: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		contentView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		contentView5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView5);
		row1.addCell(cell);
		col.addRow(row1);
		
		
		
		// The updater holds only the views built above, not the model. It re-reads everything from
		// the content passed on each call, so it can be reused for any instance of the same model
		// type.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType){
				// This cast uses the content of this update, not the one the layout was built
				// with. A different model type throws ClassCastException here.
				TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
				contentView0.setIcon(model.getIconIdentifier());
				// Both candidates passed are NONE and no model field feeds them, so the icon
				// state, temporal value and status level are not driven by the model in this
				// template.
				contentView0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				contentView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					// Each cell gets its own portion builder in its own block, so text from one
					// cell never carries into the next.
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getPrimaryInfo(), null);
					contentView1.setContent(ppB.getSpannableText());
				}
				contentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getPrimaryValue(), null);
					contentView2.setContent(ppB.getSpannableText());
				}
				contentView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryInfo(), null);
					contentView4.setContent(ppB.getSpannableText());
				}
				contentView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryValue(), null);
					contentView5.setContent(ppB.getSpannableText());
				}
			}
		};
	}
	
	/**
	 * Same two rows as the icon variant, but without the icon column. Columns are only text (0)
	 * and value (1), so no placeholder is needed and the model's icon identifier is never read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI col, Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
	{
		Context context = col.getViewContext();
		TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
		N4TemplateRow row0;
		N4TemplateRow row1;
		N4TemplateCellView cell;
		row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//column 0: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		contentView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView6.setLineSpacing(2);
		contentView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView6);
		row0.addCell(cell);
		//column 1: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView7 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		contentView7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		contentView7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView7);
		row0.addCell(cell);
		col.addRow(row0);
		
		
		row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//column 0: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		contentView9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView9.setLineSpacing(2);
		contentView9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView9);
		row1.addCell(cell);
		//column 1: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		contentView10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		contentView10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView10);
		row1.addCell(cell);
		col.addRow(row1);
		
		
		
		// Only primary and secondary info and value are written. The view names skip numbers, but
		// every view created above is filled here.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType){
				TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
				contentView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getPrimaryInfo(), null);
					contentView6.setContent(ppB.getSpannableText());
				}
				contentView7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getPrimaryValue(), null);
					contentView7.setContent(ppB.getSpannableText());
				}
				contentView9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryInfo(), null);
					contentView9.setContent(ppB.getSpannableText());
				}
				contentView10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryValue(), null);
					contentView10.setContent(ppB.getSpannableText());
				}
			}
		};
	}
	
	/**
	 * Mirror of the icon variant. The value is on the left, the info text is right-aligned in the
	 * middle and the icon is in the last column, spanning both rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI col, Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
	{
		Context context = col.getViewContext();
		TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
		N4TemplateRow row0;
		N4TemplateRow row1;
		N4TemplateCellView cell;
		row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//colum  0:dw=content_size,1:dw=auto_size,2:fw=fix_size
		//column 0: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView11 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		contentView11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView11.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView11);
		row0.addCell(cell);
		//column 1: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		contentView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		contentView12.setLineSpacing(2);
		contentView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView12);
		row0.addCell(cell);
		//column 2: FIX_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
		// As in the left-icon variant, the literal "null" text is only a starting identifier. The
		// update replaces it with model.getIconIdentifier().
		N4TemplateIconCellView contentView13 = new N4TemplateIconCellView(context,N4TemplateCellIconAPI.CellSize.S,"null");
		contentView13.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(contentView13);
		cell.setRowSpan(2);
		row0.addCell(cell);
		col.addRow(row0);
		
		
		// Here the placeholder for the spanning icon is the last slot of row1, matching the icon's
		// position as column 2 in row0. Putting it first would shift the value and text cells one
		// column to the right.
		row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		//column 0: CONTENT_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView contentView15 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		contentView15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		contentView15.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		contentView15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView15);
		row1.addCell(cell);
		//column 1: AUTO_SIZE
		cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView contentView16 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		contentView16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		contentView16.setLineSpacing(2);
		contentView16.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell.setContentView(contentView16);
		row1.addCell(cell);
		//column 2 is covered by the icon spanning both rows
		row1.addCell(null);
		col.addRow(row1);
		
		
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateContent,Object templateContext,N4TemplateBoxType n4TemplateBoxType,N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType){
				TripleLineTemplateValueWithIconAndValueColumn model = (TripleLineTemplateValueWithIconAndValueColumn) templateContent;
				contentView11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					// In this variant the primary value goes to the left column and the primary
					// info to the middle, the reverse of the other two layouts.
					ppB.appendValue(model.getPrimaryValue(), null);
					contentView11.setContent(ppB.getSpannableText());
				}
				contentView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getPrimaryInfo(), null);
					contentView12.setContent(ppB.getSpannableText());
				}
				contentView13.setIcon(model.getIconIdentifier());
				contentView13.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				contentView15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryValue(), null);
					contentView15.setContent(ppB.getSpannableText());
				}
				contentView16.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
				contentView16.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
				{
					N4TemplatePortionBuilder ppB = new N4TemplatePortionBuilder(model);
					ppB.appendValue(model.getSecondaryInfo(), null);
					contentView16.setContent(ppB.getSpannableText());
				}
			}
		};
	}


    /**
     * Builds the rows for the multi column single line display and returns the
     * update provider that fills the cells from the data value.
     * @param rowAPI the row-based API to assemble the template rows for the template layout.
     * @param data A {@link TripleLineTemplateValueWithIconAndValueColumn} data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(
            N4TemplateRowAPI rowAPI,
            Object data,
            Object callback,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {

        // The layout is built once per call, and the returned provider refills the same cells on
        // each update. To show a new item, call updateTemplate on the provider rather than calling
        // this method again.
        Context context = rowAPI.getViewContext();
        // The cast fails with ClassCastException if the data is of another type. It happens while
        // the rows are built, before any row is added to rowAPI.
        final TripleLineTemplateValueWithIconAndValueColumn dataValue =
                (TripleLineTemplateValueWithIconAndValueColumn) data;

        // First row with icon to the left and the primary label taking up the rest
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The icon column is FIX_SIZE, so its width does not change with the item's content. The
        // AUTO_SIZE primary label beside it takes up the rest of the row.
        N4TemplateCellView iconView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell =
                new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null"); // NOSONAR
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconView.setContentView(iconCell);
        row1.addCell(iconView);


        N4TemplateCellView primaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        // Text cells align on the text baseline, while the icon is centred vertically. Any further
        // text cell added to this row needs the same setting to stay on one line with the label.
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryView.setContentView(primaryCell);
        row1.addCell(primaryView);

        // Add the first row to the template API.
        rowAPI.addRow(row1);

        // The anonymous provider captures the final cells built above, so the cells must stay
        // final. updateTemplate casts its own data argument, not the data passed to this method.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data,
                                       Object callback,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType boxArrangement) {
                // Any other type fails this cast with ClassCastException. A null item passes the
                // cast but fails at the first getter call.
                final TripleLineTemplateValueWithIconAndValueColumn item =
                        (TripleLineTemplateValueWithIconAndValueColumn) data;
                // Set the icon to the current icon string.
                iconCell.setIcon(item.getIconIdentifier());

                // Update the cell to the given status level.
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // The arguments to chooseValue are fixed, so every update passes the same input
                // for temporal value and status level. Only the text content comes from the item.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is made on every update, so the spannable text is built
                // from this item alone. Nothing is carried over from the previous item shown in
                // the cell.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
                primaryPortionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryCell.setContent(primaryPortionBuilder.getSpannableText());

            }
        };
    }


    /**
     * Builds the rows for the multi column single line display without an image and
     * returns the update provider that fills the cells from the data value.
     * @param rowAPI the row-based API to assemble the template rows for the template layout.
     * @param data A {@link TripleLineTemplateValueWithIconAndValueColumn} data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI,
            Object data,
            Object callback,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {

        Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn dataValue =
                (TripleLineTemplateValueWithIconAndValueColumn) data;

        // First row with the primary label only
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This variant builds no icon cell, so the primary label sits in the first column and its
        // updateTemplate sets no icon.
        N4TemplateCellView primaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryView.setContentView(primaryCell);
        row1.addCell(primaryView);

        // Add the first row to the template API.
        rowAPI.addRow(row1);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data,
                                       Object callback,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType boxArrangement) {
                final TripleLineTemplateValueWithIconAndValueColumn item =
                        (TripleLineTemplateValueWithIconAndValueColumn) data;

                // Here too the chooseValue arguments are constant, so only the primary info text
                // depends on the item.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
                primaryPortionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryCell.setContent(primaryPortionBuilder.getSpannableText());

            }
        };
    }

    /**
     * Builds the rows for the multi column double line display and returns the
     * update provider that fills the cells from the data value.
     * @param rowAPI the row-based API to assemble the template rows for the template layout.
     * @param data A {@link TripleLineTemplateValueWithIconAndValueColumn} data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(
            N4TemplateRowAPI rowAPI,
            Object data,
            Object callback,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {

        Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn dataValue =
                (TripleLineTemplateValueWithIconAndValueColumn) data;

        // First row with icon to the left and the primary label taking up the rest
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView iconView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell =
                new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");// NOSONAR
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconView.setContentView(iconCell);
        // The icon spans both rows. Because of that, row2 starts with a null entry at this column,
        // and the span and that placeholder must change together.
        iconView.setRowSpan(2);
        row1.addCell(iconView);


        N4TemplateCellView primaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryView.setContentView(primaryCell);
        row1.addCell(primaryView);

        // Add the first row to the template API.
        rowAPI.addRow(row1);

        // Second row: the icon spans into the first cell, followed by the secondary label.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills the column covered by the spanned icon. Without it the secondary label
        // would move into the icon column instead of lining up under the primary label.
        row2.addCell(null);
        N4TemplateCellView secondaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryView.setContentView(secondaryCell);
        row2.addCell(secondaryView);
        // Add the second row to the template API.
        rowAPI.addRow(row2);

        // Return the setup template update provider.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data,
                                       Object callback,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType boxArrangement) {
                final TripleLineTemplateValueWithIconAndValueColumn item =
                        (TripleLineTemplateValueWithIconAndValueColumn) data;
                // Set the icon to the current icon string.
                iconCell.setIcon(item.getIconIdentifier());

                // Update the cell to the given status level.
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Set the primary cell contents.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per cell and per update keeps the primary and secondary text
                // apart.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
                primaryPortionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryCell.setContent(primaryPortionBuilder.getSpannableText());

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The secondary text is built the same way as the primary text, but from
                // getSecondaryInfo.
                N4TemplatePortionBuilder secondaryPortionBuilder = new N4TemplatePortionBuilder(item);
                secondaryPortionBuilder.appendValue(item.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryPortionBuilder.getSpannableText());
            }
        };
    }


    /**
     * Builds the rows for the multi column double line display without an image and
     * returns the update provider that fills the cells from the data value.
     * @param rowAPI the row-based API to assemble the template rows for the template layout.
     * @param data A {@link TripleLineTemplateValueWithIconAndValueColumn} data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI,
            Object data,
            Object callback,
            N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleSet) {

        Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn dataValue =
                (TripleLineTemplateValueWithIconAndValueColumn) data;

        // First row with the primary label only
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView primaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryView.setContentView(primaryCell);
        row1.addCell(primaryView);

        // Add the first row to the template API.
        rowAPI.addRow(row1);

        // Second row with secondary label on the first cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // There is no null placeholder before this cell, because this layout has no icon column.
        // The secondary label takes the first column, directly under the primary label.
        N4TemplateCellView secondaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryView.setContentView(secondaryCell);
        row2.addCell(secondaryView);
        // Add the second row to the template API.
        rowAPI.addRow(row2);

        // Return the setup template update provider.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data,
                                       Object callback,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType boxArrangement) {
                final TripleLineTemplateValueWithIconAndValueColumn item =
                        (TripleLineTemplateValueWithIconAndValueColumn) data;

                // Set the primary cell contents.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per update keeps text from an earlier item out of this cell.
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
                primaryPortionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryCell.setContent(primaryPortionBuilder.getSpannableText());

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryPortionBuilder = new N4TemplatePortionBuilder(item);
                secondaryPortionBuilder.appendValue(item.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryPortionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the rows for the summary display and returns the update provider that
     * fills the cells from the data value.
     * @param rowAPI the row-based API to assemble the template rows for the template layout.
     * @param data A {@link TripleLineTemplateValueWithIconAndValueColumn} data item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI rowAPI,
                                                                                 Object data,
                                                                                 Object callback,
                                                                                 N4TemplateBoxType boxType,
                                                                                 N4BasicTemplateStyleSetType styleSet) {

        Context context = rowAPI.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn dataValue =
                (TripleLineTemplateValueWithIconAndValueColumn) data;

        // First row with icon to the left, primary label, and primary value taking up the rest
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView iconView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconCell =
                new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null"); // NOSONAR
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconView.setContentView(iconCell);
        // A span of 3 covers row1 to row3, and row2 and row3 each begin with a null for this
        // column. Adding or removing a row means changing this span and those placeholders
        // together.
        iconView.setRowSpan(3);
        row1.addCell(iconView);

        N4TemplateCellView primaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryView.setContentView(primaryCell);
        row1.addCell(primaryView);


        // The value column is CONTENT_SIZE, so it is as wide as its text, up to the L cap set
        // below. The AUTO_SIZE primary label takes the remaining width.
        N4TemplateCellView primaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The primary and secondary values are both right-aligned with the same L cap, so their
        // right edges line up across rows 1 and 2.
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value shares the text baseline with the primary label in the same row, so both sit
        // on one line.
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueView.setContentView(valueCell);
        row1.addCell(primaryValueView);

        // Add the first row to the template API.
        rowAPI.addRow(row1);

        // Second row: the icon spans into the first cell, followed by the secondary label and the secondary value cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder sits under the icon spanned from row1. It keeps secondaryCell in the
        // same column as primaryCell.
        row2.addCell(null);
        N4TemplateCellView secondaryView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryView.setContentView(secondaryCell);
        row2.addCell(secondaryView);

        // This CONTENT_SIZE column matches the primary value column in row1. Rows 1 and 2
        // therefore both have three columns: icon, label and value.
        N4TemplateCellView secondaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueView.setContentView(secondaryValueCell);
        row2.addCell(secondaryValueView);
        // Add the second row to the template API.
        rowAPI.addRow(row2);


        // Third row with the context label
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder is for the third row of the icon's span of 3. Row3 has only two
        // entries, so the context label sits under the labels and no cell is placed under the
        // value column.
        row3.addCell(null);
        N4TemplateCellView contextView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextView.setContentView(contextCell);
        row3.addCell(contextView);
        // Add the third row to the template API.
        rowAPI.addRow(row3);


        // Return the setup template update provider.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data,
                                       Object callback,
                                       N4TemplateBoxType boxType,
                                       N4BasicTemplateStyleSetType boxArrangement) {
                final TripleLineTemplateValueWithIconAndValueColumn item =
                        (TripleLineTemplateValueWithIconAndValueColumn) data;

                // Set the icon to the current icon string.
                iconCell.setIcon(item.getIconIdentifier());

                // Update the cell to the given status level.
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Set the primary cell contents.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryPortionBuilder = new N4TemplatePortionBuilder(item);
                primaryPortionBuilder.appendValue(item.getPrimaryInfo(), null);
                primaryCell.setContent(primaryPortionBuilder.getSpannableText());


                // The value cell is filled the same way as the label cells, with text from
                // getPrimaryValue.
                valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(item);
                primaryValuePortionBuilder.appendValue(item.getPrimaryValue(), null);
                valueCell.setContent(primaryValuePortionBuilder.getSpannableText());

                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryPortionBuilder = new N4TemplatePortionBuilder(item);
                secondaryPortionBuilder.appendValue(item.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryPortionBuilder.getSpannableText());

                // The secondary value is filled from getSecondaryValue, which matches the
                // right-aligned column set up in row2.
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(item);
                secondaryValuePortionBuilder.appendValue(item.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValuePortionBuilder.getSpannableText());

                // Unlike every other cell, the context cell passes null as the second argument and
                // TemporalValue.NONE only as the third. The same applies to the status level
                // below.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextPortionBuilder = new N4TemplatePortionBuilder(item);
                contextPortionBuilder.appendValue(item.getContext(), null);
                contextCell.setContent(contextPortionBuilder.getSpannableText());
            }
        };
    }


    /**
     * Builds the output-label layout as three rows. The icon sits in the first column and spans
     * all three rows. Each row has a text cell that sizes automatically. Rows one and two also
     * have a value cell that sizes to its content, and row three holds only the context text. The
     * returned provider fills the content.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI template, Object item, Object style, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType demands) {
        Context context = template.getViewContext();
        // The item must be a TripleLineTemplateValueWithIconAndValueColumn; any other object makes
        // this cast throw ClassCastException.
        TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        N4TemplateIconCellView icon1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        icon1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(icon1);
        // The row span must match the number of rows added below, and each row after the first
        // must start with a null cell. Changing one without the other shifts the text columns.
        cell1.setRowSpan(3);
        row1.addCell(cell1);

        N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView text21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text21.setLineSpacing(2);
        // The text and value cells in each row share TEXT_BASELINE alignment so their lines sit on
        // a common baseline. Changing it on only one cell misaligns the row.
        text21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(text21);

        row1.addCell(cell2);

        N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView value31 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        value31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M and may grow with its content up to size L.
        value31.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        value31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(value31);

        row1.addCell(cell3);

        template.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null cell keeps the first column free for the icon spanning down from row one.
        // Without it the secondary text would move into the icon column.
        row2.addCell(null);

        N4TemplateCellView cell2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView text22 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text22.setLineSpacing(2);
        text22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2_1.setContentView(text22);

        row2.addCell(cell2_1);

        N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView value34 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        value34.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value34.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        value34.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3_1.setContentView(value34);

        row2.addCell(cell3_1);

        template.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in row two. This row has no value cell, so the context text is its
        // only content.
        row3.addCell(null);

        N4TemplateCellView cell2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView text23 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        text23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text23.setLineSpacing(2);
        text23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2_2.setContentView(text23);

        row3.addCell(cell2_2);

        template.addRow(row3);

        // The rows and views are built once, above. The provider captures those views and only
        // rewrites their content on each update, so updates must not add rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object style, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType demands) {
                // The item is cast again from the update argument rather than reusing the one the
                // layout was built with, so each update shows the item passed in. A different
                // class throws ClassCastException here.
                TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) item;
                icon1.setIcon(type.getIconIdentifier());
                icon1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                text21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made on every update, and its spannable result replaces the
                // cell content.
                N4TemplatePortionBuilder text21Builder = new N4TemplatePortionBuilder(type);
                text21Builder.appendValue(type.getPrimaryInfo(), null);
                text21.setContent(text21Builder.getSpannableText());
                value31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value31Builder = new N4TemplatePortionBuilder(type);
                value31Builder.appendValue(type.getPrimaryValue(), null);
                value31.setContent(value31Builder.getSpannableText());
                text22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder text22Builder = new N4TemplatePortionBuilder(type);
                text22Builder.appendValue(type.getSecondaryInfo(), null);
                text22.setContent(text22Builder.getSpannableText());
                value34.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value34.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value34Builder = new N4TemplatePortionBuilder(type);
                value34Builder.appendValue(type.getSecondaryValue(), null);
                value34.setContent(value34Builder.getSpannableText());
                // For the context line the middle argument to chooseValue is null, where the other
                // cells pass NONE. Keep this in mind when copying the pattern between cells.
                text23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder text23Builder = new N4TemplatePortionBuilder(type);
                text23Builder.appendValue(type.getContext(), null);
                text23.setContent(text23Builder.getSpannableText());
            }
        };
    }

    /**
     * Button variant of the same template. It has only two rows with S spacing, so the icon spans
     * two rows and there is no context line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI template, Object item, Object style, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType demands) {
        Context context = template.getViewContext();
        TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        N4TemplateIconCellView icon1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        icon1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(icon1);
        // Only two rows follow, so the span is 2. Adding a third row would need span 3 and another
        // null first cell.
        cell1.setRowSpan(2);
        row1.addCell(cell1);

        N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView text21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        text21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text21.setLineSpacing(2);
        text21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(text21);

        row1.addCell(cell2);

        N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView value31 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        value31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value31.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        value31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3.setContentView(value31);

        row1.addCell(cell3);

        template.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        // This null cell leaves the first column to the icon spanning down from row one.
        row2.addCell(null);

        N4TemplateCellView cell2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView text22 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        text22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        text22.setLineSpacing(2);
        text22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2_1.setContentView(text22);

        row2.addCell(cell2_1);

        N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView value33 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        value33.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        value33.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        value33.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell3_1.setContentView(value33);

        row2.addCell(cell3_1);

        template.addRow(row2);

        // The update sets the same four content cells as the label variant but never reads
        // getContext, because this layout has no third row.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object style, N4TemplateBoxType templateType, N4BasicTemplateStyleSetType demands) {
                // The item is cast again per update, so each call shows the item passed in rather
                // than the one the layout was built with.
                TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) item;
                icon1.setIcon(type.getIconIdentifier());
                icon1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                text21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder text21Builder = new N4TemplatePortionBuilder(type);
                text21Builder.appendValue(type.getPrimaryInfo(), null);
                text21.setContent(text21Builder.getSpannableText());
                value31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value31Builder = new N4TemplatePortionBuilder(type);
                value31Builder.appendValue(type.getPrimaryValue(), null);
                value31.setContent(value31Builder.getSpannableText());
                text22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder text22Builder = new N4TemplatePortionBuilder(type);
                text22Builder.appendValue(type.getSecondaryInfo(), null);
                text22.setContent(text22Builder.getSpannableText());
                value33.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value33.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder value33Builder = new N4TemplatePortionBuilder(type);
                value33Builder.appendValue(type.getSecondaryValue(), null);
                value33.setContent(value33Builder.getSpannableText());
            }
        };
    }


    /**
     * Footer variant: builds a three-row layout into the parent row API. An icon fills the first
     * column of all rows. Row one has primary info and value, row two has secondary info and
     * value, and row three has the context text. The returned provider fills these cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI ____parentRowAPI, Object _data, Object _optionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = ____parentRowAPI.getViewContext();
        TripleLineTemplateValueWithIconAndValueColumn data = (TripleLineTemplateValueWithIconAndValueColumn)_data;
        N4TemplateRowAPI api = ____parentRowAPI;

        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column widths use three sizing types: the icon column is FIX_SIZE, the info text is
        // AUTO_SIZE, and the value is CONTENT_SIZE.
        N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon is created with the literal string "null", not a null reference. The shown icon
        // comes from getIconIdentifier() each time updateTemplate runs.
        N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCellView.setContentView(iconCell);
        // the icon spans all three rows
        iconCellView.setRowSpan(3);
        // The span of 3 must equal the number of rows added below. Rows two and three each reserve
        // this column with a leading null cell.
        firstRow.addCell(iconCellView);

        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        // The info and value cells in one row both align on TEXT_BASELINE, so their texts share a
        // baseline. The icon is centred instead, across the rows it spans.
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        firstRow.addCell(primaryInfoCellView);

        N4TemplateCellView primaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is created at size M and capped at L.
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellView.setContentView(primaryValueCell);
        firstRow.addCell(primaryValueCellView);
        // Rows are added in display order: primary line, then secondary line, then context line.
        api.addRow(firstRow);

        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder for the column covered by the icon
        secondRow.addCell(null);
        // Because of the null in front, this cell sits in the second column, under the primary
        // info cell. Dropping the null would move every later cell in this row one column to the
        // left.
        N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCellView.setContentView(secondaryInfoCell);
        secondRow.addCell(secondaryInfoCellView);

        N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCellView.setContentView(secondaryValueCell);
        secondRow.addCell(secondaryValueCellView);
        api.addRow(secondRow);

        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder for the column covered by the icon
        thirdRow.addCell(null);
        // This row has only two entries, so the context text sits under the info column and has no
        // value column beside it.
        N4TemplateCellView contextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView.setContentView(contextCell);
        thirdRow.addCell(contextCellView);
        api.addRow(thirdRow);

        // The returned provider keeps the cells created above, so each updateTemplate call only
        // rewrites their content and state on the same layout. It casts its own _data again, so a
        // data object of any other type fails with a ClassCastException there, not here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object _data, Object _optionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TripleLineTemplateValueWithIconAndValueColumn data = (TripleLineTemplateValueWithIconAndValueColumn)_data;

                // Only the icon identifier comes from the data. The icon's state status level is
                // chosen from null and NONE candidates only.
                iconCell.setIcon(data.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // All text cells take their temporal value and status level from chooseValue,
                // using fixed candidates rather than anything in the data.
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Each cell gets a new portion builder on every update, so no text from an earlier
                // update can carry over into this one.
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(data);
                primaryInfoBuilder.appendValue(data.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(data);
                primaryValueBuilder.appendValue(data.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(data);
                secondaryInfoBuilder.appendValue(data.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(data);
                secondaryValueBuilder.appendValue(data.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                // Unlike the other cells, the context cell passes null as the second candidate to
                // chooseValue, and only the third candidate is NONE. Keep the two arguments in
                // this order when editing.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(data);
                contextBuilder.appendValue(data.getContext(), null);
                contextCell.setContent(contextBuilder.getSpannableText());
            }
        };
    }

    /**
     * Anchor variant: rows, cells, sizes and bindings are the same as the footer variant above. A
     * change to either method has to be repeated in the other, or the two will render the same
     * data differently.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI ____parentRowAPI, Object _data, Object _optionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = ____parentRowAPI.getViewContext();
        TripleLineTemplateValueWithIconAndValueColumn data = (TripleLineTemplateValueWithIconAndValueColumn)_data;
        N4TemplateRowAPI api = ____parentRowAPI;

        N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCellView.setContentView(iconCell);
        // the icon spans all three rows
        iconCellView.setRowSpan(3);
        firstRow.addCell(iconCellView);

        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        firstRow.addCell(primaryInfoCellView);

        N4TemplateCellView primaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellView.setContentView(primaryValueCell);
        firstRow.addCell(primaryValueCellView);
        api.addRow(firstRow);

        N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder for the column covered by the icon
        secondRow.addCell(null);
        N4TemplateCellView secondaryInfoCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCellView.setContentView(secondaryInfoCell);
        secondRow.addCell(secondaryInfoCellView);

        N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCellView.setContentView(secondaryValueCell);
        secondRow.addCell(secondaryValueCellView);
        api.addRow(secondRow);

        N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder for the column covered by the icon
        thirdRow.addCell(null);
        N4TemplateCellView contextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextCellView.setContentView(contextCell);
        thirdRow.addCell(contextCellView);
        // The third row is added last, after the rows that hold the icon's span.
        api.addRow(thirdRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object _data, Object _optionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Casts this call's own _data, not the object the layout was built with. A data
                // object of any other type fails with a ClassCastException here.
                final TripleLineTemplateValueWithIconAndValueColumn data = (TripleLineTemplateValueWithIconAndValueColumn)_data;

                iconCell.setIcon(data.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new portion builder per cell on every update, so no text from an earlier
                // update is carried over.
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(data);
                primaryInfoBuilder.appendValue(data.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(data);
                primaryValueBuilder.appendValue(data.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(data);
                secondaryInfoBuilder.appendValue(data.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(data);
                secondaryValueBuilder.appendValue(data.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                // As in the footer variant, the context cell's second candidate is null and only
                // the third is NONE.
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(data);
                contextBuilder.appendValue(data.getContext(), null);
                contextCell.setContent(contextBuilder.getSpannableText());
            }
        };
    }


    /**
     * Appends three rows to the layout and returns an updater that fills them from a
     * TripleLineTemplateValueWithIconAndValueColumn. Row one holds the icon (spanning all three
     * rows), primary info and primary value. Row two holds secondary info and secondary value. Row
     * three holds only the context text. Build once, then call the updater for each object to
     * show.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar, final Object object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar, Object object_n4_framework_model_META_N4_SUMMARYvar, N4TemplateBoxType enum_n4_framework_uidl_generated_N4TemplateBoxTypeN28var, N4BasicTemplateStyleSetType enum_n4_framework_uidl_generated_N4BasicTemplateStyleSetTypeN29var) {
        Context viewContext = layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar.getViewContext();
        TripleLineTemplateValueWithIconAndValueColumn out_3236286134305830801 = ((TripleLineTemplateValueWithIconAndValueColumn)object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar);
        N4TemplateRow row_3236286134305830802 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView wrapperCell_3236286134305830803 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The initial icon name is replaced on every update by the bound object's icon identifier.
        N4TemplateIconCellView iconCell_3236286134305830806 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        // These final copies are captured by the updater below. Every update writes into these
        // same cell instances, so the cells built here are reused for each object bound later.
        final N4TemplateIconCellView iconCell_3236286134305830806__ref =  iconCell_3236286134305830806;
        iconCell_3236286134305830806.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        wrapperCell_3236286134305830803.setContentView(iconCell_3236286134305830806);
        // The span of 3 matches the three rows this method adds. Adding or removing a row means
        // changing this span and the null first slot of each later row.
        wrapperCell_3236286134305830803.setRowSpan(3);
        row_3236286134305830802.addCell(wrapperCell_3236286134305830803);
        N4TemplateCellView wrapperCell_3236286134305830807 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830808 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        final N4TemplateTextCellView textCell_3236286134305830808__ref =  textCell_3236286134305830808;
        textCell_3236286134305830808.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830808.setLineSpacing(2);
        textCell_3236286134305830808.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830807.setContentView(textCell_3236286134305830808);
        row_3236286134305830802.addCell(wrapperCell_3236286134305830807);
        // The value column sizes to its content, starting at M and capped at L by setMaxCellSize
        // below. The info text beside it takes the remaining width as AUTO_SIZE.
        N4TemplateCellView wrapperCell_3236286134305830810 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView textValueCell_3236286134305830811 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        final N4TemplateValueCellView textValueCell_3236286134305830811__ref =  textValueCell_3236286134305830811;
        textValueCell_3236286134305830811.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textValueCell_3236286134305830811.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        textValueCell_3236286134305830811.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830810.setContentView(textValueCell_3236286134305830811);
        row_3236286134305830802.addCell(wrapperCell_3236286134305830810);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar.addRow(row_3236286134305830802);
        N4TemplateRow row_3236286134305830812 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This slot is left null because the icon cell in the first row spans three rows and
        // covers it; the text and value cells here then line up with the ones in the first row.
        row_3236286134305830812.addCell(null);
        N4TemplateCellView wrapperCell_3236286134305830815 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830816 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        final N4TemplateTextCellView textCell_3236286134305830816__ref =  textCell_3236286134305830816;
        textCell_3236286134305830816.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830816.setLineSpacing(2);
        textCell_3236286134305830816.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830815.setContentView(textCell_3236286134305830816);
        row_3236286134305830812.addCell(wrapperCell_3236286134305830815);
        N4TemplateCellView wrapperCell_3236286134305830818 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView textValueCell_3236286134305830819 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        final N4TemplateValueCellView textValueCell_3236286134305830819__ref =  textValueCell_3236286134305830819;
        textValueCell_3236286134305830819.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textValueCell_3236286134305830819.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        textValueCell_3236286134305830819.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830818.setContentView(textValueCell_3236286134305830819);
        row_3236286134305830812.addCell(wrapperCell_3236286134305830818);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar.addRow(row_3236286134305830812);
        N4TemplateRow row_3236286134305830820 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null slot again sits under the spanning icon. This row has no value cell, so the
        // context text is the only content.
        row_3236286134305830820.addCell(null);
        N4TemplateCellView wrapperCell_3236286134305830823 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830824 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        final N4TemplateTextCellView textCell_3236286134305830824__ref =  textCell_3236286134305830824;
        textCell_3236286134305830824.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830824.setLineSpacing(2);
        textCell_3236286134305830824.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830823.setContentView(textCell_3236286134305830824);
        row_3236286134305830820.addCell(wrapperCell_3236286134305830823);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar.addRow(row_3236286134305830820);
        // The updater holds references to the cells built above, not to the layout. Calling it
        // before this method returns is impossible, so the cells always exist when it runs.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // The object parameter shadows the enclosing method's parameter of the same name, so
            // every call binds the object passed to it, not the one given when the rows were
            // built. It must be a TripleLineTemplateValueWithIconAndValueColumn, or the cast
            // throws ClassCastException. A null passes the cast but fails at getIconIdentifier
            // with a NullPointerException.
            @Override
            public void updateTemplate(Object object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar, Object object_n4_framework_model_META_N4_SUMMARYvar, final N4TemplateBoxType enum_n4_framework_uidl_generated_N4TemplateBoxTypeN30var, final N4BasicTemplateStyleSetType enum_n4_framework_uidl_generated_N4BasicTemplateStyleSetTypeN31var) {
                TripleLineTemplateValueWithIconAndValueColumn out_3236286134305830802 = ((TripleLineTemplateValueWithIconAndValueColumn)object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTvar);
                iconCell_3236286134305830806__ref.setIcon(out_3236286134305830802.getIconIdentifier());
                // All arguments are constants, so the status level and temporal value set in this
                // updater never depend on the bound object. They are still set on every update,
                // before the cell's content.
                iconCell_3236286134305830806__ref.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                textCell_3236286134305830808__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textCell_3236286134305830808__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                // A fresh builder is created per cell on every update, so text from an earlier
                // bound object is never appended to; setContent replaces the whole cell text.
                N4TemplatePortionBuilder textCell_3236286134305830808Builder =  new N4TemplatePortionBuilder(out_3236286134305830802);
                textCell_3236286134305830808Builder.appendValue(out_3236286134305830802.getPrimaryInfo()
, null
);
                textCell_3236286134305830808__ref.setContent(textCell_3236286134305830808Builder.getSpannableText());
                textValueCell_3236286134305830811__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textValueCell_3236286134305830811__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                N4TemplatePortionBuilder textValueCell_3236286134305830811Builder =  new N4TemplatePortionBuilder(out_3236286134305830802);
                textValueCell_3236286134305830811Builder.appendValue(out_3236286134305830802.getPrimaryValue()
, null
);
                textValueCell_3236286134305830811__ref.setContent(textValueCell_3236286134305830811Builder.getSpannableText());
                textCell_3236286134305830816__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textCell_3236286134305830816__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell_3236286134305830816Builder =  new N4TemplatePortionBuilder(out_3236286134305830802);
                textCell_3236286134305830816Builder.appendValue(out_3236286134305830802.getSecondaryInfo()
, null
);
                textCell_3236286134305830816__ref.setContent(textCell_3236286134305830816Builder.getSpannableText());
                textValueCell_3236286134305830819__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textValueCell_3236286134305830819__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                N4TemplatePortionBuilder textValueCell_3236286134305830819Builder =  new N4TemplatePortionBuilder(out_3236286134305830802);
                textValueCell_3236286134305830819Builder.appendValue(out_3236286134305830802.getSecondaryValue()
, null
);
                textValueCell_3236286134305830819__ref.setContent(textValueCell_3236286134305830819Builder.getSpannableText());
                // The context cell passes null as the second argument where the other cells pass
                // NONE. NONE as the last argument is the same in both cases.
                textCell_3236286134305830824__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, null
, TemporalValue.NONE));
                textCell_3236286134305830824__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, null
, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell_3236286134305830824Builder =  new N4TemplatePortionBuilder(out_3236286134305830802);
                textCell_3236286134305830824Builder.appendValue(out_3236286134305830802.getContext()
, null
);
                textCell_3236286134305830824__ref.setContent(textCell_3236286134305830824Builder.getSpannableText());
            }
        }
;
    }

    /**
     * Same layout and binding as the single-column variant, except no value cells are built. Only
     * primary info, secondary info and context are shown; primary and secondary values are never
     * read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar, final Object object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar, Object object_n4_framework_model_META_N4_SUMMARYvar, N4TemplateBoxType enum_n4_framework_uidl_generated_N4TemplateBoxTypeN32var, N4BasicTemplateStyleSetType enum_n4_framework_uidl_generated_N4BasicTemplateStyleSetTypeN33var) {
        Context viewContext = layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar.getViewContext();
        TripleLineTemplateValueWithIconAndValueColumn out_3236286134305830825 = ((TripleLineTemplateValueWithIconAndValueColumn)object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar);
        N4TemplateRow row_3236286134305830826 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView wrapperCell_3236286134305830827 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCell_3236286134305830830 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        // Captured by the updater below, which writes into this same icon cell on every update.
        final N4TemplateIconCellView iconCell_3236286134305830830__ref =  iconCell_3236286134305830830;
        iconCell_3236286134305830830.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        wrapperCell_3236286134305830827.setContentView(iconCell_3236286134305830830);
        // The span of 3 matches the three rows added below, each starting with a null slot under
        // the icon.
        wrapperCell_3236286134305830827.setRowSpan(3);
        row_3236286134305830826.addCell(wrapperCell_3236286134305830827);
        N4TemplateCellView wrapperCell_3236286134305830831 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830832 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        final N4TemplateTextCellView textCell_3236286134305830832__ref =  textCell_3236286134305830832;
        textCell_3236286134305830832.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830832.setLineSpacing(2);
        textCell_3236286134305830832.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830831.setContentView(textCell_3236286134305830832);
        row_3236286134305830826.addCell(wrapperCell_3236286134305830831);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar.addRow(row_3236286134305830826);
        N4TemplateRow row_3236286134305830836 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null slot keeps the secondary info under the primary info, past the spanning icon.
        row_3236286134305830836.addCell(null);
        N4TemplateCellView wrapperCell_3236286134305830839 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830840 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        final N4TemplateTextCellView textCell_3236286134305830840__ref =  textCell_3236286134305830840;
        textCell_3236286134305830840.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830840.setLineSpacing(2);
        textCell_3236286134305830840.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830839.setContentView(textCell_3236286134305830840);
        row_3236286134305830836.addCell(wrapperCell_3236286134305830839);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar.addRow(row_3236286134305830836);
        N4TemplateRow row_3236286134305830841 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null slot keeps the context text in the same column as the info cells above.
        row_3236286134305830841.addCell(null);
        N4TemplateCellView wrapperCell_3236286134305830844 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCell_3236286134305830845 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        final N4TemplateTextCellView textCell_3236286134305830845__ref =  textCell_3236286134305830845;
        textCell_3236286134305830845.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_3236286134305830845.setLineSpacing(2);
        textCell_3236286134305830845.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapperCell_3236286134305830844.setContentView(textCell_3236286134305830845);
        row_3236286134305830841.addCell(wrapperCell_3236286134305830844);
        layout_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar.addRow(row_3236286134305830841);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // As in the single-column updater, this parameter shadows the enclosing one. It must
            // be a TripleLineTemplateValueWithIconAndValueColumn; a null fails at
            // getIconIdentifier.
            @Override
            public void updateTemplate(Object object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar, Object object_n4_framework_model_META_N4_SUMMARYvar, final N4TemplateBoxType enum_n4_framework_uidl_generated_N4TemplateBoxTypeN34var, final N4BasicTemplateStyleSetType enum_n4_framework_uidl_generated_N4BasicTemplateStyleSetTypeN35var) {
                TripleLineTemplateValueWithIconAndValueColumn out_3236286134305830828 = ((TripleLineTemplateValueWithIconAndValueColumn)object_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNvar);
                iconCell_3236286134305830830__ref.setIcon(out_3236286134305830828.getIconIdentifier());
                iconCell_3236286134305830830__ref.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                textCell_3236286134305830832__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textCell_3236286134305830832__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                // Each update starts a new builder, so earlier content is never carried into the
                // next bound object.
                N4TemplatePortionBuilder textCell_3236286134305830832Builder =  new N4TemplatePortionBuilder(out_3236286134305830828);
                textCell_3236286134305830832Builder.appendValue(out_3236286134305830828.getPrimaryInfo()
, null
);
                textCell_3236286134305830832__ref.setContent(textCell_3236286134305830832Builder.getSpannableText());
                textCell_3236286134305830840__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, TemporalValue.NONE
, TemporalValue.NONE));
                textCell_3236286134305830840__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, StatusLevel.NONE
, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell_3236286134305830840Builder =  new N4TemplatePortionBuilder(out_3236286134305830828);
                textCell_3236286134305830840Builder.appendValue(out_3236286134305830828.getSecondaryInfo()
, null
);
                textCell_3236286134305830840__ref.setContent(textCell_3236286134305830840Builder.getSpannableText());
                // The second argument is null here, unlike the info cells, which pass NONE.
                textCell_3236286134305830845__ref.setTemporalValue(N4TemplateBuilderBase.chooseValue(null
, null
, TemporalValue.NONE));
                textCell_3236286134305830845__ref.setStatusLevel(N4TemplateBuilderBase.chooseValue(null
, null
, StatusLevel.NONE));
                N4TemplatePortionBuilder textCell_3236286134305830845Builder =  new N4TemplatePortionBuilder(out_3236286134305830828);
                textCell_3236286134305830845Builder.appendValue(out_3236286134305830828.getContext()
, null
);
                textCell_3236286134305830845__ref.setContent(textCell_3236286134305830845Builder.getSpannableText());
            }
        }
;
    }


    /**
     * Builds the notification variant: three rows laid out on a three-column grid. The first
     * column holds an icon spanning all rows, the second holds left-aligned text and the third
     * holds a right-aligned value. It returns a provider that binds an item's fields into the
     * cells created here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI api, Object data, Object layoutAppearanceInformation, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        // Throws ClassCastException if data is not a
        // TripleLineTemplateValueWithIconAndValueColumn, before any row is added to api.
        final TripleLineTemplateValueWithIconAndValueColumn element = (TripleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow rowObj;
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView101;
        // FIX_SIZE keeps the icon column the same width whatever the text beside it, so rows of
        // different items line up.
        cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell101;
        cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView101.setContentView(cell101);
        // The icon occupies column one of all three rows. Each later row must therefore start with
        // a null cell, or its cells would shift one column left.
        cellView101.setRowSpan(3);
        rowObj.addCell(cellView101);
        N4TemplateCellView cellView102;
        cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102;
        cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102.setContentView(cell102);
        rowObj.addCell(cellView102);
        N4TemplateCellView cellView103;
        // CONTENT_SIZE sizes the value column to its text, starting at M and capped at L below,
        // while the AUTO_SIZE text cell takes the remaining width.
        cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103;
        cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView103.setContentView(cell103);
        rowObj.addCell(cellView103);
        // Rows are appended in order, so this must stay the first row for the row span above to
        // cover the two rows added after it.
        api.addRow(rowObj);
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column covered by the spanning icon cell; removing it puts the
        // secondary text under the icon.
        rowObj.addCell(null);
        N4TemplateCellView cellView201;
        cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201;
        cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201.setContentView(cell201);
        rowObj.addCell(cellView201);
        N4TemplateCellView cellView202;
        cellView202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202;
        cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202.setContentView(cell202);
        rowObj.addCell(cellView202);
        api.addRow(rowObj);
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in row two; the icon's span of 3 covers this row too.
        rowObj.addCell(null);
        N4TemplateCellView cellView301;
        cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301;
        cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301.setContentView(cell301);
        rowObj.addCell(cellView301);
        // The context row has only two cells, so its text has no value column beside it.
        api.addRow(rowObj);
        // The provider keeps references to the final cell views created above. Each call rewrites
        // those same cells, so a provider only ever updates the rows built by this call. Icon,
        // status, temporal value and text are all set on every call, so nothing from a previous
        // item remains.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object layoutAppearanceInformation, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The provider must be called with the same item type as data; any other type
                // throws ClassCastException here, part-way through no update.
                final TripleLineTemplateValueWithIconAndValueColumn elt = (TripleLineTemplateValueWithIconAndValueColumn) item;
                cell101.setIcon(elt.getIconIdentifier());
                cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh portion builder, so the spannable text of one cell never
                // carries text appended for another.
                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(elt);
                builder1.appendValue(elt.getPrimaryInfo(), null);
                cell102.setContent(builder1.getSpannableText());
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(elt);
                builder2.appendValue(elt.getPrimaryValue(), null);
                cell103.setContent(builder2.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(elt);
                builder3.appendValue(elt.getSecondaryInfo(), null);
                cell201.setContent(builder3.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(elt);
                builder4.appendValue(elt.getSecondaryValue(), null);
                cell202.setContent(builder4.getSpannableText());
                // Unlike the other cells, the second argument here is null and only the last one
                // is NONE.
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(elt);
                builder5.appendValue(elt.getContext(), null);
                cell301.setContent(builder5.getSpannableText());
            }
        };
    }

    /**
     * Builds the pixel grid item variant. Its rows, cell settings and update bindings match the
     * notification variant above, so changing one layout without the other makes the two outputs
     * differ.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI api, Object data, Object layoutAppearanceInformation, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context context = api.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn element = (TripleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow rowObj;
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView101;
        cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell101;
        cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView101.setContentView(cell101);
        // The icon spans all three rows, so rows two and three each begin with a null cell for
        // that column.
        cellView101.setRowSpan(3);
        rowObj.addCell(cellView101);
        N4TemplateCellView cellView102;
        cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102;
        cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView102.setContentView(cell102);
        rowObj.addCell(cellView102);
        N4TemplateCellView cellView103;
        cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell103;
        cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView103.setContentView(cell103);
        rowObj.addCell(cellView103);
        api.addRow(rowObj);
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column covered by the spanning icon cell; without it the secondary
        // text moves under the icon.
        rowObj.addCell(null);
        N4TemplateCellView cellView201;
        cellView201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell201;
        cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView201.setContentView(cell201);
        rowObj.addCell(cellView201);
        N4TemplateCellView cellView202;
        cellView202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell202;
        cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView202.setContentView(cell202);
        rowObj.addCell(cellView202);
        api.addRow(rowObj);
        rowObj = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in row two, for the third row covered by the icon's span.
        rowObj.addCell(null);
        N4TemplateCellView cellView301;
        cellView301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell301;
        cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell301.setLineSpacing(2);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView301.setContentView(cell301);
        rowObj.addCell(cellView301);
        api.addRow(rowObj);
        // The provider rewrites the final cell views captured from this call; they are not rebuilt
        // per update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object layoutAppearanceInformation, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Throws ClassCastException for any item that is not a
                // TripleLineTemplateValueWithIconAndValueColumn.
                final TripleLineTemplateValueWithIconAndValueColumn elt = (TripleLineTemplateValueWithIconAndValueColumn) item;
                cell101.setIcon(elt.getIconIdentifier());
                cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(elt);
                builder1.appendValue(elt.getPrimaryInfo(), null);
                cell102.setContent(builder1.getSpannableText());
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(elt);
                builder2.appendValue(elt.getPrimaryValue(), null);
                cell103.setContent(builder2.getSpannableText());
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(elt);
                builder3.appendValue(elt.getSecondaryInfo(), null);
                cell201.setContent(builder3.getSpannableText());
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(elt);
                builder4.appendValue(elt.getSecondaryValue(), null);
                cell202.setContent(builder4.getSpannableText());
                // Here only the last argument is NONE, matching the context row of the
                // notification variant.
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(elt);
                builder5.appendValue(elt.getContext(), null);
                cell301.setContent(builder5.getSpannableText());
            }
        };
    }

  /**
   * Menu item output template fragment (two rows).
   * 
   * @param templateRowAPI template row API instance responsible for configuring particular template row
   * @param viewEntity all data bindings are done using <code>TripleLineTemplateValueWithIconAndValueColumn</code> instance as a source of data
   * @param n4Entity unused
   * @param templateBoxType unused
   * @param n4TemplateStyleSetType unused
   * @return template provider
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI templateRowAPI, final Object viewEntity, @SuppressWarnings("unused") final Object n4Entity, @SuppressWarnings("unused") final N4TemplateBoxType templateBoxType,
      @SuppressWarnings("unused") final N4BasicTemplateStyleSetType n4TemplateStyleSetType)
  {
    // All cells of this template are created with the row API's view context.
    final Context context = templateRowAPI.getViewContext();

    // Casting here makes a wrong entity type fail while the layout is built, not at the first
    // update. A null entity passes the cast. The layout itself never reads the entity.
    TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) viewEntity;

    // create row cache instance (all of the cell references defined here are stored for later access via "TemplateUpdateProvider" instance
    final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView cell00 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The icon identifier given here is the string "null", not a null reference. The shown icon is
    // replaced on every update through setIcon.
    final N4TemplateIconCellView iconCellView0 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    iconCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell00.setContentView(iconCellView0);
    // The icon cell spans both rows, so row 1 starts with a null cell in its place to keep the
    // text and value cells in the same columns as row 0. If rows are added or removed, this span
    // and the null placeholders must change with them.
    cell00.setRowSpan(2);
    row0.addCell(cell00);

    // (2) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell0.setLineSpacing(2);
    // The text and value cells of a row both align to the text baseline, so label and value line
    // up, while the icon is centered over the rows it spans.
    textCell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell01.setContentView(textCell0);
    row0.addCell(cell01);

    // (3) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell02 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Value cells take their formatting class from N4TemplateValueCellView, not from
    // N4TemplateFormattingClass as the text cells do.
    final N4TemplateValueCellView valueCell0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value cell starts at size M and may grow up to L.
    valueCell0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell02.setContentView(valueCell0);
    row0.addCell(cell02);

    // add row created above into the row cache instance we use to reference parts of template for updates
    templateRowAPI.addRow(row0);

    // create row "1"
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // (1) create appropriate row cell instance and add into the row instance
    row1.addCell(null);

    // (2) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1.setLineSpacing(2);
    textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell11.setContentView(textCell1);
    row1.addCell(cell11);

    // (3) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value cell starts at size M and may grow up to L.
    valueCell1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell12.setContentView(valueCell1);
    row1.addCell(cell12);

    // add row created above into the row cache instance we use to reference parts of template for updates
    templateRowAPI.addRow(row1);

    // The provider captures the cell views built above and writes only into those instances. It
    // must be used with the rows this call added to templateRowAPI, and every update reuses the
    // same views instead of creating new ones.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      // The entity is read again on every update, not taken from the build call, so each refresh
      // shows the object passed in now. An entity of another type fails the cast with a
      // ClassCastException.
      @Override
      public void updateTemplate(final Object viewEntity, @SuppressWarnings("unused") final Object n4Entity, @SuppressWarnings("unused") final N4TemplateBoxType templateBoxType,
          @SuppressWarnings("unused") final N4BasicTemplateStyleSetType n4TemplateStyleSetType)
      {
        // (1) populate (copy) object data via updating the cached cells content
        final TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) viewEntity;

        // update view to reflect changed data
        iconCellView0.setIcon(type.getIconIdentifier());

        // Every status and temporal call in this update passes null first and NONE for both other
        // arguments.
        iconCellView0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        // set value
        textCell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder is made on each update, so the cell content is replaced with the current
        // primary info instead of being appended to earlier text.
        final N4TemplatePortionBuilder textLabelContent0 = new N4TemplatePortionBuilder(type);
        textLabelContent0.appendValue(type.getPrimaryInfo(), null);
        textCell0.setContent(textLabelContent0.getSpannableText());

        // set value
        valueCell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueCell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder per update replaces the previous value text instead of adding to it.
        final N4TemplatePortionBuilder valueContent0 = new N4TemplatePortionBuilder(type);
        valueContent0.appendValue(type.getPrimaryValue(), null);
        valueCell0.setContent(valueContent0.getSpannableText());

        // set value
        textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder textLabelContent1 = new N4TemplatePortionBuilder(type);
        textLabelContent1.appendValue(type.getSecondaryInfo(), null);
        textCell1.setContent(textLabelContent1.getSpannableText());

        // set value
        valueCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder valueContent1 = new N4TemplatePortionBuilder(type);
        valueContent1.appendValue(type.getSecondaryValue(), null);
        valueCell1.setContent(valueContent1.getSpannableText());
      }
    };
  }

  /**
   * Table output field template fragment (three rows).
   *
   * @param templateRowAPI template row API instance responsible for configuring particular template row
   * @param viewEntity all data bindings are done using <code>TripleLineTemplateValueWithIconAndValueColumn</code> instance as a source of data
   * @param n4Entity unused
   * @param templateBoxType unused
   * @param n4TemplateStyleSetType unused
   * @return template provider
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI templateRowAPI, final Object viewEntity, @SuppressWarnings("unused") final Object n4Entity, @SuppressWarnings("unused") final N4TemplateBoxType templateBoxType,
      @SuppressWarnings("unused") final N4BasicTemplateStyleSetType n4TemplateStyleSetType)
  {
    // All cells of this template are created with the row API's view context.
    final Context context = templateRowAPI.getViewContext();

    // Casting here makes a wrong entity type fail while the layout is built, not at the first
    // update. A null entity passes the cast. The layout itself never reads the entity.
    TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) viewEntity;

    // create row cache instance (all of the cell references defined here are stored for later access via "TemplateUpdateProvider" instance
    final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    final N4TemplateCellView cell60 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The icon identifier given here is the string "null", not a null reference. The shown icon is
    // replaced on every update through setIcon.
    final N4TemplateIconCellView iconCellView6 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    iconCellView6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell60.setContentView(iconCellView6);
    // The icon cell spans all three rows (6, 7, 8), so each later row starts with a null cell to
    // keep its other cells in the same columns as row 6. If the number of rows changes, this span
    // must change with it.
    cell60.setRowSpan(3);
    row6.addCell(cell60);

    // (2) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell61 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell6.setLineSpacing(2);
    textCell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell61.setContentView(textCell6);
    row6.addCell(cell61);

    // (3) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell62 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell62.setContentView(valueCell6);
    row6.addCell(cell62);

    // add row created above into the row cache instance we use to reference parts of template for updates
    templateRowAPI.addRow(row6);

    // create row "7"
    final N4TemplateRow row7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // (1) create appropriate row cell instance and add into the row instance
    row7.addCell(null);

    // (2) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell71 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    textCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell7.setLineSpacing(2);
    textCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell71.setContentView(textCell7);
    row7.addCell(cell71);

    // (3) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell72 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell7 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell72.setContentView(valueCell7);
    row7.addCell(cell72);

    // add row created above into the row cache instance we use to reference parts of template for updates
    templateRowAPI.addRow(row7);

    // create row "8"
    final N4TemplateRow row8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // (1) create appropriate row cell instance and add into the row instance
    row8.addCell(null);

    // (2) create appropriate row cell instance and add into the row instance
    final N4TemplateCellView cell81 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Row 8 holds only the placeholder and this text cell, with CONTEXT formatting. It has no
    // value column, unlike rows 6 and 7.
    final N4TemplateTextCellView textCell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    textCell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell8.setLineSpacing(2);
    textCell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell81.setContentView(textCell8);
    row8.addCell(cell81);

    // add row created above into the row cache instance we use to reference parts of template for updates
    templateRowAPI.addRow(row8);

    // The provider captures the cell views of rows 6 to 8 and writes only into those instances.
    // Row 8 has no value cell, so nothing here updates a third value column.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(final Object viewEntity, @SuppressWarnings("unused") final Object n4Entity, @SuppressWarnings("unused") final N4TemplateBoxType templateBoxType,
          @SuppressWarnings("unused") final N4BasicTemplateStyleSetType n4TemplateStyleSetType)
      {
        // (1) populate (copy) object data via updating the cached cells content
        final TripleLineTemplateValueWithIconAndValueColumn type = (TripleLineTemplateValueWithIconAndValueColumn) viewEntity;

        // update view to reflect changed data
        iconCellView6.setIcon(type.getIconIdentifier());

        // Every status and temporal call in this update except row 8 passes null first and NONE
        // for both other arguments.
        iconCellView6.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

        // set value
        textCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder is made on each update, so the cell content is replaced with the current
        // primary info instead of being appended to earlier text.
        final N4TemplatePortionBuilder textLabelContent6 = new N4TemplatePortionBuilder(type);
        textLabelContent6.appendValue(type.getPrimaryInfo(), null);
        textCell6.setContent(textLabelContent6.getSpannableText());

        // set value
        valueCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder valueContent6 = new N4TemplatePortionBuilder(type);
        valueContent6.appendValue(type.getPrimaryValue(), null);
        valueCell6.setContent(valueContent6.getSpannableText());

        // set value
        textCell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        textCell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder textLabelContent7 = new N4TemplatePortionBuilder(type);
        textLabelContent7.appendValue(type.getSecondaryInfo(), null);
        textCell7.setContent(textLabelContent7.getSpannableText());

        // set value
        valueCell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        valueCell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        final N4TemplatePortionBuilder valueContent7 = new N4TemplatePortionBuilder(type);
        valueContent7.appendValue(type.getSecondaryValue(), null);
        valueCell7.setContent(valueContent7.getSpannableText());

        // set value
        textCell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        // The middle argument is null here as well. Keep it matched with the temporal value call
        // above if either one changes.
        textCell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        final N4TemplatePortionBuilder textLabelContent8 = new N4TemplatePortionBuilder(type);
        // This reads the entity's own getContext(), not the Android Context used to build the
        // views.
        textLabelContent8.appendValue(type.getContext(), null);
        textCell8.setContent(textLabelContent8.getSpannableText());
      }
    };
  }


    /**
     * Builds the three-row layout once and returns a provider that only rewrites cell contents, so
     * a row can be refilled for a new item without rebuilding its views. The second method in this
     * class builds the same layout; any change here has to be repeated there or the two outputs
     * will drift apart.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object amountparam, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
        Context context = templateRowAPI.getViewContext();
        // The cast makes the build fail with a ClassCastException when item is not a
        // TripleLineTemplateValueWithIconAndValueColumn, before any row is added to
        // templateRowAPI.
        TripleLineTemplateValueWithIconAndValueColumn dataitem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //
        // Add Row 1
        //
        N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        N4TemplateCellView cellView_iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon passed here is the string "null", not a null reference. The shown icon is set
        // only in updateTemplate from getIconIdentifier.
        N4TemplateIconCellView cell_iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell_iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_iconCell.setContentView(cell_iconCell);
        // The icon spans all three rows. That is why rows 2 and 3 each start with a null cell in
        // the icon column, which keeps their text and value cells in the second and third columns.
        // If rows are added or removed, this span and those null cells must change with them.
        cellView_iconCell.setRowSpan(3);

        row_primaryRow.addCell(cellView_iconCell);

        // Primary information
        N4TemplateCellView cellView_primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Info cells fill the remaining width (AUTO_SIZE) and value cells take their content width
        // (CONTENT_SIZE). The value column keeps its text, and the info text gets whatever width
        // the icon and value leave.
        N4TemplateTextCellView cell_primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_primaryInfoCell.setLineSpacing(2);
        // Info and value cells in a row both use TEXT_BASELINE, so their text lines up on one
        // baseline even with different formatting classes. The icon uses CENTER because it spans
        // the rows.
        cell_primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_primaryInfoCell.setContentView(cell_primaryInfoCell);

        row_primaryRow.addCell(cellView_primaryInfoCell);

        // Primary value
        N4TemplateCellView cellView_primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell_primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value cells start at size M but may be set as large as L. Row 2 uses the same limit, so
        // both value lines follow one rule.
        cell_primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_primaryValueCell.setContentView(cell_primaryValueCell);

        row_primaryRow.addCell(cellView_primaryValueCell);

        // Rows are added top to bottom, and that order is the display order. The first row must be
        // added first because its icon cell carries the row span that covers the next two.
        templateRowAPI.addRow(row_primaryRow);

        //
        // Add Row 2
        //
        N4TemplateRow row_secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        row_secondaryRow.addCell((N4TemplateCellView)null);

        // Secondary information
        N4TemplateCellView cellView_secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_secondaryInfoCell.setLineSpacing(2);
        cell_secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_secondaryInfoCell.setContentView(cell_secondaryInfoCell);

        row_secondaryRow.addCell(cellView_secondaryInfoCell);

        // Secondary value
        N4TemplateCellView cellView_secondaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell_secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_secondaryValueCell.setContentView(cell_secondaryValueCell);

        row_secondaryRow.addCell(cellView_secondaryValueCell);

        templateRowAPI.addRow(row_secondaryRow);

        //
        // Add Row 3
        //
        N4TemplateRow row_contextRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        row_contextRow.addCell((N4TemplateCellView)null);

        // Context information
        N4TemplateCellView cellView_contextInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_contextInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_contextInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_contextInfoCell.setLineSpacing(2);
        cell_contextInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_contextInfoCell.setContentView(cell_contextInfoCell);

        row_contextRow.addCell(cellView_contextInfoCell);

        templateRowAPI.addRow(row_contextRow);

        // The returned provider closes over the cell views created above and is the only way their
        // content gets filled. Until updateTemplate runs, the cells show no item data. The outer
        // parameters are shadowed by the ones below, so each update uses only the item it is
        // given.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object parameter, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
                // Each update casts its own item again, so a provider built for one item can be
                // reused for another of the same type. Any other type throws a ClassCastException.
                TripleLineTemplateValueWithIconAndValueColumn dataitem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                // row 1
                cell_iconCell.setIcon(dataitem.getIconIdentifier());
                // Status and temporal values are set again on every update, not once at build
                // time. This way a reused row never keeps the state applied for an earlier item.
                cell_iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell_primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new portion builder is created for each cell on every update. If one were kept
                // across calls, appended values could pile up from earlier items. Each builder
                // gets exactly one value.
                N4TemplatePortionBuilder primaryInfo_cell_primaryInfoCell = new N4TemplatePortionBuilder(dataitem);
                primaryInfo_cell_primaryInfoCell.appendValue(dataitem.getPrimaryInfo(), null);
                cell_primaryInfoCell.setContent(primaryInfo_cell_primaryInfoCell.getSpannableText());

                cell_primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValue_cell_primaryValueCell = new N4TemplatePortionBuilder(dataitem);
                primaryValue_cell_primaryValueCell.appendValue(dataitem.getPrimaryValue(), null);
                cell_primaryValueCell.setContent(primaryValue_cell_primaryValueCell.getSpannableText());

                // row 2
                cell_secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfo_cell_secondaryInfoCell = new N4TemplatePortionBuilder(dataitem);
                secondaryInfo_cell_secondaryInfoCell.appendValue(dataitem.getSecondaryInfo(), null);
                cell_secondaryInfoCell.setContent(secondaryInfo_cell_secondaryInfoCell.getSpannableText());

                cell_secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryValue_cell_secondaryValueCell = new N4TemplatePortionBuilder(dataitem);
                secondaryValue_cell_secondaryValueCell.appendValue(dataitem.getSecondaryValue(), null);
                cell_secondaryValueCell.setContent(secondaryValue_cell_secondaryValueCell.getSpannableText());

                // row 3
                cell_contextInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Unlike rows 1 and 2, the context row passes null as the second argument to
                // chooseValue for both the temporal value and the status level. Keep that
                // difference deliberate when aligning the rows.
                cell_contextInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder contextInfo_cell_contextInfoCell = new N4TemplatePortionBuilder(dataitem);
                contextInfo_cell_contextInfoCell.appendValue(dataitem.getContext(), null);
                cell_contextInfoCell.setContent(contextInfo_cell_contextInfoCell.getSpannableText());
            }
        };
    }

    /**
     * Builds the same layout and the same update steps as the first method in this class. Only the
     * name differs, so the two must be edited together.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object amountparam, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
        Context context = templateRowAPI.getViewContext();
        // Same precondition as the first method: item must be a
        // TripleLineTemplateValueWithIconAndValueColumn, or the cast throws before any row is
        // added.
        TripleLineTemplateValueWithIconAndValueColumn dataitem = (TripleLineTemplateValueWithIconAndValueColumn) item;

        //
        // Add Row 1
        //
        N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        N4TemplateCellView cellView_iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // As in the first method, the string "null" is passed here, and the shown icon comes only
        // from getIconIdentifier in updateTemplate.
        N4TemplateIconCellView cell_iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell_iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_iconCell.setContentView(cell_iconCell);
        // The three-row span goes with the null first cells added to rows 2 and 3 below.
        cellView_iconCell.setRowSpan(3);

        row_primaryRow.addCell(cellView_iconCell);

        // Primary information
        N4TemplateCellView cellView_primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_primaryInfoCell.setLineSpacing(2);
        cell_primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_primaryInfoCell.setContentView(cell_primaryInfoCell);

        row_primaryRow.addCell(cellView_primaryInfoCell);

        // Primary value
        N4TemplateCellView cellView_primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell_primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_primaryValueCell.setContentView(cell_primaryValueCell);

        row_primaryRow.addCell(cellView_primaryValueCell);

        // Row order here is display order, and the spanning icon cell has to be in the first row
        // added.
        templateRowAPI.addRow(row_primaryRow);

        //
        // Add Row 2
        //
        N4TemplateRow row_secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        row_secondaryRow.addCell((N4TemplateCellView)null);

        // Secondary information
        N4TemplateCellView cellView_secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_secondaryInfoCell.setLineSpacing(2);
        cell_secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_secondaryInfoCell.setContentView(cell_secondaryInfoCell);

        row_secondaryRow.addCell(cellView_secondaryInfoCell);

        // Secondary value
        N4TemplateCellView cellView_secondaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell_secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_secondaryValueCell.setContentView(cell_secondaryValueCell);

        row_secondaryRow.addCell(cellView_secondaryValueCell);

        templateRowAPI.addRow(row_secondaryRow);

        //
        // Add Row 3
        //
        N4TemplateRow row_contextRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Icon
        row_contextRow.addCell((N4TemplateCellView)null);

        // Context information
        N4TemplateCellView cellView_contextInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_contextInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_contextInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_contextInfoCell.setLineSpacing(2);
        cell_contextInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_contextInfoCell.setContentView(cell_contextInfoCell);

        row_contextRow.addCell(cellView_contextInfoCell);

        templateRowAPI.addRow(row_contextRow);

        // The provider keeps the cell views built above, and each update refills them in place
        // from the item passed in.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object parameter, N4TemplateBoxType type, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
                TripleLineTemplateValueWithIconAndValueColumn dataitem = (TripleLineTemplateValueWithIconAndValueColumn) item;

                // row 1
                cell_iconCell.setIcon(dataitem.getIconIdentifier());
                // This resets the state on every update, as the first method does, so no earlier
                // item's state carries over.
                cell_iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell_primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A fresh builder per cell per update keeps text from piling up across calls.
                N4TemplatePortionBuilder primaryInfo_cell_primaryInfoCell = new N4TemplatePortionBuilder(dataitem);
                primaryInfo_cell_primaryInfoCell.appendValue(dataitem.getPrimaryInfo(), null);
                cell_primaryInfoCell.setContent(primaryInfo_cell_primaryInfoCell.getSpannableText());

                cell_primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValue_cell_primaryValueCell = new N4TemplatePortionBuilder(dataitem);
                primaryValue_cell_primaryValueCell.appendValue(dataitem.getPrimaryValue(), null);
                cell_primaryValueCell.setContent(primaryValue_cell_primaryValueCell.getSpannableText());

                // row 2
                cell_secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfo_cell_secondaryInfoCell = new N4TemplatePortionBuilder(dataitem);
                secondaryInfo_cell_secondaryInfoCell.appendValue(dataitem.getSecondaryInfo(), null);
                cell_secondaryInfoCell.setContent(secondaryInfo_cell_secondaryInfoCell.getSpannableText());

                cell_secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryValue_cell_secondaryValueCell = new N4TemplatePortionBuilder(dataitem);
                secondaryValue_cell_secondaryValueCell.appendValue(dataitem.getSecondaryValue(), null);
                cell_secondaryValueCell.setContent(secondaryValue_cell_secondaryValueCell.getSpannableText());

                // row 3
                cell_contextInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Matches the first method: the context row passes null as the second argument,
                // where rows 1 and 2 pass NONE.
                cell_contextInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder contextInfo_cell_contextInfoCell = new N4TemplatePortionBuilder(dataitem);
                contextInfo_cell_contextInfoCell.appendValue(dataitem.getContext(), null);
                cell_contextInfoCell.setContent(contextInfo_cell_contextInfoCell.getSpannableText());
            }
        };
    }


    /**
     * Builds the cell views once and returns a provider that refills the same cells. Layout
     * changes belong in this build part; per-content data belongs in updateTemplate. The cast
     * below throws ClassCastException if cellContent is any other type.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI templateRow, Object cellContent, Object contentData, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet ) {
        final Context context = templateRow.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn content = (TripleLineTemplateValueWithIconAndValueColumn)cellContent;
        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryTextCell;
        final N4TemplateValueCellView primaryValueCell;
        final N4TemplateTextCellView secondaryTextCell;
        final N4TemplateValueCellView secondaryValueCell;
        final N4TemplateTextCellView contextTextCell;

        // Cells are added left to right and rows top to bottom, so the call order here is the
        // on-screen order.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The icon cell is fixed size (S), so its column width does not change with the icon
        // shown.
        N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // This is the string "null", not a null reference; the real icon is set on each update.
        iconCell = new N4TemplateIconCellView (context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCellView.setContentView(iconCell);
        // A span of 3 covers all three rows added below. If a row is added or removed, this span
        // and the null placeholders in the later rows must change with it.
        iconCellView.setRowSpan(3);
        row.addCell(iconCellView);
        // The text column is AUTO_SIZE and the value column is CONTENT_SIZE, so the value is sized
        // to its content and the text takes what remains.
        N4TemplateCellView primaryTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        // Text and value cells on one row both use TEXT_BASELINE, so their text lines up on a
        // shared baseline even though their formatting classes differ.
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryTextCellView.setContentView(primaryTextCell);
        row.addCell(primaryTextCellView);
        N4TemplateCellView primaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value can grow from M up to L and no further; this bounds how much width it takes
        // from the text column.
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellView.setContentView(primaryValueCell);
        row.addCell(primaryValueCellView);
        templateRow.addRow(row);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder holds the first column, which the icon above spans into. Without it the
        // secondary text would shift left into the icon column and stop lining up under the
        // primary text.
        row1.addCell(null);
        N4TemplateCellView secondaryTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryTextCellView.setContentView(secondaryTextCell);
        row1.addCell(secondaryTextCellView);
        N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValueCell = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCellView.setContentView(secondaryValueCell);
        row1.addCell(secondaryValueCellView);
        templateRow.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder has the same role as in row1. The context row has no value cell, so it
        // holds only the placeholder and the text.
        row2.addCell(null);
        N4TemplateCellView contextTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        contextTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextTextCell.setLineSpacing(2);
        contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextTextCellView.setContentView(contextTextCell);
        row2.addCell(contextTextCellView);
        templateRow.addRow(row2);
        // The provider captures the final cell references from above. Every call to updateTemplate
        // overwrites the icon, the status, temporal values and text of every cell, so values from
        // earlier content never remain.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object cellContent, Object contentData, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet ) {
                // The content is re-read from this call's argument rather than from the one the
                // layout was built with, so the cells show whatever content is passed in now. A
                // null here makes the getter calls below throw NullPointerException.
                final TripleLineTemplateValueWithIconAndValueColumn content = (TripleLineTemplateValueWithIconAndValueColumn)cellContent;

                // The icon cell gets only an icon and a state status level; it takes no temporal
                // value and no text.
                iconCell.setIcon(content.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh builder, so the text appended for one cell never carries
                // over into another.
                N4TemplatePortionBuilder primaryTextBuilder = new N4TemplatePortionBuilder(content);
                primaryTextBuilder.appendValue(content.getPrimaryInfo(), null);
                primaryTextCell.setContent(primaryTextBuilder.getSpannableText());
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(content);
                primaryValueBuilder.appendValue(content.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryTextBuilder = new N4TemplatePortionBuilder(content);
                secondaryTextBuilder.appendValue(content.getSecondaryInfo(), null);
                secondaryTextCell.setContent(secondaryTextBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(content);
                secondaryValueBuilder.appendValue(content.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                // Unlike the other cells, the context cell passes null as the second argument,
                // with NONE only as the third. The same holds for its status level on the next
                // line.
                contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
                contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
                N4TemplatePortionBuilder contextTextBuilder = new N4TemplatePortionBuilder(content);
                contextTextBuilder.appendValue(content.getContext(), null);
                contextTextCell.setContent(contextTextBuilder.getSpannableText());
            }
        };
    }

    /**
     * This variant repeats the ActivityObject variant above line for line: same three rows, same
     * icon span, same placeholders and same update order.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI templateRow, Object cellContent, Object contentData, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet ) {
        final Context context = templateRow.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn content = (TripleLineTemplateValueWithIconAndValueColumn)cellContent;
        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryTextCell;
        final N4TemplateValueCellView primaryValueCell;
        final N4TemplateTextCellView secondaryTextCell;
        final N4TemplateValueCellView secondaryValueCell;
        final N4TemplateTextCellView contextTextCell;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        iconCell = new N4TemplateIconCellView (context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCellView.setContentView(iconCell);
        // This span must stay equal to the number of rows added in this method, which is three.
        iconCellView.setRowSpan(3);
        row.addCell(iconCellView);
        N4TemplateCellView primaryTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryTextCellView.setContentView(primaryTextCell);
        row.addCell(primaryTextCellView);
        N4TemplateCellView primaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCellView.setContentView(primaryValueCell);
        row.addCell(primaryValueCellView);
        templateRow.addRow(row);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder keeps the secondary cells aligned past the icon column, which the icon
        // spans into.
        row1.addCell(null);
        N4TemplateCellView secondaryTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryTextCellView.setContentView(secondaryTextCell);
        row1.addCell(secondaryTextCellView);
        N4TemplateCellView secondaryValueCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValueCell = new N4TemplateValueCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCellView.setContentView(secondaryValueCell);
        row1.addCell(secondaryValueCellView);
        templateRow.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This placeholder keeps the context text aligned past the icon column.
        row2.addCell(null);
        N4TemplateCellView contextTextCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        contextTextCell = new N4TemplateTextCellView (context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextTextCell.setLineSpacing(2);
        contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        contextTextCellView.setContentView(contextTextCell);
        row2.addCell(contextTextCellView);
        templateRow.addRow(row2);
        // As above, each call rewrites every property of every captured cell from the content
        // passed in.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object cellContent, Object contentData, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet ) {
                final TripleLineTemplateValueWithIconAndValueColumn content = (TripleLineTemplateValueWithIconAndValueColumn)cellContent;

                iconCell.setIcon(content.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryTextBuilder = new N4TemplatePortionBuilder(content);
                primaryTextBuilder.appendValue(content.getPrimaryInfo(), null);
                primaryTextCell.setContent(primaryTextBuilder.getSpannableText());
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(content);
                primaryValueBuilder.appendValue(content.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryTextBuilder = new N4TemplatePortionBuilder(content);
                secondaryTextBuilder.appendValue(content.getSecondaryInfo(), null);
                secondaryTextCell.setContent(secondaryTextBuilder.getSpannableText());
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(content);
                secondaryValueBuilder.appendValue(content.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                // The context cell again passes null as the middle argument of chooseValue, in
                // contrast to the other cells.
                contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
                contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
                N4TemplatePortionBuilder contextTextBuilder = new N4TemplatePortionBuilder(content);
                contextTextBuilder.appendValue(content.getContext(), null);
                contextTextCell.setContent(contextTextBuilder.getSpannableText());
            }
        };
    }


    /**
     * Builds the row and cell views for the OUTPUT_SELECTION variant and adds them to rowApi. The
     * returned provider keeps references to the content views, so later updates change their
     * content without rebuilding the layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI rowApi, final Object item, final Object backendValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context viewContext = rowApi.getViewContext();
        // item must be a TripleLineTemplateValueWithIconAndValueColumn, or this cast throws
        // ClassCastException before any row is built.
        final TripleLineTemplateValueWithIconAndValueColumn keyItem = (com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn) item;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        //Row 1
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
        // The last argument is the four-letter string "null", not a null reference. The real icon
        // is set from the item in updateTemplate.
        final N4TemplateIconCellView icon = new N4TemplateIconCellView(viewContext,N4TemplateCellIconAPI.CellSize.S, "null");
        icon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(icon);
        // The icon cell spans all three rows. Rows 2 and 3 therefore begin with a null cell so
        // their remaining cells stay in the columns used by row 1.
        cell.setRowSpan(3);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoField.setLineSpacing(2);
        primaryInfoField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryInfoField);
        row.addCell(cell);
        // The value column is sized by its content, while the info column before it is AUTO_SIZE.
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueStyle = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueStyle.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value starts at size M and may grow up to L, but no further.
        primaryValueStyle.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueStyle.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueStyle);
        row.addCell(cell);
        // Rows are shown in the order they are added, so the primary row must be added before the
        // secondary and context rows.
        rowApi.addRow(row);
        //Row 2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell = none
        row.addCell(null);
        // The null cell added just above holds the column taken by the spanned icon. Without it,
        // the secondary info would move into the icon column.
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoField.setLineSpacing(2);
        secondaryInfoField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryInfoField);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueStyle = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueStyle.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueStyle.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueStyle.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueStyle);
        row.addCell(cell);
        rowApi.addRow(row);
        //Row 3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell = none
        row.addCell(null);
        // The null cell added just above keeps the context text in the info column, under the
        // primary and secondary info.
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextField.setLineSpacing(2);
        contextField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(contextField);
        row.addCell(cell);
        // Row 3 has no value cell, so the context field is the last cell in its row.
        rowApi.addRow(row);
        // This provider may run many times for the same views. It must set every field on each
        // call, so values from a previous item do not remain.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override public void updateTemplate(Object item, Object backend, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The item passed here can differ from the one used to build the layout, but it
                // must have the same type or this cast throws.
                TripleLineTemplateValueWithIconAndValueColumn kItem = (TripleLineTemplateValueWithIconAndValueColumn) item;
                N4TemplatePortionBuilder builder = null;
                //Row1
                    icon.setIcon(kItem.getIconIdentifier());
                    // All arguments to chooseValue are constants here, so every item gets the same
                    // status level and temporal value.
                    icon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    primaryInfoField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    primaryInfoField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    // Each field gets a new builder. Appending to one shared builder would carry
                    // the text of one field into the next.
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getPrimaryInfo(),null);
                    primaryInfoField.setContent(builder.getSpannableText());
                    primaryValueStyle.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    primaryValueStyle.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getPrimaryValue(),null);
                    primaryValueStyle.setContent(builder.getSpannableText());
                //Row2
                //cell = none
                    secondaryInfoField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    secondaryInfoField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                     builder.appendValue(kItem.getSecondaryInfo(),null);
                     secondaryInfoField.setContent(builder.getSpannableText());
                    secondaryValueStyle.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    secondaryValueStyle.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getSecondaryValue(),null);
                    secondaryValueStyle.setContent(builder.getSpannableText());
                //Row3
                //cell = none
                    contextField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    // Here, and in the call just above, the second argument is null, where rows 1
                    // and 2 pass NONE. Keep this difference if these calls are ever unified.
                    contextField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                              builder.appendValue(kItem.getContext(),null);
                              contextField.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the same rows, cells and bindings as the OUTPUT_SELECTION variant above, for the
     * OUTPUT_SELECTION_CUSTOMIZABLE variant. A layout change made to one method is not applied to
     * the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(final N4TemplateRowAPI rowApi, final Object item, final Object backendValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context viewContext = rowApi.getViewContext();
        final TripleLineTemplateValueWithIconAndValueColumn kItem = (com.n4.framework.ui.templates.TripleLineTemplateValueWithIconAndValueColumn) item;
        N4TemplateRow row = null;
        N4TemplateCellView cell = null;
        //Row 1
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.FIX_SIZE);
        // As in the other variant, this is the string "null". The icon comes from the item at
        // update time.
        final N4TemplateIconCellView icon = new N4TemplateIconCellView(viewContext,N4TemplateCellIconAPI.CellSize.S, "null");
        icon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(icon);
        // Spanning three rows requires the null first cell that rows 2 and 3 add below.
        cell.setRowSpan(3);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoField.setLineSpacing(2);
        primaryInfoField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryInfoField);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueStyle = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueStyle.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueStyle.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueStyle.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueStyle);
        row.addCell(cell);
        rowApi.addRow(row);
        //Row 2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell = none
        row.addCell(null);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The null cell added just above keeps this field out of the column the icon spans.
        final N4TemplateTextCellView secondaryInfoField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoField.setLineSpacing(2);
        secondaryInfoField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryInfoField);
        row.addCell(cell);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueStyle = new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueStyle.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueStyle.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueStyle.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueStyle);
        row.addCell(cell);
        rowApi.addRow(row);
        //Row 3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //cell = none
        row.addCell(null);
        cell = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The null cell added just above aligns the context text with the info fields of rows 1
        // and 2.
        final N4TemplateTextCellView contextField = new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextField.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextField.setLineSpacing(2);
        contextField.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(contextField);
        row.addCell(cell);
        rowApi.addRow(row);
        // Rebinds every field on each call, so reused views never show values left from an earlier
        // item.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override public void updateTemplate(Object item, Object backend, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                TripleLineTemplateValueWithIconAndValueColumn kItem = (TripleLineTemplateValueWithIconAndValueColumn) item;
                N4TemplatePortionBuilder builder = null;
                //Row1
                    icon.setIcon(kItem.getIconIdentifier());
                    icon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    primaryInfoField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    primaryInfoField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    // A new builder per field keeps the appended text of each field separate.
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getPrimaryInfo(),null);
                    primaryInfoField.setContent(builder.getSpannableText());
                    primaryValueStyle.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    primaryValueStyle.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getPrimaryValue(),null);
                    primaryValueStyle.setContent(builder.getSpannableText());
                //Row2
                //cell = none
                    secondaryInfoField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    secondaryInfoField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                     builder.appendValue(kItem.getSecondaryInfo(),null);
                     secondaryInfoField.setContent(builder.getSpannableText());
                    secondaryValueStyle.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                    secondaryValueStyle.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                    builder.appendValue(kItem.getSecondaryValue(),null);
                    secondaryValueStyle.setContent(builder.getSpannableText());
                //Row3
                //cell = none
                    contextField.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                    // Here, and in the call just above, the second argument is null, not NONE as
                    // in rows 1 and 2.
                    contextField.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                    builder = new N4TemplatePortionBuilder(kItem);
                              builder.appendValue(kItem.getContext(),null);
                              contextField.setContent(builder.getSpannableText());
            }
        };
    }


  /**
   * Builds the expanded conversation-header layout: three rows sharing one icon column. Rows 1 and
   * 2 have a text cell and a right-aligned value cell, and row 3 has a context text cell only. The
   * views are built once here. Only the returned provider puts model data into them.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI templateRowAPI, final Object model, Object valueUserData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
    Context viewContext = templateRowAPI.getViewContext();
    Context context = viewContext;
    final TripleLineTemplateValueWithIconAndValueColumn modelImpl = (TripleLineTemplateValueWithIconAndValueColumn) model;
    N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView templateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    templateCellView0.setContentView(iconCell);
    // The icon spans all three rows. This is why rows 2 and 3 start with an empty slot instead of
    // their own first cell.
    templateCellView0.setRowSpan(3);
    templateRow.addCell(templateCellView0);
    N4TemplateCellView templateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell.setLineSpacing(2);
    textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView1.setContentView(textCell);
    templateRow.addCell(templateCellView1);
    // The value column is sized by its content. With the maximum cell size of L, it can grow from
    // M up to L, and the auto-size text cell takes the remaining width.
    N4TemplateCellView templateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView2.setContentView(valueCell);
    templateRow.addCell(templateCellView2);
    templateRowAPI.addRow(templateRow);
    // Row 2 copies row 1's shape but uses SECONDARY formatting, so the primary and secondary lines
    // look different.
    N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // This empty slot holds the place under the spanned icon. If it is dropped, this row's text
    // cell moves into the icon column and the rows no longer line up.
    templateRow1.addCell(null);
    N4TemplateCellView templateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1.setLineSpacing(2);
    textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView4.setContentView(textCell1);
    templateRow1.addCell(templateCellView4);
    N4TemplateCellView templateCellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView valueCell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView5.setContentView(valueCell1);
    templateRow1.addCell(templateCellView5);
    templateRowAPI.addRow(templateRow1);
    // Row 3 has no value cell, so the context line is the only content to the right of the icon.
    N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Keeps the icon column free under the row span, the same as in row 2.
    templateRow2.addCell(null);
    N4TemplateCellView templateCellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell2.setLineSpacing(2);
    textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView7.setContentView(textCell2);
    templateRow2.addCell(templateCellView7);
    templateRowAPI.addRow(templateRow2);
    // The provider holds on to the cell views from this build. Each updateTemplate call only
    // changes their contents, so one layout can be refilled with new models without rebuilding the
    // rows.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(final Object model, Object valueUserData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The model is taken from this call, not from the enclosing method. A model of another
        // type throws ClassCastException here. A null model passes the cast and then throws
        // NullPointerException on the first getter.
        final TripleLineTemplateValueWithIconAndValueColumn modelImpl = (TripleLineTemplateValueWithIconAndValueColumn) model;
        iconCell.setIcon(modelImpl.getIconIdentifier());
        // Every chooseValue call in this provider gets null as its first argument, with NONE as
        // the other choices. The status and temporal state are therefore set again on each update
        // rather than left from an earlier model.
        iconCell.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        textCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        // Each cell gets a new builder on every update. The text comes only from this call's model
        // value and is never added to text from another cell or an earlier update.
        N4TemplatePortionBuilder textCellBuilder = new N4TemplatePortionBuilder(modelImpl);
        textCellBuilder.appendValue(modelImpl.getPrimaryInfo(), null);
        textCell.setContent(textCellBuilder.getSpannableText());
        valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        valueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder valueCellBuilder = new N4TemplatePortionBuilder(modelImpl);
        valueCellBuilder.appendValue(modelImpl.getPrimaryValue(), null);
        valueCell.setContent(valueCellBuilder.getSpannableText());
        textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        textCell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellBuilder1 = new N4TemplatePortionBuilder(modelImpl);
        textCellBuilder1.appendValue(modelImpl.getSecondaryInfo(), null);
        textCell1.setContent(textCellBuilder1.getSpannableText());
        valueCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        valueCell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder valueCellBuilder1 = new N4TemplatePortionBuilder(modelImpl);
        valueCellBuilder1.appendValue(modelImpl.getSecondaryValue(), null);
        valueCell1.setContent(valueCellBuilder1.getSpannableText());
        // Unlike the other cells, the context line passes null as the second choice and NONE only
        // as the last one. Keep this difference if the chooseValue calls are brought in line.
        textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), null, TemporalValue.NONE));
        textCell2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellBuilder2 = new N4TemplatePortionBuilder(modelImpl);
        // The context line shows the model's getContext(). This is not the Android Context used to
        // build the views.
        textCellBuilder2.appendValue(modelImpl.getContext(), null);
        textCell2.setContent(textCellBuilder2.getSpannableText());
      }
    };
  }

  /**
   * Builds the collapsed conversation-header layout. The rows, cells, formatting and update logic
   * are identical to the expanded variant above. A change to one variant is not picked up by the
   * other, so keep both in step unless they are meant to differ.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI templateRowAPI, final Object model, Object valueUserData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
    Context viewContext = templateRowAPI.getViewContext();
    Context context = viewContext;
    final TripleLineTemplateValueWithIconAndValueColumn modelImpl = (TripleLineTemplateValueWithIconAndValueColumn) model;
    N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView templateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    templateCellView0.setContentView(iconCell);
    // The icon spans three rows here too, so rows 2 and 3 below also start with an empty slot.
    templateCellView0.setRowSpan(3);
    templateRow.addCell(templateCellView0);
    N4TemplateCellView templateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell.setLineSpacing(2);
    textCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView1.setContentView(textCell);
    templateRow.addCell(templateCellView1);
    N4TemplateCellView templateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView2.setContentView(valueCell);
    templateRow.addCell(templateCellView2);
    templateRowAPI.addRow(templateRow);
    N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // This empty slot keeps the space under the spanned icon. Without it, the text cell moves into
    // the icon column.
    templateRow1.addCell(null);
    N4TemplateCellView templateCellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView textCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell1.setLineSpacing(2);
    textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView4.setContentView(textCell1);
    templateRow1.addCell(templateCellView4);
    N4TemplateCellView templateCellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView valueCell1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    valueCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView5.setContentView(valueCell1);
    templateRow1.addCell(templateCellView5);
    templateRowAPI.addRow(templateRow1);
    N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Same placeholder as in row 2, for the third row covered by the icon span.
    templateRow2.addCell(null);
    N4TemplateCellView templateCellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView textCell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    textCell2.setLineSpacing(2);
    textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCellView7.setContentView(textCell2);
    templateRow2.addCell(templateCellView7);
    templateRowAPI.addRow(templateRow2);
    // The returned provider only refills the existing cells. It must be used with the rows this
    // call added to templateRowAPI.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(final Object model, Object valueUserData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The model comes from this call. A value of another type throws ClassCastException, and a
        // null value throws NullPointerException at the first getter.
        final TripleLineTemplateValueWithIconAndValueColumn modelImpl = (TripleLineTemplateValueWithIconAndValueColumn) model;
        iconCell.setIcon(modelImpl.getIconIdentifier());
        iconCell.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        textCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellBuilder = new N4TemplatePortionBuilder(modelImpl);
        textCellBuilder.appendValue(modelImpl.getPrimaryInfo(), null);
        textCell.setContent(textCellBuilder.getSpannableText());
        valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        valueCell.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder valueCellBuilder = new N4TemplatePortionBuilder(modelImpl);
        valueCellBuilder.appendValue(modelImpl.getPrimaryValue(), null);
        valueCell.setContent(valueCellBuilder.getSpannableText());
        textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        textCell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellBuilder1 = new N4TemplatePortionBuilder(modelImpl);
        textCellBuilder1.appendValue(modelImpl.getSecondaryInfo(), null);
        textCell1.setContent(textCellBuilder1.getSpannableText());
        valueCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), TemporalValue.NONE, TemporalValue.NONE));
        valueCell1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder valueCellBuilder1 = new N4TemplatePortionBuilder(modelImpl);
        valueCellBuilder1.appendValue(modelImpl.getSecondaryValue(), null);
        valueCell1.setContent(valueCellBuilder1.getSpannableText());
        // The context line uses null as its second choice, unlike the NONE used in the other
        // cells. This matches the expanded variant.
        textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue((null), null, TemporalValue.NONE));
        textCell2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue((null), null, StatusLevel.NONE));
        N4TemplatePortionBuilder textCellBuilder2 = new N4TemplatePortionBuilder(modelImpl);
        textCellBuilder2.appendValue(modelImpl.getContext(), null);
        textCell2.setContent(textCellBuilder2.getSpannableText());
      }
    };
  }
}
