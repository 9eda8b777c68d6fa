/*
 * Maps a display-variant name to code that lays out and fills text cells for a
 * DoubleLineTemplateValue. getTemplateIDFor compares the model object name, and optionally a
 * template ID, against a fixed list and returns a lambda bound to one private static fill method.
 * Each fill method works in two phases: it first builds rows of text cell views through the row
 * API, then returns a TemplateUpdateProvider whose updateTemplate writes the primary info, and the
 * secondary info where the layout has a second cell, into those same cells. The cell views are
 * final locals captured by the provider, so the build step always runs before any update can be
 * called.
 */
package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds no fields, so calls share nothing: getTemplateIDFor only selects a method, and the state
 * each layout needs lives in the locals that a fill method creates and captures in the provider it
 * returns.
 */
public class DoubleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {
  // Picks the fill handler for the given template type; a non-null template ID must also match. Returns null if none does.
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object uiobject, int index, String modelobjectname, int objectID, String templateID) {
    // Branches are tried top to bottom and the first match returns. Calling equals on the literal
    // keeps a null modelobjectname from throwing; it just fails every branch and the method ends
    // with null. The ID test short-circuits, so templateID.equals runs only when templateID is
    // non-null. Only modelobjectname and templateID take part in the choice; the other arguments
    // are never read.
    if ("PLACARD_LIST".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asPlacardList"))) {
      // The lambda forwards its five arguments by position: api becomes the row API, data the
      // value to cast, and views, viewHolder and position arrive in the localContext, boxType and
      // layoutStyle parameters. The names on the two sides differ, and only position decides where
      // each value goes.
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardListPLACARD_LISTVariant1(api, data, views, viewHolder, position);
    }
    // An explicit templateID narrows the choice. PLACARD_CARD with the ID ending asPlacardList
    // fails this branch on the ID and the first branch on the name; no other branch accepts
    // PLACARD_CARD, so the call returns null.
    if ("PLACARD_CARD".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asPlacardCard"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardCardPLACARD_CARDVariant1(api, data, views, viewHolder, position);
    }
    // The ID test uses String.equals, so it is exact and case-sensitive: an ID ending
    // asplacardheader fails this branch even with the right name, and since no later branch
    // accepts PLACARD_HEADER the call returns null.
    if ("PLACARD_HEADER".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asPlacardHeader"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(api, data, views, viewHolder, position);
    }
    // The lambda captures no local state; everything the fill method needs arrives as arguments
    // when the lambda is later invoked.
    if ("PLACARD_FOOTER".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asPlacardFooter"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardFooterPLACARD_FOOTERVariant1(api, data, views, viewHolder, position);
    }
    // In every branch except the second OUTPUT_SELECTION one, the expected ID is the shared prefix
    // plus "as" plus the name in camel case; for example EDIT_SINGLE_LINE expects the ID ending
    // asEditSingleLine, and EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE expects
    // asEditEditorPickerSingleLineNoImage.
    if ("EDIT_SINGLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditSingleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    // Each _NO_IMAGE name has its own branch and its own method, even where the layout it builds
    // matches the plain name's, so editing one method leaves the other name's layout as it is.
    if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditSingleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    // equals compares whole strings, so EDIT_DOUBLE_LINE never matches EDIT_DOUBLE_LINE_NO_IMAGE
    // even though one is a prefix of the other; the order of these two branches does not change
    // the result.
    if ("EDIT_DOUBLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditDoubleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditDoubleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    // For the multi-column names the handlers place one text cell in each row; SINGLE_LINE in the
    // name gives one row and DOUBLE_LINE gives two.
    if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditMultiColumnSingleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditMultiColumnSingleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditMultiColumnDoubleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditMultiColumnDoubleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    // The editor-picker names follow the same split: the SINGLE_LINE handlers fill only the
    // primary info and the DOUBLE_LINE handlers fill primary and secondary.
    if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditEditorPickerSingleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditEditorPickerSingleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditEditorPickerDoubleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditEditorPickerDoubleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    // A templateID from another family rejects the match: OUTPUT_SINGLE_LINE with the ID ending
    // asEditSingleLine fails here, and because only this branch accepts OUTPUT_SINGLE_LINE the
    // call returns null rather than falling back to a layout.
    if ("OUTPUT_SINGLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputSingleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputSingleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_DOUBLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputDoubleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputDoubleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    // This name's handler and the OUTPUT_TABLEOUTPUTFIELD one right-align both text cells; the
    // other two-row handlers left-align them.
    if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputDoubleLineRightAligned"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputMultiColumnSingleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputMultiColumnSingleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputMultiColumnDoubleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputMultiColumnDoubleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    // From this name on, each output handler builds two rows of one cell, except the two-column
    // selection handler, which builds one row holding two cells.
    if ("OUTPUT_SUMMARY".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputSummary"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSummaryOUTPUT_SUMMARYVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_LABEL".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputLabel"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputLabelOUTPUT_LABELVariant1(api, data, views, viewHolder, position);
    }
    // The button handler is the only one in this class whose rows use RowSpacing.S; every other
    // row uses M.
    if ("OUTPUT_BUTTON".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputButton"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputButtonOUTPUT_BUTTONVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_FOOTER".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputFooter"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputFooterOUTPUT_FOOTERVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_ANCHOR".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputAnchor"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputAnchorOUTPUT_ANCHORVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_LIST".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputList"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputListOUTPUT_LISTVariant1(api, data, views, viewHolder, position);
    }
    // OUTPUT_LIST and OUTPUT_LIST_MULTI_COLUMN are separate entries, and the LIST_MULTI_COLUMN
    // handler still stacks two rows with one cell each.
    if ("OUTPUT_LIST_MULTI_COLUMN".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputListMultiColumn"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_NOTIFICATION".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputNotification"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_PIXELGRID_ITEM".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputPixelgridItem"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_MENUITEM".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputMenuitem"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, data, views, viewHolder, position);
    }
    // The table-output-field handler right-aligns both of its text cells.
    if ("OUTPUT_TABLEOUTPUTFIELD".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputTableoutputfield"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputTemplateActionlist"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_LIST_ADDITEM".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputListAdditem"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_ACTIVITY_OBJECT".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputActivityObject"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_ACTIVITY_VALUE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputActivityValue"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api, data, views, viewHolder, position);
    }
    // OUTPUT_SELECTION appears twice. With a null templateID, or the ID ending asOutputSelection,
    // this branch wins because it comes first. Only the ID ending asOutputSelectionTwoColumns
    // fails this ID test and passes the later one, so that exact ID is the one way to reach the
    // two-column handler.
    if ("OUTPUT_SELECTION".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputSelection"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1(api, data, views, viewHolder, position);
    }
    // OUTPUT_SELECTION_CUSTOMIZABLE is its own string, so it never reaches the OUTPUT_SELECTION
    // branches around it.
    if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputSelectionCustomizable"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, data, views, viewHolder, position);
    }
    // Moving this branch above the first OUTPUT_SELECTION branch would send null-ID
    // OUTPUT_SELECTION requests to the two-column layout instead of the two-row one.
    if ("OUTPUT_SELECTION".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputSelectionTwoColumns"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionTwoColumnsOUTPUT_SELECTIONVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_CONVERSATION_HEADER".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputConversationHeader"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, data, views, viewHolder, position);
    }
    // This is the last name checked; any name not matched by now falls through to the null return
    // below.
    if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputConversationHeaderCollapsed"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, data, views, viewHolder, position);
    }
    // Reached for an unknown or null name, or for a known name paired with a non-null templateID
    // that differs from the one listed for it.
    return null;
  }

    /**
     * Lays out the PLACARD_LIST form: the first row holds the primary text cell and the second the
     * secondary one, both left-aligned with medium row spacing and cell size. The build step reads
     * nothing from the data's contents, so every call builds the same rows; the text arrives later
     * through the returned provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardListPLACARD_LISTVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        // Every cell view in this method is constructed with this one Context taken from rowAPI.
        final Context context = rowAPI.getViewContext();
        // The cast throws ClassCastException for data that is not a DoubleLineTemplateValue,
        // before any row is added, so a mismatched object leaves rowAPI untouched; a null value
        // passes the cast.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        // Declared final and assigned exactly once below, which lets the anonymous provider
        // capture it; the provider's writes go to this very instance.
        final N4TemplateTextCellView primaryCell;
        N4TemplateRow row1;
        N4TemplateCellView cellView1;
        final N4TemplateTextCellView secondaryCell;
        // Rows here use medium spacing; the only rows in this class with different spacing are the
        // button layout's.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            // AUTO_SIZE is the cell type used everywhere except the first column of the two-column
            // selection layout, which uses FIX_SIZE.
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // The PRIMARY formatting class and medium size set the look of the first line; the
                // secondary cell below differs only in using SECONDARY.
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 // Every text cell in this class gets this same line spacing value and
                 // TEXT_BASELINE vertical alignment.
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                // Nesting runs inside out: the text view becomes the cell's content, the cell
                // joins the row, and the finished row goes to rowAPI.
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        // The first row is handed to rowAPI before the second is built, so the rows are added
        // primary first.
        rowAPI.addRow(row);
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // Same size, alignment and spacing as the primary cell; only the SECONDARY
                // formatting class tells the two lines apart.
                secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 secondaryCell.setLineSpacing(2);
                 secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView1.setContentView(secondaryCell);

                row1.addCell(cellView1);
            }
        }
        // After this second addRow, rowAPI holds both rows; the provider below only rewrites cell
        // content and adds no rows.
        rowAPI.addRow(row1);
        // The provider exists only after both rows were added, so updateTemplate can never run
        // against a half-built layout.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                // This cast reads the data passed to updateTemplate, whose parameter hides the
                // outer one of the same name, so each update shows the value given at that call,
                // not the one given at build time.
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                // The temporal value and status level are set from constant arguments on every
                // update, before the content, so neither depends on the data.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // A fresh builder per cell and per update, constructed with the whole value
                    // and then given only the primary info to append.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        // With null data the cast above passes, and this getter call throws
                        // NullPointerException unless the builder constructor has already failed;
                        // either way the primary cell's temporal value and status level were set
                        // first.
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    // The spannable text is read only after the append, so the cell receives the
                    // finished primary text.
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
                // The secondary cell is reset the same way as the primary one, again before its
                // content is set.
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // A second builder rather than the first one reused, so text appended for the
                    // primary cell is never appended to this one.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        // The secondary info goes only into the second row's cell; the primary
                        // cell above is not touched again in this update.
                        portionBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                    }
                    secondaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Builds the PLACARD_CARD form, which matches the PLACARD_LIST layout row for row and setting
     * for setting; being a separate method, it can be edited without changing the list form.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardCardPLACARD_CARDVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        // A wrong data type fails here with ClassCastException before rowAPI receives anything.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        N4TemplateRow row1;
        N4TemplateCellView cellView1;
        final N4TemplateTextCellView secondaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // First-line cell: PRIMARY formatting, medium size, left-aligned.
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        // Added before the secondary row is even created, so rowAPI receives the rows primary
        // first.
        rowAPI.addRow(row);
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // Second-line cell: SECONDARY formatting with the same size and alignment as the
                // first.
                secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 secondaryCell.setLineSpacing(2);
                 secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView1.setContentView(secondaryCell);

                row1.addCell(cellView1);
            }
        }
        // The build step ends with two rows in rowAPI; updateTemplate only changes the content of
        // their cells.
        rowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                // Reads the value given to this update call; the build-time cast above is not used
                // here.
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Each update builds the primary text from scratch in a new builder instead of
                    // editing the previous text.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Separate builder for the secondary line, so the two lines' text never mixes.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                    }
                    // The secondary content is set last, after its temporal value and status
                    // level.
                    secondaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Builds the PLACARD_HEADER form with the same two left-aligned rows as the other placard
     * layouts.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        // Fails with ClassCastException for any other data type before a row is built.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        N4TemplateRow row1;
        N4TemplateCellView cellView1;
        final N4TemplateTextCellView secondaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // Primary cell for the header's first row.
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        // The first row is complete, text view included, when it is handed to rowAPI.
        rowAPI.addRow(row);
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // Secondary cell for the second row.
                secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 secondaryCell.setLineSpacing(2);
                 secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView1.setContentView(secondaryCell);

                row1.addCell(cellView1);
            }
        }
        // With this call both rows belong to rowAPI; nothing below adds rows.
        rowAPI.addRow(row1);
        // The two text cells stay reachable after return only through this provider's captured
        // finals and the rows held by rowAPI.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                // Shadows the build-time value; a later call with a new value shows that new
                // value.
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                // The arguments here are constants, so every update writes the same temporal value
                // to the primary cell.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Built from the current call's value, not the one captured at build time.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status level for the secondary cell, set from constants like the primary cell's.
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // New builder for the secondary line; reusing the primary one would append to
                    // its text.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                    }
                    secondaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Builds the PLACARD_FOOTER form: a primary row and a secondary row, both left-aligned, like
     * the other placard layouts.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardFooterPLACARD_FOOTERVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        // The cast checks the type before layout starts; null passes it.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        N4TemplateRow row1;
        N4TemplateCellView cellView1;
        final N4TemplateTextCellView secondaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // First row's text cell, formatted PRIMARY.
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        // The primary row goes to rowAPI first.
        rowAPI.addRow(row);
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // Second row's text cell, formatted SECONDARY.
                secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 secondaryCell.setLineSpacing(2);
                 secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView1.setContentView(secondaryCell);

                row1.addCell(cellView1);
            }
        }
        // Second row added; the layout is complete before the provider is created.
        rowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                // The update works from the value passed to updateTemplate, not from the one
                // captured at build time.
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // The builder receives the whole value, then only the primary info is
                    // appended.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    // The primary cell gets its text only after its temporal value and status
                    // level are set.
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Independent builder for the secondary line.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                    }
                    // Last write of the update; if anything above threw, the secondary cell keeps
                    // its earlier content.
                    secondaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Builds the EDIT_SINGLE_LINE form: one row with one left-aligned primary text cell. Only the
     * primary info is ever written; getSecondaryInfo is not called anywhere in this method.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditSingleLineEDIT_SINGLE_LINEVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        // Type check before layout; a wrong type throws ClassCastException and adds no row.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        // The only text cell in this layout, captured by the provider below.
        final N4TemplateTextCellView primaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // PRIMARY formatting at medium size, the same settings the two-row layouts give
                // their first line.
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        // The one and only row for this form.
        rowAPI.addRow(row);
        // The provider writes a single cell, so an update runs one reset and one content set.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                // Casts the current call's value; null passes the cast and fails at the getter
                // call below at the latest.
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                // Reset from constants before content, as in the two-row layouts.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // A new builder on each update keeps the previous update's text out of this
                    // one.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    // The single content write of the update.
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Builds the EDIT_SINGLE_LINE_NO_IMAGE form, which is the same one-row, one-cell layout as
     * EDIT_SINGLE_LINE; nothing here places an image cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        // The cast rejects other types before the row is built.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // The sole text cell, formatted PRIMARY.
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        // One row added; this layout has no second row.
        rowAPI.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                // Reads the value passed to this update call.
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // The builder takes the whole value; only the primary info is appended.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    // Only the primary info is shown; the secondary info is never read for this
                    // form.
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }
    /**
     * Builds the EDIT_DOUBLE_LINE form: a primary row and a secondary row, both left-aligned with
     * medium spacing.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, Object data, Object localContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
    {
        final Context context = rowAPI.getViewContext();
        // Rejects other data types before either row exists.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)data;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView primaryCell;
        N4TemplateRow row1;
        N4TemplateCellView cellView1;
        final N4TemplateTextCellView secondaryCell;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // First-line cell, PRIMARY.
                primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                 primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 primaryCell.setLineSpacing(2);
                 primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(primaryCell);

                row.addCell(cellView);
            }
        }
        // Primary row handed to rowAPI before the secondary row is created.
        rowAPI.addRow(row);
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        {
            cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                // Second-line cell, SECONDARY.
                secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                 secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                 secondaryCell.setLineSpacing(2);
                 secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView1.setContentView(secondaryCell);

                row1.addCell(cellView1);
            }
        }
        // Layout complete; the provider below only fills it.
        rowAPI.addRow(row1);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object data, Object provider, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType layoutStyle)
            {
                // Uses the current call's value, shadowing the build-time one.
                final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue) data;
                // Constant temporal value for the primary cell on every update.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Fresh builder for the primary text on each update.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                    }
                    primaryCell.setContent(portionBuilder.getSpannableText());
                }
                // Same constant reset for the secondary cell.
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Separate builder for the secondary text.
                    final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    {
                        portionBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                    }
                    secondaryCell.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }


	/**
	 * Builds the EDIT_DOUBLE_LINE_NO_IMAGE form: two left-aligned text rows like EDIT_DOUBLE_LINE,
	 * written in block style with reused row and cell variables. The two text facets are the only
	 * locals the provider reads; theRow and theCell are reassigned between the blocks.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		// Every cell view in both blocks is created with this Context.
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		// The cast rejects other data types before the first block runs.
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		// Reused for both rows; the first row is handed over before the variable is reassigned.
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		// Not marked final, but assigned once, which makes it effectively final; that is what lets
		// the anonymous provider read it, and a second assignment would stop the code from
		// compiling.
		N4TemplateTextCellView theCellFacet_1;
		
		// Same rule as the first facet: assigned once so the provider can capture it.
		N4TemplateTextCellView theCellFacet_2;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			// Left alignment matches the secondary facet below.
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			// Same line spacing as every other text cell in this class.
			theCellFacet_1.setLineSpacing(2);
			// Baseline vertical alignment, as for every text cell here.
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			// The cell is complete, facet included, before it joins the row.
			theRow.addCell( theCell );
			
			// theRow and theCell are reassigned for c_1 only after this call, so the first row and
			// its cell have already been handed over when the variables are reused.
			aTemplateAPI.addRow( theRow );
		}

		// --------------------------------------------------------------------
		//
		// c_1
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create secondary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// ---[ Create text facet ]----
			theCellFacet_2		= new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			// Second facet shares alignment, line spacing and vertical alignment with the first;
			// only its formatting class differs.
			theCellFacet_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_2.setLineSpacing(2);
			// Baseline alignment, set before the facet becomes the cell's content.
			theCellFacet_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_2);
			
			// The reassigned theCell now refers to the secondary cell, which goes into the
			// reassigned row.
			theRow.addCell( theCell );
			
			// The second row is added after the first, so rowAPI receives them primary first.
			aTemplateAPI.addRow( theRow );


		}

	
		// The provider is built after both blocks, so both facets are assigned when it captures
		// them.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				// The parameters hide the outer ones of the same names; updateTemplate reads its
				// own anObject.
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					// Also hides the build-time local; the text always comes from the value given
					// to this call.
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									// Temporal value comes from constant arguments, independent of
									// the data.
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									// Status level likewise comes from constants, set before the
									// content.
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// Both blocks declare a builder with this same name,
											// each inside its own nested block, so they are two
											// separate builders.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										// Appends only the primary info; the builder also holds
										// the whole value from its constructor.
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											// The first facet gets its text right after the
											// append.
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

							{
									// Secondary facet reset, mirroring the primary one.
									theCellFacet_2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									theCellFacet_2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// Separate builder, so the primary text cannot leak
											// into this facet.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										// The secondary info is appended to the second builder
										// only.
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getSecondaryInfo(), null );
											// Last write of the update; an exception above leaves
											// this facet with its earlier content.
											theCellFacet_2.setContent( theTemplatePortionBuilder.getSpannableText());
										
									}
							}

					}
								
			};

	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE form in block style: one row with one left-aligned
	 * primary facet. Only the primary info is written.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		// The Context for the single cell and facet.
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		// Type check before the block; a wrong type throws and adds no row.
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		// Assigned once here, as this layout has only one row.
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		// Effectively final because it is assigned once, which lets the provider capture it.
		N4TemplateTextCellView theCellFacet_1;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			// Left-aligned like the edit layouts' other primary cells.
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			// Baseline alignment, same as every text cell in the class.
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			// The cell joins the row only after its facet is in place.
			theRow.addCell( theCell );
			
			// The single row added for this form.
			aTemplateAPI.addRow( theRow );
		}

	
		// Returned after the only block, so the facet is always assigned when captured.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				// Parameter names hide the outer ones; the update uses its own anObject.
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					// Cast of the current call's value; null passes here.
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									// Reset from constants on each update.
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									// Status level from constants, before content.
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// New builder per update, so old text is not carried
											// over.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										// Only the primary info; getSecondaryInfo is never called
										// in this method.
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											// The single content write of the update.
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

					}
								
			};

	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE form, the same one-row, one-facet layout
	 * as the form without the suffix.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		// Context for the one cell and facet.
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		// Rejects other data types before layout.
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		// Effectively final, captured by the provider below.
		N4TemplateTextCellView theCellFacet_1;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			// Left alignment, as in the other single-line edit forms.
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			// Baseline vertical alignment.
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			// Facet in place before the cell joins the row.
			theRow.addCell( theCell );
			
			// One row added; no second row follows.
			aTemplateAPI.addRow( theRow );
		}

	
		// The provider is created only after the facet is assigned.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					// Shadows the build-time value; the update reads the current call's.
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									// Temporal value from constants.
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									// Status level from constants.
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// Builder constructed with the whole value.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										// Appends just the primary info.
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											// Sets the single facet's text.
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

					}
								
			};

	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE form in block style: a primary row then a secondary
	 * row, each with one left-aligned facet.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		// Context shared by both blocks.
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		// Fails with ClassCastException for another data type before the first block.
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		// Reused for both rows.
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		// Effectively final: assigned once in c_0.
		N4TemplateTextCellView theCellFacet_1;
		
		// Effectively final: assigned once in c_1.
		N4TemplateTextCellView theCellFacet_2;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			// Left-aligned primary facet.
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			// Baseline alignment for the first facet.
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			// Cell complete before joining the first row.
			theRow.addCell( theCell );
			
			// First row handed over before theRow is reassigned below.
			aTemplateAPI.addRow( theRow );
		}

		// --------------------------------------------------------------------
		//
		// c_1
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create secondary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// ---[ Create text facet ]----
			theCellFacet_2		= new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			// Secondary facet with the same alignment as the primary one.
			theCellFacet_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_2.setLineSpacing(2);
			// Baseline alignment for the second facet.
			theCellFacet_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_2);
			
			// theCell now refers to the secondary cell.
			theRow.addCell( theCell );
			
			// Second row added after the first.
			aTemplateAPI.addRow( theRow );


		}

	
		// Both facets are assigned by the time the provider captures them.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				// The update's parameters hide the outer ones.
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					// The current call's value drives the update.
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									// Constant temporal value for the primary facet.
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									// Constant status level for the primary facet.
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// First builder, for the primary line only.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										// Primary info appended.
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											// Primary facet filled.
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

							{
									// Constant temporal value for the secondary facet.
									theCellFacet_2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									// Constant status level for the secondary facet.
									theCellFacet_2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// A second builder, separate from the first.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										// Secondary info appended.
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getSecondaryInfo(), null );
											// Secondary facet filled last.
											theCellFacet_2.setContent( theTemplatePortionBuilder.getSpannableText());
										
									}
							}

					}
								
			};

	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE form, the same two-row layout as
	 * EDIT_MULTI_COLUMN_DOUBLE_LINE.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		// Context for both blocks.
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		// Type check before any block runs.
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		// Reassigned for the second block after the first row is added.
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		// Assigned once, so the provider can capture it.
		N4TemplateTextCellView theCellFacet_1;
		
		// Assigned once, so the provider can capture it.
		N4TemplateTextCellView theCellFacet_2;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			// Left-aligned primary facet.
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			// Baseline alignment.
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			// First cell into the first row.
			theRow.addCell( theCell );
			
			// First row handed to rowAPI before the second is built.
			aTemplateAPI.addRow( theRow );
		}

		// --------------------------------------------------------------------
		//
		// c_1
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create secondary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// ---[ Create text facet ]----
			theCellFacet_2		= new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
			// Left-aligned secondary facet.
			theCellFacet_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_2.setLineSpacing(2);
			// Baseline alignment.
			theCellFacet_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_2);
			
			// Secondary cell into the second row.
			theRow.addCell( theCell );
			
			// Second row added; layout complete.
			aTemplateAPI.addRow( theRow );


		}

	
		// The provider is returned only once both rows exist.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				// Parameters hide the outer names.
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					// Value for this update call.
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									// Primary facet reset from constants.
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									// Primary status level from constants.
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// Builder for the primary line.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										// Only the primary info is appended here.
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											// Primary facet receives its text.
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

							{
									// Secondary facet reset from constants.
									theCellFacet_2.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									// Secondary status level from constants.
									theCellFacet_2.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// Separate builder for the secondary line.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										// Only the secondary info is appended here.
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getSecondaryInfo(), null );
											// Secondary facet receives its text.
											theCellFacet_2.setContent( theTemplatePortionBuilder.getSpannableText());
										
									}
							}

					}
								
			};

	}

	/**
	 * Builds the EDIT_EDITOR_PICKER_SINGLE_LINE form: one row with one left-aligned primary facet;
	 * the secondary info is never read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		// Context for the single cell.
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		// Rejects other data types before layout.
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		// Holds the single row.
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		// Effectively final, captured by the provider.
		N4TemplateTextCellView theCellFacet_1;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			// Left alignment.
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			// Baseline alignment.
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			// Cell complete before joining the row.
			theRow.addCell( theCell );
			
			// The only row of this form.
			aTemplateAPI.addRow( theRow );
		}

	
		// Provider created after the facet is assigned.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				// Parameters hide the outer ones.
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					// Current call's value.
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									// Constant temporal value.
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									// Constant status level.
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// New builder per update.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										// Primary info only.
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											// Sole content write.
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

					}
								
			};

	}

	/**
	 * Builds the EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE form, the same single-row, primary-only
	 * layout as the form without the suffix.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider
		fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1( final N4TemplateRowAPI aTemplateAPI, final Object anObject, final Object anExtra, N4TemplateBoxType aBoxType, N4BasicTemplateStyleSetType aStyleSet)
	{
		// Context for the one cell.
		final Context	theAndroidContext	  = aTemplateAPI.getViewContext();
		// Type check before layout.
		final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
		N4TemplateRow theRow;
		
		N4TemplateCellView theCell;
		
		// Assigned once; captured by the provider.
		N4TemplateTextCellView theCellFacet_1;
		
		
		// --------------------------------------------------------------------
		//
		// c_0
		{
			// ---[ Create row ]----
			theRow			  = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

	
			// ---[ Create primary cell ]----
			theCell			  = new N4TemplateCellView(theAndroidContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

			// ---[ Create text facet ]----
			theCellFacet_1 = new N4TemplateTextCellView(theAndroidContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			// Left alignment.
			theCellFacet_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			theCellFacet_1.setLineSpacing(2);
			// Baseline alignment.
			theCellFacet_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			
			
			// ---[ Set the text facet as contentview ]---
			theCell.setContentView(theCellFacet_1);
			
			// Facet in place before the cell joins the row.
			theRow.addCell( theCell );
			
			// Single row added.
			aTemplateAPI.addRow( theRow );
		}

	
		// Returned after the facet exists.
		return
			new N4TemplateProvider.TemplateUpdateProvider()
			{
				// Parameters hide the outer ones.
				@Override
				public void
					updateTemplate(final Object anObject,
									   final Object anExtra,
									   final N4TemplateBoxType aBoxType,
									   final N4BasicTemplateStyleSetType aStyleSet)
				{
					// Current call's value.
					final DoubleLineTemplateValue theDoubleLineTemplateValue = (DoubleLineTemplateValue)anObject;
					{
									// Constant temporal value.
									theCellFacet_1.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
									// Constant status level.
									theCellFacet_1.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
									{
											// Fresh builder per update.
											N4TemplatePortionBuilder theTemplatePortionBuilder = new N4TemplatePortionBuilder(theDoubleLineTemplateValue);
											
										// Primary info appended.
										theTemplatePortionBuilder.appendValue( theDoubleLineTemplateValue.getPrimaryInfo(), null );
											// Primary facet filled.
											theCellFacet_1.setContent( theTemplatePortionBuilder.getSpannableText());
											
									}
							}

					}
								
			};

	}


	/**
	 * Builds the EDIT_EDITOR_PICKER_DOUBLE_LINE form in flat style: row0 holds the primary cell
	 * and row1 the secondary cell, both left-aligned with medium spacing. cell0 and cell1 are
	 * declared final so the provider can capture them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		// Context for both cells.
		Context context = templateRowAPI.getViewContext();
		// Fails with ClassCastException for another type before row0 is built.
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This cellView variable is reused for the second row after the first cell has been added.
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary text cell, captured by the provider.
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Left alignment for the primary cell.
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Same line spacing as every text cell in the class.
		cell0.setLineSpacing(2);
		// Baseline vertical alignment.
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content set before the cell joins row0.
		cellView.setContentView(cell0);
		// The first cell belongs to row0 before cellView is reassigned below.
		row0.addCell(cellView);
		// row0 reaches rowAPI before row1 exists.
		templateRowAPI.addRow(row0);
		// 2nd Row ----------------------
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Reassigning cellView does not affect row0, which already holds the first cell.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary text cell, captured by the provider.
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// Left alignment for the secondary cell.
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Line spacing matches the primary cell.
		cell1.setLineSpacing(2);
		// Baseline alignment.
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content set before the cell joins row1.
		cellView.setContentView(cell1);
		// Second cell into row1.
		row1.addCell(cellView);
		// row1 added after row0.
		templateRowAPI.addRow(row1);
		// The provider is the only code that later writes to cell0 and cell1.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The parameter named value hides the outer one; the update reads its own.
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				// Cast of this call's value; null passes and fails at the first getter at the
				// latest.
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				// Temporal value from constants.
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Status level from constants.
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder for row0's text.
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				// Primary info appended.
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				// cell0 filled.
				cell0.setContent(mvBuilder0.getSpannableText());
				// Same constant reset for cell1.
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for cell1.
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Second builder, so primary text stays out of cell1.
				N4TemplatePortionBuilder mvBuilder1 = new N4TemplatePortionBuilder(dln);
				// Secondary info appended.
				mvBuilder1.appendValue(dln.getSecondaryInfo(), null);
				// cell1 filled last.
				cell1.setContent(mvBuilder1.getSpannableText());
			}
		};
	}

	/**
	 * Builds the EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE form, matching the
	 * EDIT_EDITOR_PICKER_DOUBLE_LINE layout setting for setting.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		// Context for both cells.
		Context context = templateRowAPI.getViewContext();
		// Type check before any row is built.
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Reused below for the second row.
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary cell, final so the provider can capture it.
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Left alignment.
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Uniform line spacing.
		cell0.setLineSpacing(2);
		// Baseline alignment.
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content before joining the row.
		cellView.setContentView(cell0);
		// First cell into row0.
		row0.addCell(cellView);
		// row0 handed over first.
		templateRowAPI.addRow(row0);
		// 2nd Row ----------------------
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// row0 already holds the first cell, so reassigning cellView leaves it intact.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary cell, final for capture.
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// Left alignment.
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Uniform line spacing.
		cell1.setLineSpacing(2);
		// Baseline alignment.
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content before joining the row.
		cellView.setContentView(cell1);
		// Second cell into row1.
		row1.addCell(cellView);
		// row1 added second.
		templateRowAPI.addRow(row1);
		// Returned after both rows are in rowAPI.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Parameters hide the outer names.
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				// Cast of this call's value.
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				// Constant temporal value for cell0.
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for cell0.
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder for the primary line.
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				// Primary info appended.
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				// cell0 filled.
				cell0.setContent(mvBuilder0.getSpannableText());
				// Constant temporal value for cell1.
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for cell1.
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Separate builder for the secondary line.
				N4TemplatePortionBuilder mvBuilder1 = new N4TemplatePortionBuilder(dln);
				// Secondary info appended.
				mvBuilder1.appendValue(dln.getSecondaryInfo(), null);
				// cell1 filled.
				cell1.setContent(mvBuilder1.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_SINGLE_LINE form: one left-aligned primary cell in one row; the secondary
	 * info is not shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		// Context for the single cell.
		Context context = templateRowAPI.getViewContext();
		// Type check before the row is built.
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The cell view for the single row.
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary text cell, final so the provider can capture it.
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Left alignment.
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Uniform line spacing.
		cell0.setLineSpacing(2);
		// Baseline alignment.
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content before the cell joins the row.
		cellView.setContentView(cell0);
		// The only cell of row0.
		row0.addCell(cellView);
		// The only row of this form.
		templateRowAPI.addRow(row0);
		// One cell to fill per update.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The parameter hides the outer value.
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				// This call's value.
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				// Constant temporal value.
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level.
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Fresh builder per update.
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				// Primary info only.
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				// Sole content write.
				cell0.setContent(mvBuilder0.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_SINGLE_LINE_NO_IMAGE form, the same one-row primary layout as
	 * OUTPUT_SINGLE_LINE.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		// Context for the single cell.
		Context context = templateRowAPI.getViewContext();
		// Type check before layout.
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Cell view for the single row.
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary cell, final for capture.
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Left alignment.
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Uniform line spacing.
		cell0.setLineSpacing(2);
		// Baseline alignment.
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content before joining the row.
		cellView.setContentView(cell0);
		// Single cell into row0.
		row0.addCell(cellView);
		// Single row added.
		templateRowAPI.addRow(row0);
		// Returned once the row is in rowAPI.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The parameter hides the outer value.
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				// This call's value.
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				// Constant temporal value.
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level.
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// New builder each update.
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				// Primary info appended.
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				// cell0 filled.
				cell0.setContent(mvBuilder0.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_DOUBLE_LINE form: row0 with the primary cell and row1 with the secondary
	 * cell, both left-aligned.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		// Context for both cells.
		Context context = templateRowAPI.getViewContext();
		// Type check before row0 is built.
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Reused for row1 after being added to row0.
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary cell, final for capture.
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Left alignment.
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Uniform line spacing.
		cell0.setLineSpacing(2);
		// Baseline alignment.
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content before joining the row.
		cellView.setContentView(cell0);
		// First cell into row0.
		row0.addCell(cellView);
		// row0 goes to rowAPI first.
		templateRowAPI.addRow(row0);
		// 2nd Row ----------------------
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Reassignment leaves row0's cell in place.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary cell, final for capture.
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// Left alignment.
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Uniform line spacing.
		cell1.setLineSpacing(2);
		// Baseline alignment.
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content before joining the row.
		cellView.setContentView(cell1);
		// Second cell into row1.
		row1.addCell(cellView);
		// row1 added second.
		templateRowAPI.addRow(row1);
		// Provider created after both rows exist.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Parameters hide the outer names.
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				// This call's value.
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				// Constant temporal value for cell0.
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for cell0.
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder for the primary line.
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				// Primary info appended.
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				// cell0 filled.
				cell0.setContent(mvBuilder0.getSpannableText());
				// Constant temporal value for cell1.
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for cell1.
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Separate builder for the secondary line.
				N4TemplatePortionBuilder mvBuilder1 = new N4TemplatePortionBuilder(dln);
				// Secondary info appended.
				mvBuilder1.appendValue(dln.getSecondaryInfo(), null);
				// cell1 filled.
				cell1.setContent(mvBuilder1.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_DOUBLE_LINE_NO_IMAGE form, the same two-row, left-aligned layout as
	 * OUTPUT_DOUBLE_LINE.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		// Context for both cells.
		Context context = templateRowAPI.getViewContext();
		// Type check before layout.
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Reused for the second row.
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary cell, final for capture.
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Left alignment.
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Uniform line spacing.
		cell0.setLineSpacing(2);
		// Baseline alignment.
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content before joining.
		cellView.setContentView(cell0);
		// First cell into row0.
		row0.addCell(cellView);
		// row0 added first.
		templateRowAPI.addRow(row0);
		// 2nd Row ----------------------
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// row0 keeps its cell despite this reassignment.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary cell, final for capture.
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// Left alignment.
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Uniform line spacing.
		cell1.setLineSpacing(2);
		// Baseline alignment.
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content before joining.
		cellView.setContentView(cell1);
		// Second cell into row1.
		row1.addCell(cellView);
		// row1 added second.
		templateRowAPI.addRow(row1);
		// Returned once both rows exist.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Parameters hide the outer names.
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				// This call's value.
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				// Constant temporal value for cell0.
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for cell0.
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Primary builder.
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				// Primary info appended.
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				// cell0 filled.
				cell0.setContent(mvBuilder0.getSpannableText());
				// Constant temporal value for cell1.
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for cell1.
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Secondary builder.
				N4TemplatePortionBuilder mvBuilder1 = new N4TemplatePortionBuilder(dln);
				// Secondary info appended.
				mvBuilder1.appendValue(dln.getSecondaryInfo(), null);
				// cell1 filled.
				cell1.setContent(mvBuilder1.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED form: the OUTPUT_DOUBLE_LINE layout with both
	 * text cells right-aligned instead of left; everything else matches.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
		// Context for both cells.
		Context context = templateRowAPI.getViewContext();
		// Type check before layout.
		final DoubleLineTemplateValue dlValue = (DoubleLineTemplateValue)value;
		// 1st Row ----------------------
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Reused for the second row.
		N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary cell, final for capture.
		final N4TemplateTextCellView cell0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// RIGHT here is the one setting that sets this form apart from OUTPUT_DOUBLE_LINE.
		cell0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// Uniform line spacing.
		cell0.setLineSpacing(2);
		// Baseline alignment.
		cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content before joining.
		cellView.setContentView(cell0);
		// First cell into row0.
		row0.addCell(cellView);
		// row0 added first.
		templateRowAPI.addRow(row0);
		// 2nd Row ----------------------
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// row0 keeps its cell despite this reassignment.
		cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary cell, final for capture.
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// Also RIGHT, so both lines line up on the same side.
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// Uniform line spacing.
		cell1.setLineSpacing(2);
		// Baseline alignment.
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Content before joining.
		cellView.setContentView(cell1);
		// Second cell into row1.
		row1.addCell(cellView);
		// row1 added second.
		templateRowAPI.addRow(row1);
		// The update code matches OUTPUT_DOUBLE_LINE's; alignment is fixed at build time and not
		// touched here.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Parameters hide the outer names.
			@Override
			public void updateTemplate(Object value, Object value2, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {
				// This call's value.
				DoubleLineTemplateValue dln = (DoubleLineTemplateValue)value;
				// Constant temporal value for cell0.
				cell0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for cell0.
				cell0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Primary builder.
				N4TemplatePortionBuilder mvBuilder0 = new N4TemplatePortionBuilder(dln);
				// Primary info appended.
				mvBuilder0.appendValue(dln.getPrimaryInfo(), null);
				// cell0 filled.
				cell0.setContent(mvBuilder0.getSpannableText());
				// Constant temporal value for cell1.
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for cell1.
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Secondary builder.
				N4TemplatePortionBuilder mvBuilder1 = new N4TemplatePortionBuilder(dln);
				// Secondary info appended.
				mvBuilder1.appendValue(dln.getSecondaryInfo(), null);
				// cell1 filled.
				cell1.setContent(mvBuilder1.getSpannableText());
			}
		};
	}


    /**
     * Builds the OUTPUT_MULTI_COLUMN_SINGLE_LINE form: one row holding one left-aligned primary
     * text cell; the secondary info is not shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        // Context for the single cell.
        final Context context = view.getViewContext();
        
        // Type check before layout; this outer name is hidden inside updateTemplate by a parameter
        // of the same name.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        // The only row of this form.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Final though the provider reads only the text view inside it.
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary text view, captured by the provider.
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment.
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text.setLineSpacing(2);
        // Baseline alignment.
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Text view becomes the cell's content.
        cell0.setContentView(text);
        // Single cell into row0.
        row0.addCell(cell0);
        // Single row added.
        view.addRow(row0);
        // The provider fills one text view per update.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // Its templateValue parameter is an Object and hides the outer DoubleLineTemplateValue
            // of the same name.
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // Here templateValue means the Object parameter, so the cast is needed and the
                // current call's value is used, not the build-time one.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                // Constant temporal value.
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level.
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // New builder on each update.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    // Primary info only.
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    // Sole content write.
                    text.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE form, the same one-row, one-cell layout
     * as the form without the suffix.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        // Context for the single cell.
        final Context context = view.getViewContext();
        
        // Type check before layout; hidden inside updateTemplate by the parameter of the same
        // name.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        // Single row.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell holding the text view.
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary text view, captured by the provider.
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment.
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text.setLineSpacing(2);
        // Baseline alignment.
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Text view as content.
        cell0.setContentView(text);
        // Single cell into row0.
        row0.addCell(cell0);
        // Single row added.
        view.addRow(row0);
        // One text view to fill per update.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // The parameter templateValue hides the outer local of that name.
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // The Object parameter is cast, so the update reflects this call's value.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                // Constant temporal value.
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level.
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Fresh builder.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    // Primary info appended.
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    // text filled.
                    text.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the OUTPUT_MULTI_COLUMN_DOUBLE_LINE form: row0 with the primary text view and row1
     * with the secondary one, both left-aligned.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        // Context for both cells.
        final Context context = view.getViewContext();
        
        // Type check before row0; hidden inside updateTemplate by the parameter of the same name.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        // First row.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell for the primary text.
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The text view named text holds the primary info.
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment.
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text.setLineSpacing(2);
        // Baseline alignment.
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Content before joining.
        cell0.setContentView(text);
        // First cell into row0.
        row0.addCell(cell0);
        // row0 added before row1 is built.
        view.addRow(row0);
        // Second row.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell for the secondary text.
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Despite its suffix, text0 holds the secondary info; text holds the primary.
        final N4TemplateTextCellView text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // Left alignment.
        text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text0.setLineSpacing(2);
        // Baseline alignment.
        text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Content before joining.
        cell1.setContentView(text0);
        // Second cell into row1.
        row1.addCell(cell1);
        // row1 added second.
        view.addRow(row1);
        // Provider created after both rows exist.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // templateValue here is the Object parameter, hiding the outer local.
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // This call's value, cast once and used for both cells.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                // Constant temporal value for text.
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level for text.
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Builder for the primary line.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    // Primary info appended.
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    // text filled.
                    text.setContent(builder.getSpannableText());
                }
                // Constant temporal value for text0.
                text0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level for text0.
                text0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // A second builder, so the primary text is not appended here.
                    final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue0);
                    // Secondary info appended.
                    builder1.appendValue(templateValue0.getSecondaryInfo(), null);
                    // text0 filled.
                    text0.setContent(builder1.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE form, the same two-row layout as
     * OUTPUT_MULTI_COLUMN_DOUBLE_LINE.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        // Context for both cells.
        final Context context = view.getViewContext();
        
        // Type check before layout.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        // First row.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell for the primary text.
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary text view.
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment.
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text.setLineSpacing(2);
        // Baseline alignment.
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Content before joining.
        cell0.setContentView(text);
        // First cell into row0.
        row0.addCell(cell0);
        // row0 added first.
        view.addRow(row0);
        // Second row.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell for the secondary text.
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // text0 is the secondary view.
        final N4TemplateTextCellView text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // Left alignment.
        text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text0.setLineSpacing(2);
        // Baseline alignment.
        text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Content before joining.
        cell1.setContentView(text0);
        // Second cell into row1.
        row1.addCell(cell1);
        // row1 added second.
        view.addRow(row1);
        // Returned once both rows exist.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // The parameter templateValue hides the outer local.
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // This call's value.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                // Constant temporal value for text.
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level for text.
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Primary builder.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    // Primary info appended.
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    // text filled.
                    text.setContent(builder.getSpannableText());
                }
                // Constant temporal value for text0.
                text0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level for text0.
                text0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Secondary builder.
                    final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue0);
                    // Secondary info appended.
                    builder1.appendValue(templateValue0.getSecondaryInfo(), null);
                    // text0 filled.
                    text0.setContent(builder1.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the OUTPUT_SUMMARY form: a primary row and a secondary row, both left-aligned with
     * medium spacing.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSummaryOUTPUT_SUMMARYVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        // Context for both cells.
        final Context context = view.getViewContext();
        
        // Type check before layout.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        // First row.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell for the primary text.
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary text view.
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment.
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text.setLineSpacing(2);
        // Baseline alignment.
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Content before joining.
        cell0.setContentView(text);
        // First cell into row0.
        row0.addCell(cell0);
        // row0 added first.
        view.addRow(row0);
        // Second row.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell for the secondary text.
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Secondary text view.
        final N4TemplateTextCellView text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // Left alignment.
        text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text0.setLineSpacing(2);
        // Baseline alignment.
        text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Content before joining.
        cell1.setContentView(text0);
        // Second cell into row1.
        row1.addCell(cell1);
        // row1 added second.
        view.addRow(row1);
        // Provider returned after both rows exist.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // Parameters hide the outer names.
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // This call's value.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                // Constant temporal value for text.
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level for text.
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Primary builder.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    // Primary info appended.
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    // text filled.
                    text.setContent(builder.getSpannableText());
                }
                // Constant temporal value for text0.
                text0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level for text0.
                text0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Secondary builder.
                    final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue0);
                    // Secondary info appended.
                    builder1.appendValue(templateValue0.getSecondaryInfo(), null);
                    // text0 filled.
                    text0.setContent(builder1.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the OUTPUT_LABEL form: the same two left-aligned rows as OUTPUT_SUMMARY.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputLabelOUTPUT_LABELVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        // Context for both cells.
        final Context context = view.getViewContext();
        
        // Type check before layout.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        // First row.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell for the primary text.
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary text view.
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment.
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text.setLineSpacing(2);
        // Baseline alignment.
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Content before joining.
        cell0.setContentView(text);
        // First cell into row0.
        row0.addCell(cell0);
        // row0 added first.
        view.addRow(row0);
        // Second row.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell for the secondary text.
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Secondary text view.
        final N4TemplateTextCellView text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // Left alignment.
        text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text0.setLineSpacing(2);
        // Baseline alignment.
        text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Content before joining.
        cell1.setContentView(text0);
        // Second cell into row1.
        row1.addCell(cell1);
        // row1 added second.
        view.addRow(row1);
        // Provider returned after both rows exist.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // Parameters hide the outer names.
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // This call's value.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                // Constant temporal value for text.
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level for text.
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Primary builder.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    // Primary info appended.
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    // text filled.
                    text.setContent(builder.getSpannableText());
                }
                // Constant temporal value for text0.
                text0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level for text0.
                text0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Secondary builder.
                    final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue0);
                    // Secondary info appended.
                    builder1.appendValue(templateValue0.getSecondaryInfo(), null);
                    // text0 filled.
                    text0.setContent(builder1.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the OUTPUT_BUTTON form: two left-aligned rows like OUTPUT_LABEL, but with
     * RowSpacing.S, the only rows in this class not using M.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputButtonOUTPUT_BUTTONVariant1(
    N4TemplateRowAPI view,
    Object object,
    Object additional,
    final N4TemplateBoxType boxType,
    final N4BasicTemplateStyleSetType styleSetType
    )
    {
        // Context for both cells.
        final Context context = view.getViewContext();
        
        // Type check before layout.
        final DoubleLineTemplateValue templateValue = (DoubleLineTemplateValue)object;
        
        // Small spacing for the first row.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        // Cell for the primary text.
        final N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary text view.
        final N4TemplateTextCellView text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment.
        text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text.setLineSpacing(2);
        // Baseline alignment.
        text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Content before joining.
        cell0.setContentView(text);
        // First cell into row0.
        row0.addCell(cell0);
        // row0 added first.
        view.addRow(row0);
        // Small spacing for the second row too, so both rows match.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        // Cell for the secondary text.
        final N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Secondary text view.
        final N4TemplateTextCellView text0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // Left alignment.
        text0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Uniform line spacing.
        text0.setLineSpacing(2);
        // Baseline alignment.
        text0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Content before joining.
        cell1.setContentView(text0);
        // Second cell into row1.
        row1.addCell(cell1);
        // row1 added second.
        view.addRow(row1);
        // Spacing is fixed at build time; the update below only sets text and states.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // Parameters hide the outer names.
            @Override
            public void updateTemplate(Object templateValue, Object additional, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // This call's value.
                final DoubleLineTemplateValue templateValue0 = (DoubleLineTemplateValue)templateValue;
                // Constant temporal value for text.
                text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level for text.
                text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Primary builder.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateValue0);
                    // Primary info appended.
                    builder.appendValue(templateValue0.getPrimaryInfo(), null);
                    // text filled.
                    text.setContent(builder.getSpannableText());
                }
                // Constant temporal value for text0.
                text0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant status level for text0.
                text0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Secondary builder.
                    final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue0);
                    // Secondary info appended.
                    builder1.appendValue(templateValue0.getSecondaryInfo(), null);
                    // text0 filled.
                    text0.setContent(builder1.getSpannableText());
                }
            }
        };
    }


	/**
	 * Builds the OUTPUT_FOOTER form: a primary row then a secondary row, left-aligned with medium
	 * spacing. Names ending 101 belong to the first row and names ending 201 to the second.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		// Context for both cells.
		final Context viewContext = rowAPI.getViewContext();
		// Type check before layout; this outer name is hidden inside updateTemplate by a local of
		// the same name.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		// First row.
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the primary text.
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Primary content view, captured by the provider.
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				// Left alignment.
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content101.setLineSpacing(2);
				// Baseline alignment.
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set on the first cell.
			template_value101.setContentView(template_value_content101);
			// First cell into the first row.
			template_row101.addCell(template_value101);
		// First row added before the second is built.
		rowAPI.addRow(template_row101);
		// Second row.
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the secondary text.
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Secondary content view, captured by the provider.
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				// Left alignment.
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content201.setLineSpacing(2);
				// Baseline alignment.
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set on the second cell.
			template_value201.setContentView(template_value_content201);
			// Second cell into the second row.
			template_row201.addCell(template_value201);
		// Second row added.
		rowAPI.addRow(template_row201);
		// Provider returned after both rows exist.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// thisObj and the other parameters hide the outer ones of the same names.
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				// Cast of this call's thisObj, so the update shows the current value.
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				// Constant temporal value for the first content view.
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for the first content view.
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Builder for the first row's text.
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					// Primary info appended.
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				// First content view filled.
				template_value_content101.setContent(template_portion101.getSpannableText());
				// Constant temporal value for the second content view.
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level for the second content view.
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Separate builder for the second row.
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					// Secondary info appended.
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				// Second content view filled.
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_ANCHOR form, the same two-row, left-aligned layout as OUTPUT_FOOTER.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		// Context for both cells.
		final Context viewContext = rowAPI.getViewContext();
		// Type check before layout.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		// First row.
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the primary text.
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Primary content view.
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				// Left alignment.
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content101.setLineSpacing(2);
				// Baseline alignment.
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set.
			template_value101.setContentView(template_value_content101);
			// First cell into the first row.
			template_row101.addCell(template_value101);
		// First row added first.
		rowAPI.addRow(template_row101);
		// Second row.
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the secondary text.
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Secondary content view.
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				// Left alignment.
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content201.setLineSpacing(2);
				// Baseline alignment.
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set.
			template_value201.setContentView(template_value_content201);
			// Second cell into the second row.
			template_row201.addCell(template_value201);
		// Second row added.
		rowAPI.addRow(template_row201);
		// Returned once both rows exist.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Parameters hide the outer names.
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				// This call's value.
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				// Constant temporal value, first view.
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level, first view.
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Primary builder.
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					// Primary info appended.
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				// First view filled.
				template_value_content101.setContent(template_portion101.getSpannableText());
				// Constant temporal value, second view.
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level, second view.
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Secondary builder.
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					// Secondary info appended.
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				// Second view filled.
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_LIST form, the same two-row, left-aligned layout as OUTPUT_FOOTER.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		// Context for both cells.
		final Context viewContext = rowAPI.getViewContext();
		// Type check before layout.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		// First row.
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the primary text.
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Primary content view.
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				// Left alignment.
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content101.setLineSpacing(2);
				// Baseline alignment.
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set.
			template_value101.setContentView(template_value_content101);
			// First cell into the first row.
			template_row101.addCell(template_value101);
		// First row added first.
		rowAPI.addRow(template_row101);
		// Second row.
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the secondary text.
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Secondary content view.
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				// Left alignment.
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content201.setLineSpacing(2);
				// Baseline alignment.
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set.
			template_value201.setContentView(template_value_content201);
			// Second cell into the second row.
			template_row201.addCell(template_value201);
		// Second row added.
		rowAPI.addRow(template_row201);
		// Returned once both rows exist.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Parameters hide the outer names.
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				// This call's value.
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				// Constant temporal value, first view.
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level, first view.
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Primary builder.
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					// Primary info appended.
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				// First view filled.
				template_value_content101.setContent(template_portion101.getSpannableText());
				// Constant temporal value, second view.
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level, second view.
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Secondary builder.
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					// Secondary info appended.
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				// Second view filled.
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_LIST_MULTI_COLUMN form: two rows with one cell each, matching the
	 * OUTPUT_LIST layout.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		// Context for both cells.
		final Context viewContext = rowAPI.getViewContext();
		// Type check before layout.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		// First row.
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the primary text.
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Primary content view.
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				// Left alignment.
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content101.setLineSpacing(2);
				// Baseline alignment.
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set.
			template_value101.setContentView(template_value_content101);
			// First cell into the first row.
			template_row101.addCell(template_value101);
		// First row added first.
		rowAPI.addRow(template_row101);
		// Second row.
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the secondary text.
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Secondary content view.
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				// Left alignment.
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content201.setLineSpacing(2);
				// Baseline alignment.
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set.
			template_value201.setContentView(template_value_content201);
			// Second cell into the second row.
			template_row201.addCell(template_value201);
		// Second row added.
		rowAPI.addRow(template_row201);
		// Returned once both rows exist.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Parameters hide the outer names.
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				// This call's value.
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				// Constant temporal value, first view.
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level, first view.
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Primary builder.
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					// Primary info appended.
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				// First view filled.
				template_value_content101.setContent(template_portion101.getSpannableText());
				// Constant temporal value, second view.
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level, second view.
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Secondary builder.
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					// Secondary info appended.
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				// Second view filled.
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_NOTIFICATION form, the same two-row, left-aligned layout as OUTPUT_FOOTER.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		// Context for both cells.
		final Context viewContext = rowAPI.getViewContext();
		// Type check before layout.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		// First row.
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the primary text.
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Primary content view.
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				// Left alignment.
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content101.setLineSpacing(2);
				// Baseline alignment.
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set.
			template_value101.setContentView(template_value_content101);
			// First cell into the first row.
			template_row101.addCell(template_value101);
		// First row added first.
		rowAPI.addRow(template_row101);
		// Second row.
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the secondary text.
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Secondary content view.
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				// Left alignment.
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content201.setLineSpacing(2);
				// Baseline alignment.
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set.
			template_value201.setContentView(template_value_content201);
			// Second cell into the second row.
			template_row201.addCell(template_value201);
		// Second row added.
		rowAPI.addRow(template_row201);
		// Returned once both rows exist.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Parameters hide the outer names.
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				// This call's value.
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				// Constant temporal value, first view.
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level, first view.
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Primary builder.
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					// Primary info appended.
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				// First view filled.
				template_value_content101.setContent(template_portion101.getSpannableText());
				// Constant temporal value, second view.
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level, second view.
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Secondary builder.
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					// Secondary info appended.
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				// Second view filled.
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}

	/**
	 * Builds the OUTPUT_PIXELGRID_ITEM form, the same two-row, left-aligned layout as
	 * OUTPUT_FOOTER.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI rowAPI, Object thisObj, Object parentObj, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
		// Context for both cells.
		final Context viewContext = rowAPI.getViewContext();
		// Type check before layout.
		final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
		// First row.
		N4TemplateRow template_row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the primary text.
			N4TemplateCellView template_value101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Primary content view.
				final N4TemplateTextCellView template_value_content101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				
				// Left alignment.
				template_value_content101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content101.setLineSpacing(2);
				// Baseline alignment.
				template_value_content101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set.
			template_value101.setContentView(template_value_content101);
			// First cell into the first row.
			template_row101.addCell(template_value101);
		// First row added first.
		rowAPI.addRow(template_row101);
		// Second row.
		N4TemplateRow template_row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Cell for the secondary text.
			N4TemplateCellView template_value201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Secondary content view.
				final N4TemplateTextCellView template_value_content201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				
				// Left alignment.
				template_value_content201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				// Uniform line spacing.
				template_value_content201.setLineSpacing(2);
				// Baseline alignment.
				template_value_content201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			// Content view set.
			template_value201.setContentView(template_value_content201);
			// Second cell into the second row.
			template_row201.addCell(template_value201);
		// Second row added.
		rowAPI.addRow(template_row201);
		// Returned once both rows exist.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Parameters hide the outer names.
			@Override
			public void updateTemplate(Object thisObj, Object parentObj,  N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
				// This call's value.
				final DoubleLineTemplateValue thisOBJ = (DoubleLineTemplateValue)thisObj;
				// Constant temporal value, first view.
				template_value_content101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level, first view.
				template_value_content101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Primary builder.
				final N4TemplatePortionBuilder template_portion101 = new N4TemplatePortionBuilder(thisOBJ);
					// Primary info appended.
					template_portion101.appendValue(thisOBJ.getPrimaryInfo(), null);
				// First view filled.
				template_value_content101.setContent(template_portion101.getSpannableText());
				// Constant temporal value, second view.
				template_value_content201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// Constant status level, second view.
				template_value_content201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Secondary builder.
				final N4TemplatePortionBuilder template_portion201 = new N4TemplatePortionBuilder(thisOBJ);
					// Secondary info appended.
					template_portion201.appendValue(thisOBJ.getSecondaryInfo(), null);
				// Second view filled.
				template_value_content201.setContent(template_portion201.getSpannableText());
			}
		};
	}


    /**
     * Builds the OUTPUT_MENUITEM form: a primary row then a secondary row, left-aligned. The fully
     * qualified type names refer to the same classes imported at the top of the file, so they
     * change nothing.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputMenuitemOUTPUT_MENUITEMVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        // Context for both cells.
        final Context context = api.getViewContext();
        // Type check before layout; the local named view is a DoubleLineTemplateValue, not a view.
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        // Reused for both rows.
        com.n4.framework.view.template.N4TemplateRow row;
        // Reused for both cells.
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell for the primary text.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Declared final before assignment so the provider can capture it.
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_6;
            // Primary text view.
            primaryInfoCellView_6 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            // Left alignment.
            primaryInfoCellView_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Uniform line spacing.
            primaryInfoCellView_6.setLineSpacing(2);
            // Baseline alignment.
            primaryInfoCellView_6.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(primaryInfoCellView_6);
            // First cell into the first row.
            row.addCell(cell);
            // The first row is handed over before row and cell are reassigned below.
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // The new cell replaces the variable only; the first row keeps its own cell.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture, like the primary view.
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_8;
            // Secondary text view.
            secondaryInfoCellView_8 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            // Left alignment.
            secondaryInfoCellView_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Uniform line spacing.
            secondaryInfoCellView_8.setLineSpacing(2);
            // Baseline alignment.
            secondaryInfoCellView_8.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(secondaryInfoCellView_8);
            // Second cell into the second row.
            row.addCell(cell);
            // Second row added.
            api.addRow(row);
            // Returned once both rows exist.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                // Parameters hide the outer names.
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_0 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the primary view.
                    primaryInfoCellView_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the primary view.
                    primaryInfoCellView_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Primary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_4_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_0);
                    // Primary info appended.
                    builder_DoubleLineTemplateValue_4_primaryInfo.appendValue(view_DoubleLineTemplateValue_0.getPrimaryInfo(), null);
                    // Primary view filled.
                    primaryInfoCellView_6.setContent(builder_DoubleLineTemplateValue_4_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_1 = (DoubleLineTemplateValue) data;
                    // The second cast gives a new name to the same data object; both locals refer
                    // to it.
                    secondaryInfoCellView_8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the secondary view.
                    secondaryInfoCellView_8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Secondary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_7_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_1);
                    // Secondary info appended.
                    builder_DoubleLineTemplateValue_7_secondaryInfo.appendValue(view_DoubleLineTemplateValue_1.getSecondaryInfo(), null);
                    // Secondary view filled.
                    secondaryInfoCellView_8.setContent(builder_DoubleLineTemplateValue_7_secondaryInfo.getSpannableText());
                }
            };
    }

    /**
     * Builds the OUTPUT_TABLEOUTPUTFIELD form: the OUTPUT_MENUITEM layout with both text views
     * right-aligned.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        // Context for both cells.
        final Context context = api.getViewContext();
        // Type check before layout.
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        // Reused for both rows.
        com.n4.framework.view.template.N4TemplateRow row;
        // Reused for both cells.
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell for the primary text.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture.
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_10;
            // Primary text view.
            primaryInfoCellView_10 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            // Right alignment, one of the few places in this class that uses it.
            primaryInfoCellView_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // Uniform line spacing.
            primaryInfoCellView_10.setLineSpacing(2);
            // Baseline alignment.
            primaryInfoCellView_10.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(primaryInfoCellView_10);
            // First cell into the first row.
            row.addCell(cell);
            // First row handed over before the variables are reused.
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // New cell for the second row.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture.
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_12;
            // Secondary text view.
            secondaryInfoCellView_12 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            // Right alignment, matching the primary view.
            secondaryInfoCellView_12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // Uniform line spacing.
            secondaryInfoCellView_12.setLineSpacing(2);
            // Baseline alignment.
            secondaryInfoCellView_12.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(secondaryInfoCellView_12);
            // Second cell into the second row.
            row.addCell(cell);
            // Second row added.
            api.addRow(row);
            // Alignment is fixed at build time; the update sets only text and states.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                // Parameters hide the outer names.
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_2 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the primary view.
                    primaryInfoCellView_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the primary view.
                    primaryInfoCellView_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Primary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_9_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_2);
                    // Primary info appended.
                    builder_DoubleLineTemplateValue_9_primaryInfo.appendValue(view_DoubleLineTemplateValue_2.getPrimaryInfo(), null);
                    // Primary view filled.
                    primaryInfoCellView_10.setContent(builder_DoubleLineTemplateValue_9_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_3 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the secondary view.
                    secondaryInfoCellView_12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the secondary view.
                    secondaryInfoCellView_12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Secondary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_12_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_3);
                    // Secondary info appended.
                    builder_DoubleLineTemplateValue_12_secondaryInfo.appendValue(view_DoubleLineTemplateValue_3.getSecondaryInfo(), null);
                    // Secondary view filled.
                    secondaryInfoCellView_12.setContent(builder_DoubleLineTemplateValue_12_secondaryInfo.getSpannableText());
                }
            };
    }

    /**
     * Builds the OUTPUT_TEMPLATE_ACTIONLIST form, the same two-row, left-aligned layout as
     * OUTPUT_MENUITEM.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        // Context for both cells.
        final Context context = api.getViewContext();
        // Type check before layout.
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        // Reused for both rows.
        com.n4.framework.view.template.N4TemplateRow row;
        // Reused for both cells.
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell for the primary text.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture.
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_14;
            // Primary text view.
            primaryInfoCellView_14 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            // Left alignment.
            primaryInfoCellView_14.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Uniform line spacing.
            primaryInfoCellView_14.setLineSpacing(2);
            // Baseline alignment.
            primaryInfoCellView_14.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(primaryInfoCellView_14);
            // First cell into the first row.
            row.addCell(cell);
            // First row added before reuse of row and cell.
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // New cell for the second row.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture.
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_16;
            // Secondary text view.
            secondaryInfoCellView_16 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            // Left alignment.
            secondaryInfoCellView_16.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Uniform line spacing.
            secondaryInfoCellView_16.setLineSpacing(2);
            // Baseline alignment.
            secondaryInfoCellView_16.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(secondaryInfoCellView_16);
            // Second cell into the second row.
            row.addCell(cell);
            // Second row added.
            api.addRow(row);
            // Returned once both rows exist.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                // Parameters hide the outer names.
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_4 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the primary view.
                    primaryInfoCellView_14.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the primary view.
                    primaryInfoCellView_14.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Primary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_15_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_4);
                    // Primary info appended.
                    builder_DoubleLineTemplateValue_15_primaryInfo.appendValue(view_DoubleLineTemplateValue_4.getPrimaryInfo(), null);
                    // Primary view filled.
                    primaryInfoCellView_14.setContent(builder_DoubleLineTemplateValue_15_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_5 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the secondary view.
                    secondaryInfoCellView_16.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the secondary view.
                    secondaryInfoCellView_16.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Secondary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_17_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_5);
                    // Secondary info appended.
                    builder_DoubleLineTemplateValue_17_secondaryInfo.appendValue(view_DoubleLineTemplateValue_5.getSecondaryInfo(), null);
                    // Secondary view filled.
                    secondaryInfoCellView_16.setContent(builder_DoubleLineTemplateValue_17_secondaryInfo.getSpannableText());
                }
            };
    }

    /**
     * Builds the OUTPUT_LIST_ADDITEM form, the same two-row, left-aligned layout as
     * OUTPUT_MENUITEM.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        // Context for both cells.
        final Context context = api.getViewContext();
        // Type check before layout.
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        // Reused for both rows.
        com.n4.framework.view.template.N4TemplateRow row;
        // Reused for both cells.
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell for the primary text.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture.
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_18;
            // Primary text view.
            primaryInfoCellView_18 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            // Left alignment.
            primaryInfoCellView_18.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Uniform line spacing.
            primaryInfoCellView_18.setLineSpacing(2);
            // Baseline alignment.
            primaryInfoCellView_18.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(primaryInfoCellView_18);
            // First cell into the first row.
            row.addCell(cell);
            // First row added before reuse.
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // New cell for the second row.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture.
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_20;
            // Secondary text view.
            secondaryInfoCellView_20 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            // Left alignment.
            secondaryInfoCellView_20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Uniform line spacing.
            secondaryInfoCellView_20.setLineSpacing(2);
            // Baseline alignment.
            secondaryInfoCellView_20.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(secondaryInfoCellView_20);
            // Second cell into the second row.
            row.addCell(cell);
            // Second row added.
            api.addRow(row);
            // Returned once both rows exist.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                // Parameters hide the outer names.
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_6 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the primary view.
                    primaryInfoCellView_18.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the primary view.
                    primaryInfoCellView_18.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Primary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_20_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_6);
                    // Primary info appended.
                    builder_DoubleLineTemplateValue_20_primaryInfo.appendValue(view_DoubleLineTemplateValue_6.getPrimaryInfo(), null);
                    // Primary view filled.
                    primaryInfoCellView_18.setContent(builder_DoubleLineTemplateValue_20_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_7 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the secondary view.
                    secondaryInfoCellView_20.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the secondary view.
                    secondaryInfoCellView_20.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Secondary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_22_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_7);
                    // Secondary info appended.
                    builder_DoubleLineTemplateValue_22_secondaryInfo.appendValue(view_DoubleLineTemplateValue_7.getSecondaryInfo(), null);
                    // Secondary view filled.
                    secondaryInfoCellView_20.setContent(builder_DoubleLineTemplateValue_22_secondaryInfo.getSpannableText());
                }
            };
    }

    /**
     * Builds the OUTPUT_ACTIVITY_OBJECT form, the same two-row, left-aligned layout as
     * OUTPUT_MENUITEM.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        // Context for both cells.
        final Context context = api.getViewContext();
        // Type check before layout.
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        // Reused for both rows.
        com.n4.framework.view.template.N4TemplateRow row;
        // Reused for both cells.
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell for the primary text.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture.
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_22;
            // Primary text view.
            primaryInfoCellView_22 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            // Left alignment.
            primaryInfoCellView_22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Uniform line spacing.
            primaryInfoCellView_22.setLineSpacing(2);
            // Baseline alignment.
            primaryInfoCellView_22.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(primaryInfoCellView_22);
            // First cell into the first row.
            row.addCell(cell);
            // First row added before reuse.
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // New cell for the second row.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture.
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_24;
            // Secondary text view.
            secondaryInfoCellView_24 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            // Left alignment.
            secondaryInfoCellView_24.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Uniform line spacing.
            secondaryInfoCellView_24.setLineSpacing(2);
            // Baseline alignment.
            secondaryInfoCellView_24.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(secondaryInfoCellView_24);
            // Second cell into the second row.
            row.addCell(cell);
            // Second row added.
            api.addRow(row);
            // Returned once both rows exist.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                // Parameters hide the outer names.
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_8 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the primary view.
                    primaryInfoCellView_22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the primary view.
                    primaryInfoCellView_22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Primary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_25_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_8);
                    // Primary info appended.
                    builder_DoubleLineTemplateValue_25_primaryInfo.appendValue(view_DoubleLineTemplateValue_8.getPrimaryInfo(), null);
                    // Primary view filled.
                    primaryInfoCellView_22.setContent(builder_DoubleLineTemplateValue_25_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_9 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the secondary view.
                    secondaryInfoCellView_24.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the secondary view.
                    secondaryInfoCellView_24.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Secondary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_27_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_9);
                    // Secondary info appended.
                    builder_DoubleLineTemplateValue_27_secondaryInfo.appendValue(view_DoubleLineTemplateValue_9.getSecondaryInfo(), null);
                    // Secondary view filled.
                    secondaryInfoCellView_24.setContent(builder_DoubleLineTemplateValue_27_secondaryInfo.getSpannableText());
                }
            };
    }

    /**
     * Builds the OUTPUT_ACTIVITY_VALUE form, the same two-row, left-aligned layout as
     * OUTPUT_ACTIVITY_OBJECT.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(com.n4.framework.view.template.N4TemplateRowAPI api, java.lang.Object data, java.lang.Object model, com.n4.framework.uidl.generated.N4TemplateBoxType boxType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType ssType) {
        // Context for both cells.
        final Context context = api.getViewContext();
        // Type check before layout.
        final DoubleLineTemplateValue view = (DoubleLineTemplateValue) data;
        // Reused for both rows.
        com.n4.framework.view.template.N4TemplateRow row;
        // Reused for both cells.
        com.n4.framework.view.template.N4TemplateCellView cell;
        // --- primaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell for the primary text.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture.
            final com.n4.framework.view.template.N4TemplateTextCellView primaryInfoCellView_26;
            // Primary text view.
            primaryInfoCellView_26 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
            // Left alignment.
            primaryInfoCellView_26.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Uniform line spacing.
            primaryInfoCellView_26.setLineSpacing(2);
            // Baseline alignment.
            primaryInfoCellView_26.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(primaryInfoCellView_26);
            // First cell into the first row.
            row.addCell(cell);
            // First row added before reuse.
            api.addRow(row);
            // --- secondaryInfo
            row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // New cell for the second row.
            cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // Final for capture.
            final com.n4.framework.view.template.N4TemplateTextCellView secondaryInfoCellView_28;
            // Secondary text view.
            secondaryInfoCellView_28 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
            // Left alignment.
            secondaryInfoCellView_28.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Uniform line spacing.
            secondaryInfoCellView_28.setLineSpacing(2);
            // Baseline alignment.
            secondaryInfoCellView_28.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
            // Content before joining.
            cell.setContentView(secondaryInfoCellView_28);
            // Second cell into the second row.
            row.addCell(cell);
            // Second row added.
            api.addRow(row);
            // Returned once both rows exist.
            return new N4TemplateProvider.TemplateUpdateProvider() {
                // Parameters hide the outer names.
                @Override
                public void updateTemplate(Object data, Object model, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType ssType) {
                    // wire widgets to data fields
                    // --- primaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_10 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the primary view.
                    primaryInfoCellView_26.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the primary view.
                    primaryInfoCellView_26.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Primary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_30_primaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_10);
                    // Primary info appended.
                    builder_DoubleLineTemplateValue_30_primaryInfo.appendValue(view_DoubleLineTemplateValue_10.getPrimaryInfo(), null);
                    // Primary view filled.
                    primaryInfoCellView_26.setContent(builder_DoubleLineTemplateValue_30_primaryInfo.getSpannableText());
                    // --- secondaryInfo
                    final DoubleLineTemplateValue view_DoubleLineTemplateValue_11 = (DoubleLineTemplateValue) data;
                    // Constant temporal value for the secondary view.
                    secondaryInfoCellView_28.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Constant status level for the secondary view.
                    secondaryInfoCellView_28.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Secondary builder.
                    final N4TemplatePortionBuilder builder_DoubleLineTemplateValue_32_secondaryInfo = new N4TemplatePortionBuilder(view_DoubleLineTemplateValue_11);
                    // Secondary info appended.
                    builder_DoubleLineTemplateValue_32_secondaryInfo.appendValue(view_DoubleLineTemplateValue_11.getSecondaryInfo(), null);
                    // Secondary view filled.
                    secondaryInfoCellView_28.setContent(builder_DoubleLineTemplateValue_32_secondaryInfo.getSpannableText());
                }
            };
    }

   /**
    * Builds the two-row OUTPUT_SELECTION form that the first OUTPUT_SELECTION branch selects: the
    * primary row then the secondary row, both left-aligned with medium spacing.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1 (N4TemplateRowAPI rowAPI,
         final Object entryObject, final Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
   {
      // Context for both cells.
      final Context context = rowAPI.getViewContext();
      // Not final, and hidden inside updateTemplate by a local of the same name, so the provider
      // never reads this build-time value.
      DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

      //Row 0
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Cell for row 0.
      final N4TemplateCellView cellrow0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Primary text view, final so the provider can capture it.
      final N4TemplateTextCellView cellViewRow0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      // Left alignment.
      cellViewRow0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Uniform line spacing.
      cellViewRow0.setLineSpacing(2);
      // Baseline alignment.
      cellViewRow0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Content before joining.
      cellrow0.setContentView(cellViewRow0);
      // Single cell of row 0.
      row0.addCell(cellrow0);
      // Row 0 added first.
      rowAPI.addRow(row0);

      //Row 1
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Cell for row 1.
      final N4TemplateCellView cellrow1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Secondary text view, final for capture.
      final N4TemplateTextCellView cellViewRow1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      // Left alignment.
      cellViewRow1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Uniform line spacing.
      cellViewRow1.setLineSpacing(2);
      // Baseline alignment.
      cellViewRow1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Content before joining.
      cellrow1.setContentView(cellViewRow1);
      // Single cell of row 1.
      row1.addCell(cellrow1);
      // Row 1 added second.
      rowAPI.addRow(row1);

      // Returned once both rows exist.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         // Parameters hide the outer names.
         @Override
         public void updateTemplate(Object entryObject, Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
         {
            // This call's value, used for both cells.
            DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

            // Constant temporal value for row 0.
            cellViewRow0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Constant status level for row 0.
            cellViewRow0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Builder for row 0's text.
            N4TemplatePortionBuilder builderRow0 = new N4TemplatePortionBuilder(data);
            // Primary info appended.
            builderRow0.appendValue(data.getPrimaryInfo(), null);
            // Row 0's view filled.
            cellViewRow0.setContent(builderRow0.getSpannableText());

            // Constant temporal value for row 1.
            cellViewRow1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Constant status level for row 1.
            cellViewRow1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // Separate builder for row 1.
            N4TemplatePortionBuilder builderRow1 = new N4TemplatePortionBuilder(data);
            // Secondary info appended.
            builderRow1.appendValue(data.getSecondaryInfo(), null);
            // Row 1's view filled.
            cellViewRow1.setContent(builderRow1.getSpannableText());
         }
      };

   }

   /**
    * Builds the OUTPUT_SELECTION_CUSTOMIZABLE form, the same two-row layout as the two-row
    * OUTPUT_SELECTION form.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1 (N4TemplateRowAPI rowAPI,
         final Object entryObject, final Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
   {
      // Context for both cells.
      final Context context = rowAPI.getViewContext();
      // Hidden inside updateTemplate by a local of the same name.
      DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

      //Row 0
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Cell for row 0.
      final N4TemplateCellView cellrow0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Primary text view, final for capture.
      final N4TemplateTextCellView cellViewRow0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      // Left alignment.
      cellViewRow0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Uniform line spacing.
      cellViewRow0.setLineSpacing(2);
      // Baseline alignment.
      cellViewRow0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Content before joining.
      cellrow0.setContentView(cellViewRow0);
      // Single cell of row 0.
      row0.addCell(cellrow0);
      // Row 0 added first.
      rowAPI.addRow(row0);

      //Row 1
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Cell for row 1.
      final N4TemplateCellView cellrow1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Secondary text view, final for capture.
      final N4TemplateTextCellView cellViewRow1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      // Left alignment.
      cellViewRow1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Uniform line spacing.
      cellViewRow1.setLineSpacing(2);
      // Baseline alignment.
      cellViewRow1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Content before joining.
      cellrow1.setContentView(cellViewRow1);
      // Single cell of row 1.
      row1.addCell(cellrow1);
      // Row 1 added second.
      rowAPI.addRow(row1);

      // Returned once both rows exist.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         // Parameters hide the outer names.
         @Override
         public void updateTemplate(Object entryObject, Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
         {
            // This call's value.
            DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

            // Constant temporal value for row 0.
            cellViewRow0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Constant status level for row 0.
            cellViewRow0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Builder for row 0.
            N4TemplatePortionBuilder builderRow0 = new N4TemplatePortionBuilder(data);
            // Primary info appended.
            builderRow0.appendValue(data.getPrimaryInfo(), null);
            // Row 0's view filled.
            cellViewRow0.setContent(builderRow0.getSpannableText());

            // Constant temporal value for row 1.
            cellViewRow1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Constant status level for row 1.
            cellViewRow1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // Separate builder for row 1.
            N4TemplatePortionBuilder builderRow1 = new N4TemplatePortionBuilder(data);
            // Secondary info appended.
            builderRow1.appendValue(data.getSecondaryInfo(), null);
            // Row 1's view filled.
            cellViewRow1.setContent(builderRow1.getSpannableText());
         }
      };

   }

   /**
    * Builds the two-column OUTPUT_SELECTION form, reached only through the exact TwoColumns ID:
    * one row holding a fixed-size, large, right-aligned primary cell followed by an auto-sized,
    * medium, left-aligned secondary cell. It is the only layout here with two cells in one row and
    * a single addRow call.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionTwoColumnsOUTPUT_SELECTIONVariant1 (N4TemplateRowAPI rowAPI,
         final Object entryObject, final Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
   {
      // Context for both cells.
      final Context context = rowAPI.getViewContext();
      // Hidden inside updateTemplate by a local of the same name.
      DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

      //Row 0, first column
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // FIX_SIZE appears only here; the second column stays AUTO_SIZE.
      final N4TemplateCellView cellrow0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      // CellSize.L appears only here; every other text cell is M.
      final N4TemplateTextCellView cellViewRow0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.PRIMARY);
      // Right alignment for the first column; the second column is left-aligned.
      cellViewRow0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      // Uniform line spacing.
      cellViewRow0.setLineSpacing(2);
      // Baseline alignment on both columns, which share this row.
      cellViewRow0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Content before joining.
      cellrow0.setContentView(cellViewRow0);
      // First cell added to row0, ahead of the second.
      row0.addCell(cellrow0);

      //Row 0, second column
      final N4TemplateCellView cellrow1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Secondary text view, final for capture.
      final N4TemplateTextCellView cellViewRow1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      // Left alignment.
      cellViewRow1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Uniform line spacing.
      cellViewRow1.setLineSpacing(2);
      // Baseline alignment.
      cellViewRow1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Content before joining.
      cellrow1.setContentView(cellViewRow1);
      // Second cell joins the same row, after the first.
      row0.addCell(cellrow1);
      // The only addRow call in this method; both cells are already in row0 when it is handed
      // over.
      rowAPI.addRow(row0);

      // The update fills two cells in one row instead of two rows; the code is the same as the
      // two-row selection form's.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         // Parameters hide the outer names.
         @Override
         public void updateTemplate(Object entryObject, Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
         {
            // This call's value.
            DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

            // Constant temporal value for the first column.
            cellViewRow0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Constant status level for the first column.
            cellViewRow0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Builder for the first column.
            N4TemplatePortionBuilder builderRow0 = new N4TemplatePortionBuilder(data);
            // Primary info appended.
            builderRow0.appendValue(data.getPrimaryInfo(), null);
            // First column filled.
            cellViewRow0.setContent(builderRow0.getSpannableText());

            // Constant temporal value for the second column.
            cellViewRow1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Constant status level for the second column.
            cellViewRow1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // Separate builder for the second column.
            N4TemplatePortionBuilder builderRow1 = new N4TemplatePortionBuilder(data);
            // Secondary info appended.
            builderRow1.appendValue(data.getSecondaryInfo(), null);
            // Second column filled.
            cellViewRow1.setContent(builderRow1.getSpannableText());
         }
      };

   }

   /**
    * Builds the OUTPUT_CONVERSATION_HEADER form, the same two-row, left-aligned layout as the
    * two-row OUTPUT_SELECTION form.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1 (N4TemplateRowAPI rowAPI,
         final Object entryObject, final Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
   {
      // Context for both cells.
      final Context context = rowAPI.getViewContext();
      // Hidden inside updateTemplate by a local of the same name.
      DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

      //Row 0
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Cell for row 0.
      final N4TemplateCellView cellrow0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Primary text view, final for capture.
      final N4TemplateTextCellView cellViewRow0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      // Left alignment.
      cellViewRow0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Uniform line spacing.
      cellViewRow0.setLineSpacing(2);
      // Baseline alignment.
      cellViewRow0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Content before joining.
      cellrow0.setContentView(cellViewRow0);
      // Single cell of row 0.
      row0.addCell(cellrow0);
      // Row 0 added first.
      rowAPI.addRow(row0);

      //Row 1
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Cell for row 1.
      final N4TemplateCellView cellrow1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Secondary text view, final for capture.
      final N4TemplateTextCellView cellViewRow1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      // Left alignment.
      cellViewRow1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Uniform line spacing.
      cellViewRow1.setLineSpacing(2);
      // Baseline alignment.
      cellViewRow1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Content before joining.
      cellrow1.setContentView(cellViewRow1);
      // Single cell of row 1.
      row1.addCell(cellrow1);
      // Row 1 added second.
      rowAPI.addRow(row1);

      // Returned once both rows exist.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         // Parameters hide the outer names.
         @Override
         public void updateTemplate(Object entryObject, Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
         {
            // This call's value.
            DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

            // Constant temporal value for row 0.
            cellViewRow0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Constant status level for row 0.
            cellViewRow0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Builder for row 0.
            N4TemplatePortionBuilder builderRow0 = new N4TemplatePortionBuilder(data);
            // Primary info appended.
            builderRow0.appendValue(data.getPrimaryInfo(), null);
            // Row 0's view filled.
            cellViewRow0.setContent(builderRow0.getSpannableText());

            // Constant temporal value for row 1.
            cellViewRow1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Constant status level for row 1.
            cellViewRow1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // Separate builder for row 1.
            N4TemplatePortionBuilder builderRow1 = new N4TemplatePortionBuilder(data);
            // Secondary info appended.
            builderRow1.appendValue(data.getSecondaryInfo(), null);
            // Row 1's view filled.
            cellViewRow1.setContent(builderRow1.getSpannableText());
         }
      };

   }

   /**
    * Builds the OUTPUT_CONVERSATION_HEADER_COLLAPSED form; its rows, cells and update match the
    * uncollapsed header's exactly, so nothing in this method hides either line.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1 (N4TemplateRowAPI rowAPI,
         final Object entryObject, final Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
   {
      // Context for both cells.
      final Context context = rowAPI.getViewContext();
      // Hidden inside updateTemplate by a local of the same name.
      DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

      //Row 0
      N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Cell for row 0.
      final N4TemplateCellView cellrow0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Primary text view, final for capture.
      final N4TemplateTextCellView cellViewRow0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      // Left alignment.
      cellViewRow0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Uniform line spacing.
      cellViewRow0.setLineSpacing(2);
      // Baseline alignment.
      cellViewRow0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Content before joining.
      cellrow0.setContentView(cellViewRow0);
      // Single cell of row 0.
      row0.addCell(cellrow0);
      // Row 0 added first.
      rowAPI.addRow(row0);

      //Row 1
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Cell for row 1.
      final N4TemplateCellView cellrow1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Secondary text view, final for capture.
      final N4TemplateTextCellView cellViewRow1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      // Left alignment.
      cellViewRow1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      // Uniform line spacing.
      cellViewRow1.setLineSpacing(2);
      // Baseline alignment.
      cellViewRow1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Content before joining.
      cellrow1.setContentView(cellViewRow1);
      // Single cell of row 1.
      row1.addCell(cellrow1);
      // Row 1 added second.
      rowAPI.addRow(row1);

      // Returned once both rows exist.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {
         // Parameters hide the outer names.
         @Override
         public void updateTemplate(Object entryObject, Object styleParameter, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType styleSet)
         {
            // This call's value.
            DoubleLineTemplateValue data = (DoubleLineTemplateValue) entryObject;

            // Constant temporal value for row 0.
            cellViewRow0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Constant status level for row 0.
            cellViewRow0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Builder for row 0.
            N4TemplatePortionBuilder builderRow0 = new N4TemplatePortionBuilder(data);
            // Primary info appended.
            builderRow0.appendValue(data.getPrimaryInfo(), null);
            // Row 0's view filled.
            cellViewRow0.setContent(builderRow0.getSpannableText());

            // Constant temporal value for row 1.
            cellViewRow1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            // Constant status level for row 1.
            cellViewRow1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

            // Separate builder for row 1.
            N4TemplatePortionBuilder builderRow1 = new N4TemplatePortionBuilder(data);
            // Secondary info appended.
            builderRow1.appendValue(data.getSecondaryInfo(), null);
            // Row 1's view filled, the last write of the update.
            cellViewRow1.setContent(builderRow1.getSpannableText());
         }
      };

   }
}
