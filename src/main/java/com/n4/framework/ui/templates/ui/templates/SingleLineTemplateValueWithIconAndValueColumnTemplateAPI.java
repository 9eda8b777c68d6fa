package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

// Maps a template key and optional variant name to the matching fill routine.
public class SingleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

  /**
   * Resolves a view mode and an optional markup key to a fill callback, or null when nothing
   * matches. Only uiMode and markup decide the result. Example: "OUTPUT_LABEL" with markup null
   * gives the asOutputLabel routine. "OUTPUT_LABEL" with markup
   * "n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputList" gives null,
   * because the key belongs to a different mode.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object compatWrapper, int templateIDModifier, String uiMode, int viewtype, String markup) {
    // Every branch follows the same rule. The literal is the receiver of equals, so a null uiMode
    // matches no branch and the method returns null. markup == null is tested first, so the
    // following markup.equals call is never reached with null. A null markup accepts the branch
    // for that mode. A non-null markup must equal the full key exactly, case included.
    if ("PLACARD_LIST".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asPlacardList")) ){
      // The lambda only forwards its five arguments. The fill routine runs when the caller invokes
      // the returned view, not during this lookup, so nothing here touches item, position, value
      // or holder.
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1(api, item, position, value, holder);
    }
    // Each markup key is the fixed prefix
    // "n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.as" plus uiMode in camel
    // case. For example, PLACARD_CARD becomes asPlacardCard. A new branch should follow this
    // pattern so that callers building the key from the mode still match.
    if ("PLACARD_CARD".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asPlacardCard")) ){
      // Each routine name is "fillTemplateView_", then the markup key with dots turned into
      // underscores, then uiMode, then "Variant1". A renamed key or mode therefore means renaming
      // the routine too.
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1(api, item, position, value, holder);
    }
    if ("PLACARD_HEADER".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asPlacardHeader")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(api, item, position, value, holder);
    }
    if ("PLACARD_FOOTER".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asPlacardFooter")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(api, item, position, value, holder);
    }
    // Each uiMode string appears in exactly one branch, so at most one branch can match. The order
    // of the branches has no effect while the modes stay distinct. If a mode were listed twice, a
    // null markup would always pick the earlier branch.
    if ("EDIT_SINGLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditSingleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, item, position, value, holder);
    }
    // A NO_IMAGE mode is its own string, not a flag on the base mode. "EDIT_SINGLE_LINE_NO_IMAGE"
    // never falls back to the EDIT_SINGLE_LINE routine, and the reverse is also true.
    if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditSingleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_DOUBLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditDoubleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditDoubleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnSingleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnSingleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnDoubleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnDoubleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerSingleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerSingleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerDoubleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerDoubleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    // The OUTPUT modes follow the same null-or-exact-key rule as the EDIT and PLACARD modes. A
    // markup key from any other mode leads to null, because no other branch has this uiMode.
    if ("OUTPUT_SINGLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputSingleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputSingleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_DOUBLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    // OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED is a separate mode with its own key and routine. Requesting
    // OUTPUT_DOUBLE_LINE never selects it.
    if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLineRightAligned")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnSingleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnSingleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnDoubleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnDoubleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_SUMMARY".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputSummary")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_LABEL".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputLabel")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_BUTTON".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputButton")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_FOOTER".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputFooter")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_ANCHOR".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputAnchor")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_LIST".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputList")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_LIST_MULTI_COLUMN".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputListMultiColumn")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_NOTIFICATION".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputNotification")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, item, position, value, holder);
    }
    // Keys are only camel-cased at the underscores. Words run together in the mode stay lower case
    // after their first letter: PIXELGRID_ITEM gives asOutputPixelgridItem, and TABLEOUTPUTFIELD
    // below gives asOutputTableoutputfield.
    if ("OUTPUT_PIXELGRID_ITEM".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputPixelgridItem")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_MENUITEM".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputMenuitem")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_TABLEOUTPUTFIELD".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputTableoutputfield")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputTemplateActionlist")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_LIST_ADDITEM".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputListAdditem")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_ACTIVITY_OBJECT".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputActivityObject")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_ACTIVITY_VALUE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputActivityValue")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_SELECTION".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputSelection")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputSelectionCustomizable")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_CONVERSATION_HEADER".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputConversationHeader")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, item, position, value, holder);
    }
    // Collapsed and expanded conversation headers are distinct modes. A caller switching between
    // them has to request a new callback instead of reusing the old one.
    if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputConversationHeaderCollapsed")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, item, position, value, holder);
    }
    // This is reached for an unknown or null uiMode, and for a known uiMode whose non-null markup
    // is not its exact key. Callers must handle null here.
    return null;
  }
}
