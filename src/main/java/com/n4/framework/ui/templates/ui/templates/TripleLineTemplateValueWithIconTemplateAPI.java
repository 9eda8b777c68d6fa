package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Maps a module name and an optional full framework name to a fill handler for the
 * TripleLineTemplateValueWithIcon templates. Each framework name is the prefix
 * "n4.ui.templates.TripleLineTemplateValueWithIcon." followed by "as" and the module name in camel
 * case. For example, EDIT_DOUBLE_LINE_NO_IMAGE pairs with asEditDoubleLineNoImage.
 * asPlacardListWithEdit is the only name without a module name of its own; it shares PLACARD_LIST.
 */
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {
    // Picks the fill handler for the template type and variant; a null variant matches the first handler of that type.
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object fieldContext, int templateCategory, String moduleName, int templateType, String framework) {

        // The string constant is the receiver of equals, so a null moduleName never throws. It
        // fails every check and ends at the null return. Matching is exact and case-sensitive:
        // "placard_list" or "PLACARD_LIST " with a trailing space matches nothing. The framework
        // test runs only after the module name matches, and a null framework accepts whichever
        // check is reached first for that module.
        if ("PLACARD_LIST".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asPlacardList"))) {
            // Each handler is a method reference bound to this object, so filling runs on this
            // instance. Its method name is the framework suffix, then the module name, then
            // Variant1.
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardListPLACARD_LISTVariant1;
        }
        // PLACARD_LIST is tested twice, so the order of these two checks decides the result. With
        // a null framework the check above has already returned the asPlacardList handler. This
        // branch is reached only when framework is exactly the asPlacardListWithEdit name.
        // Swapping the two blocks would make the edit handler the default for a null framework,
        // and the plain list handler could then be chosen only by its exact name.
        if ("PLACARD_LIST".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asPlacardListWithEdit"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardListWithEditPLACARD_LISTVariant1;
        }
        // From here on each module name appears in exactly one check. For these modules a null
        // framework and the matching framework name return the same handler, and any other
        // non-null framework falls through to null.
        if ("PLACARD_CARD".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asPlacardCard"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardCardPLACARD_CARDVariant1;
        }
        if ("PLACARD_HEADER".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asPlacardHeader"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardHeaderPLACARD_HEADERVariant1;
        }
        if ("PLACARD_FOOTER".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asPlacardFooter"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardFooterPLACARD_FOOTERVariant1;
        }
        // Each _NO_IMAGE form is a separate module name with its own handler. Because equals needs
        // the whole string, EDIT_SINGLE_LINE never matches EDIT_SINGLE_LINE_NO_IMAGE, so the
        // relative order of these pairs does not matter.
        if ("EDIT_SINGLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditSingleLine"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1;
        }
        if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditSingleLineNoImage"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("EDIT_DOUBLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditDoubleLine"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1;
        }
        if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditDoubleLineNoImage"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditMultiColumnSingleLine"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1;
        }
        if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditMultiColumnSingleLineNoImage"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditMultiColumnDoubleLine"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1;
        }
        if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditMultiColumnDoubleLineNoImage"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditEditorPickerSingleLine"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1;
        }
        if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditEditorPickerSingleLineNoImage"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditEditorPickerDoubleLine"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1;
        }
        if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditEditorPickerDoubleLineNoImage"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        // The OUTPUT checks follow the same pattern as the EDIT ones. The module name and the
        // framework suffix must describe the same module, or nothing is returned.
        if ("OUTPUT_SINGLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputSingleLine"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1;
        }
        if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputSingleLineNoImage"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("OUTPUT_DOUBLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputDoubleLine"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1;
        }
        if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputDoubleLineNoImage"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        // OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED is its own module name. It does not fall back to the
        // OUTPUT_DOUBLE_LINE handler above, even with a null framework.
        if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputDoubleLineRightAligned"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputMultiColumnSingleLine"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputMultiColumnSingleLineNoImage"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputMultiColumnDoubleLine"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputMultiColumnDoubleLineNoImage"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        if ("OUTPUT_SUMMARY".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputSummary"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1;
        }
        if ("OUTPUT_LABEL".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputLabel"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1;
        }
        if ("OUTPUT_BUTTON".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputButton"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1;
        }
        if ("OUTPUT_FOOTER".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputFooter"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1;
        }
        if ("OUTPUT_ANCHOR".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputAnchor"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1;
        }
        if ("OUTPUT_LIST".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputList"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1;
        }
        if ("OUTPUT_LIST_MULTI_COLUMN".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputListMultiColumn"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1;
        }
        if ("OUTPUT_NOTIFICATION".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputNotification"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1;
        }
        if ("OUTPUT_PIXELGRID_ITEM".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputPixelgridItem"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1;
        }
        if ("OUTPUT_MENUITEM".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputMenuitem"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1;
        }
        if ("OUTPUT_TABLEOUTPUTFIELD".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputTableoutputfield"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1;
        }
        if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputTemplateActionlist"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1;
        }
        if ("OUTPUT_LIST_ADDITEM".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputListAdditem"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1;
        }
        if ("OUTPUT_ACTIVITY_OBJECT".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputActivityObject"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1;
        }
        if ("OUTPUT_ACTIVITY_VALUE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputActivityValue"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1;
        }
        if ("OUTPUT_SELECTION".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputSelection"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1;
        }
        if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputSelectionCustomizable"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1;
        }
        if ("OUTPUT_CONVERSATION_HEADER".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputConversationHeader"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1;
        }
        // New entries go before the final return. A module name that already has a check can get a
        // second handler only through a non-null framework, as PLACARD_LIST does, because the
        // earlier check already answers the null case.
        if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputConversationHeaderCollapsed"))) {
            return this::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1;
        }

        // This is reached when moduleName is null or unknown, or when framework is non-null and
        // not the exact name paired with that module. For example, moduleName "OUTPUT_LABEL" with
        // framework "n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputButton" returns null
        // rather than either handler, so callers must handle a null handler.
        return null;
    }
}
