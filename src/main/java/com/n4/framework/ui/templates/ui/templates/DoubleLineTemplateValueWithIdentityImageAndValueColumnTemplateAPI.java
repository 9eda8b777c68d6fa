/*
 * Lays out and fills template rows for a DoubleLineTemplateValueWithIdentityImageAndValueColumn
 * data object. getTemplateIDFor compares a template definition string, and a view name when one is
 * given, against a fixed table. It returns a lambda that forwards its five arguments to one
 * private static builder, or null when nothing matches. Each builder works in two phases. First it
 * creates cell views, sets their size and alignment, and hands each row to the N4TemplateRowAPI;
 * then it returns a TemplateUpdateProvider that holds the content views, and each updateTemplate
 * call writes the identity image, info texts and values into those same views. The builders differ
 * only in which of those pieces they show, whether the image spans two rows, the vertical
 * alignment, the column order and the row spacing.
 */
package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Maps a template name and an optional view name to the routine that fills the template view.
 */
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /**
     * Looks up the fill routine for one field. Each branch needs an exact, case-sensitive match of
     * fieldTemplateDefinition, plus either a null viewName or the fully qualified view name tied
     * to that definition. The 44 definition literals are all different, so at most one branch can
     * match and the order of the branches does not change the result. The lambda is not run here;
     * it only forwards its arguments when the caller invokes it. Example: "OUTPUT_LIST" with a
     * null viewName returns the asOutputList routine. "OUTPUT_LIST" with a viewName ending in
     * asOutputSummary matches no branch and returns null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object input, int fieldPosition, String fieldTemplateDefinition, int viewPosition,
            String viewName) {
        // The literal sits on the left of equals, so a null fieldTemplateDefinition makes every
        // test false and the method returns null instead of throwing. viewName is dereferenced
        // only after the null check in the same condition, so a null view name counts as a
        // wildcard for the definition.
        if ("PLACARD_LIST".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardList"))) {
            // The lambda parameters map by position onto the builder's row API, data object,
            // identity object, box type and style. Swapping two of them would, for example, send
            // the identity object into the data cast and throw ClassCastException.
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(api, source, target, type, typeName);
        }
        // PLACARD_CARD and PLACARD_HEADER route to builders that create the same cells as the
        // PLACARD_LIST builder. Only the definition literal and the accepted view name differ.
        if ("PLACARD_CARD".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardCard"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(api, source, target, type, typeName);
        }
        if ("PLACARD_HEADER".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardHeader"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(api, source, target, type, typeName);
        }
        // The PLACARD_FOOTER builder carries a SuppressWarnings annotation, which affects compiler
        // warnings only. The rows it builds match the other placard builders.
        if ("PLACARD_FOOTER".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardFooter"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(api, source, target, type, typeName);
        }
        // The edit definitions come in pairs. The _NO_IMAGE partner of each maps to a builder
        // without the image cell, so each definition literal and view name must keep its own
        // branch.
        if ("EDIT_SINGLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditSingleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditSingleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        // EDIT_DOUBLE_LINE selects a two-row layout whose image spans both rows. Its _NO_IMAGE
        // partner builds the same text and value cells, with no image column and no null slot in
        // the second row.
        if ("EDIT_DOUBLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditDoubleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asEditDoubleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        // The multi-column edit definitions select builders that show info text only. They have no
        // value column, unlike the plain single-line and double-line edit builders.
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
        // The editor-picker definitions select builders whose cells and alignments match the plain
        // EDIT_SINGLE_LINE and EDIT_DOUBLE_LINE builders and their _NO_IMAGE partners.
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
        // OUTPUT_SINGLE_LINE and its _NO_IMAGE partner build one row whose cells are aligned with
        // CENTER. The double-line output builders use TEXT_BASELINE for text and value cells.
        if ("OUTPUT_SINGLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSingleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSingleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_DOUBLE_LINE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLine"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLineNoImage"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, source, target, type, typeName);
        }
        // OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED is the only definition whose builder puts the image in
        // the last column and the values in the first column.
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
        // From OUTPUT_SUMMARY to the end of the table, every builder except the one for
        // OUTPUT_LIST_MULTI_COLUMN creates the full two-row layout: the image, both info texts and
        // both values.
        if ("OUTPUT_SUMMARY".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSummary"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_LABEL".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputLabel"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(api, source, target, type, typeName);
        }
        // The OUTPUT_BUTTON builder creates the full two-row layout like its neighbours, but it is
        // the only one built with RowSpacing.S instead of M.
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
        // OUTPUT_LIST_MULTI_COLUMN selects a two-row layout with the spanning image and both info
        // texts but no value cells.
        if ("OUTPUT_LIST_MULTI_COLUMN".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputListMultiColumn"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_NOTIFICATION".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputNotification"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_PIXELGRID_ITEM".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputPixelgridItem"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_MENUITEM".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMenuitem"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_TABLEOUTPUTFIELD".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputTableoutputfield"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputTemplateActionlist"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, source, target, type, typeName);
        }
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
        // The two conversation-header definitions select builders that create identical cells and
        // fill them the same way.
        if ("OUTPUT_CONVERSATION_HEADER".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputConversationHeader"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, source, target, type, typeName);
        }
        if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(fieldTemplateDefinition) && (viewName == null || viewName.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn.asOutputConversationHeaderCollapsed"))) {
            return (api, source, target, type, typeName) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, source, target, type, typeName);
        }
        // Reached for an unknown definition, for a null definition, and for a known definition
        // paired with a different non-null view name. Callers must handle the null because no
        // default routine exists.
        return null;
    }


    /**
     * Builds the two-row placard layout with 3 column entries per row. Row 1 holds a square
     * identity image whose container spans both rows, the primary info text and the primary value.
     * Row 2 holds a null slot under the image, the secondary info text and the secondary value.
     * Only the five content views outlive this call: the returned provider holds them and refills
     * them from the data object that each updateTemplate call receives.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
        final Context context = rowAPI.getViewContext();
        // The cast checks the type while the layout is built. A data object of another class
        // throws ClassCastException here, before any row is added. Cell content is read later from
        // updateTemplate's own argument, not from this reference.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        // Row 1: an image cell spanning both rows, a text cell and a value cell.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 101
        final N4TemplateImageCellView cell101;
        {
            // tv is the container that joins the row and cell101 is the content placed in it. Only
            // content views are written during updates, so each container stays inside its block
            // while the content variable is declared outside.
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The image view is created without content because both trailing constructor
            // arguments are null. The picture arrives only when the provider calls setImage.
            cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            tv.setContentView(cell101);
            // A row span of 2 places the image beside both lines of text. It is why row 2 starts
            // with a null entry instead of a cell of its own.
            tv.setRowSpan(2);
            row1.addCell(tv);
        }
        // Cell 102
        final N4TemplateTextCellView cell102;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Row 1 text uses PRIMARY formatting and row 2 text uses SECONDARY. Value cells follow
            // the same split through their own FormattingClass enum, so each cell's style is fixed
            // here and updates change only its content.
            cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            // Text and value cells in the two-row layouts use TEXT_BASELINE, while the image uses
            // CENTER. The single-line builders switch the text and value cells to CENTER as well.
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell102);
            row1.addCell(tv);
        }
        // Cell 103
        final N4TemplateValueCellView cell103;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // Value cells sit in CONTENT_SIZE containers and are right aligned. Text cells sit in
            // AUTO_SIZE containers and are left aligned, which gives an info column on the left
            // and a value column on the right.
            cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // Value cells start at size M with L as their maximum. Text cells in this file get no
            // maximum, only a line spacing of 2.
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell103);
            row1.addCell(tv);
        }
        // Row 1 is handed to the API before row 2 is built. It has to come first because it owns
        // the image whose span covers the slot that row 2 leaves empty.
        rowAPI.addRow(row1);

        // Row 2: an empty cell under the image, then a secondary text cell and value cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 201
        {
        	// Without this null, row 2 would have 2 entries instead of 3, and its secondary cells
        	// would move one column left into the space covered by the image.
        	row2.addCell(null);
        }
        // Cell 202
        final N4TemplateTextCellView cell202;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell202);
            row2.addCell(tv);
        }
        // Cell 203
        final N4TemplateValueCellView cell203;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell203);
            row2.addCell(tv);
        }
        // Both rows are registered before the provider is created, so the whole structure exists
        // before any content is written into it.
        rowAPI.addRow(row2);
        // The anonymous provider captures the final content views declared above. That capture is
        // the only link between the build phase and later updates.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
                // A null data object passes this cast and then fails with NullPointerException at
                // the first getter call. An object of another class throws ClassCastException
                // before any cell changes.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;
                // The icon ID comes from the identity object passed to this update, not from the
                // data object. setImage then receives the data object's identity image together
                // with the identity object and that ID.
                final String iconID = N4IconHelper.getIconIDForObject(identityObject);
                cell101.setImage(castObject.getIdentityImage(), identityObject, iconID);
                // set cell text data
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                // The temporal value and the status level are set on every call. chooseValue
                // receives a null first argument and NONE for both alternatives, so each update
                // writes the same marker state whatever an earlier call left.
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a new portion builder on each update, so text from another cell
                // or from an earlier call cannot carry over. The single appendValue call, with a
                // null second argument, is the whole content of the cell.
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(castObject);
                portionBuilder.appendValue(castObject.getPrimaryInfo(), null);
                cell102.setContent(portionBuilder.getSpannableText());
                // set cell text data
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(castObject);
                // The primary value is built the same way as the info text but goes into the
                // right-aligned value cell. Whatever getPrimaryValue returns, including null, is
                // passed straight to appendValue without a check here.
                portionBuilder2.appendValue(castObject.getPrimaryValue(), null);
                cell103.setContent(portionBuilder2.getSpannableText());
                // set cell text data
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(castObject);
                // The secondary info goes into row 2's text cell. That cell is the second entry of
                // its row, because the null slot takes the first.
                portionBuilder3.appendValue(castObject.getSecondaryInfo(), null);
                cell202.setContent(portionBuilder3.getSpannableText());
                // set cell text data
                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(castObject);
                // The last write fills the secondary value. Each of the four text-bearing cells
                // has its own builder, so no text is shared between cells.
                portionBuilder4.appendValue(castObject.getSecondaryValue(), null);
                cell203.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * Builds the same 2-row, 3-column placard layout as the PLACARD_LIST builder, cell for cell,
     * and fills it in the same order. The two are separate copies, so a layout change meant for
     * both must be made in each.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI rowAPI, Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
        final Context context = rowAPI.getViewContext();
        // As in the list builder, this cast checks the type when the layout is built. Content
        // comes from the argument passed to updateTemplate.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        // Row 1: an image cell spanning both rows, a text cell and a value cell.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 101
        final N4TemplateImageCellView cell101;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            tv.setContentView(cell101);
            // The row span of 2 pairs with the null first entry of row 2. Changing one without the
            // other shifts the second row's cells by a column.
            tv.setRowSpan(2);
            row1.addCell(tv);
        }
        // Cell 102
        final N4TemplateTextCellView cell102;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell102);
            row1.addCell(tv);
        }
        // Cell 103
        final N4TemplateValueCellView cell103;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // Value cells here also start at M and may grow to L. The text cells beside them have
            // no maximum.
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell103);
            row1.addCell(tv);
        }
        rowAPI.addRow(row1);

        // Row 2: an empty cell under the image, then a secondary text cell and value cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 201
        {
        	// The null keeps row 2 at 3 entries. Its text and value cells then sit in columns 1
        	// and 2, under their row 1 counterparts.
        	row2.addCell(null);
        }
        // Cell 202
        final N4TemplateTextCellView cell202;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell202);
            row2.addCell(tv);
        }
        // Cell 203
        final N4TemplateValueCellView cell203;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell203);
            row2.addCell(tv);
        }
        rowAPI.addRow(row2);
        // The returned provider holds the five content views. Calling updateTemplate again with
        // another data object overwrites all of them, so no content from the previous object
        // remains.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
                // The provider casts its own argument rather than reusing the build-time
                // reference, so one layout can show a different data object on each update.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;
                // The icon ID is derived from the identity object given to this update and is
                // handed to setImage with it.
                final String iconID = N4IconHelper.getIconIDForObject(identityObject);
                cell101.setImage(castObject.getIdentityImage(), identityObject, iconID);
                // set cell text data
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level uses the same null-plus-NONE arguments as the temporal value.
                // Both markers are rewritten on each update.
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh portion builder is bound to the data object for this cell alone. The
                // spannable text it yields replaces the cell's previous content.
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(castObject);
                portionBuilder.appendValue(castObject.getPrimaryInfo(), null);
                cell102.setContent(portionBuilder.getSpannableText());
                // set cell text data
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(castObject);
                // The primary value goes into the value cell of row 1, which was right aligned
                // when the layout was built.
                portionBuilder2.appendValue(castObject.getPrimaryValue(), null);
                cell103.setContent(portionBuilder2.getSpannableText());
                // set cell text data
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(castObject);
                // The secondary info fills the text cell of row 2, styled SECONDARY when it was
                // created.
                portionBuilder3.appendValue(castObject.getSecondaryInfo(), null);
                cell202.setContent(portionBuilder3.getSpannableText());
                // set cell text data
                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(castObject);
                // The secondary value completes the update. After this call every content view
                // holds data from the same object.
                portionBuilder4.appendValue(castObject.getSecondaryValue(), null);
                cell203.setContent(portionBuilder4.getSpannableText());
            }
        };
    }

    /**
     * Builds a third copy of the placard layout, for PLACARD_HEADER. Its rows, cell settings and
     * update order match the list and card builders exactly.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI rowAPI, Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
        final Context context = rowAPI.getViewContext();
        // The type is checked here, before any view is created. Later content comes from
        // updateTemplate's argument.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        // Row 1: an image cell spanning both rows, a text cell and a value cell.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 101
        final N4TemplateImageCellView cell101;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            tv.setContentView(cell101);
            // The image container spans 2 rows, so row 2 below must open with a null entry to keep
            // 3 entries per row.
            tv.setRowSpan(2);
            row1.addCell(tv);
        }
        // Cell 102
        final N4TemplateTextCellView cell102;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Every text cell in this file gets a line spacing of 2. No value cell gets one.
            cell102.setLineSpacing(2);
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell102);
            row1.addCell(tv);
        }
        // Cell 103
        final N4TemplateValueCellView cell103;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell103);
            row1.addCell(tv);
        }
        rowAPI.addRow(row1);

        // Row 2: an empty cell under the image, then a secondary text cell and value cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 201
        {
        	// Null entry for the column covered by the image. Its absence would leave 2 entries in
        	// row 2 against 3 in row 1.
        	row2.addCell(null);
        }
        // Cell 202
        final N4TemplateTextCellView cell202;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell202);
            row2.addCell(tv);
        }
        // Cell 203
        final N4TemplateValueCellView cell203;
        {
            N4TemplateCellView tv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            tv.setContentView(cell203);
            row2.addCell(tv);
        }
        rowAPI.addRow(row2);
        // The provider captures cell101, cell102, cell103, cell202 and cell203, the five views
        // written on each update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object identityObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyle) {
                // The cast is repeated inside the update because this argument may be a different
                // object from the one used at build time.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn castObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;
                // The icon ID depends only on the identity object, so the same data shown with a
                // different identity object can get a different ID.
                final String iconID = N4IconHelper.getIconIDForObject(identityObject);
                cell101.setImage(castObject.getIdentityImage(), identityObject, iconID);
                // set cell text data
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                // The markers are rewritten with the same fixed arguments on every call. They do
                // not depend on the data object.
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                // The builder is created per cell and per call. Reusing one builder across cells
                // would put several values into a single cell's text.
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(castObject);
                portionBuilder.appendValue(castObject.getPrimaryInfo(), null);
                cell102.setContent(portionBuilder.getSpannableText());
                // set cell text data
                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(castObject);
                portionBuilder2.appendValue(castObject.getPrimaryValue(), null);
                cell103.setContent(portionBuilder2.getSpannableText());
                // set cell text data
                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(castObject);
                // The secondary info is routed to the text cell of row 2, not to the value column.
                portionBuilder3.appendValue(castObject.getSecondaryInfo(), null);
                cell202.setContent(portionBuilder3.getSpannableText());
                // set cell text data
                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                    null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(
                    null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(castObject);
                // The secondary value is the last write. It goes into row 2's right-aligned value
                // cell, capped at size L.
                portionBuilder4.appendValue(castObject.getSecondaryValue(), null);
                cell203.setContent(portionBuilder4.getSpannableText());
            }
        };
    }


    /**
     * Builds the placard layout again, for PLACARD_FOOTER, with descriptive names: imageCell,
     * primaryCell and primaryValueCell in row 0, then secondaryCell and secondaryValueCell in row
     * 1. The third parameter is called context but holds the identity object, so the Android
     * Context is kept as myContext.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(final N4TemplateRowAPI api, Object obj, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){
        final Context myContext = api.getViewContext();

        // This cast checks the data object's type while the layout is built. The cells are filled
        // only inside the provider.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)obj;

        //Row 0
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(myContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageContainer.setContentView(imageCell);
        // The span of 2 is what makes the null at the start of row 1 necessary.
        imageContainer.setRowSpan(2);
        row0.addCell(imageContainer);
        final N4TemplateCellView primaryContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryContainer.setContentView(primaryCell);
        row0.addCell(primaryContainer);
        // The primary value goes into a CONTENT_SIZE container, unlike the AUTO_SIZE containers of
        // the image and the text.
        final N4TemplateCellView primaryValueContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueContainer.setContentView(primaryValueCell);
        row0.addCell(primaryValueContainer);
        // Row 0 is registered before row 1 is built, matching the order of the spanned image.
        api.addRow(row0);

        //Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Keeps row 1 at 3 entries, so the secondary text and value line up under the primary
        // ones.
        row1.addCell(null);
        final N4TemplateCellView secondaryContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryContainer.setContentView(secondaryCell);
        row1.addCell(secondaryContainer);
        final N4TemplateCellView secondaryValueContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueContainer.setContentView(secondaryValueCell);
        row1.addCell(secondaryValueContainer);
        api.addRow(row1);

        // The provider holds the five final content views. Each update overwrites all of them from
        // its own arguments.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){

                // Inside the provider the parameter named context shadows the builder's parameter
                // of the same name. The image therefore uses the identity object passed to this
                // update, not the one given at build time.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)data;

                // This string is the icon ID computed from the identity object. It is passed as
                // the third argument of setImage.
                String debugInfo = N4IconHelper.getIconIDForObject(context);

                //Image
                imageCell.setImage(aspect.getIdentityImage(), context, debugInfo);
                //Primary
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level is set on each update with a null first argument and NONE for
                // both alternatives, just like the temporal value.
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder per cell keeps each cell's text limited to the single
                // value appended to it.
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(aspect);
                primaryBuilder.appendValue(aspect.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                //Primary Value
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(aspect);
                primaryValueBuilder.appendValue(aspect.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                //Secondary
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(aspect);
                // The secondary info goes into the left-aligned SECONDARY text cell of row 1.
                secondaryBuilder.appendValue(aspect.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
                //Secondary Value
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(aspect);
                secondaryValueBuilder.appendValue(aspect.getSecondaryValue(), null);
                secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
            }
        };

    }

    /**
     * Builds a single row for EDIT_SINGLE_LINE: identity image, primary info and primary value,
     * with no row span and no second row. Neither this builder nor its provider reads the
     * secondary info or the secondary value.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(final N4TemplateRowAPI api, Object obj, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){
        final Context myContext = api.getViewContext();

        // The type is checked when the row is built. The provider repeats the cast on its own
        // argument.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)obj;

        //One Row
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(myContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // No row span is set here because this layout has only one row for the image to occupy.
        imageContainer.setContentView(imageCell);
        row0.addCell(imageContainer);
        final N4TemplateCellView primaryContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        // The single-row builders align text and value with CENTER, where the two-row builders use
        // TEXT_BASELINE. The image uses CENTER in both.
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryContainer.setContentView(primaryCell);
        row0.addCell(primaryContainer);
        final N4TemplateCellView primaryValueContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value cell uses CENTER as well, so all three cells in the row share one vertical
        // alignment.
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryValueContainer.setContentView(primaryValueCell);
        row0.addCell(primaryValueContainer);
        // This is the only row, so the API receives exactly one row from this builder.
        api.addRow(row0);

        // The provider captures imageCell, primaryCell and primaryValueCell and writes only those
        // three views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){

                final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)data;

                // The provider's context parameter shadows the builder's, so the icon ID comes
                // from the identity object of this update.
                String debugInfo = N4IconHelper.getIconIDForObject(context);

                //Image
                imageCell.setImage(aspect.getIdentityImage(), context, debugInfo);
                //Primary
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level is reset with fixed arguments on every call, like the temporal
                // value above.
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(aspect);
                primaryBuilder.appendValue(aspect.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                //Primary Value
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(aspect);
                // The primary value fills the right-aligned cell in the third column of the single
                // row.
                primaryValueBuilder.appendValue(aspect.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
            }
        };

    }

    /**
     * Builds one row with the primary info and primary value and no image. The row has 2 entries,
     * so the text cell is column 0.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api, Object obj, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){
        final Context myContext = api.getViewContext();

        // The data object's type is checked before the row is built.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)obj;

        //One Row
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Without an image, the AUTO_SIZE text container becomes the first entry of the row.
        final N4TemplateCellView primaryContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        // Single-row builders align text with CENTER rather than TEXT_BASELINE.
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryContainer.setContentView(primaryCell);
        row0.addCell(primaryContainer);
        final N4TemplateCellView primaryValueContainer = new N4TemplateCellView(myContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(myContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryValueContainer.setContentView(primaryValueCell);
        row0.addCell(primaryValueContainer);
        // One row with 2 entries is registered. This layout has no second row and no null slot.
        api.addRow(row0);
        // The provider computes no icon ID because there is no image cell to receive one.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style){

                // This cast inside the update is the one whose result feeds the cells. The
                // build-time cast only checked the type.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn aspect = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)data;
                //Primary
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The markers are set to the same fixed arguments on each update.
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(aspect);
                primaryBuilder.appendValue(aspect.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                //Primary Value
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(aspect);
                // The primary value is appended on its own, so the value cell shows that one value
                // only.
                primaryValueBuilder.appendValue(aspect.getPrimaryValue(), null);
                primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
            }
        };

    }


	/**
	 * Builds the two-row edit layout with 3 entries per row. Containers are named cellN0 and the
	 * views inside them cellN1: 100/101, 110/111 and 120/121 in row 1, then 210/211 and 220/221 in
	 * row 2.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(final N4TemplateRowAPI api, final Object item, final Object objectExternal, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType style){
		final Context context = api.getViewContext();

        // This local is not used to fill cells. Its cast checks the type before any view exists.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)item;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// These locals are not declared final, but each is assigned only once, so the anonymous
		// provider can still capture them as effectively final. A second assignment to cell101,
		// cell111, cell121, cell211 or cell221 would stop the class from compiling.
		N4TemplateCellView cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell100.setContentView(cell101);
		// The span covers row 2's first column, which row 2 fills with null below.
		cell100.setRowSpan(2);
		row.addCell(cell100);

		N4TemplateCellView cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell111 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell111.setLineSpacing(2);
		cell111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell110.setContentView(cell111);
		row.addCell(cell110);
		// The primary value sits in a CONTENT_SIZE container, the third entry of row 1.
		N4TemplateCellView cell120 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cell121 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell121.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell120.setContentView(cell121);
		row.addCell(cell120);
		// Row 1 is registered before the variable row is reused for row 2.
		api.addRow(row);

		// Reassigning row is allowed because the provider captures no row. Only the content views
		// are captured.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// first cell is covered by the image spanning two rows
		row.addCell(null);
		N4TemplateCellView cell210 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell211 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell211.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell211.setLineSpacing(2);
		cell211.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell210.setContentView(cell211);
		row.addCell(cell210);
		N4TemplateCellView cell220 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cell221 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell221.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell221.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell221.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell220.setContentView(cell221);
		row.addCell(cell220);
		// Row 2 has 3 entries, like row 1: the null, the secondary text and the secondary value.
		api.addRow(row);

		// The provider captures the five content views assigned above and writes each of them on
		// every update.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object objectExternal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
				// The update's parameters reuse the builder's names item and objectExternal and
				// shadow them, so every read below uses this call's arguments.
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
				// The icon ID is computed from objectExternal, the identity object of this update.
				String resolvedIdentityImageName = N4IconHelper.getIconIDForObject(objectExternal);
				cell101.setImage(column.getIdentityImage(), objectExternal, resolvedIdentityImageName);

                cell111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level is rewritten on each call, with a null first argument and NONE
                // for both alternatives.
                cell111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfo = new N4TemplatePortionBuilder(column);
                primaryInfo.appendValue(column.getPrimaryInfo(), null);
                cell111.setContent(primaryInfo.getSpannableText());

                cell121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValue = new N4TemplatePortionBuilder(column);
                // The primary value goes into cell121, the right-aligned view in row 1's third
                // column.
                primaryValue.appendValue(column.getPrimaryValue(), null);
                cell121.setContent(primaryValue.getSpannableText());

                cell211.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell211.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfo = new N4TemplatePortionBuilder(column);
                // The secondary info fills cell211, the SECONDARY text view of row 2.
                secondaryInfo.appendValue(column.getSecondaryInfo(), null);
                cell211.setContent(secondaryInfo.getSpannableText());

                cell221.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell221.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValue = new N4TemplatePortionBuilder(column);
                // The secondary value fills cell221, the last content view.
                secondaryValue.appendValue(column.getSecondaryValue(), null);
                cell221.setContent(secondaryValue.getSpannableText());
			}
		};
	}

	/**
	 * Builds two rows of text and value without an image: primary info and value in row 1,
	 * secondary info and value in row 2, 2 entries per row. No cell spans two rows, so row 2
	 * starts directly with its text cell and has no null slot.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api, final Object item, final Object objectExternal, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType style){
		final Context context = api.getViewContext();

        // The cast checks the type up front. The provider casts its own argument again.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)item;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// In this builder cell101 is a text view, not an image view; the names follow position,
		// not type.
		N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell100.setContentView(cell101);
		row.addCell(cell100);
		// The primary value takes the second and last column of row 1.
		N4TemplateCellView cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cell111 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell111.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell110.setContentView(cell111);
		row.addCell(cell110);
		// Row 1 is complete with 2 entries when it is registered.
		api.addRow(row);

		// Adding a null first here, as the image layouts do, would push the secondary cells one
		// column right of the primary ones.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell200.setContentView(cell201);
		row.addCell(cell200);
		N4TemplateCellView cell210 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cell211 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell211.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell211.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell211.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell210.setContentView(cell211);
		row.addCell(cell210);
		api.addRow(row);

		// The provider captures cell101, cell111, cell201 and cell211, the four content views of
		// this layout.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object objectExternal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
				// This cast shadows the builder's column variable and reads from this update's
				// argument.
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Both markers get fixed arguments on every call.
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfo = new N4TemplatePortionBuilder(column);
                primaryInfo.appendValue(column.getPrimaryInfo(), null);
                cell101.setContent(primaryInfo.getSpannableText());

                cell111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValue = new N4TemplatePortionBuilder(column);
                // The primary value goes into the right-aligned view of row 1.
                primaryValue.appendValue(column.getPrimaryValue(), null);
                cell111.setContent(primaryValue.getSpannableText());

                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfo = new N4TemplatePortionBuilder(column);
                // The secondary info fills the first column of row 2, directly under the primary
                // info.
                secondaryInfo.appendValue(column.getSecondaryInfo(), null);
                cell201.setContent(secondaryInfo.getSpannableText());

                cell211.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell211.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValue = new N4TemplatePortionBuilder(column);
                // The secondary value fills the second column of row 2, under the primary value.
                secondaryValue.appendValue(column.getSecondaryValue(), null);
                cell211.setContent(secondaryValue.getSpannableText());
			}
		};
	}

	/**
	 * Builds one row with only the identity image and the primary info. No value cell is created,
	 * and the primary value and both secondary fields are not shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI api, final Object item, final Object objectExternal, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType style){
		final Context context = api.getViewContext();

        // Checks the type before the row is built. Nothing else reads this reference.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)item;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		// No span is set because this layout has a single row.
		cell100.setContentView(cell101);
		row.addCell(cell100);
		N4TemplateCellView cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell111 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell111.setLineSpacing(2);
		// This text cell uses TEXT_BASELINE, unlike the single-line edit builders, which align
		// their text with CENTER.
		cell111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell110.setContentView(cell111);
		row.addCell(cell110);
		// One row with 2 entries, image then text, is registered.
		api.addRow(row);

		// The provider writes two views: the image and the primary info.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object objectExternal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
				// The icon ID is derived from this update's objectExternal argument.
				String resolvedIdentityImageName = N4IconHelper.getIconIDForObject(objectExternal);
				cell101.setImage(column.getIdentityImage(), objectExternal, resolvedIdentityImageName);

                cell111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The markers are set with fixed arguments on each update.
                cell111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfo = new N4TemplatePortionBuilder(column);
                // Only the primary info is appended; getPrimaryValue is not called in this layout.
                primaryInfo.appendValue(column.getPrimaryInfo(), null);
                cell111.setContent(primaryInfo.getSpannableText());
			}
		};
	}

	/**
	 * Builds one row holding a single primary info text cell. The provider writes only that cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api, final Object item, final Object objectExternal, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType style){
		final Context context = api.getViewContext();

        // This cast is only a type check.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)item;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		// The text uses TEXT_BASELINE, even though the row is alone.
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell100.setContentView(cell101);
		row.addCell(cell100);
		// A single row with a single entry is registered.
		api.addRow(row);

		// The provider captures the one text view.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object objectExternal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
				// The update reads the data object from its own argument.
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The markers are reset on every call.
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfo = new N4TemplatePortionBuilder(column);
                // The primary info is the only data read by this layout.
                primaryInfo.appendValue(column.getPrimaryInfo(), null);
                cell101.setContent(primaryInfo.getSpannableText());
			}
		};
	}


    /**
     * Builds two rows of 2 entries: the identity image spanning both rows beside the primary info,
     * then a null slot beside the secondary info. There are no value cells. The provider is a
     * local class, and other builders declare a local class with the same name; Java allows this
     * because each local class is scoped to its own method.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI templateAPI, Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = templateAPI.getViewContext();
        // The cast checks the type when the layout is built. The provider casts its own argument.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn dataModelObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // CELL_n names the containers. image_2, primaryInfo_3 and secondaryInfo_1 name the content
        // views, and their numeric suffixes do not follow position.
        N4TemplateCellView CELL_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView image_2 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        image_2.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_1.setContentView(image_2);

        // The span of 2 requires the null first entry that row 2 adds below.
        CELL_1.setRowSpan(2);


        row1.addCell(CELL_1);

        N4TemplateCellView CELL_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfo_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_3.setLineSpacing(2);
        primaryInfo_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);


        CELL_2.setContentView(primaryInfo_3);

        row1.addCell(CELL_2);

        // Row 1 has 2 entries: the spanning image and the primary info.
        templateAPI.addRow(row1);


        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Keeps the secondary info in column 1, under the primary info and beside the spanned
        // image.
        row2.addCell(null);

        N4TemplateCellView CELL_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfo_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo_1.setLineSpacing(2);
        secondaryInfo_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);


        CELL_3.setContentView(secondaryInfo_1);

        row2.addCell(CELL_3);

        templateAPI.addRow(row2);


        // The local class captures image_2, primaryInfo_3 and secondaryInfo_1, all declared final
        // above.
        class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider implements N4TemplateProvider.TemplateUpdateProvider {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                // The cast reads this update's item, which can differ from the build-time object.
                DoubleLineTemplateValueWithIdentityImageAndValueColumn dataObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;


                // The icon ID comes from the extra argument, the identity object of this update.
                String iconID = N4IconHelper.getIconIDForObject(extra);
                image_2.setImage(dataObject.getIdentityImage(), extra, iconID);


                primaryInfo_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Fixed marker arguments are written on every call.
                primaryInfo_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryInfo_3Builder = new N4TemplatePortionBuilder(dataObject);
                // Only the primary info is appended. The primary value is not shown in this
                // layout.
                primaryInfo_3Builder.appendValue(dataObject.getPrimaryInfo(), null);
                primaryInfo_3.setContent(primaryInfo_3Builder.getSpannableText());
                secondaryInfo_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfo_1Builder = new N4TemplatePortionBuilder(dataObject);
                // The secondary info fills the text view of row 2.
                secondaryInfo_1Builder.appendValue(dataObject.getSecondaryInfo(), null);
                secondaryInfo_1.setContent(secondaryInfo_1Builder.getSpannableText());

            }
        }

        // A new instance of the local class is returned each time the builder runs, so each built
        // layout gets its own provider.
        return new DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider();
    }

    /**
     * Builds two rows with one cell each, primary info over secondary info. There is no image, no
     * value and no null slot.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateAPI, Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = templateAPI.getViewContext();
        // Checks the data type before the views are created.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn dataModelObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView CELL_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfo_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_1.setLineSpacing(2);
        primaryInfo_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);


        // The PRIMARY text view is the only entry of row 1.
        CELL_1.setContentView(primaryInfo_1);

        row1.addCell(CELL_1);

        // Row 1 is registered with a single entry.
        templateAPI.addRow(row1);


        // Row 2 needs no null slot because no cell above spans rows.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView CELL_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfo_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfo_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo_2.setLineSpacing(2);
        secondaryInfo_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);


        CELL_2.setContentView(secondaryInfo_2);

        row2.addCell(CELL_2);

        templateAPI.addRow(row2);


        // The local class captures primaryInfo_1 and secondaryInfo_2.
        class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider implements N4TemplateProvider.TemplateUpdateProvider {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                // The update casts its own item argument.
                DoubleLineTemplateValueWithIdentityImageAndValueColumn dataObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;


                primaryInfo_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The markers are reset to fixed arguments on each call.
                primaryInfo_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryInfo_1Builder = new N4TemplatePortionBuilder(dataObject);
                primaryInfo_1Builder.appendValue(dataObject.getPrimaryInfo(), null);
                primaryInfo_1.setContent(primaryInfo_1Builder.getSpannableText());
                secondaryInfo_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfo_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryInfo_2Builder = new N4TemplatePortionBuilder(dataObject);
                // The secondary info fills row 2's only cell.
                secondaryInfo_2Builder.appendValue(dataObject.getSecondaryInfo(), null);
                secondaryInfo_2.setContent(secondaryInfo_2Builder.getSpannableText());

            }
        }

        // Each call returns a new provider bound to this layout's two views.
        return new DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider();
    }

    /**
     * Builds one row of image, primary info and primary value, all aligned with CENTER. The cells
     * match the EDIT_SINGLE_LINE builder's.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI templateAPI, Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = templateAPI.getViewContext();
        // A type check made while the layout is built.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn dataModelObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView CELL_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView image_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        image_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
        image_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_1.setContentView(image_1);


        // No span is set because there is only one row.
        row1.addCell(CELL_1);

        N4TemplateCellView CELL_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfo_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_3.setLineSpacing(2);
        // CENTER rather than TEXT_BASELINE, as in the other single-row builders that show a value.
        primaryInfo_3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_2.setContentView(primaryInfo_3);

        row1.addCell(CELL_2);

        N4TemplateCellView CELL_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView primaryValue_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value cell uses CENTER too and is capped at size L.
        primaryValue_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_3.setContentView(primaryValue_1);

        row1.addCell(CELL_3);

        // The only row, 3 entries, is registered.
        templateAPI.addRow(row1);


        // The local class captures image_1, primaryInfo_3 and primaryValue_1.
        class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider implements N4TemplateProvider.TemplateUpdateProvider {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                DoubleLineTemplateValueWithIdentityImageAndValueColumn dataObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;


                // The icon ID comes from this update's extra argument.
                String iconID = N4IconHelper.getIconIDForObject(extra);
                image_1.setImage(dataObject.getIdentityImage(), extra, iconID);


                primaryInfo_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The markers are rewritten with fixed arguments on each update.
                primaryInfo_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryInfo_3Builder = new N4TemplatePortionBuilder(dataObject);
                primaryInfo_3Builder.appendValue(dataObject.getPrimaryInfo(), null);
                primaryInfo_3.setContent(primaryInfo_3Builder.getSpannableText());
                primaryValue_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValue_1Builder = new N4TemplatePortionBuilder(dataObject);
                // The primary value fills the right-aligned cell of the single row.
                primaryValue_1Builder.appendValue(dataObject.getPrimaryValue(), null);
                primaryValue_1.setContent(primaryValue_1Builder.getSpannableText());

            }
        }

        // A new provider is returned for each layout built.
        return new DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider();
    }

    /**
     * Builds one row of primary info and primary value without an image. The cells match the
     * EDIT_SINGLE_LINE_NO_IMAGE builder's.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateAPI, Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = templateAPI.getViewContext();
        // The type is checked here; cells are filled in the provider.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn dataModelObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView CELL_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfo_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfo_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_3.setLineSpacing(2);
        // CENTER alignment, as in the other single-row builders.
        primaryInfo_3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_1.setContentView(primaryInfo_3);

        row1.addCell(CELL_1);

        N4TemplateCellView CELL_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView primaryValue_1 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValue_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value is aligned with CENTER to match the text beside it.
        primaryValue_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        CELL_2.setContentView(primaryValue_1);

        row1.addCell(CELL_2);

        // One row with 2 entries is registered.
        templateAPI.addRow(row1);


        // Captures primaryInfo_3 and primaryValue_1 only; there is no image view.
        class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider implements N4TemplateProvider.TemplateUpdateProvider {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                // The update reads from its own item argument.
                DoubleLineTemplateValueWithIdentityImageAndValueColumn dataObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;


                primaryInfo_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Fixed marker arguments are written on each call.
                primaryInfo_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryInfo_3Builder = new N4TemplatePortionBuilder(dataObject);
                primaryInfo_3Builder.appendValue(dataObject.getPrimaryInfo(), null);
                primaryInfo_3.setContent(primaryInfo_3Builder.getSpannableText());
                primaryValue_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValue_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder primaryValue_1Builder = new N4TemplatePortionBuilder(dataObject);
                // The primary value fills the second and last column.
                primaryValue_1Builder.appendValue(dataObject.getPrimaryValue(), null);
                primaryValue_1.setContent(primaryValue_1Builder.getSpannableText());

            }
        }

        // Returns a new provider bound to this layout's two views.
        return new DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateUpdateProvider();
    }


  /**
   * Builds the full two-row layout with 3 entries per row: the image spanning both rows, the
   * primary info and the primary value, then a null slot, the secondary info and the secondary
   * value. All locals are declared first and assigned inside nested blocks; the blocks only limit
   * scope.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(
      N4TemplateRowAPI api, Object modelObject, Object action/*should not reference anywhere!*/,
      N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
    // The view context is read once and used for every view created below.
    Context context = api.getViewContext();
    // fails early if the model object has the wrong type
    DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
    // cellView and row are reassigned for every cell and row, so the provider cannot capture them.
    // Only cell11, cell12, cell13, cell22 and cell23, each assigned exactly once, are effectively
    // final and usable there.
    N4TemplateCellView cellView;
    N4TemplateRow row;
    N4TemplateImageCellView cell11;
    N4TemplateTextCellView cell12;
    N4TemplateValueCellView cell13;
    N4TemplateTextCellView cell22;
    N4TemplateValueCellView cell23;
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      {
        {
          cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,
              null, null);
          cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
          cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          cellView.setContentView(cell11);
          // The span of 2 is why row 2's first entry is null and why no cell21 exists.
          cellView.setRowSpan(2);
        }
      }
    }
    // The container is configured with its content and span before it joins the row.
    row.addCell(cellView);
    {
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      {
        {
          cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
              N4TemplateFormattingClass.PRIMARY);
          cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          cell12.setLineSpacing(2);
          cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView.setContentView(cell12);
        }
      }
    }
    row.addCell(cellView);
    {
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      {
        {
          cell13 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
              N4TemplateValueCellView.FormattingClass.PRIMARY);
          cell13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          cell13.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
          cell13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cellView.setContentView(cell13);
        }
      }
    }
    row.addCell(cellView);
    // Row 1, with its 3 entries, is registered before row is reassigned.
    api.addRow(row);
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // the first column is covered by the image spanning both rows
      row.addCell(null);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
          {
            cell22 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
            cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell22.setLineSpacing(2);
            cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell22);
          }
        }
      }
      row.addCell(cellView);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
          {
            cell23 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell23.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell23);
          }
        }
      }
      row.addCell(cellView);
      // Row 2 also has 3 entries, so its text and value sit under the ones in row 1.
      api.addRow(row);
    }
    // The provider captures the five content views and refills them on each call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object modelObject, Object viewObject, N4TemplateBoxType templateBoxType,
          N4BasicTemplateStyleSetType styleSet) {
        // This cast reads the update's modelObject, which shadows the builder parameter of the
        // same name.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn self = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
        // The icon ID comes from viewObject, the second argument of this update.
        String imageId = N4IconHelper.getIconIDForObject(viewObject);
        cell11.setImage(self.getIdentityImage(), viewObject, imageId);
        cell12.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        // The status level is set with a null first argument and NONE twice, on every call.
        cell12.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(self);
        cell12Builder.appendValue(self.getPrimaryInfo(), null);
        cell12.setContent(cell12Builder.getSpannableText());
        cell13.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell13.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell13Builder = new N4TemplatePortionBuilder(self);
        // The primary value goes into cell13, row 1's right-aligned third column.
        cell13Builder.appendValue(self.getPrimaryValue(), null);
        cell13.setContent(cell13Builder.getSpannableText());
        cell22.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell22.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell22Builder = new N4TemplatePortionBuilder(self);
        // The secondary info fills cell22, in row 2's second column.
        cell22Builder.appendValue(self.getSecondaryInfo(), null);
        cell22.setContent(cell22Builder.getSpannableText());
        cell23.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell23.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell23Builder = new N4TemplatePortionBuilder(self);
        // The secondary value fills cell23, the last column of row 2.
        cell23Builder.appendValue(self.getSecondaryValue(), null);
        cell23.setContent(cell23Builder.getSpannableText());
      }
    };
  }

  /**
   * Builds two rows of 2 entries, info text then value, with no image and no null slot. Names give
   * row then column: cell11 and cell12 in row 1, cell21 and cell22 in row 2.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(
      N4TemplateRowAPI api, Object modelObject, Object action/*should not reference anywhere!*/,
      N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
    Context context = api.getViewContext();
    // fails early if the model object has the wrong type
    DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
    // row and cellView are reused for each row and cell, so the provider captures only the four
    // content views.
    N4TemplateRow row;
    N4TemplateCellView cellView;
    N4TemplateTextCellView cell11;
    N4TemplateValueCellView cell12;
    N4TemplateTextCellView cell21;
    N4TemplateValueCellView cell22;
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
          {
            cell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
            cell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell11.setLineSpacing(2);
            cell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell11);
          }
        }
      }
      row.addCell(cellView);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
          {
            cell12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell12.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell12);
          }
        }
      }
      row.addCell(cellView);
    }
    // Row 1 is registered after its block has added both cells.
    api.addRow(row);
    {
      // Row 2 starts with its text cell because nothing spans into it.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
          {
            cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
            cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell21.setLineSpacing(2);
            cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell21);
          }
        }
      }
      row.addCell(cellView);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
          {
            cell22 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell22.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell22.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView.setContentView(cell22);
          }
        }
      }
      row.addCell(cellView);
    }
    api.addRow(row);
    // The provider captures cell11, cell12, cell21 and cell22.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object modelObject, Object viewObject, N4TemplateBoxType templateBoxType,
          N4BasicTemplateStyleSetType styleSet) {
        // The update casts its own modelObject.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn self = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
        cell11.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        // The markers are reset to fixed arguments on every call.
        cell11.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell11Builder = new N4TemplatePortionBuilder(self);
        cell11Builder.appendValue(self.getPrimaryInfo(), null);
        cell11.setContent(cell11Builder.getSpannableText());
        cell12.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell12.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(self);
        // The primary value goes into cell12, the right column of row 1.
        cell12Builder.appendValue(self.getPrimaryValue(), null);
        cell12.setContent(cell12Builder.getSpannableText());
        cell21.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell21.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell21Builder = new N4TemplatePortionBuilder(self);
        // The secondary info fills cell21, under the primary info.
        cell21Builder.appendValue(self.getSecondaryInfo(), null);
        cell21.setContent(cell21Builder.getSpannableText());
        cell22.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell22.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell22Builder = new N4TemplatePortionBuilder(self);
        // The secondary value fills cell22, under the primary value.
        cell22Builder.appendValue(self.getSecondaryValue(), null);
        cell22.setContent(cell22Builder.getSpannableText());
      }
    };
  }

  /**
   * Builds one row of 3 entries, identity image, primary info and primary value, with CENTER
   * vertical alignment throughout. The secondary fields are not shown.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(
      N4TemplateRowAPI api, Object modelObject, Object action/*should not reference anywhere!*/,
      N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
    Context context = api.getViewContext();
    // fails early if the model object has the wrong type
    DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
    // As in the other block-style builders, only the content views are captured; row and cellView
    // are reassigned.
    N4TemplateRow row;
    N4TemplateCellView cellView;
    N4TemplateImageCellView cell11;
    N4TemplateTextCellView cell12;
    N4TemplateValueCellView cell13;
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      {
        {
          cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,
              null, null);
          cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
          cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          // No span because the layout has one row.
          cellView.setContentView(cell11);
        }
      }
    }
    row.addCell(cellView);
    {
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      {
        {
          cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
              N4TemplateFormattingClass.PRIMARY);
          cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          cell12.setLineSpacing(2);
          // Single-row text uses CENTER rather than TEXT_BASELINE.
          cell12.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          cellView.setContentView(cell12);
        }
      }
    }
    row.addCell(cellView);
    {
      cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      {
        {
          cell13 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
              N4TemplateValueCellView.FormattingClass.PRIMARY);
          cell13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          cell13.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
          // The value cell uses CENTER too, matching the text.
          cell13.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
          cellView.setContentView(cell13);
        }
      }
    }
    row.addCell(cellView);
    // The only row is registered.
    api.addRow(row);
    // The provider captures cell11, cell12 and cell13.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object modelObject, Object viewObject, N4TemplateBoxType templateBoxType,
          N4BasicTemplateStyleSetType styleSet) {
        // The update reads from its own modelObject argument.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn self = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
        // The icon ID is computed from viewObject for this update.
        String imageId = N4IconHelper.getIconIDForObject(viewObject);
        cell11.setImage(self.getIdentityImage(), viewObject, imageId);
        cell12.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        // The status level gets fixed arguments each call.
        cell12.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(self);
        cell12Builder.appendValue(self.getPrimaryInfo(), null);
        cell12.setContent(cell12Builder.getSpannableText());
        cell13.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell13.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell13Builder = new N4TemplatePortionBuilder(self);
        // The primary value fills the last cell of the row.
        cell13Builder.appendValue(self.getPrimaryValue(), null);
        cell13.setContent(cell13Builder.getSpannableText());
      }
    };
  }

  /**
   * Builds one row of primary info and primary value without an image, both aligned with CENTER.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(
      N4TemplateRowAPI api, Object modelObject, Object action/*should not reference anywhere!*/,
      N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) {
    Context context = api.getViewContext();
    // fails early if the model object has the wrong type
    DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
    // Only cell11 and cell12 are captured; row and cellView are reassigned.
    N4TemplateRow row;
    N4TemplateCellView cellView;
    N4TemplateTextCellView cell11;
    N4TemplateValueCellView cell12;
    {
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
          {
            cell11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
            cell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell11.setLineSpacing(2);
            // CENTER as in the other single-row builders.
            cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(cell11);
          }
        }
      }
      row.addCell(cellView);
      {
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
          {
            cell12 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell12.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            // The value cell is right aligned with CENTER vertical alignment.
            cell12.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView.setContentView(cell12);
          }
        }
      }
      row.addCell(cellView);
    }
    // The single row is registered after its block.
    api.addRow(row);
    // The provider writes the two content views.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object modelObject, Object viewObject, N4TemplateBoxType templateBoxType,
          N4BasicTemplateStyleSetType styleSet) {
        // The cast reads this update's modelObject.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn self = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) modelObject;
        cell11.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        // Fixed marker arguments on every call.
        cell11.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell11Builder = new N4TemplatePortionBuilder(self);
        cell11Builder.appendValue(self.getPrimaryInfo(), null);
        cell11.setContent(cell11Builder.getSpannableText());
        cell12.setTemporalValue(N4TemplateBuilderBase
            .chooseValue(null,
                TemporalValue.NONE, TemporalValue.NONE));
        cell12.setStatusLevel(
            N4TemplateBuilderBase.chooseValue(null,
                StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder cell12Builder = new N4TemplatePortionBuilder(self);
        // The primary value fills the second column.
        cell12Builder.appendValue(self.getPrimaryValue(), null);
        cell12.setContent(cell12Builder.getSpannableText());
      }
    };
  }


    /*---------------------------------------------------------------------*/
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateRowAPI, final Object viewObject, final Object bindingObject, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType)
    {
        // Builds the standard two-row layout for OUTPUT_DOUBLE_LINE. Here viewObject carries the
        // data object and bindingObject the identity object, while the box type and style
        // parameters are named after their own types. The cast checks the data type before any
        // view is created.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn cachedObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)viewObject;
        // Declared final without a value and assigned once just before the return; the definite
        // assignment rules reject any path that returns without setting it.
        final N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider;

        // Every view below is created against this context.
        Context viewContext = templateRowAPI.getViewContext();
        // row 1
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The content views are declared outside their blocks so the provider can capture them;
        // the containers stay local to each block.
        final N4TemplateImageCellView image_1;
        {
            final N4TemplateCellView cell_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            image_1 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            image_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
            image_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_1.setContentView(image_1);
            // The span of 2 requires the null first entry added to row 2.
            cell_1.setRowSpan(2);
            row_0.addCell(cell_1);
        }
        final N4TemplateTextCellView text_1;
        {
            final N4TemplateCellView cell_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text_1.setLineSpacing(2);
            // Text in the two-row output layout aligns on TEXT_BASELINE.
            text_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2.setContentView(text_1);
            row_0.addCell(cell_2);
        }
        final N4TemplateValueCellView value_1;
        {
            final N4TemplateCellView cell_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            // The fully qualified enum name refers to the same type as the imported
            // N4TemplateValueCellView.FormattingClass.
            value_1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.PRIMARY);
            value_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            value_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3.setContentView(value_1);
            row_0.addCell(cell_3);
        }
        // Row 1 is registered with 3 entries.
        templateRowAPI.addRow(row_0);
        // row 2
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Keeps row 2 at 3 entries so text_2 and value_2 line up under text_1 and value_1.
        row_1.addCell(null);
        final N4TemplateTextCellView text_2;
        {
            final N4TemplateCellView cell_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text_2.setLineSpacing(2);
            text_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_4.setContentView(text_2);
            row_1.addCell(cell_4);
        }
        final N4TemplateValueCellView value_2;
        {
            final N4TemplateCellView cell_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.SECONDARY);
            value_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            value_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5.setContentView(value_2);
            row_1.addCell(cell_5);
        }
        templateRowAPI.addRow(row_1);
        // Assigned once, satisfying the final declaration above.
        templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object objectToBind, Object objectToLoad, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _style)
            {
                //set the wrapper from binder object
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn wrapper = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) objectToBind;
                // The icon ID is derived from objectToLoad, the identity object of this update.
                final String iconId = N4IconHelper.getIconIDForObject(objectToLoad);
                // setImage receives the data object's identity image, the identity object and its
                // icon ID.
                image_1.setImage(wrapper.getIdentityImage(), objectToLoad, iconId);
                {
                    // The temporal value is rewritten on each call with fixed arguments.
                    text_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    // Each cell's code sits in its own block, so every block can declare a fresh
                    // variable named builder.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getPrimaryInfo(), null);
                    text_1.setContent(builder.getSpannableText());
                }

                {
                    value_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    // The primary value goes into value_1, the right-aligned third entry of row 1.
                    builder.appendValue(wrapper.getPrimaryValue(), null);
                    value_1.setContent(builder.getSpannableText());
                }

                {
                    text_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    // The secondary info goes into text_2, in row 2's second column.
                    builder.appendValue(wrapper.getSecondaryInfo(), null);
                    text_2.setContent(builder.getSpannableText());
                }

                {
                    value_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    // The secondary value goes into value_2, the last column of row 2.
                    builder.appendValue(wrapper.getSecondaryValue(), null);
                    value_2.setContent(builder.getSpannableText());
                }
            }
        };
        // The same provider instance keeps working for any number of later updates.
        return templateUpdateProvider;
    }
    /*---------------------------------------------------------------------*/
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRowAPI, final Object viewObject, final Object bindingObject, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType)
    {
        // Builds two rows of text and value without an image for OUTPUT_DOUBLE_LINE_NO_IMAGE, 2
        // entries per row with no null slot. The cast checks the data type first.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn cachedObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)viewObject;
        // A final variable assigned once before the return.
        final N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider;

        Context viewContext = templateRowAPI.getViewContext();
        // row 1
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Without an image, the primary text is the first entry of row 1.
        final N4TemplateTextCellView text_1;
        {
            final N4TemplateCellView cell_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            text_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text_1.setLineSpacing(2);
            text_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1.setContentView(text_1);
            // The text container joins row 1 at column 0.
            row_0.addCell(cell_1);
        }
        final N4TemplateValueCellView value_1;
        {
            final N4TemplateCellView cell_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.PRIMARY);
            value_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            value_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2.setContentView(value_1);
            row_0.addCell(cell_2);
        }
        // Row 1 is registered with 2 entries.
        templateRowAPI.addRow(row_0);
        // row 2
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // No null is added before this cell because nothing spans from row 1.
        final N4TemplateTextCellView text_2;
        {
            final N4TemplateCellView cell_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            text_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            text_2.setLineSpacing(2);
            text_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_3.setContentView(text_2);
            row_1.addCell(cell_3);
        }
        final N4TemplateValueCellView value_2;
        {
            final N4TemplateCellView cell_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.SECONDARY);
            value_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            value_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_4.setContentView(value_2);
            row_1.addCell(cell_4);
        }
        templateRowAPI.addRow(row_1);
        // Assigned once, as its final declaration requires.
        templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object objectToBind, Object objectToLoad, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _style)
            {
                //set the wrapper from binder object
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn wrapper = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) objectToBind;
                {
                    // The markers are written with fixed arguments on each update.
                    text_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    // A fresh builder per block keeps each cell's text separate.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getPrimaryInfo(), null);
                    text_1.setContent(builder.getSpannableText());
                }

                {
                    value_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    // The primary value fills the right column of row 1.
                    builder.appendValue(wrapper.getPrimaryValue(), null);
                    value_1.setContent(builder.getSpannableText());
                }

                {
                    text_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    // The secondary info fills the left column of row 2.
                    builder.appendValue(wrapper.getSecondaryInfo(), null);
                    text_2.setContent(builder.getSpannableText());
                }

                {
                    value_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    // The secondary value fills the right column of row 2.
                    builder.appendValue(wrapper.getSecondaryValue(), null);
                    value_2.setContent(builder.getSpannableText());
                }
            }
        };
        // The returned provider holds the four content views.
        return templateUpdateProvider;
    }
    /*---------------------------------------------------------------------*/
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(final N4TemplateRowAPI templateRowAPI, final Object viewObject, final Object bindingObject, final N4TemplateBoxType N4TemplateBoxType, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType)
    {
        // Builds the mirrored two-row layout for OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED. Row 1 holds the
        // primary value, the primary info, then the identity image spanning both rows; row 2 holds
        // the secondary value, the secondary info, then a null slot. Each row has 3 entries at
        // columns 0, 1 and 2, with the image and the null both in column 2.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn cachedObject = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)viewObject;
        // Final and assigned once just before the return.
        final N4TemplateProvider.TemplateUpdateProvider templateUpdateProvider;

        Context viewContext = templateRowAPI.getViewContext();
        // row 1
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateValueCellView value_1;
        {
            // The value container comes first here, at column 0, the reverse of the other value
            // layouts.
            final N4TemplateCellView cell_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.PRIMARY);
            // The value is left aligned and the text is right aligned, mirroring the other
            // builders' alignment.
            value_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            value_1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_1.setContentView(value_1);
            row_0.addCell(cell_1);
        }
        final N4TemplateTextCellView text_1;
        {
            final N4TemplateCellView cell_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            // The primary info is right aligned so it sits toward the image in the last column.
            text_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            text_1.setLineSpacing(2);
            text_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_2.setContentView(text_1);
            row_0.addCell(cell_2);
        }
        final N4TemplateImageCellView image_1;
        {
            final N4TemplateCellView cell_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            image_1 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            image_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
            image_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cell_3.setContentView(image_1);
            // The spanning image is the last entry of row 1, so the placeholder in row 2 goes last
            // as well.
            cell_3.setRowSpan(2);
            row_0.addCell(cell_3);
        }
        // Row 1 is registered with value, text and image in that order.
        templateRowAPI.addRow(row_0);
        // row 2
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row 2 opens with the secondary value, with no null before it.
        final N4TemplateValueCellView value_2;
        {
            final N4TemplateCellView cell_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            value_2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateValueCellView.FormattingClass.SECONDARY);
            value_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            value_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            value_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_4.setContentView(value_2);
            row_1.addCell(cell_4);
        }
        final N4TemplateTextCellView text_2;
        {
            final N4TemplateCellView cell_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
            text_2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            // The secondary info is right aligned like the primary info above it.
            text_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            text_2.setLineSpacing(2);
            text_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cell_5.setContentView(text_2);
            row_1.addCell(cell_5);
        }
        // The null goes last because the spanning image occupies the last column. Placing it
        // first, as the other builders do, would move the secondary cells under the wrong columns.
        row_1.addCell(null);
        templateRowAPI.addRow(row_1);
        // Assigned once, then returned.
        templateUpdateProvider = new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object objectToBind, Object objectToLoad, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _style)
            {
                //set the wrapper from binder object
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn wrapper = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) objectToBind;
                {
                    // The update writes cells in column order, starting with the primary value.
                    value_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    // The primary value goes into value_1 at column 0.
                    builder.appendValue(wrapper.getPrimaryValue(), null);
                    value_1.setContent(builder.getSpannableText());
                }

                {
                    text_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    builder.appendValue(wrapper.getPrimaryInfo(), null);
                    text_1.setContent(builder.getSpannableText());
                }

                // The image is written between the row 1 texts and the row 2 cells, following
                // column order, instead of first as in the other builders.
                final String iconId = N4IconHelper.getIconIDForObject(objectToLoad);
                image_1.setImage(wrapper.getIdentityImage(), objectToLoad, iconId);
                {
                    value_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    value_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    // The secondary value fills value_2 at column 0 of row 2.
                    builder.appendValue(wrapper.getSecondaryValue(), null);
                    value_2.setContent(builder.getSpannableText());
                }

                {
                    text_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    text_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) );
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(wrapper);
                    // The secondary info fills text_2, the last real cell of row 2.
                    builder.appendValue(wrapper.getSecondaryInfo(), null);
                    text_2.setContent(builder.getSpannableText());
                }
            }
        };
        // The provider holds the five content views of the mirrored layout.
        return templateUpdateProvider;
    }


    /**
     * Builds one row of the identity image and the primary info for
     * OUTPUT_MULTI_COLUMN_SINGLE_LINE. It has no value cell and no second row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI baseRow, Object aModel, Object aModelParent,
                                                                                                                                                                                                       N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context ctx = baseRow.getViewContext();
        // The cast checks the data type; the cells are filled only in the provider.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn vm = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aModel;

        // ==== Row View setup
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Identity Image View setup
        final N4TemplateCellView imgIdentityLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The image container has no span because the layout has one row.
        final N4TemplateImageCellView imgIdentity = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imgIdentity.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imgIdentity.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imgIdentityLayout.setContentView(imgIdentity);
        // The image is column 0 of the single row.
        row.addCell(imgIdentityLayout);

        // ==== Primary Info setup
        final N4TemplateCellView tvPrimaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvPrimaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tvPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvPrimaryInfo.setLineSpacing(2);
        // This single-row text still uses TEXT_BASELINE, unlike the single-line builders that also
        // show a value.
        tvPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryLayout.setContentView(tvPrimaryInfo);
        row.addCell(tvPrimaryLayout);

        // One row with 2 entries is registered.
        baseRow.addRow(row);

        // The provider captures imgIdentity and tvPrimaryInfo.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aMainModel, Object aCurrentModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

                // The update's aMainModel is the data object for this call.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn actualVM = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aMainModel;

                // ==== Identity Image update
                String placeholderIcon = N4IconHelper.getIconIDForObject(aCurrentModel);
                // aCurrentModel serves as the identity object, both for the icon ID and for
                // setImage.
                imgIdentity.setImage(actualVM.getIdentityImage(), aCurrentModel, placeholderIcon);

                // ==== Primary Info update
                tvPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level is rewritten on every call with fixed arguments.
                tvPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualVM);
                // Only the primary info is appended in this layout.
                builder.appendValue(actualVM.getPrimaryInfo(), null);

                // The spannable text replaces the cell's earlier content.
                tvPrimaryInfo.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds one row holding only the primary info text for
     * OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI baseRow, Object aModel, Object aModelParent,
                                                                                                                                                                                                               N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context ctx = baseRow.getViewContext();
        // A type check made while the layout is built.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn vm = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aModel;

        // ==== Row View setup
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Primary Info setup
        final N4TemplateCellView tvPrimaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvPrimaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tvPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvPrimaryInfo.setLineSpacing(2);
        // TEXT_BASELINE alignment in the single cell.
        tvPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryLayout.setContentView(tvPrimaryInfo);
        row.addCell(tvPrimaryLayout);

        // A single row with one entry is registered.
        baseRow.addRow(row);

        // The provider captures the one text view.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aMainModel, Object aCurrentModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {

                // The data object comes from this update's argument.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn actualVM = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aMainModel;

                // ==== Primary Info update
                tvPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The markers are reset on every call.
                tvPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualVM);
                // The primary info is the only field read.
                builder.appendValue(actualVM.getPrimaryInfo(), null);

                tvPrimaryInfo.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds two rows of 2 entries for OUTPUT_MULTI_COLUMN_DOUBLE_LINE: the spanning image beside
     * the primary info, then a null slot beside the secondary info. It has no value cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI baseRow, Object aModel, Object aModelParent,
                                                                                                                                                                                                       N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context ctx = baseRow.getViewContext();
        // The cast checks the data type up front.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn vm = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aModel;

        // ==== Row A View setup
        final N4TemplateRow rowA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Identity Image View setup
        final N4TemplateCellView imgIdentityLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imgIdentity = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imgIdentity.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imgIdentity.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imgIdentityLayout.setContentView(imgIdentity);
        // The span of 2 requires the null that starts rowB.
        imgIdentityLayout.setRowSpan(2);
        rowA.addCell(imgIdentityLayout);

        // ==== Primary Info setup
        final N4TemplateCellView tvPrimaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvPrimaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tvPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvPrimaryInfo.setLineSpacing(2);
        tvPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryLayout.setContentView(tvPrimaryInfo);
        rowA.addCell(tvPrimaryLayout);

        // rowA is registered before rowB is created.
        baseRow.addRow(rowA);

        // ==== Row B View setup
        final N4TemplateRow rowB = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Keeps the secondary info in column 1, under the primary info.
        rowB.addCell(null);

        // ==== Secondary Info setup
        final N4TemplateCellView tvSecondaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvSecondaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        tvSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvSecondaryInfo.setLineSpacing(2);
        tvSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvSecondaryLayout.setContentView(tvSecondaryInfo);
        // rowB now has 2 entries, matching rowA.
        rowB.addCell(tvSecondaryLayout);

        // Both rows are registered before the provider is built.
        baseRow.addRow(rowB);

        // The provider captures the image and the two text views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aMainModel, Object aCurrentModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // The update reads from aMainModel, its own argument.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn actualVM = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aMainModel;

                // ==== Identity Image update
                String placeholderIcon = N4IconHelper.getIconIDForObject(aCurrentModel);
                // The identity image uses aCurrentModel and its icon ID.
                imgIdentity.setImage(actualVM.getIdentityImage(), aCurrentModel, placeholderIcon);

                // ==== Primary Info update
                tvPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualVM);
                // The primary info fills rowA's text cell.
                builder.appendValue(actualVM.getPrimaryInfo(), null);

                tvPrimaryInfo.setContent(builder.getSpannableText());

                // ==== Secondary Info update
                tvSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builderSecondary = new N4TemplatePortionBuilder(actualVM);
                // The secondary info fills rowB's text cell.
                builderSecondary.appendValue(actualVM.getSecondaryInfo(), null);

                tvSecondaryInfo.setContent(builderSecondary.getSpannableText());
            }
        };
    }

    /**
     * Builds two one-entry rows, primary info over secondary info, for
     * OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI baseRow, Object aModel, Object aModelParent,
                                                                                                                                                                                                               N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context ctx = baseRow.getViewContext();
        // A type check made while the layout is built.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn vm = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aModel;

        // ==== Row A View setup
        final N4TemplateRow rowA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Primary Info setup
        final N4TemplateCellView tvPrimaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvPrimaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tvPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvPrimaryInfo.setLineSpacing(2);
        tvPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryLayout.setContentView(tvPrimaryInfo);
        rowA.addCell(tvPrimaryLayout);

        // rowA has a single entry.
        baseRow.addRow(rowA);

        // ==== Row B View setup
        final N4TemplateRow rowB = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Secondary Info setup
        final N4TemplateCellView tvSecondaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvSecondaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        tvSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvSecondaryInfo.setLineSpacing(2);
        tvSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvSecondaryLayout.setContentView(tvSecondaryInfo);
        // rowB needs no null because nothing spans into it.
        rowB.addCell(tvSecondaryLayout);

        // rowB is registered after rowA.
        baseRow.addRow(rowB);

        // The provider captures the two text views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aMainModel, Object aCurrentModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // The data object comes from this update.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn actualVM = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aMainModel;

                // ==== Primary Info update
                tvPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Fixed marker arguments on each call.
                tvPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualVM);
                builder.appendValue(actualVM.getPrimaryInfo(), null);

                tvPrimaryInfo.setContent(builder.getSpannableText());

                // ==== Secondary Info update
                tvSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builderSecondary = new N4TemplatePortionBuilder(actualVM);
                // The secondary info fills rowB's only cell.
                builderSecondary.appendValue(actualVM.getSecondaryInfo(), null);

                tvSecondaryInfo.setContent(builderSecondary.getSpannableText());
            }
        };
    }

    /**
     * Builds the full two-row layout for OUTPUT_SUMMARY: the spanning image, primary info and
     * primary value in rowA, then a null slot, secondary info and secondary value in rowB, 3
     * entries per row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI baseRow, Object aModel, Object aModelParent,
                                                                                                                                                                                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context ctx = baseRow.getViewContext();
        // The cast checks the data type before any view exists.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn vm = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aModel;

        // ==== Row A View setup
        final N4TemplateRow rowA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // ==== Identity Image View setup
        final N4TemplateCellView imgIdentityLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imgIdentity = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imgIdentity.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imgIdentity.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imgIdentityLayout.setContentView(imgIdentity);
        // The span of 2 pairs with the null at the start of rowB.
        imgIdentityLayout.setRowSpan(2);
        rowA.addCell(imgIdentityLayout);

        // ==== Primary Info setup
        final N4TemplateCellView tvPrimaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvPrimaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        tvPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvPrimaryInfo.setLineSpacing(2);
        tvPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryLayout.setContentView(tvPrimaryInfo);
        rowA.addCell(tvPrimaryLayout);

        // ==== Primary Value setup
        final N4TemplateCellView tvPrimaryValueLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView tvPrimaryValue = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        tvPrimaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value cells start at M and are capped at L.
        tvPrimaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        tvPrimaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvPrimaryValueLayout.setContentView(tvPrimaryValue);
        rowA.addCell(tvPrimaryValueLayout);

        // rowA is registered with 3 entries.
        baseRow.addRow(rowA);

        // ==== Row B View setup
        final N4TemplateRow rowB = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Keeps rowB at 3 entries so its cells line up under rowA's.
        rowB.addCell(null);

        // ==== Secondary Info setup
        final N4TemplateCellView tvSecondaryLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView tvSecondaryInfo = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        tvSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tvSecondaryInfo.setLineSpacing(2);
        tvSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvSecondaryLayout.setContentView(tvSecondaryInfo);
        rowB.addCell(tvSecondaryLayout);

        // ==== Secondary Value setup
        final N4TemplateCellView tvSecondaryValueLayout = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView tvSecondaryValue = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        tvSecondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The secondary value has the same cap and alignment as the primary value.
        tvSecondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        tvSecondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tvSecondaryValueLayout.setContentView(tvSecondaryValue);
        rowB.addCell(tvSecondaryValueLayout);

        // rowB is registered after rowA.
        baseRow.addRow(rowB);

        // The provider captures the five content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aMainModel, Object aCurrentModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // The update reads from aMainModel, its own argument.
                final DoubleLineTemplateValueWithIdentityImageAndValueColumn actualVM = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) aMainModel;

                // ==== Identity Image update
                String placeholderIcon = N4IconHelper.getIconIDForObject(aCurrentModel);
                // The identity image is set using aCurrentModel and its icon ID.
                imgIdentity.setImage(actualVM.getIdentityImage(), aCurrentModel, placeholderIcon);

                // ==== Primary Info update
                tvPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level is rewritten with fixed arguments on every call.
                tvPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(actualVM);
                builder.appendValue(actualVM.getPrimaryInfo(), null);

                tvPrimaryInfo.setContent(builder.getSpannableText());

                // ==== Primary Value update
                tvPrimaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvPrimaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builderPrimaryValue = new N4TemplatePortionBuilder(actualVM);
                // The primary value fills rowA's right-aligned value cell.
                builderPrimaryValue.appendValue(actualVM.getPrimaryValue(), null);

                tvPrimaryValue.setContent(builderPrimaryValue.getSpannableText());

                // ==== Secondary Info update
                tvSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builderSecondary = new N4TemplatePortionBuilder(actualVM);
                // The secondary info fills rowB's text cell.
                builderSecondary.appendValue(actualVM.getSecondaryInfo(), null);

                tvSecondaryInfo.setContent(builderSecondary.getSpannableText());

                // ==== Secondary Value update
                tvSecondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                tvSecondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder builderSecondaryValue = new N4TemplatePortionBuilder(actualVM);
                // The secondary value fills rowB's value cell, the last write of the update.
                builderSecondaryValue.appendValue(actualVM.getSecondaryValue(), null);

                tvSecondaryValue.setContent(builderSecondaryValue.getSpannableText());
            }
        };
    }


  /**
   * Builds the full two-row layout for OUTPUT_LABEL, 3 entries per row. The third parameter is
   * named context but is an Object; the Android Context is read into viewContext.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1( final N4TemplateRowAPI api, final Object item, final Object context, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
    // Every view below is created with this context.
    Context viewContext = api.getViewContext();
    // The cast checks the data type before the views are created.
    DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
    {
      // The whole build sits in one block that ends with the return, so the provider is created
      // inside it.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView container = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateImageCellView cell_101 = new N4TemplateImageCellView( viewContext ,N4TemplateCellGraphicAPI.CellSize.M,null,null );
      cell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      container.setContentView(cell_101);
      // The span of 2 requires the null added to the second row.
      container.setRowSpan(2);
      row.addCell(container);
      N4TemplateCellView container_1 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_102 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY );
      cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_102.setLineSpacing(2);
      cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_1.setContentView(cell_102);
      row.addCell(container_1);
      N4TemplateCellView container_2 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_103 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY );
      cell_103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell_103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      cell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_2.setContentView(cell_103);
      row.addCell(container_2);
      // Row 1 is registered before the variable row is reused.
      api.addRow(row);
      // row is reassigned for the second row; the provider captures only the final content views.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Keeps the second row at 3 entries under the spanning image.
      row.addCell(null);
      N4TemplateCellView container_5 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_202 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY );
      cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_202.setLineSpacing(2);
      cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_5.setContentView(cell_202);
      row.addCell(container_5);
      N4TemplateCellView container_6 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_203 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY );
      cell_203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell_203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      cell_203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_6.setContentView(cell_203);
      row.addCell(container_6);
      api.addRow(row);
      // The provider captures cell_101, cell_102, cell_103, cell_202 and cell_203.
      return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate( final Object item, final Object data, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
          // The update's item parameter and this castedItem shadow the builder's names, so the
          // update reads only its own arguments.
          final DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
          {
            // This string is the icon ID computed from the data argument, the identity object of
            // this update.
            String groups = N4IconHelper.getIconIDForObject(data);
            cell_101.setImage( castedItem.getIdentityImage() , data, groups);
            cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // The status level is written with fixed arguments on every call.
            cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Each block declares its own portions variable, so every cell gets a new builder.
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getPrimaryInfo(), null);
            cell_102.setContent(portions.getSpannableText());
          }
          {
            cell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            // The primary value fills cell_103.
            portions.appendValue(castedItem.getPrimaryValue(), null);
            cell_103.setContent(portions.getSpannableText());
          }
          {
            cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            // The secondary info fills cell_202.
            portions.appendValue(castedItem.getSecondaryInfo(), null);
            cell_202.setContent(portions.getSpannableText());
          }
          {
            cell_203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            // The secondary value fills cell_203.
            portions.appendValue(castedItem.getSecondaryValue(), null);
            cell_203.setContent(portions.getSpannableText());
          }
        }
      };
    }
  }

  /**
   * Builds the full two-row layout for OUTPUT_BUTTON, the same cells as the label builder but with
   * RowSpacing.S on both rows.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1( final N4TemplateRowAPI api, final Object item, final Object context, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
    Context viewContext = api.getViewContext();
    DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
    {
      // Small spacing on row 1; every other builder in this file uses M.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
      N4TemplateCellView container = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateImageCellView cell_101 = new N4TemplateImageCellView( viewContext ,N4TemplateCellGraphicAPI.CellSize.M,null,null );
      cell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      container.setContentView(cell_101);
      // The span of 2 requires the null added to the second row.
      container.setRowSpan(2);
      row.addCell(container);
      N4TemplateCellView container_1 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_102 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY );
      cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_102.setLineSpacing(2);
      cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_1.setContentView(cell_102);
      row.addCell(container_1);
      N4TemplateCellView container_2 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_103 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY );
      cell_103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell_103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      cell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_2.setContentView(cell_103);
      row.addCell(container_2);
      api.addRow(row);
      // The second row also uses S, so both rows share the same spacing.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
      // Keeps 3 entries in the second row.
      row.addCell(null);
      N4TemplateCellView container_5 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_202 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY );
      cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_202.setLineSpacing(2);
      cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_5.setContentView(cell_202);
      row.addCell(container_5);
      N4TemplateCellView container_6 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_203 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY );
      cell_203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell_203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      cell_203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_6.setContentView(cell_203);
      row.addCell(container_6);
      api.addRow(row);
      // The provider captures the five content views.
      return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate( final Object item, final Object data, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
          // The update's own argument is cast, shadowing the builder's castedItem.
          final DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
          {
            // The icon ID comes from this update's data argument.
            String groups = N4IconHelper.getIconIDForObject(data);
            cell_101.setImage( castedItem.getIdentityImage() , data, groups);
            cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // The status level is rewritten on every call.
            cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            // A fresh builder per cell keeps each cell's text separate.
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getPrimaryInfo(), null);
            cell_102.setContent(portions.getSpannableText());
          }
          {
            cell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            // The primary value fills cell_103.
            portions.appendValue(castedItem.getPrimaryValue(), null);
            cell_103.setContent(portions.getSpannableText());
          }
          {
            cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            // The secondary info fills cell_202.
            portions.appendValue(castedItem.getSecondaryInfo(), null);
            cell_202.setContent(portions.getSpannableText());
          }
          {
            cell_203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            // The secondary value fills cell_203.
            portions.appendValue(castedItem.getSecondaryValue(), null);
            cell_203.setContent(portions.getSpannableText());
          }
        }
      };
    }
  }

  /**
   * Builds the full two-row layout for OUTPUT_FOOTER with RowSpacing.M. Apart from the spacing, it
   * matches the button builder.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1( final N4TemplateRowAPI api, final Object item, final Object context, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
    Context viewContext = api.getViewContext();
    DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
    {
      // Medium spacing, unlike the small spacing of the button builder.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView container = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateImageCellView cell_101 = new N4TemplateImageCellView( viewContext ,N4TemplateCellGraphicAPI.CellSize.M,null,null );
      cell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      container.setContentView(cell_101);
      // The span of 2 pairs with the null of the second row.
      container.setRowSpan(2);
      row.addCell(container);
      N4TemplateCellView container_1 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_102 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY );
      cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_102.setLineSpacing(2);
      cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_1.setContentView(cell_102);
      row.addCell(container_1);
      N4TemplateCellView container_2 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_103 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY );
      cell_103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell_103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      cell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_2.setContentView(cell_103);
      row.addCell(container_2);
      // Row 1 is registered before row is reassigned.
      api.addRow(row);
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Keeps 3 entries in the second row.
      row.addCell(null);
      N4TemplateCellView container_5 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.AUTO_SIZE );
      final N4TemplateTextCellView cell_202 = new N4TemplateTextCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY );
      cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_202.setLineSpacing(2);
      cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_5.setContentView(cell_202);
      row.addCell(container_5);
      N4TemplateCellView container_6 = new N4TemplateCellView( viewContext , N4TemplateCellView.TemplateType.CONTENT_SIZE );
      final N4TemplateValueCellView cell_203 = new N4TemplateValueCellView( viewContext ,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY );
      cell_203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell_203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
      cell_203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      container_6.setContentView(cell_203);
      row.addCell(container_6);
      api.addRow(row);
      // The provider holds the five content views for repeated updates.
      return new N4TemplateProvider.TemplateUpdateProvider() {
        @Override
        public void updateTemplate( final Object item, final Object data, final N4TemplateBoxType selected, final N4BasicTemplateStyleSetType styleSet ) {
          // The cast uses the update's own item.
          final DoubleLineTemplateValueWithIdentityImageAndValueColumn castedItem = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
          {
            // The icon ID is computed from this update's data argument.
            String groups = N4IconHelper.getIconIDForObject(data);
            cell_101.setImage( castedItem.getIdentityImage() , data, groups);
            cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Fixed marker arguments on every call.
            cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            portions.appendValue(castedItem.getPrimaryInfo(), null);
            cell_102.setContent(portions.getSpannableText());
          }
          {
            cell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            // The primary value fills cell_103.
            portions.appendValue(castedItem.getPrimaryValue(), null);
            cell_103.setContent(portions.getSpannableText());
          }
          {
            cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            // The secondary info fills cell_202.
            portions.appendValue(castedItem.getSecondaryInfo(), null);
            cell_202.setContent(portions.getSpannableText());
          }
          {
            cell_203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder portions = null;
            portions = new N4TemplatePortionBuilder(castedItem);
            // The secondary value fills cell_203.
            portions.appendValue(castedItem.getSecondaryValue(), null);
            cell_203.setContent(portions.getSpannableText());
          }
        }
      };
    }
  }


	/**
	 * Builds the full two-row layout for OUTPUT_ANCHOR. n4TemplateId carries the data object and
	 * additionalObject the identity object.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(
			final N4TemplateRowAPI n4TemplateView, Object n4TemplateId,
			final Object additionalObject, N4TemplateBoxType box,
			final N4BasicTemplateStyleSetType nullableStyleSet) {
		// Every view is created against this context.
		final Context context = n4TemplateView.getViewContext();
		// The fully qualified name refers to the same class used unqualified elsewhere in this
		// file. The cast checks the type before the build.
		final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
		// Final locals are declared before their blocks and assigned exactly once inside them. The
		// definite assignment rule guarantees each one is set before the provider captures it.
		final N4TemplateRow row0;
		final N4TemplateCellView cell0;
		final N4TemplateImageCellView item0;
		final N4TemplateCellView cell1;
		final N4TemplateTextCellView item1;
		final N4TemplateCellView cell2;
		final N4TemplateValueCellView item2;
		{
			row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				cell0 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				{
					item0.setAspectRatio(AspectRatio.SQUARE_RATIO);
					item0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell0.setContentView(item0);
				// The span of 2 requires the null placeholder in row1.
				cell0.setRowSpan(2);
			}
			row0.addCell(cell0);
			{
				cell1 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				{
					item1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item1.setLineSpacing(2);
					item1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell1.setContentView(item1);
			}
			row0.addCell(cell1);
			{
				cell2 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				item2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				{
					item2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					item2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					item2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell2.setContentView(item2);
			}
			row0.addCell(cell2);
		}
		// row0 is registered with 3 entries.
		n4TemplateView.addRow(row0);
		// A second set of final locals for row1, assigned once each in the block below.
		final N4TemplateRow row1;
		final N4TemplateCellView cell3;
		final N4TemplateTextCellView item3;
		final N4TemplateCellView cell4;
		final N4TemplateValueCellView item4;
		{
			row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// placeholder under the image cell spanning both rows
				row1.addCell(null);
			}
			{
				cell3 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				{
					item3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item3.setLineSpacing(2);
					item3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell3.setContentView(item3);
			}
			row1.addCell(cell3);
			{
				cell4 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				item4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				{
					item4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					item4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					item4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell4.setContentView(item4);
			}
			row1.addCell(cell4);
		}
		n4TemplateView.addRow(row1);

		// The provider captures item0 through item4, the five content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(final Object n4TemplateId,
					final Object additionalObject, final N4TemplateBoxType box,
					final N4BasicTemplateStyleSetType nullableStyleSet) {
				// The update's parameters shadow the builder's, so this cast reads the current
				// call's data object.
				final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
				{
					// The icon ID comes from additionalObject as passed to this update.
					final String iconId = N4IconHelper.getIconIDForObject(additionalObject);
					item0.setImage(n4TemplateId_cast.getIdentityImage(), additionalObject, iconId);
				}
				{
					item1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					// The status level is set with fixed arguments on every call.
					item1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							// A null local is passed where other builders pass a literal null; the
							// call receives the same value.
							final String nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getPrimaryInfo(), nullableValue);
						}
						item1.setContent(builder.getSpannableText());
					}
				}
				{
					item2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final String nullableValue = null;
							// The primary value fills item2, row0's right-aligned value cell.
							builder.appendValue(n4TemplateId_cast.getPrimaryValue(), nullableValue);
						}
						item2.setContent(builder.getSpannableText());
					}
				}
				{
					item3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final String nullableValue = null;
							// The secondary info fills item3, the text cell of row1.
							builder.appendValue(n4TemplateId_cast.getSecondaryInfo(), nullableValue);
						}
						item3.setContent(builder.getSpannableText());
					}
				}
				{
					item4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final String nullableValue = null;
							// The secondary value fills item4, the last cell of row1.
							builder.appendValue(n4TemplateId_cast.getSecondaryValue(), nullableValue);
						}
						item4.setContent(builder.getSpannableText());
					}
				}

			}

		};
	}

	/**
	 * Builds the full two-row layout for OUTPUT_LIST, with the same cells and update order as the
	 * anchor builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListOUTPUT_LISTVariant1(
			final N4TemplateRowAPI n4TemplateView, Object n4TemplateId,
			final Object additionalObject, N4TemplateBoxType box,
			final N4BasicTemplateStyleSetType nullableStyleSet) {
		final Context context = n4TemplateView.getViewContext();
		// The cast checks the type while the layout is built.
		final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
		// These final locals are assigned once each in the following blocks, which lets the
		// provider capture them.
		final N4TemplateRow row0;
		final N4TemplateCellView cell0;
		final N4TemplateImageCellView item0;
		final N4TemplateCellView cell1;
		final N4TemplateTextCellView item1;
		final N4TemplateCellView cell2;
		final N4TemplateValueCellView item2;
		{
			row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				cell0 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				{
					item0.setAspectRatio(AspectRatio.SQUARE_RATIO);
					item0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell0.setContentView(item0);
				// The span of 2 pairs with row1's null first entry.
				cell0.setRowSpan(2);
			}
			row0.addCell(cell0);
			{
				cell1 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				{
					item1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item1.setLineSpacing(2);
					item1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell1.setContentView(item1);
			}
			row0.addCell(cell1);
			{
				cell2 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				item2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				{
					item2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					item2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					item2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell2.setContentView(item2);
			}
			row0.addCell(cell2);
		}
		// row0 is complete with 3 entries.
		n4TemplateView.addRow(row0);
		// Declarations for the row1 views, each assigned exactly once.
		final N4TemplateRow row1;
		final N4TemplateCellView cell3;
		final N4TemplateTextCellView item3;
		final N4TemplateCellView cell4;
		final N4TemplateValueCellView item4;
		{
			row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// placeholder under the image cell spanning both rows
				row1.addCell(null);
			}
			{
				cell3 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				{
					item3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item3.setLineSpacing(2);
					item3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell3.setContentView(item3);
			}
			row1.addCell(cell3);
			{
				cell4 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.CONTENT_SIZE);
				item4 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
				{
					item4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					item4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
					item4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell4.setContentView(item4);
			}
			row1.addCell(cell4);
		}
		n4TemplateView.addRow(row1);

		// The provider holds the five content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(final Object n4TemplateId,
					final Object additionalObject, final N4TemplateBoxType box,
					final N4BasicTemplateStyleSetType nullableStyleSet) {
				// The update casts its own n4TemplateId argument.
				final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
				{
					// The icon ID depends on the identity object passed to this update.
					final String iconId = N4IconHelper.getIconIDForObject(additionalObject);
					item0.setImage(n4TemplateId_cast.getIdentityImage(), additionalObject, iconId);
				}
				{
					item1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					// The status level is rewritten on each update.
					item1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							// The null local stands for the second argument of appendValue, as in
							// the anchor builder.
							final String nullableValue = null;
							builder.appendValue(n4TemplateId_cast.getPrimaryInfo(), nullableValue);
						}
						item1.setContent(builder.getSpannableText());
					}
				}
				{
					item2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final String nullableValue = null;
							// The primary value fills item2.
							builder.appendValue(n4TemplateId_cast.getPrimaryValue(), nullableValue);
						}
						item2.setContent(builder.getSpannableText());
					}
				}
				{
					item3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final String nullableValue = null;
							// The secondary info fills item3.
							builder.appendValue(n4TemplateId_cast.getSecondaryInfo(), nullableValue);
						}
						item3.setContent(builder.getSpannableText());
					}
				}
				{
					item4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final String nullableValue = null;
							// The secondary value fills item4.
							builder.appendValue(n4TemplateId_cast.getSecondaryValue(), nullableValue);
						}
						item4.setContent(builder.getSpannableText());
					}
				}

			}

		};
	}

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(
			final N4TemplateRowAPI n4TemplateView, Object n4TemplateId,
			final Object additionalObject, N4TemplateBoxType box,
			final N4BasicTemplateStyleSetType nullableStyleSet) {
		final Context context = n4TemplateView.getViewContext();
		// Builds the two-row OUTPUT_LIST_MULTI_COLUMN layout: the spanning image and primary info,
		// then a null slot and the secondary info, 2 entries per row with no value cells. The cast
		// checks the type first.
		final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
		// Final locals, assigned once in the blocks below.
		final N4TemplateRow row0;
		final N4TemplateCellView cell0;
		final N4TemplateImageCellView item0;
		final N4TemplateCellView cell1;
		final N4TemplateTextCellView item1;
		{
			row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				cell0 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
				{
					item0.setAspectRatio(AspectRatio.SQUARE_RATIO);
					item0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				}
				cell0.setContentView(item0);
				// The span of 2 pairs with row1's null.
				cell0.setRowSpan(2);
			}
			row0.addCell(cell0);
			{
				cell1 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				{
					item1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item1.setLineSpacing(2);
					item1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell1.setContentView(item1);
			}
			row0.addCell(cell1);
		}
		// row0 is registered with 2 entries.
		n4TemplateView.addRow(row0);
		// row1 declares only one content view, the secondary text.
		final N4TemplateRow row1;
		final N4TemplateCellView cell2;
		final N4TemplateTextCellView item2;
		{
			row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				// placeholder under the image cell spanning both rows
				row1.addCell(null);
			}
			{
				cell2 = new N4TemplateCellView(context,
						N4TemplateCellView.TemplateType.AUTO_SIZE);
				item2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				{
					item2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					item2.setLineSpacing(2);
					item2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				}
				cell2.setContentView(item2);
			}
			row1.addCell(cell2);
		}
		n4TemplateView.addRow(row1);

		// The provider captures item0, item1 and item2.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(final Object n4TemplateId,
					final Object additionalObject, final N4TemplateBoxType box,
					final N4BasicTemplateStyleSetType nullableStyleSet) {
				// The update reads the data object from its own argument.
				final com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn n4TemplateId_cast = (com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn)n4TemplateId;
				{
					// The icon ID comes from this update's additionalObject.
					final String iconId = N4IconHelper.getIconIDForObject(additionalObject);
					item0.setImage(n4TemplateId_cast.getIdentityImage(), additionalObject, iconId);
				}
				{
					item1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					// The status level is reset on every call.
					item1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final String nullableValue = null;
							// Only the primary info is appended; no value is shown.
							builder.appendValue(n4TemplateId_cast.getPrimaryInfo(), nullableValue);
						}
						item1.setContent(builder.getSpannableText());
					}
				}
				{
					item2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					item2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(n4TemplateId_cast);
						{
							final String nullableValue = null;
							// In this builder item2 is the secondary text view, not a value view.
							builder.appendValue(n4TemplateId_cast.getSecondaryInfo(), nullableValue);
						}
						item2.setContent(builder.getSpannableText());
					}
				}

			}

		};
	}

/**
 * Builds the full two-row layout for OUTPUT_NOTIFICATION: image spanning both rows, primary info
 * and primary value, then a null slot, secondary info and secondary value.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(
		N4TemplateRowAPI rowAPI, Object dataObject, Object identityObject,
		N4TemplateBoxType styleType,
		N4BasicTemplateStyleSetType templateStyle) {
	Context context = rowAPI.getViewContext();
	// The cast checks the data type before the views are built.
	final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
// Row 1 uses medium spacing, as does row 2 below.
N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
N4TemplateCellView cellView101 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateImageCellView cell101 = new  N4TemplateImageCellView( context,N4TemplateCellGraphicAPI.CellSize.M, 	
null,	 null);

cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER  );
cellView101.setContentView(cell101);
// The span of 2 is why row2 begins with null.
cellView101.setRowSpan(2);
row1.addCell(cellView101);

N4TemplateCellView cellView102 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell102 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.PRIMARY);

cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell102.setLineSpacing(2);
cell102.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView102.setContentView(cell102);
row1.addCell(cellView102);

N4TemplateCellView cellView103 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell103 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.PRIMARY);

cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
// The value cell starts at M and is capped at L.
cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell103.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView103.setContentView(cell103);
row1.addCell(cellView103);

// row1 is registered with 3 entries.
rowAPI.addRow(row1);

N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
// Keeps row2 at 3 entries under the spanning image.
row2.addCell( null);

N4TemplateCellView cellView202 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell202 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.SECONDARY);

cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell202.setLineSpacing(2);
cell202.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView202.setContentView(cell202);
row2.addCell(cellView202);

N4TemplateCellView cellView203 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell203 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.SECONDARY);

cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell203.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView203.setContentView(cell203);
row2.addCell(cellView203);

rowAPI.addRow(row2);

// The provider captures cell101, cell102, cell103, cell202 and cell203.
return new  N4TemplateProvider.TemplateUpdateProvider(){
@Override
public void updateTemplate( Object dataObject, Object identityObject, N4TemplateBoxType styleType, N4BasicTemplateStyleSetType templateStyle) {
// The update's dataObject parameter shadows the builder's and is cast here.
final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
// This string is the icon ID from the identity object of this update, passed on to setImage.
final String identityStyleName = N4IconHelper.getIconIDForObject(identityObject);
cell101.setImage(column.getIdentityImage(),identityObject,identityStyleName);
cell102.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
// The status level gets fixed arguments on every update.
cell102.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// A new builder is bound to the data object for this cell only.
final N4TemplatePortionBuilder  primaryInfoBuilder = new N4TemplatePortionBuilder(column);
primaryInfoBuilder.appendValue(column.getPrimaryInfo(),null);
cell102.setContent(primaryInfoBuilder.getSpannableText());
cell103.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  primaryValueBuilder = new N4TemplatePortionBuilder(column);
// The primary value fills cell103.
primaryValueBuilder.appendValue(column.getPrimaryValue(),null);
cell103.setContent(primaryValueBuilder.getSpannableText());
cell202.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryInfoBuilder = new N4TemplatePortionBuilder(column);
// The secondary info fills cell202.
secondaryInfoBuilder.appendValue(column.getSecondaryInfo(),null);
cell202.setContent(secondaryInfoBuilder.getSpannableText());
cell203.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell203.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryValueBuilder = new N4TemplatePortionBuilder(column);
// The secondary value fills cell203.
secondaryValueBuilder.appendValue(column.getSecondaryValue(),null);
cell203.setContent(secondaryValueBuilder.getSpannableText());
}};
}
/**
 * Builds the full two-row layout for OUTPUT_PIXELGRID_ITEM, with the same cells and update order
 * as the notification builder.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(
		N4TemplateRowAPI rowAPI, Object dataObject, Object identityObject,
		N4TemplateBoxType styleType,
		N4BasicTemplateStyleSetType templateStyle) {
	Context context = rowAPI.getViewContext();
	// The cast checks the type during the build.
	final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
N4TemplateCellView cellView101 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateImageCellView cell101 = new  N4TemplateImageCellView( context,N4TemplateCellGraphicAPI.CellSize.M, 	
null,	 null);

cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER  );
cellView101.setContentView(cell101);
// The span of 2 requires row2's null first entry.
cellView101.setRowSpan(2);
row1.addCell(cellView101);

N4TemplateCellView cellView102 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell102 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.PRIMARY);

cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell102.setLineSpacing(2);
cell102.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView102.setContentView(cell102);
row1.addCell(cellView102);

N4TemplateCellView cellView103 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell103 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.PRIMARY);

cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
// The value is capped at L.
cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell103.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView103.setContentView(cell103);
row1.addCell(cellView103);

// row1 is registered with 3 entries.
rowAPI.addRow(row1);

N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
// Keeps row2 aligned with row1.
row2.addCell( null);

N4TemplateCellView cellView202 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell202 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.SECONDARY);

cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell202.setLineSpacing(2);
cell202.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView202.setContentView(cell202);
row2.addCell(cellView202);

N4TemplateCellView cellView203 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell203 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.SECONDARY);

cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell203.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView203.setContentView(cell203);
row2.addCell(cellView203);

rowAPI.addRow(row2);

// The provider captures the five content views.
return new  N4TemplateProvider.TemplateUpdateProvider(){
@Override
public void updateTemplate( Object dataObject, Object identityObject, N4TemplateBoxType styleType, N4BasicTemplateStyleSetType templateStyle) {
// The update casts its own dataObject.
final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
// The icon ID comes from this update's identity object.
final String identityStyleName = N4IconHelper.getIconIDForObject(identityObject);
cell101.setImage(column.getIdentityImage(),identityObject,identityStyleName);
cell102.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
// Fixed marker arguments on each update.
cell102.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  primaryInfoBuilder = new N4TemplatePortionBuilder(column);
primaryInfoBuilder.appendValue(column.getPrimaryInfo(),null);
cell102.setContent(primaryInfoBuilder.getSpannableText());
cell103.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  primaryValueBuilder = new N4TemplatePortionBuilder(column);
// The primary value fills cell103.
primaryValueBuilder.appendValue(column.getPrimaryValue(),null);
cell103.setContent(primaryValueBuilder.getSpannableText());
cell202.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryInfoBuilder = new N4TemplatePortionBuilder(column);
// The secondary info fills cell202.
secondaryInfoBuilder.appendValue(column.getSecondaryInfo(),null);
cell202.setContent(secondaryInfoBuilder.getSpannableText());
cell203.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell203.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryValueBuilder = new N4TemplatePortionBuilder(column);
// The secondary value fills cell203.
secondaryValueBuilder.appendValue(column.getSecondaryValue(),null);
cell203.setContent(secondaryValueBuilder.getSpannableText());
}};
}
/**
 * Builds the full two-row layout for OUTPUT_MENUITEM, with the same cells and update order as the
 * notification and pixel-grid builders.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(
		N4TemplateRowAPI rowAPI, Object dataObject, Object identityObject,
		N4TemplateBoxType styleType,
		N4BasicTemplateStyleSetType templateStyle) {
	Context context = rowAPI.getViewContext();
	// The cast checks the type during the build.
	final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
N4TemplateCellView cellView101 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateImageCellView cell101 = new  N4TemplateImageCellView( context,N4TemplateCellGraphicAPI.CellSize.M, 	
null,	 null);

cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
cell101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER  );
cellView101.setContentView(cell101);
// The span of 2 pairs with the null in row2.
cellView101.setRowSpan(2);
row1.addCell(cellView101);

N4TemplateCellView cellView102 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell102 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.PRIMARY);

cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell102.setLineSpacing(2);
cell102.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView102.setContentView(cell102);
row1.addCell(cellView102);

N4TemplateCellView cellView103 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell103 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.PRIMARY);

cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
// The value is capped at L.
cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell103.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView103.setContentView(cell103);
row1.addCell(cellView103);

// row1 is registered with 3 entries.
rowAPI.addRow(row1);

N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
// Keeps 3 entries in row2.
row2.addCell( null);

N4TemplateCellView cellView202 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
final N4TemplateTextCellView cell202 = new  N4TemplateTextCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateFormattingClass.SECONDARY);

cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
cell202.setLineSpacing(2);
cell202.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView202.setContentView(cell202);
row2.addCell(cellView202);

N4TemplateCellView cellView203 = new  N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
final N4TemplateValueCellView cell203 = new  N4TemplateValueCellView( context,N4TemplateCellBaseContentAPI.CellSize.M, 	
 N4TemplateValueCellView.FormattingClass.SECONDARY);

cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
cell203.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE  );
cellView203.setContentView(cell203);
row2.addCell(cellView203);

rowAPI.addRow(row2);

// The provider captures the five content views.
return new  N4TemplateProvider.TemplateUpdateProvider(){
@Override
public void updateTemplate( Object dataObject, Object identityObject, N4TemplateBoxType styleType, N4BasicTemplateStyleSetType templateStyle) {
// The update's own data object is cast here.
final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;
// The icon ID is derived from this update's identity object.
final String identityStyleName = N4IconHelper.getIconIDForObject(identityObject);
cell101.setImage(column.getIdentityImage(),identityObject,identityStyleName);
cell102.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
// The status level is rewritten on every call.
cell102.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  primaryInfoBuilder = new N4TemplatePortionBuilder(column);
primaryInfoBuilder.appendValue(column.getPrimaryInfo(),null);
cell102.setContent(primaryInfoBuilder.getSpannableText());
cell103.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  primaryValueBuilder = new N4TemplatePortionBuilder(column);
// The primary value fills cell103.
primaryValueBuilder.appendValue(column.getPrimaryValue(),null);
cell103.setContent(primaryValueBuilder.getSpannableText());
cell202.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryInfoBuilder = new N4TemplatePortionBuilder(column);
// The secondary info fills cell202.
secondaryInfoBuilder.appendValue(column.getSecondaryInfo(),null);
cell202.setContent(secondaryInfoBuilder.getSpannableText());
cell203.setTemporalValue( N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
cell203.setStatusLevel( N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
final N4TemplatePortionBuilder  secondaryValueBuilder = new N4TemplatePortionBuilder(column);
// The secondary value fills cell203.
secondaryValueBuilder.appendValue(column.getSecondaryValue(),null);
cell203.setContent(secondaryValueBuilder.getSpannableText());
}};
}


	/**
	 * Builds the full two-row layout for OUTPUT_TABLEOUTPUTFIELD. parameter carries the data
	 * object and object the identity object, and each spacing, container type and cell size is
	 * first held in its own final local.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI api, Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		// The cast checks the type before any view is created.
		final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

		// The spacing is held in a local first; its value M matches most builders here.
		final N4TemplateRow.RowSpacing rowSpacing0 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row0 = new N4TemplateRow(rowSpacing0);

		// first row: identity image spanning both rows, primary info and primary value
		final N4TemplateCellView.TemplateType cellViewType0 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView0 = new N4TemplateCellView(context, cellViewType0);

		// The image size is M, the same as every image cell in this file.
		final N4TemplateCellGraphicAPI.CellSize cellSize101 = N4TemplateCellGraphicAPI.CellSize.M;
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, cellSize101, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView0.setContentView(cell101);
		// The span of 2 requires row1's null entry.
		cellView0.setRowSpan(2);
		row0.addCell(cellView0);

		final N4TemplateCellView.TemplateType cellViewType1 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView1 = new N4TemplateCellView(context, cellViewType1);

		final N4TemplateCellBaseContentAPI.CellSize cellSize102 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, cellSize102, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1.setContentView(cell102);
		row0.addCell(cellView1);

		final N4TemplateCellView.TemplateType cellViewType2 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, cellViewType2);

		final N4TemplateCellBaseContentAPI.CellSize cellSize103 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, cellSize103, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value cell may grow from its starting size M to at most L.
		cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell103);
		row0.addCell(cellView2);

		// row0 is registered with 3 entries.
		api.addRow(row0);

		// second row: empty slot under the image, secondary info and secondary value
		final N4TemplateRow.RowSpacing rowSpacing1 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row1 = new N4TemplateRow(rowSpacing1);
		// Keeps row1 at 3 entries under the spanning image.
		row1.addCell(null);

		final N4TemplateCellView.TemplateType cellViewType3 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, cellViewType3);

		final N4TemplateCellBaseContentAPI.CellSize cellSize202 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, cellSize202, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(cell202);
		row1.addCell(cellView3);

		final N4TemplateCellView.TemplateType cellViewType4 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, cellViewType4);

		final N4TemplateCellBaseContentAPI.CellSize cellSize203 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, cellSize203, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell203);
		row1.addCell(cellView4);

		// row1 is registered after row0.
		api.addRow(row1);

		// The provider captures the five content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleTransformer) {
				// The update's parameter shadows the builder's and is cast here.
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

				// The icon ID comes from the object argument of this update.
				String imageId = N4IconHelper.getIconIDForObject(object);
				cell101.setImage(value.getIdentityImage(), object, imageId);

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The status level is rewritten on each call.
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// tpbRC names the builder by row and column of its cell: 11, 12, 21 and 22.
				final N4TemplatePortionBuilder tpb11 = new N4TemplatePortionBuilder(value);
				tpb11.appendValue(value.getPrimaryInfo(), null);
				cell102.setContent(tpb11.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb12 = new N4TemplatePortionBuilder(value);
				// The primary value fills cell103.
				tpb12.appendValue(value.getPrimaryValue(), null);
				cell103.setContent(tpb12.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb21 = new N4TemplatePortionBuilder(value);
				// The secondary info fills cell202.
				tpb21.appendValue(value.getSecondaryInfo(), null);
				cell202.setContent(tpb21.getSpannableText());

				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb22 = new N4TemplatePortionBuilder(value);
				// The secondary value fills cell203.
				tpb22.appendValue(value.getSecondaryValue(), null);
				cell203.setContent(tpb22.getSpannableText());
			}

		};
	}

	/**
	 * Builds the full two-row layout for OUTPUT_TEMPLATE_ACTIONLIST, with the same cells and
	 * update order as the table-output-field builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI api, Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		// The cast checks the type during the build.
		final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

		// Medium spacing, held in a local.
		final N4TemplateRow.RowSpacing rowSpacing0 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row0 = new N4TemplateRow(rowSpacing0);

		// first row: identity image spanning both rows, primary info and primary value
		final N4TemplateCellView.TemplateType cellViewType0 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView0 = new N4TemplateCellView(context, cellViewType0);

		final N4TemplateCellGraphicAPI.CellSize cellSize101 = N4TemplateCellGraphicAPI.CellSize.M;
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, cellSize101, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView0.setContentView(cell101);
		// The span of 2 pairs with row1's null.
		cellView0.setRowSpan(2);
		row0.addCell(cellView0);

		final N4TemplateCellView.TemplateType cellViewType1 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView1 = new N4TemplateCellView(context, cellViewType1);

		final N4TemplateCellBaseContentAPI.CellSize cellSize102 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, cellSize102, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1.setContentView(cell102);
		row0.addCell(cellView1);

		final N4TemplateCellView.TemplateType cellViewType2 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, cellViewType2);

		final N4TemplateCellBaseContentAPI.CellSize cellSize103 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, cellSize103, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value is capped at L.
		cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell103);
		row0.addCell(cellView2);

		// row0 is registered with 3 entries.
		api.addRow(row0);

		// second row: empty slot under the image, secondary info and secondary value
		final N4TemplateRow.RowSpacing rowSpacing1 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row1 = new N4TemplateRow(rowSpacing1);
		// Keeps row1 aligned with row0.
		row1.addCell(null);

		final N4TemplateCellView.TemplateType cellViewType3 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, cellViewType3);

		final N4TemplateCellBaseContentAPI.CellSize cellSize202 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, cellSize202, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(cell202);
		row1.addCell(cellView3);

		final N4TemplateCellView.TemplateType cellViewType4 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, cellViewType4);

		final N4TemplateCellBaseContentAPI.CellSize cellSize203 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, cellSize203, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell203);
		row1.addCell(cellView4);

		// Both rows are registered before the provider is built.
		api.addRow(row1);

		// The provider captures the five content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleTransformer) {
				// The update casts its own parameter.
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

				// The icon ID comes from this update's object argument.
				String imageId = N4IconHelper.getIconIDForObject(object);
				cell101.setImage(value.getIdentityImage(), object, imageId);

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Fixed marker arguments on every call.
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb11 = new N4TemplatePortionBuilder(value);
				tpb11.appendValue(value.getPrimaryInfo(), null);
				cell102.setContent(tpb11.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb12 = new N4TemplatePortionBuilder(value);
				// The primary value fills cell103.
				tpb12.appendValue(value.getPrimaryValue(), null);
				cell103.setContent(tpb12.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb21 = new N4TemplatePortionBuilder(value);
				// The secondary info fills cell202.
				tpb21.appendValue(value.getSecondaryInfo(), null);
				cell202.setContent(tpb21.getSpannableText());

				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb22 = new N4TemplatePortionBuilder(value);
				// The secondary value fills cell203.
				tpb22.appendValue(value.getSecondaryValue(), null);
				cell203.setContent(tpb22.getSpannableText());
			}

		};
	}

	/**
	 * Builds the full two-row layout for OUTPUT_LIST_ADDITEM, with the same cells and update order
	 * as the action-list builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI api, Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleSet) {
		final Context context = api.getViewContext();
		// The cast checks the type during the build.
		final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

		// Medium spacing for row0.
		final N4TemplateRow.RowSpacing rowSpacing0 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row0 = new N4TemplateRow(rowSpacing0);

		// first row: identity image spanning both rows, primary info and primary value
		final N4TemplateCellView.TemplateType cellViewType0 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView0 = new N4TemplateCellView(context, cellViewType0);

		final N4TemplateCellGraphicAPI.CellSize cellSize101 = N4TemplateCellGraphicAPI.CellSize.M;
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, cellSize101, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellView0.setContentView(cell101);
		// The span of 2 pairs with row1's null.
		cellView0.setRowSpan(2);
		row0.addCell(cellView0);

		final N4TemplateCellView.TemplateType cellViewType1 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView1 = new N4TemplateCellView(context, cellViewType1);

		final N4TemplateCellBaseContentAPI.CellSize cellSize102 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, cellSize102, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1.setContentView(cell102);
		row0.addCell(cellView1);

		final N4TemplateCellView.TemplateType cellViewType2 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, cellViewType2);

		final N4TemplateCellBaseContentAPI.CellSize cellSize103 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, cellSize103, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value is capped at L.
		cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell103);
		row0.addCell(cellView2);

		// row0 is registered with 3 entries.
		api.addRow(row0);

		// second row: empty slot under the image, secondary info and secondary value
		final N4TemplateRow.RowSpacing rowSpacing1 = N4TemplateRow.RowSpacing.M;
		final N4TemplateRow row1 = new N4TemplateRow(rowSpacing1);
		// Keeps row1 at 3 entries.
		row1.addCell(null);

		final N4TemplateCellView.TemplateType cellViewType3 = N4TemplateCellView.TemplateType.AUTO_SIZE;
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, cellViewType3);

		final N4TemplateCellBaseContentAPI.CellSize cellSize202 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, cellSize202, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(cell202);
		row1.addCell(cellView3);

		final N4TemplateCellView.TemplateType cellViewType4 = N4TemplateCellView.TemplateType.CONTENT_SIZE;
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, cellViewType4);

		final N4TemplateCellBaseContentAPI.CellSize cellSize203 = N4TemplateCellBaseContentAPI.CellSize.M;
		final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, cellSize203, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell203);
		row1.addCell(cellView4);

		// row1 is registered after row0.
		api.addRow(row1);

		// The provider captures the five content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object parameter, Object object, N4TemplateBoxType sizeTransformer, N4BasicTemplateStyleSetType styleTransformer) {
				// The update casts its own parameter.
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn value = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) parameter;

				// The icon ID comes from this update's object argument.
				String imageId = N4IconHelper.getIconIDForObject(object);
				cell101.setImage(value.getIdentityImage(), object, imageId);

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// The markers are rewritten on every call.
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb11 = new N4TemplatePortionBuilder(value);
				tpb11.appendValue(value.getPrimaryInfo(), null);
				cell102.setContent(tpb11.getSpannableText());

				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb12 = new N4TemplatePortionBuilder(value);
				// The primary value fills cell103.
				tpb12.appendValue(value.getPrimaryValue(), null);
				cell103.setContent(tpb12.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb21 = new N4TemplatePortionBuilder(value);
				// The secondary info fills cell202.
				tpb21.appendValue(value.getSecondaryInfo(), null);
				cell202.setContent(tpb21.getSpannableText());

				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder tpb22 = new N4TemplatePortionBuilder(value);
				// The secondary value fills cell203.
				tpb22.appendValue(value.getSecondaryValue(), null);
				cell203.setContent(tpb22.getSpannableText());
			}

		};
	}


    // Builds two rows: an identity image spanning both rows, then info text and value per row.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI templateRowAPI, Object object,
                                                                                            Object templateContext, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateStyleSet)
    {
        // object is the data object and templateContext the identity object. The provider receives
        // its own values for both on each update.
        final Context viewContext = templateRowAPI.getViewContext();
        // The cast checks the type before the rows are built.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(imageCellView);
        // The span of 2 pairs with the null added to row2.
        cellView.setRowSpan(2);
        row1.addCell(cellView);

        final N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Despite its name, valueCellView2 is a text view holding the primary info.
        final N4TemplateTextCellView valueCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        valueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView2.setLineSpacing(2);
        valueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView2.setContentView(valueCellView2);
        row1.addCell(cellView2);


        final N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView3 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell may grow from M to at most L.
        valueCellView3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView3.setContentView(valueCellView3);
        row1.addCell(cellView3);

        // row1 is registered with 3 entries.
        templateRowAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The first column is covered by the image spanning both rows.
        row2.addCell(null);

        final N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView valueCellView4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        valueCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView4.setLineSpacing(2);
        valueCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(valueCellView4);
        row2.addCell(cellView4);

        final N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView valueCellView5 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(valueCellView5);

        row2.addCell(cellView5);

        // row2 is registered with 3 entries, matching row1.
        templateRowAPI.addRow(row2);

        // The provider captures imageCellView and valueCellView2 through valueCellView5.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object object, Object templateContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet)
            {
                // column2 is cast from this update's object, separate from the build-time column.
                DoubleLineTemplateValueWithIdentityImageAndValueColumn column2 = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

                // The icon ID comes from this update's templateContext.
                String cellIdString = N4IconHelper.getIconIDForObject(templateContext);
                imageCellView.setImage(column2.getIdentityImage(), templateContext, cellIdString) ;

                valueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level gets fixed arguments on every call.
                valueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder2 = new N4TemplatePortionBuilder(column2);
                keyBuilder2.appendValue(column2.getPrimaryInfo(), null);
                valueCellView2.setContent(keyBuilder2.getSpannableText());

                valueCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder3 = new N4TemplatePortionBuilder(column2);
                // The primary value fills valueCellView3.
                keyBuilder3.appendValue(column2.getPrimaryValue(), null);
                valueCellView3.setContent(keyBuilder3.getSpannableText());

                valueCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilderb = new N4TemplatePortionBuilder(column2);
                // The secondary info fills valueCellView4, a text view.
                keyBuilderb.appendValue(column2.getSecondaryInfo(), null);
                valueCellView4.setContent(keyBuilderb.getSpannableText());

                valueCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder4 = new N4TemplatePortionBuilder(column2);
                // The secondary value fills valueCellView5.
                keyBuilder4.appendValue(column2.getSecondaryValue(), null);
                valueCellView5.setContent(keyBuilder4.getSpannableText());


            }

        };
    }
	
	
	/**
	 * Builds the full two-row layout for OUTPUT_ACTIVITY_VALUE, with the same cells, names and
	 * update order as the activity-object builder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(final N4TemplateRowAPI templateRowAPI, Object object,
                                                                                           Object templateContext, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateStyleSet)
    {
        final Context viewContext = templateRowAPI.getViewContext();
        // The cast checks the type during the build.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // The span of 2 pairs with row2's null.
        cellView.setRowSpan(2);
        row1.addCell(cellView);


        final N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // valueCellView2 is a PRIMARY text view despite its name.
        final N4TemplateTextCellView valueCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        valueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView2.setLineSpacing(2);
        valueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView2.setContentView(valueCellView2);
        row1.addCell(cellView2);


        final N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView valueCellView3 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value is capped at L.
        valueCellView3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView3.setContentView(valueCellView3);
        row1.addCell(cellView3);

        // row1 is registered with 3 entries.
        templateRowAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The first column is covered by the image spanning both rows.
        row2.addCell(null);

        final N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView valueCellView4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        valueCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView4.setLineSpacing(2);
        valueCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(valueCellView4);
        row2.addCell(cellView4);

        final N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView valueCellView5 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(valueCellView5);

        row2.addCell(cellView5);

        // row2 is registered with 3 entries.
        templateRowAPI.addRow(row2);

        // The provider captures the five content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object object, Object templateContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet)
            {
                // The update casts its own object argument.
                DoubleLineTemplateValueWithIdentityImageAndValueColumn column2 = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

                // The icon ID comes from this update's templateContext.
                String cellIdString = N4IconHelper.getIconIDForObject(templateContext);
                imageCellView.setImage(column2.getIdentityImage(), templateContext, cellIdString) ;

                valueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The markers are rewritten with fixed arguments.
                valueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder2 = new N4TemplatePortionBuilder(column2);
                keyBuilder2.appendValue(column2.getPrimaryInfo(), null);
                valueCellView2.setContent(keyBuilder2.getSpannableText());

                valueCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder3 = new N4TemplatePortionBuilder(column2);
                // The primary value fills valueCellView3.
                keyBuilder3.appendValue(column2.getPrimaryValue(), null);
                valueCellView3.setContent(keyBuilder3.getSpannableText());

                valueCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilderb = new N4TemplatePortionBuilder(column2);
                // The secondary info fills valueCellView4.
                keyBuilderb.appendValue(column2.getSecondaryInfo(), null);
                valueCellView4.setContent(keyBuilderb.getSpannableText());

                valueCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder4 = new N4TemplatePortionBuilder(column2);
                // The secondary value fills valueCellView5.
                keyBuilder4.appendValue(column2.getSecondaryValue(), null);
                valueCellView5.setContent(keyBuilder4.getSpannableText());


            }

        };

    }
	
		
	/**
	 * Builds the full two-row layout for OUTPUT_SELECTION, with the same cells and update order as
	 * the two activity builders.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI templateRowAPI, Object object,
                                                                                       Object templateContext, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateStyleSet)
    {
        final Context viewContext = templateRowAPI.getViewContext();
        // The cast checks the type during the build.
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M,null,null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // The span of 2 pairs with row2's null.
        cellView.setRowSpan(2);
        row1.addCell(cellView);


        final N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The primary info goes into a text view named valueCellView2.
        final N4TemplateTextCellView valueCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        valueCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView2.setLineSpacing(2);
        valueCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView2.setContentView(valueCellView2);
        row1.addCell(cellView2);


        final N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView valueCellView3 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value is capped at L.
        valueCellView3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView3.setContentView(valueCellView3);
        row1.addCell(cellView3);


        // row1 is registered with 3 entries.
        templateRowAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The first column is covered by the image spanning both rows.
        row2.addCell(null);

        final N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView valueCellView4 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        valueCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCellView4.setLineSpacing(2);
        valueCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView4.setContentView(valueCellView4);

        row2.addCell(cellView4);


        final N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView valueCellView5 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView5.setContentView(valueCellView5);


        row2.addCell(cellView5);


        // row2 is registered with 3 entries.
        templateRowAPI.addRow(row2);

        // The provider captures the five content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object object, Object templateContext, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet)
            {
                // The update casts its own object.
                DoubleLineTemplateValueWithIdentityImageAndValueColumn column2 = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) object;

                // The icon ID comes from this update's templateContext.
                String cellIdString = N4IconHelper.getIconIDForObject(templateContext);
                imageCellView.setImage(column2.getIdentityImage(), templateContext, cellIdString) ;

                valueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level is reset on every call.
                valueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder2 = new N4TemplatePortionBuilder(column2);
                keyBuilder2.appendValue(column2.getPrimaryInfo(), null);
                valueCellView2.setContent(keyBuilder2.getSpannableText());

                valueCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder3 = new N4TemplatePortionBuilder(column2);
                // The primary value fills valueCellView3.
                keyBuilder3.appendValue(column2.getPrimaryValue(), null);
                valueCellView3.setContent(keyBuilder3.getSpannableText());

                valueCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilderb = new N4TemplatePortionBuilder(column2);
                // The secondary info fills valueCellView4.
                keyBuilderb.appendValue(column2.getSecondaryInfo(), null);
                valueCellView4.setContent(keyBuilderb.getSpannableText());

                valueCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder keyBuilder4 = new N4TemplatePortionBuilder(column2);
                // The secondary value fills valueCellView5.
                keyBuilder4.appendValue(column2.getSecondaryValue(), null);
                valueCellView5.setContent(keyBuilder4.getSpannableText());

            }

        };
    }


  /**
   * Builds the full two-row layout for OUTPUT_SELECTION_CUSTOMIZABLE. The container variables
   * templateCell101 to templateCell103 are reused for row 2, while the content views are final and
   * captured by the provider.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
      N4TemplateRowAPI api, Object typedDataInput, Object containerInput, N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleSet) {

    final Context context = api.getViewContext();
    // The cast checks the type before any view exists.
    final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
        (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView templateCell101 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context,
        N4TemplateCellGraphicAPI.CellSize.M, null, null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    templateCell101.setContentView(cell101);
    // The span of 2 requires the null slot in row2.
    templateCell101.setRowSpan(2);
    row1.addCell(templateCell101);

    N4TemplateCellView templateCell102 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell102);
    row1.addCell(templateCell102);

    N4TemplateCellView templateCell103 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value is capped at L.
    cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell103);
    row1.addCell(templateCell103);

    // Add row to template
    api.addRow(row1);
    // row2 starts empty and receives 3 entries below.
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The image cell spans both rows, so this slot stays empty
    templateCell101 = null;
    // templateCell101 now holds null, so this call adds the placeholder entry.
    row2.addCell(templateCell101);

    // The container variable is reassigned for row 2. The provider does not capture it, so the
    // reassignment is allowed.
    templateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell202);
    row2.addCell(templateCell102);

    templateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell203);
    row2.addCell(templateCell103);
    // row2 is registered with 3 entries, matching row1.
    api.addRow(row2);

    // The provider captures cell101, cell102, cell103, cell202 and cell203.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object typedDataInput, Object containerInput,
          N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
            (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;
        // container refers to this update's identity object.
        final Object container = containerInput;

        // The icon ID is derived from the container object of this update.
        String iconId = N4IconHelper.getIconIDForObject(container);
        cell101.setImage(typedData.getIdentityImage(), container, iconId);
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        // The status level gets fixed arguments on every call.
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder1 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder1.appendValue(typedData.getPrimaryInfo(), null);
        cell102.setContent(templatePieceBuilder1.getSpannableText());
        cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder2 = new N4TemplatePortionBuilder(typedData);
        // The primary value fills cell103.
        templatePieceBuilder2.appendValue(typedData.getPrimaryValue(), null);
        cell103.setContent(templatePieceBuilder2.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder3 = new N4TemplatePortionBuilder(typedData);
        // The secondary info fills cell202.
        templatePieceBuilder3.appendValue(typedData.getSecondaryInfo(), null);
        cell202.setContent(templatePieceBuilder3.getSpannableText());
        cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder4 = new N4TemplatePortionBuilder(typedData);
        // The secondary value fills cell203.
        templatePieceBuilder4.appendValue(typedData.getSecondaryValue(), null);
        cell203.setContent(templatePieceBuilder4.getSpannableText());
      };
    };
  }

  /**
   * Builds the full two-row layout for OUTPUT_CONVERSATION_HEADER, with the same cells and update
   * order as the customizable selection builder.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(
      N4TemplateRowAPI api, Object typedDataInput, Object containerInput, N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleSet) {

    final Context context = api.getViewContext();
    // The cast checks the type during the build.
    final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
        (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView templateCell101 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context,
        N4TemplateCellGraphicAPI.CellSize.M, null, null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    templateCell101.setContentView(cell101);
    // The span of 2 pairs with row2's null.
    templateCell101.setRowSpan(2);
    row1.addCell(templateCell101);

    N4TemplateCellView templateCell102 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell102);
    row1.addCell(templateCell102);

    N4TemplateCellView templateCell103 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value is capped at L.
    cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell103);
    row1.addCell(templateCell103);

    // Add row to template
    api.addRow(row1);
    // row2 receives 3 entries below.
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The image cell spans both rows, so this slot stays empty
    templateCell101 = null;
    // Adds the null placeholder, since templateCell101 was just set to null.
    row2.addCell(templateCell101);

    // The container variable is reused for row 2; only the final content views are captured.
    templateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell202);
    row2.addCell(templateCell102);

    templateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell203);
    row2.addCell(templateCell103);
    // row2 is registered after row1.
    api.addRow(row2);

    // The provider captures the five content views.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object typedDataInput, Object containerInput,
          N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
            (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;
        // container is this update's identity object.
        final Object container = containerInput;

        // The icon ID comes from the container object.
        String iconId = N4IconHelper.getIconIDForObject(container);
        cell101.setImage(typedData.getIdentityImage(), container, iconId);
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        // The status level is rewritten on every call.
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder1 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder1.appendValue(typedData.getPrimaryInfo(), null);
        cell102.setContent(templatePieceBuilder1.getSpannableText());
        cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder2 = new N4TemplatePortionBuilder(typedData);
        // The primary value fills cell103.
        templatePieceBuilder2.appendValue(typedData.getPrimaryValue(), null);
        cell103.setContent(templatePieceBuilder2.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder3 = new N4TemplatePortionBuilder(typedData);
        // The secondary info fills cell202.
        templatePieceBuilder3.appendValue(typedData.getSecondaryInfo(), null);
        cell202.setContent(templatePieceBuilder3.getSpannableText());
        cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder4 = new N4TemplatePortionBuilder(typedData);
        // The secondary value fills cell203.
        templatePieceBuilder4.appendValue(typedData.getSecondaryValue(), null);
        cell203.setContent(templatePieceBuilder4.getSpannableText());
      };
    };
  }

  /**
   * Builds the full two-row layout for OUTPUT_CONVERSATION_HEADER_COLLAPSED. Its cells and update
   * order are identical to the conversation-header builder.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(
      N4TemplateRowAPI api, Object typedDataInput, Object containerInput, N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleSet) {

    final Context context = api.getViewContext();
    // The cast checks the type during the build.
    final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
        (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;

    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView templateCell101 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context,
        N4TemplateCellGraphicAPI.CellSize.M, null, null);
    cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    templateCell101.setContentView(cell101);
    // The span of 2 pairs with row2's null.
    templateCell101.setRowSpan(2);
    row1.addCell(templateCell101);

    N4TemplateCellView templateCell102 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell102);
    row1.addCell(templateCell102);

    N4TemplateCellView templateCell103 = new N4TemplateCellView(context,
        N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value is capped at L.
    cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell103);
    row1.addCell(templateCell103);

    // Add row to template
    api.addRow(row1);
    // row2 receives 3 entries below.
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // The image cell spans both rows, so this slot stays empty
    templateCell101 = null;
    // Adds the null placeholder through the variable that was just cleared.
    row2.addCell(templateCell101);

    // The container variable is reassigned for row 2; the provider does not use it.
    templateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell102.setContentView(cell202);
    row2.addCell(templateCell102);

    templateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context,
        N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    templateCell103.setContentView(cell203);
    row2.addCell(templateCell103);
    // row2 is registered with 3 entries.
    api.addRow(row2);

    // The provider captures the five content views.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object typedDataInput, Object containerInput,
          N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final DoubleLineTemplateValueWithIdentityImageAndValueColumn typedData =
            (DoubleLineTemplateValueWithIdentityImageAndValueColumn) typedDataInput;
        // container is the identity object of this update.
        final Object container = containerInput;

        // The icon ID is derived from the container object.
        String iconId = N4IconHelper.getIconIDForObject(container);
        cell101.setImage(typedData.getIdentityImage(), container, iconId);
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        // Fixed marker arguments on every call.
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder1 = new N4TemplatePortionBuilder(typedData);
        templatePieceBuilder1.appendValue(typedData.getPrimaryInfo(), null);
        cell102.setContent(templatePieceBuilder1.getSpannableText());
        cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder2 = new N4TemplatePortionBuilder(typedData);
        // The primary value fills cell103.
        templatePieceBuilder2.appendValue(typedData.getPrimaryValue(), null);
        cell103.setContent(templatePieceBuilder2.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder3 = new N4TemplatePortionBuilder(typedData);
        // The secondary info fills cell202.
        templatePieceBuilder3.appendValue(typedData.getSecondaryInfo(), null);
        cell202.setContent(templatePieceBuilder3.getSpannableText());
        cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
            TemporalValue.NONE));
        cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,
            StatusLevel.NONE));
        N4TemplatePortionBuilder templatePieceBuilder4 = new N4TemplatePortionBuilder(typedData);
        // The secondary value fills cell203, the final write of the update.
        templatePieceBuilder4.appendValue(typedData.getSecondaryValue(), null);
        cell203.setContent(templatePieceBuilder4.getSpannableText());
      };
    };
  }
}
