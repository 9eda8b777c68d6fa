package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Maps a UI model object name, optionally narrowed by a full template ID, to the handler that
 * fills a view for the DoubleLineTemplateValue template. Each name has one branch except
 * OUTPUT_SELECTION, which has two, so branch order matters there.
 */
public class DoubleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {
  // Picks the fill handler for the given template type; a non-null template ID must also match. Returns null if none does.
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object uiobject, int index, String modelobjectname, int objectID, String templateID) {
    // Branches are tested top to bottom and the first match returns. The name constant sits on the
    // left of equals, so a null modelobjectname matches no branch and the method ends with null
    // instead of throwing. Both strings are matched exactly and case-sensitively. A null
    // templateID accepts whichever handler the name selects. A non-null one must equal this
    // branch's full ID, or the branch is skipped.
    if ("PLACARD_LIST".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asPlacardList"))) {
      // The lambda only forwards its five arguments unchanged to the fill method. Nothing is
      // filled until the caller invokes the returned view.
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardListPLACARD_LISTVariant1(api, data, views, viewHolder, position);
    }
    if ("PLACARD_CARD".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asPlacardCard"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardCardPLACARD_CARDVariant1(api, data, views, viewHolder, position);
    }
    if ("PLACARD_HEADER".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asPlacardHeader"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(api, data, views, viewHolder, position);
    }
    if ("PLACARD_FOOTER".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asPlacardFooter"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asPlacardFooterPLACARD_FOOTERVariant1(api, data, views, viewHolder, position);
    }
    // Template IDs follow one pattern: the shared prefix, then "as", then the name in camel case.
    // For example, EDIT_SINGLE_LINE_NO_IMAGE gives asEditSingleLineNoImage. Keep the name and the
    // ID in step when adding a branch. A typo in the ID still lets a null templateID reach the
    // branch, so the mismatch only shows when an explicit ID is passed.
    if ("EDIT_SINGLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditSingleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditSingleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
    if ("EDIT_DOUBLE_LINE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditDoubleLine"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, data, views, viewHolder, position);
    }
    if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asEditDoubleLineNoImage"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, data, views, viewHolder, position);
    }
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
    if ("OUTPUT_SUMMARY".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputSummary"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSummaryOUTPUT_SUMMARYVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_LABEL".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputLabel"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputLabelOUTPUT_LABELVariant1(api, data, views, viewHolder, position);
    }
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
    // With a null templateID this branch always wins for OUTPUT_SELECTION, so the TwoColumns
    // branch further down is never the default.
    if ("OUTPUT_SELECTION".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputSelection"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1(api, data, views, viewHolder, position);
    }
    // OUTPUT_SELECTION_CUSTOMIZABLE is compared as a whole string. Despite the shared prefix, it
    // never matches the OUTPUT_SELECTION branches above or below.
    if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputSelectionCustomizable"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, data, views, viewHolder, position);
    }
    // Reached only when templateID is exactly the asOutputSelectionTwoColumns ID. The earlier
    // OUTPUT_SELECTION branch takes every null templateID and rejects this ID, so control falls
    // through to here. Moving this branch above that one would make it the default for a null
    // templateID. Its ID is also the one place where the name-to-ID pattern does not hold: the
    // name alone would give asOutputSelection.
    if ("OUTPUT_SELECTION".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputSelectionTwoColumns"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputSelectionTwoColumnsOUTPUT_SELECTIONVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_CONVERSATION_HEADER".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputConversationHeader"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, data, views, viewHolder, position);
    }
    if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(modelobjectname) && (templateID == null || templateID.equals("n4.ui.templates.DoubleLineTemplateValue.asOutputConversationHeaderCollapsed"))) {
      return (api, data, views, viewHolder, position) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValue_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, data, views, viewHolder, position);
    }
    // Null means no handler was found. Either the name is not listed here (a null name included),
    // or the given templateID belongs to another branch, such as the asOutputList ID passed with
    // OUTPUT_LABEL. Callers have to check for it.
    return null;
  }
}
