/*
 * Chooses, for a requested box type and optional variant name, one of 45 private static fill
 * methods that lay out a TripleLineTemplateValueWithIcon as a grid of icon and text cells.
 * getTemplateIDFor tests moduleName against each box-type string in turn and, when framework is
 * null or equals that variant's name, returns a method reference to the matching fill method, or
 * null when nothing matches. Each fill method builds N4TemplateRow objects from cell views, passes
 * each row to the N4TemplateRowAPI with addRow, and returns an anonymous TemplateUpdateProvider
 * that keeps the content views it created. Every later updateTemplate call casts its first
 * argument to TripleLineTemplateValueWithIcon and writes the icon identifier, primary info,
 * secondary info and context into those retained views. The class has no fields, so each
 * provider's only state is the set of views captured from its own fill call.
 */
package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateActionCellView;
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
import java.util.function.Function;

/**
 * The only member that overrides N4TemplateAPIBase is getTemplateIDFor; every fill method is
 * private static, so the dispatch below is the only path into them, and each fill method's five
 * parameters and TemplateUpdateProvider result must stay compatible with
 * N4TemplateAPIFillTemplateView for its method reference to compile.
 */
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {
    // Picks the fill handler for the template type and variant; a null variant matches the first handler of that type.
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object fieldContext, int templateCategory, String moduleName, int templateType, String framework) {

        // Each test puts the constant first, so a null moduleName fails every test without
        // throwing and reaches the final return; the short-circuit || calls framework.equals only
        // when framework is non-null, and that comparison is exact and case-sensitive.
        if ("PLACARD_LIST".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asPlacardList"))) {
            // The method reference is not called here; the caller gets a function that will later
            // receive the row API, the data object, a value, the box type and the style set, in
            // that order.
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardListPLACARD_LISTVariant1;
        }
        // PLACARD_LIST is the only box type tested twice, so the order of these two tests decides
        // the result: with framework null the test above has already returned the plain list
        // handler, and this branch can return only when framework equals the asPlacardListWithEdit
        // name exactly.
        if ("PLACARD_LIST".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asPlacardListWithEdit"))) {
            // The edit handler adds a third column holding an action cell, and its provider is the
            // only one in this class that passes the update's value argument on to a cell.
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardListWithEditPLACARD_LISTVariant1;
        }
        // From here on every box-type string is tested once, so for each remaining test a null
        // framework selects that handler and a non-null framework must equal the single variant
        // name written beside it; for example PLACARD_CARD with framework ending in asPlacardList
        // matches nothing and ends at null.
        if ("PLACARD_CARD".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asPlacardCard"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardCardPLACARD_CARDVariant1;
        }
        if ("PLACARD_HEADER".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asPlacardHeader"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardHeaderPLACARD_HEADERVariant1;
        }
        if ("PLACARD_FOOTER".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asPlacardFooter"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardFooterPLACARD_FOOTERVariant1;
        }
        // The EDIT_ box types come in pairs; in each pair the _NO_IMAGE form selects a handler
        // that builds no icon view and whose provider never calls getIconIdentifier.
        if ("EDIT_SINGLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditSingleLine"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1;
        }
        if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditSingleLineNoImage"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("EDIT_DOUBLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditDoubleLine"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1;
        }
        if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditDoubleLineNoImage"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditMultiColumnSingleLine"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1;
        }
        if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditMultiColumnSingleLineNoImage"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditMultiColumnDoubleLine"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1;
        }
        if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditMultiColumnDoubleLineNoImage"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditEditorPickerSingleLine"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1;
        }
        if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditEditorPickerSingleLineNoImage"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditEditorPickerDoubleLine"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1;
        }
        if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asEditEditorPickerDoubleLineNoImage"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        // The OUTPUT_ box types follow the same pairing: every _NO_IMAGE handler below builds text
        // cells only.
        if ("OUTPUT_SINGLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputSingleLine"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1;
        }
        if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputSingleLineNoImage"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("OUTPUT_DOUBLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputDoubleLine"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1;
        }
        if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputDoubleLineNoImage"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        // The right-aligned handler is the only one that puts the icon in the last column instead
        // of the first, and its text cells are right-aligned.
        if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputDoubleLineRightAligned"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputMultiColumnSingleLine"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputMultiColumnSingleLineNoImage"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputMultiColumnDoubleLine"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputMultiColumnDoubleLineNoImage"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        if ("OUTPUT_SUMMARY".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputSummary"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1;
        }
        if ("OUTPUT_LABEL".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputLabel"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1;
        }
        // OUTPUT_BUTTON selects the only handler whose rows use RowSpacing.S instead of
        // RowSpacing.M.
        if ("OUTPUT_BUTTON".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputButton"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1;
        }
        if ("OUTPUT_FOOTER".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputFooter"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1;
        }
        if ("OUTPUT_ANCHOR".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputAnchor"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1;
        }
        if ("OUTPUT_LIST".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputList"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1;
        }
        if ("OUTPUT_LIST_MULTI_COLUMN".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputListMultiColumn"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1;
        }
        if ("OUTPUT_NOTIFICATION".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputNotification"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1;
        }
        if ("OUTPUT_PIXELGRID_ITEM".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputPixelgridItem"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1;
        }
        if ("OUTPUT_MENUITEM".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputMenuitem"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1;
        }
        // OUTPUT_TABLEOUTPUTFIELD selects a two-row, text-only grid whose cells are right-aligned,
        // the right-aligned double line without its icon column.
        if ("OUTPUT_TABLEOUTPUTFIELD".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputTableoutputfield"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1;
        }
        if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputTemplateActionlist"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1;
        }
        if ("OUTPUT_LIST_ADDITEM".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputListAdditem"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1;
        }
        if ("OUTPUT_ACTIVITY_OBJECT".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputActivityObject"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1;
        }
        if ("OUTPUT_ACTIVITY_VALUE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputActivityValue"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1;
        }
        if ("OUTPUT_SELECTION".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputSelection"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1;
        }
        if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputSelectionCustomizable"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1;
        }
        if ("OUTPUT_CONVERSATION_HEADER".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputConversationHeader"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1;
        }
        if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(moduleName) &&
                (framework == null || framework.equals("n4.ui.templates.TripleLineTemplateValueWithIcon.asOutputConversationHeaderCollapsed"))) {
            return TripleLineTemplateValueWithIconTemplateAPI::fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1;
        }

        // Reached when moduleName matches none of the 45 tests, or matches one but framework names
        // a different variant; for example moduleName OUTPUT_LIST with framework ending in
        // asOutputListMultiColumn fails the OUTPUT_LIST test on the variant and the next test on
        // the box type, so the caller receives null and must handle it.
        return null;
    }


    /**
     * Grid traced row by row: row 0 = [icon, span 3 | primary], row 1 = [null | secondary], row 2
     * = [null | context]; the icon covers column 0 in all three rows, so the two nulls keep every
     * text cell in column 1.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardListPLACARD_LISTVariant1(final N4TemplateRowAPI rowAPI, final Object data, final Object value, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // Every view built below is created with this one context taken from the row API.
        final Context context = rowAPI.getViewContext();
        // Casting before any row is added means data of another type raises ClassCastException
        // before this method has touched the row API; the provider casts again on each update
        // because it receives new data each time.
        final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;

        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The FIX_SIZE wrapper carries the size type and the row span; the icon view placed inside
        // it is the object the provider later updates.
        final N4TemplateCellView cv0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView c0101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        c0101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv0.setContentView(c0101);
        // Span 3 matches the three rows added below; that is why rows 1 and 2 each begin with a
        // null placeholder.
        cv0.setRowSpan(3);
        row.addCell(cv0);
        final N4TemplateCellView cv1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        c0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0102.setLineSpacing(2);
        c0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv1.setContentView(c0102);
        row.addCell(cv1);
        // Rows reach the row API top to bottom, primary first, and each row already holds all its
        // cells when it is added.
        rowAPI.addRow(row);
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for column 0, which the icon span already covers, so the secondary text sits
        // in column 1 under the primary text.
        row0.addCell(null);
        final N4TemplateCellView cv3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        c0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0202.setLineSpacing(2);
        c0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv3.setContentView(c0202);
        row0.addCell(cv3);
        rowAPI.addRow(row0);
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Second placeholder for the same spanned column, keeping the context text aligned with
        // the two lines above it.
        row1.addCell(null);
        final N4TemplateCellView cv5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        c0302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0302.setLineSpacing(2);
        c0302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv5.setContentView(c0302);
        row1.addCell(cv5);
        rowAPI.addRow(row1);

        // The provider captures the final locals c0101, c0102, c0202 and c0302, and each
        // updateTemplate call rewrites all four; capture from an anonymous class needs them final
        // or effectively final.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This local shadows the outer __data, which is legal inside an anonymous class
                // body but would not compile in a lambda; because the cast runs per update, data
                // of the wrong type fails before any view changes.
                final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;
                {
                    // The identifier is passed straight to the icon view; with null data,
                    // getIconIdentifier throws NullPointerException here, before this update has
                    // written anything.
                    c0101.setIcon(__data.getIconIdentifier());
                    // All three arguments are constants, so the state level set here is the same
                    // on every update and never depends on the data.
                    c0101.setStateStatusLevel(
                        N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // The braces scope the builder variable, so each cell's block below can
                    // declare its own builder under the same name.
                    c0102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder per cell, built over the current data, so the primary cell's
                    // text comes only from the value appended on the next line.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getPrimaryInfo(), null);
                    // getSpannableText is read only after appendValue, so the content includes the
                    // primary info just appended.
                    c0102.setContent(builder.getSpannableText());
                }
                {
                    c0202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getSecondaryInfo(), null);
                    c0202.setContent(builder.getSpannableText());
                }
                {
                    // Unlike the primary and secondary cells, the context cell passes null as the
                    // second argument, leaving TemporalValue.NONE only in the last position; its
                    // status level below follows the same pattern.
                    c0302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                            null, null, TemporalValue.NONE));
                    c0302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    // The third text line is filled from getContext, shown in the CONTEXT
                    // formatting class chosen when the cell was built.
                    builder.appendValue(__data.getContext(), null);
                    c0302.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Same three text rows as the plain list placard plus an action column: row 0 = [icon span 3 |
     * primary | action span 2], row 1 = [null | secondary | null], row 2 = [null | context]; the
     * action span ends after row 1, so only row 1 needs a trailing placeholder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardListWithEditPLACARD_LISTVariant1(final N4TemplateRowAPI rowAPI, final Object data, final Object value, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = rowAPI.getViewContext();
        // The cast makes data of another type fail before any row is added.
        final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;

        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Icon view with the same size and centring as in the plain list placard; the provider
        // sets its identifier on each update.
        final N4TemplateIconCellView c0101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        c0101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv0.setContentView(c0101);
        cv0.setRowSpan(3);
        row.addCell(cv0);
        final N4TemplateCellView cv1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        c0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0102.setLineSpacing(2);
        c0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv1.setContentView(c0102);
        row.addCell(cv1);
        // The action column uses CONTENT_SIZE, the only cell in this class with that size type.
        final N4TemplateCellView cv2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The anonymous Function is applied at once with a null input that it never reads, so the
        // action is created a single time here at fill time and the provider never replaces it.
        final N4TemplateActionCellView c0103 = new N4TemplateActionCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void input) {
                // All arguments are constants, among them the FIRE_EVENT operation and the
                // ICON_ONLY variant, so every row built by this handler carries an identical
                // action.
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.ICON_ONLY,
                        null, "Edit", false, "edit", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null));
        c0103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv2.setContentView(c0103);
        // Span 2 makes the action occupy column 2 in rows 0 and 1; that is why row 1 ends with a
        // null and row 2 does not.
        cv2.setRowSpan(2);
        row.addCell(cv2);
        rowAPI.addRow(row);
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for column 0 under the three-row icon span.
        row0.addCell(null);
        final N4TemplateCellView cv4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        c0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0202.setLineSpacing(2);
        c0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv4.setContentView(c0202);
        row0.addCell(cv4);
        // Trailing placeholder for column 2, which the action span covers in this row.
        row0.addCell(null);
        rowAPI.addRow(row0);
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 2 lies below the action span, so only the icon column needs a placeholder here.
        row1.addCell(null);
        final N4TemplateCellView cv6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        c0302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0302.setLineSpacing(2);
        c0302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv6.setContentView(c0302);
        row1.addCell(cv6);
        rowAPI.addRow(row1);

        // The provider captures the icon, the three text views and the action view c0103.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Shadows the outer __data; the cast repeats per update so each call works on the
                // object it was given.
                final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;
                {
                    // With null data this getter throws before any view is written.
                    c0101.setIcon(__data.getIconIdentifier());
                    c0101.setStateStatusLevel(
                        N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    c0102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getPrimaryInfo(), null);
                    c0102.setContent(builder.getSpannableText());
                }
                {
                    // Here value is the updateTemplate parameter, which shadows the fill method's
                    // value; it goes unchanged to the action cell, the only cell in this class fed
                    // from that argument rather than from the TripleLineTemplateValueWithIcon.
                    c0103.setValue(value);
                }
                {
                    c0202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getSecondaryInfo(), null);
                    c0202.setContent(builder.getSpannableText());
                }
                {
                    // The context cell again passes null as the second argument, unlike the
                    // primary and secondary cells.
                    c0302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                            null, null, TemporalValue.NONE));
                    c0302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    // The context line is filled from getContext.
                    builder.appendValue(__data.getContext(), null);
                    c0302.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the same grid as the PLACARD_LIST handler: row 0 = [icon span 3 | primary], then
     * [null | secondary] and [null | context], with the same sizes, alignments and formatting
     * classes.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardCardPLACARD_CARDVariant1(final N4TemplateRowAPI rowAPI, final Object data, final Object value, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        final Context context = rowAPI.getViewContext();
        // A wrong data type fails here, before any row is added.
        final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;

        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cv0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView c0101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        c0101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv0.setContentView(c0101);
        // Span 3 covers the three rows; rows 1 and 2 begin with null placeholders for it.
        cv0.setRowSpan(3);
        row.addCell(cv0);
        final N4TemplateCellView cv1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        c0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0102.setLineSpacing(2);
        c0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv1.setContentView(c0102);
        row.addCell(cv1);
        rowAPI.addRow(row);
        final N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the spanned icon, so the secondary text stays in column 1.
        row0.addCell(null);
        final N4TemplateCellView cv3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        c0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0202.setLineSpacing(2);
        c0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv3.setContentView(c0202);
        row0.addCell(cv3);
        rowAPI.addRow(row0);
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the spanned icon for the context row.
        row1.addCell(null);
        final N4TemplateCellView cv5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView c0302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        c0302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c0302.setLineSpacing(2);
        c0302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv5.setContentView(c0302);
        row1.addCell(cv5);
        rowAPI.addRow(row1);

        // The provider captures the four content views and rewrites each one on every update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Cast per update; the local shadows the outer __data, which an anonymous class
                // allows.
                final TripleLineTemplateValueWithIcon __data = (TripleLineTemplateValueWithIcon) data;
                {
                    // Icon first, then primary, secondary and context, the same order in which the
                    // views were created.
                    c0101.setIcon(__data.getIconIdentifier());
                    // Constant arguments, so the state level is the same on every update.
                    c0101.setStateStatusLevel(
                        N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    c0102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    // New builder for this cell, scoped by the surrounding braces.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getPrimaryInfo(), null);
                    c0102.setContent(builder.getSpannableText());
                }
                {
                    c0202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                            null, TemporalValue.NONE, TemporalValue.NONE));
                    c0202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    builder.appendValue(__data.getSecondaryInfo(), null);
                    c0202.setContent(builder.getSpannableText());
                }
                {
                    // The context cell passes null as the second argument, unlike the two cells
                    // above.
                    c0302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                            null, null, TemporalValue.NONE));
                    c0302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                            null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(__data);
                    // Context text from getContext.
                    builder.appendValue(__data.getContext(), null);
                    c0302.setContent(builder.getSpannableText());
                }
            }
        };
    }


		/**
		 * Grid traced: row 0 = [icon span 3 | primary], row 1 = [null | secondary], row 2 = [null
		 * | context], the same layout as the other placard handlers.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI rowApi, final Object templateElement, final Object extra, final N4TemplateBoxType typeHint, final N4BasicTemplateStyleSetType flags) {
						// Every view below is created with this context.
						Context context = rowApi.getViewContext();
						// The cast makes data of another type fail before any row is added.
						TripleLineTemplateValueWithIcon element = (TripleLineTemplateValueWithIcon) templateElement;


								N4TemplateRow tmpl_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// FIX_SIZE wrapper that holds the icon view and carries the
									// row span.
									N4TemplateCellView cell_异常编码_类型图_RowSpan = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
									// Declared without a value and assigned once in the block
									// below, so it stays effectively final and the provider may
									// capture it; a second assignment would stop the anonymous
									// class from compiling.
									N4TemplateIconCellView cell_异常编码_类型图;
									{
									cell_异常编码_类型图 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
									cell_异常编码_类型图.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									}
									cell_异常编码_类型图_RowSpan.setContentView(cell_异常编码_类型图);
									// Span 3 reaches down through the secondary and context rows,
									// which therefore start with null placeholders.
									cell_异常编码_类型图_RowSpan.setRowSpan(3);
									tmpl_4.addCell(cell_异常编码_类型图_RowSpan);

									N4TemplateCellView cell_5_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									// Assigned once in the block below, like the icon view, so the
									// provider can capture it.
									N4TemplateTextCellView cell_primary_5;
									{
									cell_primary_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
									cell_primary_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_primary_5.setLineSpacing(2);
									cell_primary_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_5_1.setContentView(cell_primary_5);
									tmpl_4.addCell(cell_5_1);

									// The first row is complete before it is added, and rows are
									// added top to bottom.
									rowApi.addRow(tmpl_4);

								N4TemplateRow tmpl_6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// Placeholder in column 0 under the spanned icon.
									tmpl_6.addCell(null);
									N4TemplateCellView cell_8_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

									// Assigned exactly once below; the provider captures it to
									// write the secondary info.
									N4TemplateTextCellView cell_results_8;
									{
									cell_results_8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
									cell_results_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_results_8.setLineSpacing(2);
									cell_results_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_8_1.setContentView(cell_results_8);
									tmpl_6.addCell(cell_8_1);

                                    rowApi.addRow(tmpl_6);

								N4TemplateRow tmpl_10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// Placeholder under the icon span for the third row.
									tmpl_10.addCell(null);
									N4TemplateCellView cell_11_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									// Assigned exactly once below and captured by the provider for
									// the context line.
									N4TemplateTextCellView cell_context_11;
									{
									cell_context_11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
									cell_context_11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_context_11.setLineSpacing(2);
									cell_context_11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_11_1.setContentView(cell_context_11);
									tmpl_10.addCell(cell_11_1);

									rowApi.addRow(tmpl_10);
            // The provider captures the icon view and the three text views built above.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object v, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType flags) {
                    // v is the data passed to this update, cast per call; data of the wrong type
                    // fails before any view changes, and null data fails at the next line.
                    TripleLineTemplateValueWithIcon ownerEle = (TripleLineTemplateValueWithIcon)v;
                    // With null data getIconIdentifier throws before anything is written.
                    cell_异常编码_类型图.setIcon((ownerEle.getIconIdentifier()));

										// All arguments are constants, so the states set in these
										// three lines never depend on the data.
										cell_异常编码_类型图.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
										cell_primary_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
										cell_primary_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		
									{
									// The braces let each text cell declare its own builder named
									// b.
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getPrimaryInfo()),null);
									cell_primary_5.setContent(b.getSpannableText());
									}

					                    // The secondary cell uses the same constant choices as the
					                    // primary cell.
					                    cell_results_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					                    cell_results_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    								{
					                    // New builder, so the secondary cell gets only the
					                    // secondary info.
					                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
					                    b.appendValue(ownerEle.getSecondaryInfo(), null);
					                    cell_results_8.setContent(b.getSpannableText());
				                  }



									// The context cell passes null as the second argument for both
									// its temporal value and status level, unlike the cells above.
									cell_context_11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
									cell_context_11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
									{
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									// Context text comes from getContext.
									b.appendValue((ownerEle.getContext()),null);
									cell_context_11.setContent(b.getSpannableText());
									}

                }
            };
		}

		/**
		 * Same three-row placard grid and the same update steps as the PLACARD_HEADER handler.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI rowApi, final Object templateElement, final Object extra, final N4TemplateBoxType typeHint, final N4BasicTemplateStyleSetType flags) {
						Context context = rowApi.getViewContext();
						// The cast makes data of another type fail before any row is added.
						TripleLineTemplateValueWithIcon element = (TripleLineTemplateValueWithIcon) templateElement;


								N4TemplateRow tmpl_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

									N4TemplateCellView cell_异常编码_类型图_RowSpan = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
									// Assigned once in the block below, so it is effectively final
									// and can be captured.
									N4TemplateIconCellView cell_异常编码_类型图;
									{
									cell_异常编码_类型图 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
									cell_异常编码_类型图.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									}
									cell_异常编码_类型图_RowSpan.setContentView(cell_异常编码_类型图);
									// Span 3 matches the three rows; rows 1 and 2 begin with null
									// placeholders.
									cell_异常编码_类型图_RowSpan.setRowSpan(3);
									tmpl_4.addCell(cell_异常编码_类型图_RowSpan);

									N4TemplateCellView cell_5_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									N4TemplateTextCellView cell_primary_5;
									{
									cell_primary_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
									cell_primary_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_primary_5.setLineSpacing(2);
									cell_primary_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_5_1.setContentView(cell_primary_5);
									tmpl_4.addCell(cell_5_1);

									// The primary row is complete when it is added.
									rowApi.addRow(tmpl_4);

								N4TemplateRow tmpl_6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// Placeholder for column 0 under the spanned icon.
									tmpl_6.addCell(null);
									N4TemplateCellView cell_8_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

									N4TemplateTextCellView cell_results_8;
									{
									cell_results_8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
									cell_results_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_results_8.setLineSpacing(2);
									cell_results_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_8_1.setContentView(cell_results_8);
									tmpl_6.addCell(cell_8_1);

                                    rowApi.addRow(tmpl_6);

								N4TemplateRow tmpl_10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// Placeholder for column 0 in the context row.
									tmpl_10.addCell(null);
									N4TemplateCellView cell_11_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									N4TemplateTextCellView cell_context_11;
									{
									cell_context_11 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
									cell_context_11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_context_11.setLineSpacing(2);
									cell_context_11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_11_1.setContentView(cell_context_11);
									tmpl_10.addCell(cell_11_1);

									rowApi.addRow(tmpl_10);
            // The provider keeps the icon view and three text views built above.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object v, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType flags) {
                    // Cast per update; a wrong type fails before any view changes.
                    TripleLineTemplateValueWithIcon ownerEle = (TripleLineTemplateValueWithIcon)v;
                    // With null data this getter throws before any write.
                    cell_异常编码_类型图.setIcon((ownerEle.getIconIdentifier()));
										// Constant arguments; the state is the same on every
										// update.
										cell_异常编码_类型图.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
										cell_primary_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
										cell_primary_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
									{
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getPrimaryInfo()),null);
									cell_primary_5.setContent(b.getSpannableText());
									}
                  // The secondary cell's states are written before its text.
                  cell_results_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                  cell_results_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                  {
									{
					                    // The double braces only scope b; a new builder is still
					                    // created for this cell.
					                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
					                    b.appendValue(ownerEle.getSecondaryInfo(), null);
					                    cell_results_8.setContent(b.getSpannableText());
				                  }
										}

									// The context cell passes null as the second argument, unlike
									// the cells above.
									cell_context_11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
									cell_context_11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                  {
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									// Context text comes from getContext.
									b.appendValue((ownerEle.getContext()),null);
									cell_context_11.setContent(b.getSpannableText());
									}

                }
            };
		}

		/**
		 * Single row [icon | primary]; the icon has no row span because there is no second row,
		 * and the provider reads only the icon identifier and the primary info.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI rowApi, final Object templateElement, final Object extra, final N4TemplateBoxType typeHint, final N4BasicTemplateStyleSetType flags) {
						Context context = rowApi.getViewContext();
						// The cast makes data of another type fail before the row is added.
						TripleLineTemplateValueWithIcon element = (TripleLineTemplateValueWithIcon) templateElement;


								N4TemplateRow tmpl_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									N4TemplateCellView cell_image5_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
									// Assigned once in the block below, so the provider can
									// capture it.
									N4TemplateIconCellView cell_image_5;
									{
									cell_image_5 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
									cell_image_5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									}
									cell_image5_1.setContentView(cell_image_5);
									// No row span is set on the icon wrapper, unlike the multi-row
									// handlers.
									tmpl_4.addCell(cell_image5_1);

									N4TemplateCellView cell_desc6_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									// Assigned once below and captured for the primary info.
									N4TemplateTextCellView cell_desc_6;
									{
									cell_desc_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
									cell_desc_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_desc_6.setLineSpacing(2);
									cell_desc_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_desc6_1.setContentView(cell_desc_6);
									tmpl_4.addCell(cell_desc6_1);

									// The only row; no placeholders are needed since no cell spans
									// rows.
									rowApi.addRow(tmpl_4);
            // The provider captures the icon view and the primary text view.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object v, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType flags) {
                    // Cast per update; null data fails at the getter on the next line.
                    TripleLineTemplateValueWithIcon ownerEle = (TripleLineTemplateValueWithIcon)v;
                    cell_image_5.setIcon((ownerEle.getIconIdentifier()));
										// Constant arguments, so this state never depends on the
										// data.
										cell_image_5.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
										cell_desc_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
										cell_desc_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
									{
									// New builder over this update's data, read right after the
									// append.
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getPrimaryInfo()),null);
									cell_desc_6.setContent(b.getSpannableText());
									}

                }
            };
		}

		/**
		 * One row with a single text cell, [primary]; no icon view exists, so the provider never
		 * calls getIconIdentifier.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowApi, final Object templateElement, final Object extra, final N4TemplateBoxType typeHint, final N4BasicTemplateStyleSetType flags) {
						Context context = rowApi.getViewContext();
						// The cast makes data of another type fail before the row is added.
						TripleLineTemplateValueWithIcon element = (TripleLineTemplateValueWithIcon) templateElement;


								N4TemplateRow tmpl_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									N4TemplateCellView cell_desc5_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									// Assigned once below, so it stays effectively final for
									// capture.
									N4TemplateTextCellView cell_desc_5;
									{
									cell_desc_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
									cell_desc_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_desc_5.setLineSpacing(2);
									cell_desc_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_desc5_1.setContentView(cell_desc_5);
									tmpl_4.addCell(cell_desc5_1);

									// The only row, holding one cell.
									rowApi.addRow(tmpl_4);
            // The provider captures only the primary text view.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object v, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType flags) {
                    // Cast per update; a wrong type fails before any view changes.
                    TripleLineTemplateValueWithIcon ownerEle = (TripleLineTemplateValueWithIcon)v;
										// The temporal value and status level are written before
										// any getter on ownerEle runs, so with null data these two
										// settings are already applied when a later step fails.
										cell_desc_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
										cell_desc_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
									{
									// New builder per update, read right after the append.
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getPrimaryInfo()),null);
									cell_desc_5.setContent(b.getSpannableText());
									}

                }
            };
		}

		/**
		 * Two rows: row 0 = [icon span 2 | primary], row 1 = [null | secondary]; there is no
		 * context line.
		 */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI rowApi, final Object templateElement, final Object extra, final N4TemplateBoxType typeHint, final N4BasicTemplateStyleSetType flags) {
						Context context = rowApi.getViewContext();
						// The cast makes data of another type fail before any row is added.
						TripleLineTemplateValueWithIcon element = (TripleLineTemplateValueWithIcon) templateElement;


								N4TemplateRow tmpl_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// This FIX_SIZE wrapper and cell_desc_5 form the icon column;
									// cell_desc_5 is an icon view, not a text view.
									N4TemplateCellView cell_desc5_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
									N4TemplateIconCellView cell_desc_5;
									{
									cell_desc_5 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
									cell_desc_5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									}
									cell_desc5_1.setContentView(cell_desc_5);
									// Span 2 covers both rows, which is why row 1 starts with a
									// null placeholder.
									cell_desc5_1.setRowSpan(2);
									tmpl_4.addCell(cell_desc5_1);

									N4TemplateCellView cell_desc6_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
									// Assigned once below and captured for the primary info.
									N4TemplateTextCellView cell_desc_6;
									{
									cell_desc_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
									cell_desc_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_desc_6.setLineSpacing(2);
									cell_desc_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_desc6_1.setContentView(cell_desc_6);
									tmpl_4.addCell(cell_desc6_1);

									// The first row is complete before it is added.
									rowApi.addRow(tmpl_4);

								N4TemplateRow tmpl_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
									// Placeholder for column 0 under the two-row icon span.
									tmpl_7.addCell(null);
									N4TemplateCellView cell_desc_9_1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

									// Assigned once below and captured for the secondary info.
									N4TemplateTextCellView cell_desc_9;
									{
									cell_desc_9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
									cell_desc_9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
									cell_desc_9.setLineSpacing(2);
									cell_desc_9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
									}
									cell_desc_9_1.setContentView(cell_desc_9);
									tmpl_7.addCell(cell_desc_9_1);

                                    rowApi.addRow(tmpl_7);
            // The provider captures the icon view and the two text views.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override
                public void updateTemplate(Object v, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType flags) {
                    // Cast per update; null data fails at the next line before any write.
                    TripleLineTemplateValueWithIcon ownerEle = (TripleLineTemplateValueWithIcon)v;
                    // The icon identifier goes to cell_desc_5, the icon view of this handler.
                    cell_desc_5.setIcon((ownerEle.getIconIdentifier()));

										// Constant arguments, so these states never depend on the
										// data.
										cell_desc_5.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
										cell_desc_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
										cell_desc_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
									{
									N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
									b.appendValue((ownerEle.getPrimaryInfo()),null);
									cell_desc_6.setContent(b.getSpannableText());
									}

                  // The secondary cell's states are written before its text.
                  cell_desc_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                  cell_desc_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                  {
									{
					                    // The nested braces only scope b; a new builder serves the
					                    // secondary cell.
					                    N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(ownerEle);
					                    b.appendValue(ownerEle.getSecondaryInfo(), null);
					                    cell_desc_9.setContent(b.getSpannableText());
				                  }
										}

                }
            };
		}


	/**
	 * Two stacked rows of one text cell each, [primary] then [secondary]; with no spanning icon,
	 * neither row needs a placeholder.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		// Every view below is created with this context.
		final Context viewContext = rowAPI.getViewContext();
		// The cast makes data of another type fail before any row is added.
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow rowForPrimaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewPrimaryInfo=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Final so the provider can capture it.
		final N4TemplateTextCellView textCellViewPrimaryInfo = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewPrimaryInfo.setLineSpacing(2);
		textCellViewPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewPrimaryInfo.setContentView(textCellViewPrimaryInfo);
		rowForPrimaryInfo.addCell(cellViewPrimaryInfo);
		// The primary row goes in first.
		rowAPI.addRow(rowForPrimaryInfo);

		final N4TemplateRow rowForSecondaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewSecondaryInfo=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Final so the provider can capture it.
		final N4TemplateTextCellView textCellViewSecondaryInfo = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.SECONDARY
			);
		textCellViewSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewSecondaryInfo.setLineSpacing(2);
		textCellViewSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewSecondaryInfo.setContentView(textCellViewSecondaryInfo);
		rowForSecondaryInfo.addCell(cellViewSecondaryInfo);
		// The secondary row is added second, below the primary.
		rowAPI.addRow(rowForSecondaryInfo);

		// The provider captures the two text views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			// This local value shadows the fill method's value and holds the
			// TripleLineTemplateValueWithIcon, not the state argument; an anonymous class allows
			// the shadowing, a lambda would not.
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			// Constant arguments, so these states never depend on the data.
			textCellViewPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// The builder is created before the brace block, so the block only groups the append;
			// the same builder is read after it.
			final N4TemplatePortionBuilder textBuilderPrimaryInfo = new N4TemplatePortionBuilder(value);

			{
			textBuilderPrimaryInfo.appendValue(value.getPrimaryInfo(), null);
			

			}
			// Content is read after the append, so it includes the primary info.
			textCellViewPrimaryInfo.setContent(textBuilderPrimaryInfo.getSpannableText());

			textCellViewSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// A separate builder for the secondary cell.
			final N4TemplatePortionBuilder textBuilderSecondaryInfo = new N4TemplatePortionBuilder(value);

			{
			textBuilderSecondaryInfo.appendValue(value.getSecondaryInfo(), null);
			

			}
			// Content read after the append.
			textCellViewSecondaryInfo.setContent(textBuilderSecondaryInfo.getSpannableText());

			}
		};
	
	}

	/**
	 * One row [icon | primary], the same shape as the EDIT_SINGLE_LINE handler.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		// The cast makes data of another type fail before the row is added.
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The wrapper is not captured, so only the icon view inside it needs to be final.
		N4TemplateCellView cellViewIcon = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView iconCellViewIcon = new N4TemplateIconCellView(viewContext,
			N4TemplateCellIconAPI.CellSize.S,
			"null"
			);
		iconCellViewIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewIcon.setContentView(iconCellViewIcon);
		// No row span is set because this grid has a single row.
		firstRow.addCell(cellViewIcon);

		N4TemplateCellView cellViewValue=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewValue = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewValue.setLineSpacing(2);
		textCellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewValue.setContentView(textCellViewValue);
		firstRow.addCell(cellViewValue);
		// The only row; no placeholders are needed.
		rowAPI.addRow(firstRow);

		// The provider captures the icon view and the primary text view.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			// Shadows the outer value; cast per update.
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			// With null data this getter throws before any write.
			iconCellViewIcon.setIcon(value.getIconIdentifier());
			iconCellViewIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			// Constant arguments, so these states never depend on the data.
			textCellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// New builder per update over the current data.
			final N4TemplatePortionBuilder textBuilderValue = new N4TemplatePortionBuilder(value);

			{
			textBuilderValue.appendValue(value.getPrimaryInfo(), null);
			

			}
			// Content read after the append.
			textCellViewValue.setContent(textBuilderValue.getSpannableText());

			}
		};
	
	}

	/**
	 * One row with just [primary], the same shape as the EDIT_SINGLE_LINE_NO_IMAGE handler.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		// The cast makes data of another type fail before the row is added.
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewValue=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Final so the provider can capture it.
		final N4TemplateTextCellView textCellViewValue = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewValue.setLineSpacing(2);
		textCellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewValue.setContentView(textCellViewValue);
		firstRow.addCell(cellViewValue);
		// The only row, with a single cell.
		rowAPI.addRow(firstRow);

		// The provider captures the one text view.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			// Shadows the outer value; cast per update.
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			// Constant arguments, written before any getter runs.
			textCellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// New builder per update.
			final N4TemplatePortionBuilder textBuilderValue = new N4TemplatePortionBuilder(value);

			{
			textBuilderValue.appendValue(value.getPrimaryInfo(), null);
			

			}
			// Content read after the append.
			textCellViewValue.setContent(textBuilderValue.getSpannableText());

			}
		};
	
	}

	/**
	 * Two rows: row 0 = [icon span 2 | primary], row 1 = [null | secondary].
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		// The cast makes data of another type fail before any row is added.
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow rowForPrimaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewIcon = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView iconCellViewIcon = new N4TemplateIconCellView(viewContext,
			N4TemplateCellIconAPI.CellSize.S,
			"null"
			);
		iconCellViewIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewIcon.setContentView(iconCellViewIcon);
		// Span 2 reaches into the secondary row, which therefore begins with a null placeholder.
		cellViewIcon.setRowSpan(2);
		rowForPrimaryInfo.addCell(cellViewIcon);

		N4TemplateCellView cellViewValue=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewValue = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewValue.setLineSpacing(2);
		textCellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewValue.setContentView(textCellViewValue);
		rowForPrimaryInfo.addCell(cellViewValue);
		// The first row is complete before it is added; the second row is built afterwards.
		rowAPI.addRow(rowForPrimaryInfo);

		final N4TemplateRow rowForSecondaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// placeholder under the icon cell, which spans both rows
		rowForSecondaryInfo.addCell(null);

		N4TemplateCellView cellViewSecondaryInfo=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Final so the provider can capture it.
		final N4TemplateTextCellView textCellViewSecondaryInfo = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.SECONDARY
			);
		textCellViewSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewSecondaryInfo.setLineSpacing(2);
		textCellViewSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewSecondaryInfo.setContentView(textCellViewSecondaryInfo);
		rowForSecondaryInfo.addCell(cellViewSecondaryInfo);
		// The secondary row is added below the primary row.
		rowAPI.addRow(rowForSecondaryInfo);

		// The provider captures the icon view and the two text views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			// Shadows the outer value; cast per update.
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			// With null data this getter throws before any write.
			iconCellViewIcon.setIcon(value.getIconIdentifier());
			// Constant arguments, so the icon state never depends on the data.
			iconCellViewIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			textCellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// New builder for the primary cell.
			final N4TemplatePortionBuilder textBuilderValue = new N4TemplatePortionBuilder(value);

			{
			textBuilderValue.appendValue(value.getPrimaryInfo(), null);
			

			}
			// Content read after the append.
			textCellViewValue.setContent(textBuilderValue.getSpannableText());

			textCellViewSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// A separate builder for the secondary cell.
			final N4TemplatePortionBuilder textBuilderSecondaryInfo = new N4TemplatePortionBuilder(value);

			{
			textBuilderSecondaryInfo.appendValue(value.getSecondaryInfo(), null);
			

			}
			// Content read after the append.
			textCellViewSecondaryInfo.setContent(textBuilderSecondaryInfo.getSpannableText());

			}
		};
	
	}

	/**
	 * Two one-cell rows, primary over secondary, the same grid as the EDIT_DOUBLE_LINE_NO_IMAGE
	 * handler.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		// The cast makes data of another type fail before any row is added.
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow rowForPrimaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewPrimaryInfo=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewPrimaryInfo = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewPrimaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewPrimaryInfo.setLineSpacing(2);
		textCellViewPrimaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewPrimaryInfo.setContentView(textCellViewPrimaryInfo);
		rowForPrimaryInfo.addCell(cellViewPrimaryInfo);
		// Primary row first.
		rowAPI.addRow(rowForPrimaryInfo);

		final N4TemplateRow rowForSecondaryInfo = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewSecondaryInfo=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewSecondaryInfo = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.SECONDARY
			);
		textCellViewSecondaryInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewSecondaryInfo.setLineSpacing(2);
		textCellViewSecondaryInfo.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewSecondaryInfo.setContentView(textCellViewSecondaryInfo);
		rowForSecondaryInfo.addCell(cellViewSecondaryInfo);
		// Secondary row below it; no placeholder is needed since no cell spans rows.
		rowAPI.addRow(rowForSecondaryInfo);

		// The provider captures the two text views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			// Shadows the outer value; cast per update.
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			// Constant arguments, written before any getter runs.
			textCellViewPrimaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewPrimaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// New builder for the primary cell.
			final N4TemplatePortionBuilder textBuilderPrimaryInfo = new N4TemplatePortionBuilder(value);

			{
			textBuilderPrimaryInfo.appendValue(value.getPrimaryInfo(), null);
			

			}
			// Content read after the append.
			textCellViewPrimaryInfo.setContent(textBuilderPrimaryInfo.getSpannableText());

			textCellViewSecondaryInfo.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewSecondaryInfo.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// A separate builder for the secondary cell.
			final N4TemplatePortionBuilder textBuilderSecondaryInfo = new N4TemplatePortionBuilder(value);

			{
			textBuilderSecondaryInfo.appendValue(value.getSecondaryInfo(), null);
			

			}
			// Content read after the append.
			textCellViewSecondaryInfo.setContent(textBuilderSecondaryInfo.getSpannableText());

			}
		};
	
	}

	/**
	 * One row [icon | primary], the same shape as the other single-line handlers with an image.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		// The cast makes data of another type fail before the row is added.
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewIcon = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView iconCellViewIcon = new N4TemplateIconCellView(viewContext,
			N4TemplateCellIconAPI.CellSize.S,
			"null"
			);
		iconCellViewIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellViewIcon.setContentView(iconCellViewIcon);
		// No row span, since there is only one row.
		firstRow.addCell(cellViewIcon);

		N4TemplateCellView cellViewValue=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewValue = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewValue.setLineSpacing(2);
		textCellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewValue.setContentView(textCellViewValue);
		firstRow.addCell(cellViewValue);
		// The only row; no placeholders are needed.
		rowAPI.addRow(firstRow);

		// The provider captures the icon view and the primary text view.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			// Shadows the outer value; cast per update.
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			// With null data this getter throws before any write.
			iconCellViewIcon.setIcon(value.getIconIdentifier());
			// Constant arguments, so the icon state never depends on the data.
			iconCellViewIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			textCellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// New builder per update.
			final N4TemplatePortionBuilder textBuilderValue = new N4TemplatePortionBuilder(value);

			{
			textBuilderValue.appendValue(value.getPrimaryInfo(), null);
			

			}
			// Content read after the append.
			textCellViewValue.setContent(textBuilderValue.getSpannableText());

			}
		};
	
	}

	/**
	 * One row with just [primary]; no icon view is built.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object item, final Object state, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet)
	{
		final Context viewContext = rowAPI.getViewContext();
		// The cast makes data of another type fail before the row is added.
		final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;
		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cellViewValue=new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellViewValue = new N4TemplateTextCellView(viewContext,
			N4TemplateCellBaseContentAPI.CellSize.M,
			N4TemplateFormattingClass.PRIMARY
			);
		textCellViewValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellViewValue.setLineSpacing(2);
		textCellViewValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellViewValue.setContentView(textCellViewValue);
		firstRow.addCell(cellViewValue);
		// The only row, with a single cell.
		rowAPI.addRow(firstRow);

		// The provider captures the one text view.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
			
			// Shadows the outer value; cast per update.
			final TripleLineTemplateValueWithIcon value = (TripleLineTemplateValueWithIcon)item;

			// Constant arguments, written before any getter runs.
			textCellViewValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			textCellViewValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// New builder per update.
			final N4TemplatePortionBuilder textBuilderValue = new N4TemplatePortionBuilder(value);

			{
			textBuilderValue.appendValue(value.getPrimaryInfo(), null);
			

			}
			// Content read after the append.
			textCellViewValue.setContent(textBuilderValue.getSpannableText());

			}
		};
	
	}


	/**
	 * Two rows: [icon span 2 | primary] and [null | secondary]; the three content views are blank
	 * finals assigned inside nested blocks.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// Every view below is created with this context.
		Context context = rowAPI.getViewContext();
		// Blank finals: each is assigned exactly once in the blocks below, and Java's
		// definite-assignment rules must see all three assigned before the provider at the end
		// captures them.
		final N4TemplateIconCellView iconCell;
		final N4TemplateTextCellView primaryCell;
		final N4TemplateTextCellView secondaryCell;
		{
			// The cast inside the block makes data of another type fail before any row is added.
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				// row is block-local, so the second row's block can declare another row under the
				// same name.
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					// cell is block-local, so the sibling block below can declare another cell.
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
					// iconPosition
					{
						iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
						iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						cell.setContentView(iconCell);
					}
					
					// Span 2 covers both rows, which is why the second row starts with a null
					// placeholder.
					cell.setRowSpan(2);
					row.addCell(cell);
				}
				
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				// The first row is complete before it is added.
				rowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					// Placeholder for column 0 under the spanned icon.
					row.addCell(null);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
						secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						secondaryCell.setLineSpacing(2);
						secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(secondaryCell);
					}
					
					row.addCell(cell);
				}
				
				// The secondary row is added below the primary row.
				rowAPI.addRow(row);
			}
		}
		// The provider captures the icon view and the two text views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Cast per update; a wrong type fails before any view changes.
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					// set image, with default value NONE
					iconCell.setIcon(modelObjectSetter.getIconIdentifier());
					// Constant arguments, so the icon state never depends on the data.
					iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// The primary cell's states are written before its text.
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// A new builder per text cell, each inside its own braces.
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
					// The secondary cell uses the same constant choices as the primary cell.
					secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// A separate builder, so the secondary cell gets only the secondary info.
						portionBuilder.appendValue(modelObjectSetter.getSecondaryInfo(), null);
						secondaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * Two one-cell rows, [primary] over [secondary], with no icon and therefore no placeholders.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = rowAPI.getViewContext();
		// Blank finals assigned once in the blocks below; definite assignment must hold before the
		// provider captures them.
		final N4TemplateTextCellView primaryCell;
		final N4TemplateTextCellView secondaryCell;
		{
			// The cast makes data of another type fail before any row is added.
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				// Primary row added first.
				rowAPI.addRow(row);
			}
			{
				// Block-local row, so the same name serves the second row.
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
						secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						secondaryCell.setLineSpacing(2);
						secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(secondaryCell);
					}
					
					row.addCell(cell);
				}
				
				// Secondary row added below the primary row.
				rowAPI.addRow(row);
			}
		}
		// The provider captures the two text views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Cast per update; a wrong type fails before any view changes.
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					// Constant arguments, written before any getter runs.
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// New builder for the primary cell.
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
					secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// A separate builder for the secondary cell.
						portionBuilder.appendValue(modelObjectSetter.getSecondaryInfo(), null);
						secondaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * One row [icon | primary]; the icon has no row span.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = rowAPI.getViewContext();
		// Blank finals assigned once in the nested blocks, then captured by the provider.
		final N4TemplateIconCellView iconCell;
		final N4TemplateTextCellView primaryCell;
		{
			// The cast makes data of another type fail before the row is added.
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
					// iconPosition
					{
						iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
						iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						cell.setContentView(iconCell);
					}
					
					// No row span, since the grid has a single row.
					row.addCell(cell);
				}
				
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				// The only row; no placeholders are needed.
				rowAPI.addRow(row);
			}
		}
		// The provider captures the icon view and the primary text view.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Cast per update; null data fails at the getter below before any write.
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					// set image, with default value NONE
					iconCell.setIcon(modelObjectSetter.getIconIdentifier());
					// Constant arguments, so the icon state never depends on the data.
					iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// New builder per update, read right after the append.
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * One row with just [primary]; no icon view is built.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = rowAPI.getViewContext();
		// Blank final assigned once in the nested block, then captured.
		final N4TemplateTextCellView primaryCell;
		{
			// The cast makes data of another type fail before the row is added.
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				// The only row, with a single cell.
				rowAPI.addRow(row);
			}
		}
		// The provider captures the one text view.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Cast per update; a wrong type fails before any view changes.
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					// Constant arguments, written before any getter runs.
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// New builder per update.
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * Two rows: row 0 = [icon span 2 | primary], row 1 = [null | secondary].
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		Context context = rowAPI.getViewContext();
		// Blank finals assigned once in the nested blocks; the provider captures all three.
		final N4TemplateIconCellView iconCell;
		final N4TemplateTextCellView primaryCell;
		final N4TemplateTextCellView secondaryCell;
		{
			// The cast makes data of another type fail before any row is added.
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
					// iconPosition
					{
						iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
						iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						cell.setContentView(iconCell);
					}
					
					// Span 2 reaches into the second row, which starts with a null placeholder.
					cell.setRowSpan(2);
					row.addCell(cell);
				}
				
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				// The first row is complete before it is added.
				rowAPI.addRow(row);
			}
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					// Placeholder for column 0 under the spanned icon.
					row.addCell(null);
				}
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
						secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						secondaryCell.setLineSpacing(2);
						secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(secondaryCell);
					}
					
					row.addCell(cell);
				}
				
				// Secondary row added below the primary row.
				rowAPI.addRow(row);
			}
		}
		// The provider captures the icon view and the two text views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Cast per update; null data fails at the icon getter before any write.
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					// set image, with default value NONE
					iconCell.setIcon(modelObjectSetter.getIconIdentifier());
					// Constant arguments, so the icon state never depends on the data.
					iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// New builder for the primary cell.
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
					// The secondary cell uses the same constant choices as the primary cell.
					secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// A separate builder for the secondary cell.
						portionBuilder.appendValue(modelObjectSetter.getSecondaryInfo(), null);
						secondaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * Two rows with no icon: the primary text cell filled from getPrimaryInfo, then the secondary
	 * text cell filled from getSecondaryInfo.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, final Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
		// Every view below is created with this context.
		Context context = rowAPI.getViewContext();
		final N4TemplateTextCellView primaryCell;
		// Blank finals assigned once in the nested blocks; definite assignment must hold before
		// the provider captures them.
		final N4TemplateTextCellView secondaryCell;
		{
			// The cast makes data of another type fail before any row is added.
			final TripleLineTemplateValueWithIcon modelObjectGetter = ((TripleLineTemplateValueWithIcon)modelObject);
			{
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						primaryCell.setLineSpacing(2);
						primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(primaryCell);
					}
					
					row.addCell(cell);
				}
				
				// Primary row added first.
				rowAPI.addRow(row);
			}
			{
				// No null placeholder here, since no cell spans into this row.
				N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				{
					N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
					{
						secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
						secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						secondaryCell.setLineSpacing(2);
						secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						cell.setContentView(secondaryCell);
					}
					
					row.addCell(cell);
				}
				
				// Secondary row added below the primary row.
				rowAPI.addRow(row);
			}
		}
		// The provider captures the two text views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			public void updateTemplate(Object modelObject, Object uidlObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Cast per update; a wrong type fails before any view changes.
				TripleLineTemplateValueWithIcon modelObjectSetter = ((TripleLineTemplateValueWithIcon)modelObject);
				{
					// Constant arguments, written before any getter runs.
					primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// New builder for the primary cell.
						portionBuilder.appendValue(modelObjectSetter.getPrimaryInfo(), null);
						primaryCell.setContent(portionBuilder.getSpannableText());
					}
					secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					{
						// Set text in cells
						N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObjectSetter);
						// A separate builder for the secondary cell.
						portionBuilder.appendValue(modelObjectSetter.getSecondaryInfo(), null);
						secondaryCell.setContent(portionBuilder.getSpannableText());
					}
				}
			}
		};
	}


    /**
     * Mirror of the double line: row 0 = [primary | icon span 2], row 1 = [secondary | null]; the
     * icon sits in the last column, so the row-1 placeholder comes after the text cell instead of
     * before it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, final Object data,
                                                                                                                                                                                             final Object supplementaryData, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        // The cast makes data of another type fail before any row is added.
        final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;
        //prepare row declarations
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // RIGHT alignment here, where most handlers in this class align text LEFT.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1011.setContentView(cell101);

        row1.addCell(cell1011);
        //prepare cell declarations
        N4TemplateCellView cell1012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        //prepare content view declaration
        final N4TemplateIconCellView cell102 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        // The icon view is created after the primary text view, because it fills the second column
        // of row 0.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        cell1012.setContentView(cell102);
        // Span 2 covers column 1 in both rows, which is why row 2 ends with a null.
        cell1012.setRowSpan(2);
        row1.addCell(cell1012);

        // The first row is complete before it is added.
        api.addRow(row1);
        //prepare row declarations
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell2011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // The secondary text is right-aligned like the primary text.
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell2011.setContentView(cell201);

        row2.addCell(cell2011);
        // Trailing placeholder for column 1 under the spanned icon.
        row2.addCell(null);

        // Secondary row added below the primary row.
        api.addRow(row2);
        // The provider captures cell101, cell102 and cell201.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object supplementaryData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Shadows the outer localValue; cast per update.
                final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;

                // Updates follow column order, so the primary text cell is written before the
                // icon.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder for the primary cell.
                N4TemplatePortionBuilder N4TemplatePortionBuilder101 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder101.appendValue(localValue.getPrimaryInfo(), null);
                cell101.setContent(N4TemplatePortionBuilder101.getSpannableText());

                // Here cell102 is the icon view in column 1, unlike the other handlers that use a
                // cell102 name for a text view.
                cell102.setIcon(localValue.getIconIdentifier());
                // Constant arguments, so the icon state never depends on the data.
                cell102.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder for the secondary cell.
                N4TemplatePortionBuilder N4TemplatePortionBuilder201 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder201.appendValue(localValue.getSecondaryInfo(), null);
                cell201.setContent(N4TemplatePortionBuilder201.getSpannableText());
            }
        };
    }

    /**
     * One row [icon | primary]; no row span is set.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, final Object data,
                                                                                                                                                                                           final Object supplementaryData, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        // The cast makes data of another type fail before the row is added.
        final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;
        //prepare row declarations
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        //prepare content view declaration
        final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        // The wrapper is not captured; only the icon view inside it is final.
        cell1011.setContentView(cell101);

        row1.addCell(cell1011);
        //prepare cell declarations
        N4TemplateCellView cell1012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1012.setContentView(cell102);

        row1.addCell(cell1012);

        // The only row; no placeholders are needed.
        api.addRow(row1);
        // The provider captures the icon view and the primary text view.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object supplementaryData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Shadows the outer localValue; cast per update.
                final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;

                // With null data this getter throws before any write.
                cell101.setIcon(localValue.getIconIdentifier());
                cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder per update, read right after the append.
                N4TemplatePortionBuilder N4TemplatePortionBuilder102 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder102.appendValue(localValue.getPrimaryInfo(), null);
                cell102.setContent(N4TemplatePortionBuilder102.getSpannableText());
            }
        };
    }

    /**
     * One row with just [primary]; no icon view is built.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, final Object data,
                                                                                                                                                                                                      final Object supplementaryData, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        // The cast makes data of another type fail before the row is added.
        final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;
        //prepare row declarations
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1011.setContentView(cell101);

        row1.addCell(cell1011);

        // The only row, with a single cell.
        api.addRow(row1);
        // The provider captures the one text view.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object supplementaryData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Shadows the outer localValue; cast per update.
                final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;

                // Constant arguments, written before any getter runs.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder N4TemplatePortionBuilder101 = new N4TemplatePortionBuilder(localValue);
                // Builder read right after the append.
                N4TemplatePortionBuilder101.appendValue(localValue.getPrimaryInfo(), null);
                cell101.setContent(N4TemplatePortionBuilder101.getSpannableText());
            }
        };
    }

    /**
     * Two rows: row 0 = [icon span 2 | primary], row 1 = [null | secondary].
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api, final Object data,
                                                                                                                                                                                           final Object supplementaryData, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        // The cast makes data of another type fail before any row is added.
        final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;
        //prepare row declarations
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        //prepare content view declaration
        final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cell1011.setContentView(cell101);
        // Span 2 covers both rows, so row 2 starts with a null.
        cell1011.setRowSpan(2);
        row1.addCell(cell1011);
        //prepare cell declarations
        N4TemplateCellView cell1012 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1012.setContentView(cell102);

        row1.addCell(cell1012);

        // The first row is complete before it is added.
        api.addRow(row1);
        //prepare row declarations
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for column 0 under the spanned icon.
        row2.addCell(null);
        //prepare cell declarations
        N4TemplateCellView cell2011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell2011.setContentView(cell202);

        row2.addCell(cell2011);

        // Secondary row added below the primary row.
        api.addRow(row2);
        // The provider captures the icon view and the two text views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object supplementaryData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Shadows the outer localValue; cast per update.
                final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;

                // With null data this getter throws before any write.
                cell101.setIcon(localValue.getIconIdentifier());
                cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder for the primary cell.
                N4TemplatePortionBuilder N4TemplatePortionBuilder102 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder102.appendValue(localValue.getPrimaryInfo(), null);
                cell102.setContent(N4TemplatePortionBuilder102.getSpannableText());

                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder for the secondary cell.
                N4TemplatePortionBuilder N4TemplatePortionBuilder202 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder202.appendValue(localValue.getSecondaryInfo(), null);
                cell202.setContent(N4TemplatePortionBuilder202.getSpannableText());
            }
        };
    }

    /**
     * Two one-cell rows, [primary] over [secondary], with no icon and no placeholders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, final Object data,
                                                                                                                                                                                                      final Object supplementaryData, final N4TemplateBoxType n4TemplateBoxType, final N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        Context context = api.getViewContext();
        // The cast makes data of another type fail before any row is added.
        final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;
        //prepare row declarations
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell1011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1011.setContentView(cell101);

        row1.addCell(cell1011);

        // Primary row added first.
        api.addRow(row1);
        //prepare row declarations
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        //prepare cell declarations
        N4TemplateCellView cell2011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //prepare content view declaration
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell2011.setContentView(cell201);

        row2.addCell(cell2011);

        // Secondary row added below it.
        api.addRow(row2);
        // The provider captures the two text views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object supplementaryData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Shadows the outer localValue; cast per update.
                final TripleLineTemplateValueWithIcon localValue = (TripleLineTemplateValueWithIcon) data;

                // Constant arguments, written before any getter runs.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder for the primary cell.
                N4TemplatePortionBuilder N4TemplatePortionBuilder101 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder101.appendValue(localValue.getPrimaryInfo(), null);
                cell101.setContent(N4TemplatePortionBuilder101.getSpannableText());

                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder for the secondary cell.
                N4TemplatePortionBuilder N4TemplatePortionBuilder201 = new N4TemplatePortionBuilder(localValue);
                N4TemplatePortionBuilder201.appendValue(localValue.getSecondaryInfo(), null);
                cell201.setContent(N4TemplatePortionBuilder201.getSpannableText());
            }
        };
    }

	/**
	 * Three rows: [icon span 3 | primary], [null | secondary], [null | context]; row and cell are
	 * reused variables, while each content view has its own final local for capture.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI $, Object __it,
	Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

		// Every view below is created with this context; the row API is the parameter named $.
		final Context context = $.getViewContext();

		// The cast makes data of another type fail before any row is added.
		final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;


		// row is reassigned for each of the three rows; each instance goes to addRow before the
		// next assignment, or the earlier row would never reach the row API.
		N4TemplateRow row;
		// cell is reassigned for every wrapper; it is never captured, so reassignment is allowed.
		N4TemplateCellView cell;

			// Row, rowSpan 3
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// Final local, so the provider can capture it.
			final N4TemplateIconCellView cell101 =
				new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			// Span 3 is set before the wrapper is added, and the secondary and context rows begin
			// with null placeholders for it.
			cell.setRowSpan(3);			row.addCell(cell);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell102 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);

						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell102);
				row.addCell(cell);
			// The primary row is complete before it is added, and the next row reuses the same
			// variable.
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The secondary row starts with a null for the icon column, so this view lands in
			// column 1.
			final N4TemplateTextCellView cell202 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell202.setLineSpacing(2);

						cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell202);
				row.addCell(cell);
			// Secondary row added before row is reassigned.
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The context row also starts with a null for the icon column.
			final N4TemplateTextCellView cell302 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell302.setLineSpacing(2);

						cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell302);
				row.addCell(cell);
			// The third row goes in before the provider is returned.
			$.addRow(row);


		// The provider captures cell101, cell102, cell202 and cell302.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object __it,
				Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

				// Shadows the outer it; cast per update.
				final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;

						// With null data this getter throws before any write.
						cell101.setIcon(it.getIconIdentifier());

						// Constant arguments, so the icon state never depends on the data.
						cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// New builder for the primary cell.
						N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(it);

						builder102.appendValue(it.getPrimaryInfo(), null);

						cell102.setContent(builder102.getSpannableText());


						cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// A separate builder for the secondary cell.
						N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(it);

						builder202.appendValue(it.getSecondaryInfo(), null);

						cell202.setContent(builder202.getSpannableText());


						// The context cell passes null as the second argument, unlike the two
						// cells above.
						cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

						cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


						N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(it);

						// Context text comes from getContext.
						builder302.appendValue(it.getContext(), null);

						cell302.setContent(builder302.getSpannableText());

			}
		};
	}

	/**
	 * Same three-row grid and update steps as the OUTPUT_SUMMARY handler: [icon span 3 | primary],
	 * [null | secondary], [null | context].
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI $, Object __it,
	Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

		final Context context = $.getViewContext();

		// The cast makes data of another type fail before any row is added.
		final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;


		// Reassigned per row; each row is added before the next assignment.
		N4TemplateRow row;
		N4TemplateCellView cell;

			// Row, rowSpan 3
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			final N4TemplateIconCellView cell101 =
				new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			// Span 3 covers all three rows, which is why the two later rows start with a null.
			cell.setRowSpan(3);			row.addCell(cell);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell102 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);

						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell102);
				row.addCell(cell);
			// The primary row goes in before row is reassigned.
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell202 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell202.setLineSpacing(2);

						cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell202);
				row.addCell(cell);
			// Secondary row added with its leading placeholder.
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell302 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell302.setLineSpacing(2);

						cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell302);
				row.addCell(cell);
			// Context row added before the provider is returned.
			$.addRow(row);


		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object __it,
				Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

				// Shadows the outer it; cast per update.
				final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;

						// With null data this getter throws before any write.
						cell101.setIcon(it.getIconIdentifier());

						cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// New builder for the primary cell.
						N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(it);

						builder102.appendValue(it.getPrimaryInfo(), null);

						cell102.setContent(builder102.getSpannableText());


						cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// A separate builder for the secondary cell.
						N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(it);

						builder202.appendValue(it.getSecondaryInfo(), null);

						cell202.setContent(builder202.getSpannableText());


						// The context cell passes null as the second argument, unlike the cells
						// above.
						cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

						cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


						N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(it);

						// Context text comes from getContext.
						builder302.appendValue(it.getContext(), null);

						cell302.setContent(builder302.getSpannableText());

			}
		};
	}

	/**
	 * Two rows spaced with RowSpacing.S: [icon span 2 | primary], [null | secondary]; there is no
	 * context line.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI $, Object __it,
	Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

		final Context context = $.getViewContext();

		// The cast makes data of another type fail before any row is added.
		final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;


		// Reassigned per row; each row is added before the next assignment.
		N4TemplateRow row;
		N4TemplateCellView cell;

			// Row, rowSpan 2
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			final N4TemplateIconCellView cell101 =
				new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			// Span 2 matches the two rows, so the second row starts with a null.
			cell.setRowSpan(2);			row.addCell(cell);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell102 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);

						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell102);
				row.addCell(cell);
			// The primary row goes in before row is reassigned.
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell202 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell202.setLineSpacing(2);

						cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell202);
				row.addCell(cell);
			// Secondary row added with its leading placeholder.
			$.addRow(row);


		// The provider captures cell101, cell102 and cell202.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object __it,
				Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

				// Shadows the outer it; cast per update.
				final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;

						// With null data this getter throws before any write.
						cell101.setIcon(it.getIconIdentifier());

						cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// New builder for the primary cell.
						N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(it);

						builder102.appendValue(it.getPrimaryInfo(), null);

						cell102.setContent(builder102.getSpannableText());


						cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// A separate builder for the secondary cell.
						N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(it);

						builder202.appendValue(it.getSecondaryInfo(), null);

						cell202.setContent(builder202.getSpannableText());

			}
		};
	}

	/**
	 * Same three-row grid and update steps as the OUTPUT_SUMMARY handler.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI $, Object __it,
	Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

		final Context context = $.getViewContext();

		// The cast makes data of another type fail before any row is added.
		final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;


		// Reassigned per row; each row is added before the next assignment.
		N4TemplateRow row;
		N4TemplateCellView cell;

			// Row, rowSpan 3
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			final N4TemplateIconCellView cell101 =
				new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			// Span 3 reaches through the secondary and context rows, each of which starts with a
			// null.
			cell.setRowSpan(3);			row.addCell(cell);

			// Cell
			cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell102 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);

						cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell102);
				row.addCell(cell);
			// The primary row goes in before row is reassigned.
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell202 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell202.setLineSpacing(2);

						cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell202);
				row.addCell(cell);
			// Secondary row added with its leading placeholder.
			$.addRow(row);


			// Row
			row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

			// Cell

			    row.addCell(null);

		// Cell
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView cell302 =
				new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell302.setLineSpacing(2);

						cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell.setContentView(cell302);
				row.addCell(cell);
			// Context row added before the provider is returned.
			$.addRow(row);


		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object __it,
				Object addInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {

				// Shadows the outer it; cast per update.
				final TripleLineTemplateValueWithIcon it = (TripleLineTemplateValueWithIcon) __it;

						// With null data this getter throws before any write.
						cell101.setIcon(it.getIconIdentifier());

						cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// New builder for the primary cell.
						N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(it);

						builder102.appendValue(it.getPrimaryInfo(), null);

						cell102.setContent(builder102.getSpannableText());


						cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

						cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));


						// A separate builder for the secondary cell.
						N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(it);

						builder202.appendValue(it.getSecondaryInfo(), null);

						cell202.setContent(builder202.getSpannableText());


						// The context cell passes null as the second argument, unlike the cells
						// above.
						cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));

						cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));


						N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(it);

						// Context text comes from getContext.
						builder302.appendValue(it.getContext(), null);

						cell302.setContent(builder302.getSpannableText());

			}
		};
	}


	/**
	 * Builds the output-anchor variant of the template: a small fixed-size icon cell spanning three
	 * rows on the left, followed by a primary, a secondary and a context text row, all of medium size.
	 * The icon, texts and states are wired up later by the returned update provider.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI template, Object initialTemplateData,
			Object initialContextData, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

		// Every view below is created with this context.
		final Context context = template.getViewContext();
		// The cast makes data of another type fail before any row is added.
		TripleLineTemplateValueWithIcon tripleLinevalueI = (TripleLineTemplateValueWithIcon)initialTemplateData;

		// Blank finals, each assigned once below; definite assignment must hold before the
		// provider captures them.
		final N4TemplateIconCellView anIconView;
		final N4TemplateTextCellView primaryTextCell;
		final N4TemplateTextCellView secondaryTextCell;
		final N4TemplateTextCellView contextTextCell;

		// layout => icon / primary info / secondary infos
		final N4TemplateRow rowP = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView leftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// cell icon
			// create an icon view
			anIconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			anIconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			leftCell.setContentView(anIconView);
			// Span 3 covers rowP, rowS and rowC, which is why the last two start with a null.
			leftCell.setRowSpan(3);
			rowP.addCell(leftCell);

			N4TemplateCellView rightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			rightCell.setContentView(primaryTextCell);
			rowP.addCell(rightCell);
			// The primary row is complete when it is added.
			template.addRow(rowP);
		}

		// second row
		final N4TemplateRow rowS = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for column 0 under the spanned icon.
		rowS.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(secondaryTextCell);
			rowS.addCell(cell);
			// Secondary row added below the primary row.
			template.addRow(rowS);
		}

		// third row
		final N4TemplateRow rowC = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for column 0 in the context row.
		rowC.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextTextCell.setLineSpacing(2);
			contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(contextTextCell);
			rowC.addCell(cell);
			// Context row added last.
			template.addRow(rowC);
		}

		// The provider captures the icon view and the three text views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object o1, Object o2, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

				// Cast per update; the name differs from the outer local, but the object is the
				// data passed to this update.
				TripleLineTemplateValueWithIcon doubleLineValueI = (TripleLineTemplateValueWithIcon)o1;

				// With null data this getter throws before any write.
				anIconView.setIcon(doubleLineValueI.getIconIdentifier());
				// Constant arguments, so the icon state never depends on the data.
				anIconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// New builder for the primary cell.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getPrimaryInfo(), null);

				primaryTextCell.setContent(portionBuilder.getSpannableText());

				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// The variable is reused but a new builder is created, so the secondary cell gets
				// only the secondary info.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getSecondaryInfo(), null);

				secondaryTextCell.setContent(portionBuilder.getSpannableText());

				// The context cell passes null as the second argument, unlike the two cells above.
				contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				// A third new builder, this one for the context text.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getContext(), null);

				contextTextCell.setContent(portionBuilder.getSpannableText());
			}
		};

	}

	/**
	 * Builds the output-list variant: a small fixed-size icon cell spanning three rows on the left,
	 * followed by a primary, a secondary and a context text row, all of medium size. The returned
	 * update provider wires the icon, texts and states.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI template, Object initialTemplateData, Object initialContextData, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

		// Every view below is created with this context.
		final Context context = template.getViewContext();
		// The cast makes data of another type fail before any row is added.
		TripleLineTemplateValueWithIcon tripleLinevalueI = (TripleLineTemplateValueWithIcon)initialTemplateData;

		// Blank finals assigned once below, then captured by the provider.
		final N4TemplateIconCellView anIconView;
		final N4TemplateTextCellView primaryTextCell;
		final N4TemplateTextCellView secondaryTextCell;
		final N4TemplateTextCellView contextTextCell;

		// layout => icon / primary info / secondary infos
		final N4TemplateRow rowP = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView leftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// cell icon
			// create an icon view
			anIconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			anIconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			leftCell.setContentView(anIconView);
			// Span 3 covers the three rows; rowS and rowC start with a null.
			leftCell.setRowSpan(3);
			rowP.addCell(leftCell);

			N4TemplateCellView rightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			rightCell.setContentView(primaryTextCell);
			rowP.addCell(rightCell);
			// The primary row is complete when it is added.
			template.addRow(rowP);
		}

		// second row
		final N4TemplateRow rowS = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder under the spanned icon.
		rowS.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(secondaryTextCell);
			rowS.addCell(cell);
			template.addRow(rowS);
		}

		// third row
		final N4TemplateRow rowC = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder under the spanned icon for the context row.
		rowC.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextTextCell.setLineSpacing(2);
			contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(contextTextCell);
			rowC.addCell(cell);
			template.addRow(rowC);
		}

		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object o1, Object o2, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

				// Cast per update; a wrong type fails before any view changes.
				TripleLineTemplateValueWithIcon doubleLineValueI = (TripleLineTemplateValueWithIcon)o1;

				// With null data this getter throws before any write.
				anIconView.setIcon(doubleLineValueI.getIconIdentifier());
				anIconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// New builder for the primary cell.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getPrimaryInfo(), null);

				primaryTextCell.setContent(portionBuilder.getSpannableText());

				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A new builder instance for the secondary cell, assigned to the same variable.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getSecondaryInfo(), null);

				secondaryTextCell.setContent(portionBuilder.getSpannableText());

				// The context cell passes null as the second argument, unlike the cells above.
				contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				// A new builder for the context text.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getContext(), null);

				contextTextCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the multi-column output-list variant: the same icon / primary / secondary / context
	 * layout as the output-list variant. The returned update provider wires the icon, texts and states.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI template, Object initialTemplateData, Object initialContextData, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

		// Every view below is created with this context.
		final Context context = template.getViewContext();
		// The cast makes data of another type fail before any row is added.
		TripleLineTemplateValueWithIcon tripleLinevalueI = (TripleLineTemplateValueWithIcon)initialTemplateData;

		// Blank finals assigned once below, then captured by the provider.
		final N4TemplateIconCellView anIconView;
		final N4TemplateTextCellView primaryTextCell;
		final N4TemplateTextCellView secondaryTextCell;
		final N4TemplateTextCellView contextTextCell;

		// layout => icon / primary info / secondary infos
		final N4TemplateRow rowP = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView leftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// cell icon
			// create an icon view
			anIconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			anIconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			leftCell.setContentView(anIconView);
			// Span 3 covers the three rows; rowS and rowC start with a null.
			leftCell.setRowSpan(3);
			rowP.addCell(leftCell);

			N4TemplateCellView rightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			rightCell.setContentView(primaryTextCell);
			rowP.addCell(rightCell);
			// The primary row is complete when it is added.
			template.addRow(rowP);
		}

		// second row
		final N4TemplateRow rowS = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder under the spanned icon.
		rowS.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(secondaryTextCell);
			rowS.addCell(cell);
			template.addRow(rowS);
		}

		// third row
		final N4TemplateRow rowC = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder under the spanned icon for the context row.
		rowC.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextTextCell.setLineSpacing(2);
			contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(contextTextCell);
			rowC.addCell(cell);
			template.addRow(rowC);
		}

		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object o1, Object o2, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

				// Cast per update; a wrong type fails before any view changes.
				TripleLineTemplateValueWithIcon doubleLineValueI = (TripleLineTemplateValueWithIcon)o1;

				// With null data this getter throws before any write.
				anIconView.setIcon(doubleLineValueI.getIconIdentifier());
				anIconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// New builder for the primary cell.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getPrimaryInfo(), null);

				primaryTextCell.setContent(portionBuilder.getSpannableText());

				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A new builder instance for the secondary cell.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getSecondaryInfo(), null);

				secondaryTextCell.setContent(portionBuilder.getSpannableText());

				// The context cell passes null as the second argument, unlike the cells above.
				contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				// A new builder for the context text.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getContext(), null);

				contextTextCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the notification variant: a small fixed-size icon cell spanning three rows on the left,
	 * followed by a primary, a secondary and a context text row, all of medium size. The returned
	 * update provider wires the icon, texts and states.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI template, Object initialTemplateData, Object initialContextData, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

		// Every view below is created with this context.
		final Context context = template.getViewContext();
		// The cast makes data of another type fail before any row is added.
		TripleLineTemplateValueWithIcon tripleLinevalueI = (TripleLineTemplateValueWithIcon)initialTemplateData;

		// Blank finals assigned once below, then captured by the provider.
		final N4TemplateIconCellView anIconView;
		final N4TemplateTextCellView primaryTextCell;
		final N4TemplateTextCellView secondaryTextCell;
		final N4TemplateTextCellView contextTextCell;

		// layout => icon / primary info / secondary infos
		final N4TemplateRow rowP = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			N4TemplateCellView leftCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// cell icon
			// create an icon view
			anIconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			anIconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			leftCell.setContentView(anIconView);
			// Span 3 covers the three rows; rowS and rowC start with a null.
			leftCell.setRowSpan(3);
			rowP.addCell(leftCell);

			N4TemplateCellView rightCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			primaryTextCell.setLineSpacing(2);
			primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			rightCell.setContentView(primaryTextCell);
			rowP.addCell(rightCell);
			// The primary row is complete when it is added.
			template.addRow(rowP);
		}

		// second row
		final N4TemplateRow rowS = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder under the spanned icon.
		rowS.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			secondaryTextCell.setLineSpacing(2);
			secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(secondaryTextCell);
			rowS.addCell(cell);
			template.addRow(rowS);
		}

		// third row
		final N4TemplateRow rowC = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder under the spanned icon for the context row.
		rowC.addCell(null);

		{
			N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			contextTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
			contextTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contextTextCell.setLineSpacing(2);
			contextTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(contextTextCell);
			rowC.addCell(cell);
			template.addRow(rowC);
		}

		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object o1, Object o2, N4TemplateBoxType preferredBoxType, N4BasicTemplateStyleSetType preferredStyleSet) {

				// Cast per update; a wrong type fails before any view changes.
				TripleLineTemplateValueWithIcon doubleLineValueI = (TripleLineTemplateValueWithIcon)o1;

				// With null data this getter throws before any write.
				anIconView.setIcon(doubleLineValueI.getIconIdentifier());
				anIconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// New builder for the primary cell.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getPrimaryInfo(), null);

				primaryTextCell.setContent(portionBuilder.getSpannableText());

				secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A new builder instance for the secondary cell.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getSecondaryInfo(), null);

				secondaryTextCell.setContent(portionBuilder.getSpannableText());

				// The context cell passes null as the second argument, unlike the cells above.
				contextTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				contextTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

				// A new builder for the context text.
				portionBuilder = new N4TemplatePortionBuilder(doubleLineValueI);
				portionBuilder.appendValue(doubleLineValueI.getContext(), null);

				contextTextCell.setContent(portionBuilder.getSpannableText());
			}
		};
	}


    /**
    * Fills the template view of a {@link TripleLineTemplateValueWithIcon} object with content
    * for the input N4TemplateBoxType OUTPUT_PIXELGRID_ITEM and the variant 1 of the template style.
    */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI provider, Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
    {
        // Every view below is created with this context.
        final Context context = provider.getViewContext();
        // The cast makes data of another type fail before any row is added.
        final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

        // Final template values
        final N4TemplateIconCellView cell101;
        // Blank finals, assigned once through chained assignments inside the blocks below.
        final N4TemplateTextCellView cell102;
        final N4TemplateTextCellView cell202;
        final N4TemplateTextCellView cell302;

        // Initialize Row  
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /* Initialize Cell [101, 0] */
        { 
        // The wrapper is block-local; only the content views escape the block.
        final N4TemplateCellView cell_101_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        /* Initialize content */
        final N4TemplateIconCellView cell101_ = 
            cell101 = 
            new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        // The chained assignment above sets both the blank final cell101, which the provider
        // captures, and the block-local alias cell101_, used only within this block.
        cell101_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER );
        cell_101_0.setContentView(cell101_);
        // Span 3 covers the three rows, which is why row_1 and row_2 start with a null.
        cell_101_0.setRowSpan(3);
        row.addCell(cell_101_0); ;
        } 
        /* Initialize Cell [101, 1] */
        { 
        final N4TemplateCellView cell_101_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell102_ = 
            cell102 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // The text view is configured through cell102; cell102_ names the same object.
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_101_1.setContentView(cell102_);
        row.addCell(cell_101_1); ;
        } 
        // The primary row is complete when it is added.
        provider.addRow(row);
        /* Initialize Row  */
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for column 0 under the spanned icon.
        row_1.addCell(null); ;
        /* Initialize Cell [202, 2] */
        { 
        final N4TemplateCellView cell_202_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell202_ = 
            cell202 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_202_2.setContentView(cell202_);
        row_1.addCell(cell_202_2); ;
        } 
        provider.addRow(row_1);
        /* Initialize Row  */
        final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the spanned icon for the context row.
        row_2.addCell(null); ;
        /* Initialize Cell [302, 3] */
        { 
        final N4TemplateCellView cell_302_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell302_ = 
            cell302 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_302_3.setContentView(cell302_);
        row_2.addCell(cell_302_3); ;
        } 
        // The context row goes in before the provider is returned.
        provider.addRow(row_2);
        
        return 
        new N4TemplateProvider.TemplateUpdateProvider() { 
            // The provider captures cell101, cell102, cell202 and cell302.
            @Override
            public void updateTemplate(Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
            {
                // Shadows the outer content; cast per update.
                final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

                // With null data this getter throws before any write.
                cell101.setIcon(content.getIconIdentifier());
                {
                    
                        // Constant arguments, so the icon state never depends on the data.
                        cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    
                        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // New builder per text cell, scoped by the surrounding braces.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    // Content is read after the append on the same line.
                    textBuilder.appendValue(content.getPrimaryInfo(), null);cell102.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // A separate builder for the secondary cell.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getSecondaryInfo(), null);cell202.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        // The context cell passes null as the second argument, unlike the cells
                        // above.
                        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // A new builder for the context text.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getContext(), null);cell302.setContent(textBuilder.getSpannableText()); 
                }
            } 
        };
    }

    /**
    * Fills the template view of a {@link TripleLineTemplateValueWithIcon} object with content
    * for the input N4TemplateBoxType OUTPUT_MENUITEM and the variant 1 of the template style.
    */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1(N4TemplateRowAPI provider, Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
    {
        // Two rows: [icon span 2 | primary] and [null | secondary]; there is no context line.
        final Context context = provider.getViewContext();
        // The cast makes data of another type fail before any row is added.
        final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

        // Final template values
        final N4TemplateIconCellView cell101;
        // Blank finals assigned once through chained assignments in the blocks below.
        final N4TemplateTextCellView cell102;
        final N4TemplateTextCellView cell202;

        // Initialize Row  
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /* Initialize Cell [101, 0] */
        { 
        final N4TemplateCellView cell_101_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        /* Initialize content */
        final N4TemplateIconCellView cell101_ = 
            cell101 = 
            new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER );
        cell_101_0.setContentView(cell101_);
        // Span 2 matches the two rows, so row_1 starts with a null.
        cell_101_0.setRowSpan(2);
        row.addCell(cell_101_0); ;
        } 
        /* Initialize Cell [101, 1] */
        { 
        final N4TemplateCellView cell_101_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell102_ = 
            cell102 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_101_1.setContentView(cell102_);
        row.addCell(cell_101_1); ;
        } 
        // The primary row is complete when it is added.
        provider.addRow(row);
        /* Initialize Row  */
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for column 0 under the spanned icon.
        row_1.addCell(null); ;
        /* Initialize Cell [202, 2] */
        { 
        final N4TemplateCellView cell_202_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell202_ = 
            cell202 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_202_2.setContentView(cell202_);
        row_1.addCell(cell_202_2); ;
        } 
        // The secondary row goes in before the provider is returned.
        provider.addRow(row_1);
        
        // The provider captures cell101, cell102 and cell202.
        return 
        new N4TemplateProvider.TemplateUpdateProvider() { 
            @Override
            public void updateTemplate(Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
            {
                // Shadows the outer content; cast per update.
                final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

                // With null data this getter throws before any write.
                cell101.setIcon(content.getIconIdentifier());
                {
                    
                        cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    
                        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // New builder for the primary cell.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getPrimaryInfo(), null);cell102.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // A separate builder for the secondary cell.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getSecondaryInfo(), null);cell202.setContent(textBuilder.getSpannableText()); 
                }
            } 
        };
    }

    /**
    * Fills the template view of a {@link TripleLineTemplateValueWithIcon} object with content
    * for the input N4TemplateBoxType OUTPUT_TABLEOUTPUTFIELD and the variant 1 of the template style.
    */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI provider, Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
    {
        // Two one-cell rows of right-aligned text, [primary] over [secondary], with no icon and no
        // placeholders.
        final Context context = provider.getViewContext();
        // The cast makes data of another type fail before any row is added.
        final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

        // Final template values
        final N4TemplateTextCellView cell101;
        // Blank finals assigned once through chained assignments below.
        final N4TemplateTextCellView cell201;

        // Initialize Row  
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /* Initialize Cell [101, 0] */
        { 
        final N4TemplateCellView cell_101_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell101_ = 
            cell101 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Right alignment, matching the secondary cell below.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_101_0.setContentView(cell101_);
        row.addCell(cell_101_0); ;
        } 
        // Primary row added first.
        provider.addRow(row);
        /* Initialize Row  */
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /* Initialize Cell [201, 1] */
        { 
        // No leading null here, since no cell spans into this row.
        final N4TemplateCellView cell_201_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell201_ = 
            cell201 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_201_1.setContentView(cell201_);
        row_1.addCell(cell_201_1); ;
        } 
        // Secondary row added before the provider is returned.
        provider.addRow(row_1);
        
        // The provider captures cell101 and cell201.
        return 
        new N4TemplateProvider.TemplateUpdateProvider() { 
            @Override
            public void updateTemplate(Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
            {
                // Shadows the outer content; cast per update.
                final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

                {
                    
                        // Constant arguments, written before any getter runs.
                        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // New builder for the primary cell.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getPrimaryInfo(), null);cell101.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // A separate builder for the secondary cell.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getSecondaryInfo(), null);cell201.setContent(textBuilder.getSpannableText()); 
                }
            } 
        };
    }

    /**
    * Fills the template view of a {@link TripleLineTemplateValueWithIcon} object with content
    * for the input N4TemplateBoxType OUTPUT_TEMPLATE_ACTIONLIST and the variant 1 of the template style.
    */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI provider, Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
    {
        // Three rows: [icon span 3 | primary], [null | secondary], [null | context].
        final Context context = provider.getViewContext();
        // The cast makes data of another type fail before any row is added.
        final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

        // Final template values
        final N4TemplateIconCellView cell101;
        // Blank finals assigned once through chained assignments below.
        final N4TemplateTextCellView cell102;
        final N4TemplateTextCellView cell202;
        final N4TemplateTextCellView cell302;

        // Initialize Row  
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        /* Initialize Cell [101, 0] */
        { 
        final N4TemplateCellView cell_101_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        /* Initialize content */
        final N4TemplateIconCellView cell101_ = 
            cell101 = 
            new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell101_.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER );
        cell_101_0.setContentView(cell101_);
        // Span 3 covers the three rows, so row_1 and row_2 start with a null.
        cell_101_0.setRowSpan(3);
        row.addCell(cell_101_0); ;
        } 
        /* Initialize Cell [101, 1] */
        { 
        final N4TemplateCellView cell_101_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell102_ = 
            cell102 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_101_1.setContentView(cell102_);
        row.addCell(cell_101_1); ;
        } 
        // The primary row is complete when it is added.
        provider.addRow(row);
        /* Initialize Row  */
        final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for column 0 under the spanned icon.
        row_1.addCell(null); ;
        /* Initialize Cell [202, 2] */
        { 
        final N4TemplateCellView cell_202_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell202_ = 
            cell202 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_202_2.setContentView(cell202_);
        row_1.addCell(cell_202_2); ;
        } 
        provider.addRow(row_1);
        /* Initialize Row  */
        final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the spanned icon for the context row.
        row_2.addCell(null); ;
        /* Initialize Cell [302, 3] */
        { 
        final N4TemplateCellView cell_302_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /* Initialize content */
        final N4TemplateTextCellView cell302_ = 
            cell302 = 
            new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
        cell302.setLineSpacing(2);
        cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
        cell_302_3.setContentView(cell302_);
        row_2.addCell(cell_302_3); ;
        } 
        // The context row goes in before the provider is returned.
        provider.addRow(row_2);
        
        // The provider captures the four content views.
        return 
        new N4TemplateProvider.TemplateUpdateProvider() { 
            @Override
            public void updateTemplate(Object tripleLineTemplateValueWithIcon, Object templateProperties, N4TemplateBoxType parentBoxType, N4BasicTemplateStyleSetType parentStyleSetType)
            {
                // Shadows the outer content; cast per update.
                final TripleLineTemplateValueWithIcon content = (TripleLineTemplateValueWithIcon)tripleLineTemplateValueWithIcon;

                // With null data this getter throws before any write.
                cell101.setIcon(content.getIconIdentifier());
                {
                    
                        cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    
                        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // New builder for the primary cell.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getPrimaryInfo(), null);cell102.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // A separate builder for the secondary cell.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getSecondaryInfo(), null);cell202.setContent(textBuilder.getSpannableText()); 
                }
                {
                    
                        // The context cell passes null as the second argument, unlike the cells
                        // above.
                        cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE) /* TemporalValue */);
                } 
                {
                    
                        cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE) /* StatusLevel*/);
                } 
                {
                    // A new builder for the context text.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(content);
                    textBuilder.appendValue(content.getContext(), null);cell302.setContent(textBuilder.getSpannableText()); 
                }
            } 
        };
    }
 
	// 101 -> cell row 0 col 0	(fix size)
	// 102 -> cell row 0 col 1	(auto size)
	// 202 -> cell row 1 col 1	(auto size)
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI _template, Object _object, Object _localizedData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _styleSet)
	{
		// Every view below is created with this context.
		Context 	viewContext = _template.getViewContext();
		
		// row and cell start as null and are reassigned for each row and wrapper; neither is
		// captured, so reassignment is allowed.
		N4TemplateRow 			row = null;
		N4TemplateCellView 		cell = null;
		
		// The cast makes data of another type fail before any row is added.
		TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)_object;
		
		// These three are not declared final but are assigned exactly once, so they are
		// effectively final and the provider can capture them; a second assignment anywhere would
		// break compilation.
		N4TemplateIconCellView 	template101;
		N4TemplateTextCellView 	template102;
		N4TemplateTextCellView 	template202;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		{ // block of cell at 0_0 (template name: 101)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
			
			template101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
			template101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

			cell.setContentView(template101);
			// Span 2 matches the two rows, so the second row starts with a null.
			cell.setRowSpan(2);
			row.addCell(cell);
		}

		{ // block of cell at 0_1 (template name: 102)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template102 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.PRIMARY);
			template102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template102.setLineSpacing(2);
			template102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template102);
			row.addCell(cell);
		}

		// The first row is added before row is reassigned.
		_template.addRow(row);
			
		// Reusing the variable is possible because the previous row has already been handed to the
		// row API.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 1_0
		row.addCell(null);
		{ // block of cell at 1_1 (template name: 202)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template202 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.SECONDARY);
			template202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template202.setLineSpacing(2);
			template202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template202);
			row.addCell(cell);
		}

		// The second row goes in before the provider is returned.
		_template.addRow(row);
			
		// The provider captures template101, template102 and template202.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{

			@Override
			public void updateTemplate(Object data, Object localizedData,
									   N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyle)
			{
				// This obj shadows the outer obj; cast per update.
				TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)data;
		
				// With null data this getter throws before any write.
				template101.setIcon(obj.getIconIdentifier());
				// Constant arguments, so the icon state never depends on the data.
				template101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				template102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// New builder for the primary cell.
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(obj);

				portion102.appendValue(obj.getPrimaryInfo(), null);

				template102.setContent(portion102.getSpannableText());

				template202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// A separate builder for the secondary cell.
				N4TemplatePortionBuilder portion202 = new N4TemplatePortionBuilder(obj);

				portion202.appendValue(obj.getSecondaryInfo(), null);

				template202.setContent(portion202.getSpannableText());

			}
		};
	}
	
	
	
	
	
	// 101 -> cell row 0 col 0	(fix size)
	// 102 -> cell row 0 col 1	(auto size)
	// 202 -> cell row 1 col 1	(auto size)
	// 302 -> cell row 2 col 1	(auto size)
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI _template, Object _object, Object _localizedData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _styleSet)
	{
		// Every view below is created with this context.
		Context 	viewContext = _template.getViewContext();
		
		// Reused for each row and wrapper; not captured, so reassignment is allowed.
		N4TemplateRow 			row = null;
		N4TemplateCellView 		cell = null;
		
		// The cast makes data of another type fail before any row is added.
		TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)_object;
		
		// Assigned exactly once each, so they are effectively final and can be captured.
		N4TemplateIconCellView 	template101;
		N4TemplateTextCellView 	template102;
		N4TemplateTextCellView 	template202;
		N4TemplateTextCellView 	template302;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		{ // block of cell at 0_0 (template name: 101)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
			
			template101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
			template101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

			cell.setContentView(template101);
			// Span 3 covers the three rows, which is why the second and third rows start with a
			// null.
			cell.setRowSpan(3);
			row.addCell(cell);
		}

		{ // block of cell at 0_1 (template name: 102)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template102 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.PRIMARY);
			template102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template102.setLineSpacing(2);
			template102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template102);
			row.addCell(cell);
		}

		// The first row is added before row is reassigned.
		_template.addRow(row);
			
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 1_0
		row.addCell(null);
		{ // block of cell at 1_1 (template name: 202)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template202 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.SECONDARY);
			template202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template202.setLineSpacing(2);
			template202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template202);
			row.addCell(cell);
		}

		// The second row is added before row is reassigned again.
		_template.addRow(row);
			
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 2_0
		row.addCell(null);
		{ // block of cell at 2_1 (template name: 302)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template302 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.CONTEXT);
			template302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template302.setLineSpacing(2);
			template302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template302);
			row.addCell(cell);
		}

		// The third row goes in before the provider is returned.
		_template.addRow(row);
			
		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{

			@Override
			public void updateTemplate(Object data, Object localizedData,
									   N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyle)
			{
				// Shadows the outer obj; cast per update.
				TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)data;
		
				// With null data this getter throws before any write.
				template101.setIcon(obj.getIconIdentifier());
				template101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				template102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// New builder for the primary cell.
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(obj);

				portion102.appendValue(obj.getPrimaryInfo(), null);

				template102.setContent(portion102.getSpannableText());

				template202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// A separate builder for the secondary cell.
				N4TemplatePortionBuilder portion202 = new N4TemplatePortionBuilder(obj);

				portion202.appendValue(obj.getSecondaryInfo(), null);

				template202.setContent(portion202.getSpannableText());

				// The context cell passes null as the second argument, unlike the cells above.
				template302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				template302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				// A new builder for the context text.
				N4TemplatePortionBuilder portion302 = new N4TemplatePortionBuilder(obj);

				portion302.appendValue(obj.getContext(), null);

				template302.setContent(portion302.getSpannableText());

			}
		};
	}
	
	
	
	
	
	// 101 -> cell row 0 col 0	(fix size)
	// 102 -> cell row 0 col 1	(auto size)
	// 202 -> cell row 1 col 1	(auto size)
	// 302 -> cell row 2 col 1	(auto size)
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI _template, Object _object, Object _localizedData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _styleSet)
	{
		// Every view below is created with this context.
		Context 	viewContext = _template.getViewContext();
		
		// Reused for each row and wrapper; not captured, so reassignment is allowed.
		N4TemplateRow 			row = null;
		N4TemplateCellView 		cell = null;
		
		// The cast makes data of another type fail before any row is added.
		TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)_object;
		
		// Assigned exactly once each, so they are effectively final and can be captured.
		N4TemplateIconCellView 	template101;
		N4TemplateTextCellView 	template102;
		N4TemplateTextCellView 	template202;
		N4TemplateTextCellView 	template302;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		{ // block of cell at 0_0 (template name: 101)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
			
			template101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
			template101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

			cell.setContentView(template101);
			// Span 3 covers the three rows, so the second and third rows start with a null.
			cell.setRowSpan(3);
			row.addCell(cell);
		}

		{ // block of cell at 0_1 (template name: 102)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template102 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.PRIMARY);
			template102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template102.setLineSpacing(2);
			template102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template102);
			row.addCell(cell);
		}

		// The first row is added before row is reassigned.
		_template.addRow(row);
			
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 1_0
		row.addCell(null);
		{ // block of cell at 1_1 (template name: 202)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template202 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.SECONDARY);
			template202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template202.setLineSpacing(2);
			template202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template202);
			row.addCell(cell);
		}

		// The second row is added before row is reassigned again.
		_template.addRow(row);
			
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 2_0
		row.addCell(null);
		{ // block of cell at 2_1 (template name: 302)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template302 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.CONTEXT);
			template302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template302.setLineSpacing(2);
			template302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template302);
			row.addCell(cell);
		}

		// The third row goes in before the provider is returned.
		_template.addRow(row);
			
		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{

			@Override
			public void updateTemplate(Object data, Object localizedData,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyle)
			{
				// Shadows the outer obj; cast per update.
				TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)data;
		
				// With null data this getter throws before any write.
				template101.setIcon(obj.getIconIdentifier());
				template101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				template102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// New builder for the primary cell.
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(obj);

				portion102.appendValue(obj.getPrimaryInfo(), null);

				template102.setContent(portion102.getSpannableText());

				template202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// A separate builder for the secondary cell.
				N4TemplatePortionBuilder portion202 = new N4TemplatePortionBuilder(obj);

				portion202.appendValue(obj.getSecondaryInfo(), null);

				template202.setContent(portion202.getSpannableText());

				// The context cell passes null as the second argument, unlike the cells above.
				template302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				template302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				// A new builder for the context text.
				N4TemplatePortionBuilder portion302 = new N4TemplatePortionBuilder(obj);

				portion302.appendValue(obj.getContext(), null);

				template302.setContent(portion302.getSpannableText());

			}
		};
	}
	
	
	
	
	
	// 101 -> cell row 0 col 0	(fix size)
	// 102 -> cell row 0 col 1	(auto size)
	// 202 -> cell row 1 col 1	(auto size)
	// 302 -> cell row 2 col 1	(auto size)
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI _template, Object _object, Object _localizedData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _styleSet)
	{
		// Every view below is created with this context.
		Context 	viewContext = _template.getViewContext();
		
		// Reused for each row and wrapper; not captured, so reassignment is allowed.
		N4TemplateRow 			row = null;
		N4TemplateCellView 		cell = null;
		
		// The cast makes data of another type fail before any row is added.
		TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)_object;
		
		// Assigned exactly once each, so they are effectively final and can be captured.
		N4TemplateIconCellView 	template101;
		N4TemplateTextCellView 	template102;
		N4TemplateTextCellView 	template202;
		N4TemplateTextCellView 	template302;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		{ // block of cell at 0_0 (template name: 101)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
			
			template101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
			template101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

			cell.setContentView(template101);
			// Span 3 covers the three rows, so the second and third rows start with a null.
			cell.setRowSpan(3);
			row.addCell(cell);
		}

		{ // block of cell at 0_1 (template name: 102)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template102 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.PRIMARY);
			template102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template102.setLineSpacing(2);
			template102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template102);
			row.addCell(cell);
		}

		// The first row is added before row is reassigned.
		_template.addRow(row);
			
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 1_0
		row.addCell(null);
		{ // block of cell at 1_1 (template name: 202)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template202 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.SECONDARY);
			template202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template202.setLineSpacing(2);
			template202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template202);
			row.addCell(cell);
		}

		// The second row is added before row is reassigned again.
		_template.addRow(row);
			
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 2_0
		row.addCell(null);
		{ // block of cell at 2_1 (template name: 302)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template302 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.CONTEXT);
			template302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template302.setLineSpacing(2);
			template302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template302);
			row.addCell(cell);
		}

		// The third row goes in before the provider is returned.
		_template.addRow(row);
			
		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{

			@Override
			public void updateTemplate(Object data, Object localizedData,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyle)
			{
				// Shadows the outer obj; cast per update.
				TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)data;
		
				// With null data this getter throws before any write.
				template101.setIcon(obj.getIconIdentifier());
				template101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				template102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// New builder for the primary cell.
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(obj);

				portion102.appendValue(obj.getPrimaryInfo(), null);

				template102.setContent(portion102.getSpannableText());

				template202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// A separate builder for the secondary cell.
				N4TemplatePortionBuilder portion202 = new N4TemplatePortionBuilder(obj);

				portion202.appendValue(obj.getSecondaryInfo(), null);

				template202.setContent(portion202.getSpannableText());

				// The context cell passes null as the second argument, unlike the cells above.
				template302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				template302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				// A new builder for the context text.
				N4TemplatePortionBuilder portion302 = new N4TemplatePortionBuilder(obj);

				portion302.appendValue(obj.getContext(), null);

				template302.setContent(portion302.getSpannableText());

			}
		};
	}


	/**
	 * Three rows: [icon span 3 | primary], [null | secondary], [null | context]; row and container
	 * are reused, while each content view is assigned once.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
			final N4TemplateRowAPI pTemplateRow,
			final Object pBaseTemplate,
			final Object pStyleInfo,
			final N4TemplateBoxType pBoxType,
			final N4BasicTemplateStyleSetType pSetType) {
		
		// Every view below is created with this context.
		final Context context = pTemplateRow.getViewContext();
		
		// The cast makes data of another type fail before any row is added.
		final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon) pBaseTemplate;
		// row and container are reassigned as the grid grows; neither is captured, so that is
		// allowed.
		N4TemplateRow row;
		N4TemplateCellView container;
		// Not declared final but assigned only once, so it stays effectively final and the
		// provider can capture it.
		N4TemplateIconCellView cell_101;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		cell_101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		container.setContentView(cell_101);
		// Span 3 covers the three rows, so the second and third rows start with a null.
		container.setRowSpan(3);
		row.addCell(container);
		
		N4TemplateTextCellView cell_102;
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_102.setLineSpacing(2);
		cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_102);
		row.addCell(container);
		// The first row is added before row is reassigned.
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_202;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for column 0 under the spanned icon.
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_202.setLineSpacing(2);
		cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_202);
		row.addCell(container);
		// The second row is added before row is reassigned again.
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_302;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder under the spanned icon for the context row.
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_302.setLineSpacing(2);
		cell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_302);
		row.addCell(container);
		
		// The third row goes in before the provider is returned.
		pTemplateRow.addRow(row);
		// The provider captures cell_101, cell_102, cell_202 and cell_302.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object pBaseTemplate, final Object pStyleInfo, final N4TemplateBoxType pBoxType, final N4BasicTemplateStyleSetType pSetType) {
				// The parameters shadow the fill method's parameters and baseTemplate shadows the
				// outer local, which an anonymous class allows; cast per update.
				final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon)pBaseTemplate;
				// With null data this getter throws before any write.
				cell_101.setIcon(baseTemplate.getIconIdentifier());
				// Constant arguments, so the icon state never depends on the data.
				cell_101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// New builder for the primary cell.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getPrimaryInfo(), null);
				cell_102.setContent(portionBuilder.getSpannableText());
				cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder instance for the secondary cell, assigned to the same variable.
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getSecondaryInfo(), null);
				cell_202.setContent(portionBuilder.getSpannableText());
				// The context cell passes null as the second argument, unlike the cells above.
				cell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// A new builder for the context text.
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getContext(), null);
				cell_302.setContent(portionBuilder.getSpannableText());
			}
		};
	}
	/**
	 * Same grid and update steps as the OUTPUT_SELECTION_CUSTOMIZABLE handler: [icon span 3 |
	 * primary], [null | secondary], [null | context].
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(
			final N4TemplateRowAPI pTemplateRow,
			final Object pBaseTemplate,
			final Object pStyleInfo,
			final N4TemplateBoxType pBoxType,
			final N4BasicTemplateStyleSetType pSetType) {
		
		// Every view below is created with this context.
		final Context context = pTemplateRow.getViewContext();
		
		// The cast makes data of another type fail before any row is added.
		final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon) pBaseTemplate;
		N4TemplateRow row;
		N4TemplateCellView container;
		// Assigned only once, so it stays effectively final for capture.
		N4TemplateIconCellView cell_101;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		cell_101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		container.setContentView(cell_101);
		// Span 3 covers the three rows, so the second and third rows start with a null.
		container.setRowSpan(3);
		row.addCell(container);
		
		N4TemplateTextCellView cell_102;
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_102.setLineSpacing(2);
		cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_102);
		row.addCell(container);
		// The first row is added before row is reassigned.
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_202;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for column 0 under the spanned icon.
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_202.setLineSpacing(2);
		cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_202);
		row.addCell(container);
		// The second row is added before row is reassigned again.
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_302;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder under the spanned icon for the context row.
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_302.setLineSpacing(2);
		cell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_302);
		row.addCell(container);
		
		// The third row goes in before the provider is returned.
		pTemplateRow.addRow(row);
		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object pBaseTemplate, final Object pStyleInfo, final N4TemplateBoxType pBoxType, final N4BasicTemplateStyleSetType pSetType) {
				// Shadows the outer baseTemplate; cast per update.
				final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon)pBaseTemplate;
				// With null data this getter throws before any write.
				cell_101.setIcon(baseTemplate.getIconIdentifier());
				cell_101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// New builder for the primary cell.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getPrimaryInfo(), null);
				cell_102.setContent(portionBuilder.getSpannableText());
				cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder instance for the secondary cell.
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getSecondaryInfo(), null);
				cell_202.setContent(portionBuilder.getSpannableText());
				// The context cell passes null as the second argument, unlike the cells above.
				cell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// A new builder for the context text.
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getContext(), null);
				cell_302.setContent(portionBuilder.getSpannableText());
			}
		};
	}
	/**
	 * Same grid and update steps as the OUTPUT_CONVERSATION_HEADER handler: [icon span 3 |
	 * primary], [null | secondary], [null | context].
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(
			final N4TemplateRowAPI pTemplateRow,
			final Object pBaseTemplate,
			final Object pStyleInfo,
			final N4TemplateBoxType pBoxType,
			final N4BasicTemplateStyleSetType pSetType) {
		
		// Every view below is created with this context.
		final Context context = pTemplateRow.getViewContext();
		
		// The cast makes data of another type fail before any row is added.
		final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon) pBaseTemplate;
		N4TemplateRow row;
		N4TemplateCellView container;
		// Assigned only once, so it stays effectively final for capture.
		N4TemplateIconCellView cell_101;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		cell_101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		container.setContentView(cell_101);
		// Span 3 covers the three rows, so the second and third rows start with a null.
		container.setRowSpan(3);
		row.addCell(container);
		
		N4TemplateTextCellView cell_102;
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_102.setLineSpacing(2);
		cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_102);
		row.addCell(container);
		// The first row is added before row is reassigned.
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_202;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder for column 0 under the spanned icon.
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_202.setLineSpacing(2);
		cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_202);
		row.addCell(container);
		// The second row is added before row is reassigned again.
		pTemplateRow.addRow(row);
		
		N4TemplateTextCellView cell_302;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Placeholder under the spanned icon for the context row.
		row.addCell(null);
		
		container = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		cell_302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell_302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_302.setLineSpacing(2);
		cell_302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		container.setContentView(cell_302);
		row.addCell(container);
		
		// The third row goes in before the provider is returned.
		pTemplateRow.addRow(row);
		// The provider captures the four content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object pBaseTemplate, final Object pStyleInfo, final N4TemplateBoxType pBoxType, final N4BasicTemplateStyleSetType pSetType) {
				// Shadows the outer baseTemplate; cast per update.
				final TripleLineTemplateValueWithIcon baseTemplate = (TripleLineTemplateValueWithIcon)pBaseTemplate;
				// With null data this getter throws before any write.
				cell_101.setIcon(baseTemplate.getIconIdentifier());
				cell_101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// New builder for the primary cell.
				N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getPrimaryInfo(), null);
				cell_102.setContent(portionBuilder.getSpannableText());
				cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder instance for the secondary cell.
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getSecondaryInfo(), null);
				cell_202.setContent(portionBuilder.getSpannableText());
				// The context cell passes null as the second argument, unlike the cells above.
				cell_302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell_302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// A new builder for the context text.
				portionBuilder = new N4TemplatePortionBuilder(baseTemplate);
					portionBuilder.appendValue(baseTemplate.getContext(), null);
				cell_302.setContent(portionBuilder.getSpannableText());
			}
		};
	}
}
