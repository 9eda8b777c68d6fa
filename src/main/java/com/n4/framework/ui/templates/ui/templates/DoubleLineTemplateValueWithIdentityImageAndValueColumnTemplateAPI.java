package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Maps a template name and an optional view name to the routine that fills the template view.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns the routine that fills one template view, or null when no branch here matches. Each
     * definition constant appears in exactly one branch, so at most one branch can match. Branch
     * order changes only how many comparisons run, not which routine is returned.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object input, int fieldPosition, String fieldTemplateDefinition, int viewPosition,
            String viewName) {
        // The constant is the receiver of equals, so a null fieldTemplateDefinition fails every
        // test and reaches the final null instead of throwing. A null viewName accepts whatever
        // branch the definition selects. A non-null viewName must equal the full name exactly,
        // case included, so an empty string or a bare "asPlacardList" matches nothing.
        // viewName.equals runs only after the null test has failed, so it is never called on null.
        if ("PLACARD_LIST".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardList"))) {
            // The lambda defers the work: nothing is filled here. The routine runs each time the
            // returned N4TemplateAPIFillTemplateView is invoked, and it receives api, source,
            // target, type and typeName unchanged.
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(api, source, target, type, typeName);
        }
        // Every view name is the shared prefix
        // "n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.as" plus the
        // definition in camel case, so PLACARD_CARD pairs with "...asPlacardCard". Adding a
        // definition means keeping the key, the view name and the routine name in step, or the
        // viewName check will never pass.
        if ("PLACARD_CARD".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardCard"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(api, source, target, type, typeName);
        }
        if ("PLACARD_HEADER".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardHeader"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(api, source, target, type, typeName);
        }
        if ("PLACARD_FOOTER".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardFooter"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(api, source, target, type, typeName);
        }
        // A definition that matches while viewName names some other view does not fall through to
        // a different routine. No other branch tests the same definition, so the call ends at
        // null. For example, EDIT_SINGLE_LINE with viewName "...asEditDoubleLine" yields null, not
        // the double-line routine.
        if ("EDIT_SINGLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditSingleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, source, target, type, typeName);
        }
        // NO_IMAGE forms are separate keys rather than flags on the base key. equals compares
        // whole strings, so "EDIT_SINGLE_LINE_NO_IMAGE" never satisfies the EDIT_SINGLE_LINE test
        // above, and the shared prefix between keys cannot select the wrong branch.
        if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditSingleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_DOUBLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditDoubleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditDoubleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnSingleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnSingleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnDoubleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnDoubleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        // The EDIT group has twelve keys: single or double line, each with and without image,
        // across plain, multi-column and editor-picker layouts. A layout missing one of these
        // combinations would return null for it.
        if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerSingleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerSingleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerDoubleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerDoubleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_SINGLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSingleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, source, target, type, typeName);
        }
        // The camel case keeps only the first letter of each underscore-separated word upper case.
        // OUTPUT_SINGLE_LINE_NO_IMAGE becomes "asOutputSingleLineNoImage", with the four words
        // Single, Line, No and Image after Output.
        if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSingleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_DOUBLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        // OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED has no NO_IMAGE counterpart in this table, so a
        // right-aligned request without image gets null from this class.
        if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLineRightAligned"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnSingleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnSingleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnDoubleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnDoubleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_SUMMARY".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSummary"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_LABEL".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputLabel"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_BUTTON".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputButton"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_FOOTER".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputFooter"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_ANCHOR".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputAnchor"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_LIST".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputList"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListOUTPUT_LISTVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_LIST_MULTI_COLUMN".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputListMultiColumn"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_NOTIFICATION".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputNotification"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, source, target, type, typeName);
        }
        // Words joined in the key stay joined in the view name with one capital.
        // OUTPUT_PIXELGRID_ITEM pairs with "asOutputPixelgridItem", so a caller passing
        // "asOutputPixelGridItem" gets null.
        if ("OUTPUT_PIXELGRID_ITEM".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputPixelgridItem"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_MENUITEM".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMenuitem"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, source, target, type, typeName);
        }
        // Likewise OUTPUT_TABLEOUTPUTFIELD pairs with "asOutputTableoutputfield", a single word
        // after Output, and any inner capital breaks the match.
        if ("OUTPUT_TABLEOUTPUTFIELD".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputTableoutputfield"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputTemplateActionlist"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, source, target, type, typeName);
        }
        // OUTPUT_LIST_ADDITEM is its own key, distinct from OUTPUT_LIST above. Its view name is
        // "asOutputListAdditem", so the OUTPUT_LIST view name passed with this definition returns
        // null.
        if ("OUTPUT_LIST_ADDITEM".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputListAdditem"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_ACTIVITY_OBJECT".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputActivityObject"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_ACTIVITY_VALUE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputActivityValue"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_SELECTION".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSelection"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSelectionCustomizable"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_CONVERSATION_HEADER".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputConversationHeader"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, source, target, type, typeName);
        }
        // The collapsed header needs its own view name, "...asOutputConversationHeaderCollapsed".
        // Passing the plain header's view name with the COLLAPSED definition returns null rather
        // than the plain header routine.
        if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputConversationHeaderCollapsed"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, source, target, type, typeName);
        }
        // Reached for a null or unlisted definition, or for a listed definition paired with a
        // non-null viewName other than its own. A null result means this class has no routine for
        // that pair, and the caller has to check for it before invoking anything.
        return null;
    }

}
