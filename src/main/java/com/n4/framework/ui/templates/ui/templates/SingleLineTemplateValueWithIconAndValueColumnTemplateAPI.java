/*
 * Picks, for a display mode and an optional markup key, the routine that lays out one row for a
 * SingleLineTemplateValueWithIconAndValueColumn item, and holds all of those routines.
 * getTemplateIDFor compares uiMode against a fixed set of mode strings and returns a lambda that
 * forwards to the matching private static fill routine, or null when nothing matches. Each fill
 * routine works in two phases. It first builds a row of icon, text and value cells and passes it
 * to the row API with addRow; some modes leave out the icon or the value cell. It then returns a
 * TemplateUpdateProvider whose updateTemplate writes the item's icon identifier, primary info and
 * primary value into those same captured cells, so the build must come first and updates can
 * repeat for each new item.
 */
package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.ui.templates.TemporalValue;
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

// Maps a template key and optional variant name to the matching fill routine.
public class SingleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

  /**
   * Returns a fill callback for the given display mode. Every test puts the constant string first
   * in equals, so a null uiMode never matches and the method falls through to return null. A null
   * markup accepts the mode's routine. A non-null markup must equal that mode's full key exactly,
   * case included. Example: uiMode OUTPUT_LIST with markup null selects the OUTPUT_LIST routine.
   * OUTPUT_LIST with the key ending asOutputListMultiColumn matches no test and yields null.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object compatWrapper, int templateIDModifier, String uiMode, int viewtype, String markup) {
    // Every branch below has this shape, and each uiMode string appears in exactly one test. At
    // most one branch can therefore match, and the order of the tests does not change the result.
    // The lambda forwards its five arguments positionally: the first becomes the row API, the
    // second the item data, the third the external id, the fourth the box type and the fifth the
    // style set.
    if ("PLACARD_LIST".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asPlacardList")) ){
      // Creating the lambda does no layout work. The fill routine runs, and builds and registers a
      // new row, only when the caller invokes the lambda, and it does so again on every
      // invocation.
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1(api, item, position, value, holder);
    }
    // PLACARD_CARD maps to a routine whose layout and bindings match the PLACARD_LIST routine cell
    // for cell. Because neither routine calls the other, editing one leaves the other unchanged.
    if ("PLACARD_CARD".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asPlacardCard")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1(api, item, position, value, holder);
    }
    // The header and footer placard modes also lead to the same icon, info and value layout, each
    // through its own routine.
    if ("PLACARD_HEADER".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asPlacardHeader")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(api, item, position, value, holder);
    }
    if ("PLACARD_FOOTER".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asPlacardFooter")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(api, item, position, value, holder);
    }
    // EDIT_SINGLE_LINE is the only mode whose routine builds a medium icon; every other routine
    // that has an icon builds it at the small size.
    if ("EDIT_SINGLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditSingleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, item, position, value, holder);
    }
    // The NO_IMAGE modes lead to routines that build no icon cell at all. Their update callbacks
    // never call getIconIdentifier, so the item's icon has no effect in those modes.
    if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditSingleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_DOUBLE_LINE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditDoubleLine")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, item, position, value, holder);
    }
    if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asEditDoubleLineNoImage")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, item, position, value, holder);
    }
    // The four EDIT_MULTI_COLUMN modes lead to routines without a value cell. With an image they
    // show the icon and the info text; without one they show only the info text. getPrimaryValue
    // is never read in any of them.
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
    // The editor picker modes lead to routines with the same cell sets as the plain edit modes:
    // icon, text and value, or text and value for the NO_IMAGE forms.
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
    // The OUTPUT_SINGLE_LINE routine builds the standard three-cell row with a small icon.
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
    // OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED selects the one routine that adds its cells in reverse
    // order, value first and icon last, with the text and value alignments swapped.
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
    // OUTPUT_LIST_MULTI_COLUMN, unlike OUTPUT_LIST, leads to a routine with only the icon and info
    // cells.
    if ("OUTPUT_LIST_MULTI_COLUMN".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputListMultiColumn")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_NOTIFICATION".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputNotification")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_PIXELGRID_ITEM".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputPixelgridItem")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, item, position, value, holder);
    }
    if ("OUTPUT_MENUITEM".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputMenuitem")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, item, position, value, holder);
    }
    // OUTPUT_TABLEOUTPUTFIELD leads to a two-cell routine without an icon, in which the info text
    // is right-aligned as well as the value.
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
    // The markup must name this exact variant. For uiMode OUTPUT_CONVERSATION_HEADER_COLLAPSED,
    // the key ending asOutputConversationHeader fails this test even though it is the key accepted
    // by the previous branch.
    if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(uiMode) && (markup == null || markup.equals("n4.ui.templates.SingleLineTemplateValueWithIconAndValueColumn.asOutputConversationHeaderCollapsed")) ){
      return (api, item, position, value, holder) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, item, position, value, holder);
    }
    // Reached for a null uiMode, for an unknown mode, or for a known mode whose markup names a
    // different variant. The caller then gets null instead of a callback, and invoking that result
    // without a check would throw NullPointerException.
    return null;
  }


    /**
     * Builds the PLACARD_LIST row: a small icon cell, a text cell for the primary info and a value
     * cell for the primary value, registered with rowAPI before returning. The returned provider
     * keeps references to the three content views. Every later updateTemplate call rewrites these
     * same views instead of creating new ones.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // Every cell view below is constructed with this view context from the row API, so all
        // cells of the row share it.
        Context context = rowAPI.getViewContext();
        // The cast throws ClassCastException if data has another type. A null data passes the cast
        // without error, because nothing in the build phase calls a method on d.
        SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
        // Medium row spacing; every routine in this file passes the same spacing.
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The FIX_SIZE wrapper holds the icon. The content view built next becomes what the
        // wrapper shows once setContentView attaches it.
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon view is built at the small size. No icon is taken from the item at this point;
        // setIcon in updateTemplate supplies it.
        N4TemplateIconCellView iconCellView103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView102.setContentView(iconCellView103);
        row101.addCell(cellView102);
        // The AUTO_SIZE wrapper for the text cell is added between the fixed icon cell and the
        // content-sized value cell.
        N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The text view uses medium size and PRIMARY formatting, and it later receives
        // getPrimaryInfo.
        N4TemplateTextCellView textCellView105 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Every text cell in this file gets a line spacing of 2, so the info text is set up the
        // same way in all modes.
        textCellView105.setLineSpacing(2);
        textCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView104.setContentView(textCellView105);
        row101.addCell(cellView104);
        // The value column gets its own CONTENT_SIZE wrapper, separate from the info text.
        N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value view starts at medium size with the value cell's own PRIMARY formatting class,
        // which is a different enum from the one the text cell uses.
        N4TemplateValueCellView valueCellView107 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // L is passed as the maximum cell size. Only value cells in this file get such a bound.
        valueCellView107.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView106.setContentView(valueCellView107);
        row101.addCell(cellView106);
        // Registering the row is the last build step. By this point the cells have been added in
        // the order icon, text, value.
        rowAPI.addRow(row101);
        // The anonymous provider can read iconCellView103, textCellView105 and valueCellView107
        // because those locals are never reassigned, which Java requires for capture by an inner
        // class.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This d shadows the build-time d, so each update renders the object passed to
                // updateTemplate, which may differ from the one the row was built for. A null
                // argument fails at the getIconIdentifier call with NullPointerException.
                SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
                {
                    // The icon identifier is passed straight to setIcon with no check, so whatever
                    // the item returns, null included, reaches the icon cell.
                    iconCellView103.setIcon(d.getIconIdentifier());
                }
                {
                    // The arguments to chooseValue are a constant null and NONE twice. Nothing in
                    // the call depends on the item, so every update sets the same state status
                    // level.
                    iconCellView103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // The temporal value of the text cell is set before its content, the order
                    // used for every text and value cell in this file.
                    textCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    textCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // A fresh portion builder per cell and per update means text appended in an
                    // earlier update, or for the value cell, cannot carry into this content.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    // Only getPrimaryInfo is appended, with null as the second argument, so the
                    // text cell carries that single value.
                    pb.appendValue(d.getPrimaryInfo(), null);
                    textCellView105.setContent(pb.getSpannableText());
                }
                {
                    valueCellView107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    valueCellView107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // The value cell gets its own builder, following the same path as the info
                    // text above.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    // getPrimaryValue is the only value appended here; it is the one place in this
                    // provider that reads it.
                    pb.appendValue(d.getPrimaryValue(), null);
                    valueCellView107.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the PLACARD_CARD row with the same cells, sizes, alignments and getters as the
     * PLACARD_LIST routine. A change meant for both modes has to be made in each routine.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI rowAPI, Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // Casting before any view is created makes a wrong item type fail during the build rather
        // than at the first update.
        SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The small icon view is attached to the fixed wrapper with vertical centring, like the
        // other icon cells.
        N4TemplateIconCellView iconCellView103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView102.setContentView(iconCellView103);
        row101.addCell(cellView102);
        N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView105 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2, the same as the list variant, so the card and list text render alike.
        textCellView105.setLineSpacing(2);
        textCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView104.setContentView(textCellView105);
        row101.addCell(cellView104);
        N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView107 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is bounded at L while it starts at M.
        valueCellView107.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView106.setContentView(valueCellView107);
        row101.addCell(cellView106);
        // addRow runs before the provider is returned. The row is registered even if
        // updateTemplate is never called, but until then the cells hold none of the item's values.
        rowAPI.addRow(row101);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The item is cast again on every update: the provider can be reused for other
                // items, and the captured views are overwritten in place each time.
                SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
                {
                    // The icon cell is the first thing each update writes, before any text.
                    iconCellView103.setIcon(d.getIconIdentifier());
                }
                {
                    // The state status level comes from chooseValue with no item-dependent
                    // argument, so it is the same for every card.
                    iconCellView103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    textCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    // The status level is written after the temporal value and before the content
                    // of the text cell.
                    textCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // A new builder is tied to the current item d; nothing from the build-time
                    // item reaches it.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryInfo(), null);
                    textCellView105.setContent(pb.getSpannableText());
                }
                {
                    valueCellView107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    // The value cell's status level is written just before its content is rebuilt.
                    valueCellView107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // A second, independent builder for the value keeps the info text and the
                    // value text apart.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryValue(), null);
                    valueCellView107.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the PLACARD_HEADER row, a third copy of the icon, info and value layout; only the
     * mode string that selects it differs from the list and card routines. As in those routines,
     * the returned provider refreshes the three captured views on each call.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI rowAPI, Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // A ClassCastException here stops the build before rowAPI receives any row.
        SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The header icon is built small, as in the other placard routines.
        N4TemplateIconCellView iconCellView103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView102.setContentView(iconCellView103);
        row101.addCell(cellView102);
        N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView105 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The info text gets line spacing 2 like every other text cell here.
        textCellView105.setLineSpacing(2);
        textCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView104.setContentView(textCellView105);
        row101.addCell(cellView104);
        N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView107 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is limited to L.
        valueCellView107.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView106.setContentView(valueCellView107);
        row101.addCell(cellView106);
        // The header row is handed over only after all three cells are in place.
        rowAPI.addRow(row101);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The item given to each update, not the build-time one, is what the cells show.
                SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
                {
                    iconCellView103.setIcon(d.getIconIdentifier());
                }
                {
                    // The icon's state level is the same NONE-based choice used everywhere in this
                    // file.
                    iconCellView103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // The text cell's temporal value is set before its status level and content.
                    textCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    textCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // The info text is rebuilt from scratch on every update.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryInfo(), null);
                    textCellView105.setContent(pb.getSpannableText());
                }
                {
                    valueCellView107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    valueCellView107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // The value text is built from getPrimaryValue with its own builder.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryValue(), null);
                    valueCellView107.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the PLACARD_FOOTER row, again icon, info and value with the placard sizes. The
     * provider it returns captures the three content views and updates only their content; the
     * structure fixed here never changes afterwards.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI rowAPI, Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // A non-matching item type fails here, at the start of the build.
        SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small icon size, as in every placard routine.
        N4TemplateIconCellView iconCellView103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView102.setContentView(iconCellView103);
        row101.addCell(cellView102);
        N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView105 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 for the footer info text.
        textCellView105.setLineSpacing(2);
        textCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView104.setContentView(textCellView105);
        row101.addCell(cellView104);
        N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView107 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The footer value is limited to L.
        valueCellView107.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView106.setContentView(valueCellView107);
        row101.addCell(cellView106);
        // The row is registered once per routine call; each call that reaches this line adds one
        // row.
        rowAPI.addRow(row101);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Shadowing d means updates always read their own argument.
                SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
                {
                    // A null icon identifier is passed on unchanged to the icon view.
                    iconCellView103.setIcon(d.getIconIdentifier());
                }
                {
                    iconCellView103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    textCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    textCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // Each update creates a new builder, so repeated updates do not append text
                    // onto earlier results.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryInfo(), null);
                    textCellView105.setContent(pb.getSpannableText());
                }
                {
                    valueCellView107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    valueCellView107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // The value builder is independent of the info builder used just above.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryValue(), null);
                    valueCellView107.setContent(pb.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds the EDIT_SINGLE_LINE row with the usual icon, text and value cells. It differs from
     * the placard routines only in building the icon at CellSize.M.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowAPI.getViewContext();
        // Unlike the NO_IMAGE edit routines, this cast result d is not declared final; it can stay
        // that way because the provider declares and casts its own d.
        SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // CellSize.M makes this the only icon in the file not built at the small size; the wrapper
        // is still FIX_SIZE.
        N4TemplateIconCellView iconCellView103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.M, "null");
        iconCellView103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView102.setContentView(iconCellView103);
        row101.addCell(cellView102);
        N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView105 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView105.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing is the same as in the other modes despite the larger icon.
        textCellView105.setLineSpacing(2);
        textCellView105.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView104.setContentView(textCellView105);
        row101.addCell(cellView104);
        N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueCellView107 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell is bounded at L.
        valueCellView107.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView106.setContentView(valueCellView107);
        row101.addCell(cellView106);
        // The three cells are added before the row is passed to addRow.
        rowAPI.addRow(row101);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object externalId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The cast happens again in every update, so a provider can be reused for any item
                // of this type.
                SingleLineTemplateValueWithIconAndValueColumn d = (SingleLineTemplateValueWithIconAndValueColumn) data;
                {
                    // The medium icon gets its image only here.
                    iconCellView103.setIcon(d.getIconIdentifier());
                }
                {
                    iconCellView103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    textCellView105.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    textCellView105.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // A fresh builder is created for the info text of this item.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryInfo(), null);
                    textCellView105.setContent(pb.getSpannableText());
                }
                {
                    valueCellView107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    valueCellView107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // A fresh builder is created for the value of this item.
                    N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(d);
                    pb.appendValue(d.getPrimaryValue(), null);
                    valueCellView107.setContent(pb.getSpannableText());
                }
            }
        };
    }

	/**
	 * Builds the EDIT_SINGLE_LINE_NO_IMAGE row: the info text cell and the value cell, with no
	 * icon. The parameters and captured views are declared final, which satisfies Java's capture
	 * rule explicitly. The update never calls getIconIdentifier.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		// templatedObject is cast at build time, so a wrong type fails here. The update casts its
		// own argument separately.
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_9292b0aa_e851_483f_ac19_da1daf64641e = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The text view is final because the anonymous provider captures it.
			final N4TemplateTextCellView contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			// Line spacing 2, as in the variants that show an image.
			contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setLineSpacing(2);
			contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_9292b0aa_e851_483f_ac19_da1daf64641e.setContentView(contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9);
			templateRow.addCell(cell_9292b0aa_e851_483f_ac19_da1daf64641e);
		// template cell
			N4TemplateCellView cell_6e13d709_9fd9_4024_96ed_053ebd3adc79 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			// The value view is likewise captured, and therefore final.
			final N4TemplateValueCellView contentValue_3bed867d_dc1f_4c67_94af_280173f195ea = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			// Without an icon the value is still bounded at L, exactly as in the three-cell
			// layouts.
			contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_6e13d709_9fd9_4024_96ed_053ebd3adc79.setContentView(contentValue_3bed867d_dc1f_4c67_94af_280173f195ea);
			templateRow.addCell(cell_6e13d709_9fd9_4024_96ed_053ebd3adc79);
		// Two cells are added, text then value, before the row is registered.
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				// The inner templatedObject shadows the build-time one, so this update reads its
				// own element argument; a null element fails at getPrimaryInfo.
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				// The text cell's temporal value is set first in this update, since there is no
				// icon to handle.
				contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The builder is constructed with the current item before the info value is
				// appended.
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setContent(contentBuilder.getSpannableText());
				// The value cell gets the same NONE-based temporal and status setup as the text
				// cell.
				contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A separate builder for the value means the value cell never shows the info text.
				N4TemplatePortionBuilder contentBuilderValue = new N4TemplatePortionBuilder(templatedObject);
				contentBuilderValue.appendValue(templatedObject.getPrimaryValue(), null);
				contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setContent(contentBuilderValue.getSpannableText());
			}
		};
	}

	/**
	 * Builds the EDIT_DOUBLE_LINE layout. addRow is called once, so the result is a single row of
	 * small icon, info text and value, the same structure as the placard routines.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		// The build-time cast fails early on a wrong item type.
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_a3f5351e_92ad_4a1f_a42a_ba2d68cc4a0d = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

			// Small icon, unlike the medium one in the EDIT_SINGLE_LINE routine.
			final N4TemplateIconCellView icon_514ee5fd_6329_4af8_a9ff_36be7d13b724 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			icon_514ee5fd_6329_4af8_a9ff_36be7d13b724.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_a3f5351e_92ad_4a1f_a42a_ba2d68cc4a0d.setContentView(icon_514ee5fd_6329_4af8_a9ff_36be7d13b724);
			templateRow.addCell(cell_a3f5351e_92ad_4a1f_a42a_ba2d68cc4a0d);
		// template cell
			N4TemplateCellView cell_85aae5dc_a472_4478_af39_554e8d1fe616 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			// The text spacing is shared with every other text cell.
			contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setLineSpacing(2);
			contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_85aae5dc_a472_4478_af39_554e8d1fe616.setContentView(contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc);
			templateRow.addCell(cell_85aae5dc_a472_4478_af39_554e8d1fe616);
		// template cell
			N4TemplateCellView cell_db3c785a_6fa8_49f8_b51b_8d9d31cd4413 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			final N4TemplateValueCellView contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			// The value cell is bounded at L.
			contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_db3c785a_6fa8_49f8_b51b_8d9d31cd4413.setContentView(contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba);
			templateRow.addCell(cell_db3c785a_6fa8_49f8_b51b_8d9d31cd4413);
		// The row is registered with all three cells added.
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				// The element given to updateTemplate is cast and used for every cell in this
				// call.
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				{ // set icon
					// The braces around the icon calls only limit scope; the icon is still written
					// before the text and value.
					icon_514ee5fd_6329_4af8_a9ff_36be7d13b724.setIcon(templatedObject.getIconIdentifier());
					// The icon's state level does not depend on the item.
					icon_514ee5fd_6329_4af8_a9ff_36be7d13b724.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
				contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder per update gives the text cell only the current item's info.
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setContent(contentBuilder.getSpannableText());
				contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The value comes from its own builder, independent of the info text.
				N4TemplatePortionBuilder contentBuilderValue = new N4TemplatePortionBuilder(templatedObject);
				contentBuilderValue.appendValue(templatedObject.getPrimaryValue(), null);
				contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setContent(contentBuilderValue.getSpannableText());
			}
		};
	}

	/**
	 * Builds the EDIT_DOUBLE_LINE_NO_IMAGE row, with the same two cells and bindings as the
	 * single-line NO_IMAGE edit routine.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		// A wrong item type fails here, before the text cell is created.
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_732f4489_4e40_4cbf_972f_e250f9f85591 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The text view is captured by the provider and is final for that reason.
			final N4TemplateTextCellView contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setLineSpacing(2);
			contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_732f4489_4e40_4cbf_972f_e250f9f85591.setContentView(contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7);
			templateRow.addCell(cell_732f4489_4e40_4cbf_972f_e250f9f85591);
		// template cell
			N4TemplateCellView cell_efa3dea8_f482_4865_9032_0e16d7b6357f = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			// The value view is created at medium size; its upper bound is set next.
			final N4TemplateValueCellView contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_efa3dea8_f482_4865_9032_0e16d7b6357f.setContentView(contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8);
			templateRow.addCell(cell_efa3dea8_f482_4865_9032_0e16d7b6357f);
		// Text then value, registered together.
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				// Each update uses its own element, not the build-time templatedObject.
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The info text is rebuilt for the current item.
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setContent(contentBuilder.getSpannableText());
				contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The value text is rebuilt with a separate builder.
				N4TemplatePortionBuilder contentBuilderValue = new N4TemplatePortionBuilder(templatedObject);
				contentBuilderValue.appendValue(templatedObject.getPrimaryValue(), null);
				contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setContent(contentBuilderValue.getSpannableText());
			}
		};
	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE row: a small icon and the info text, with no value
	 * cell. The provider therefore writes only the icon and the text, and getPrimaryValue is never
	 * read in this mode.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		// The build-time cast still runs even though only two cells follow.
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_89ea77e2_e753_4724_af11_3b4e194399bf = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

			// Small icon in a fixed wrapper.
			final N4TemplateIconCellView icon_e4177ac4_70c8_4eff_a4a9_6a08e3cd0031 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			icon_e4177ac4_70c8_4eff_a4a9_6a08e3cd0031.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_89ea77e2_e753_4724_af11_3b4e194399bf.setContentView(icon_e4177ac4_70c8_4eff_a4a9_6a08e3cd0031);
			templateRow.addCell(cell_89ea77e2_e753_4724_af11_3b4e194399bf);
		// template cell
			N4TemplateCellView cell_b6b545c2_f40b_4117_898d_f7bc08f8355b = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			// Same line spacing as in the other modes.
			contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setLineSpacing(2);
			contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_b6b545c2_f40b_4117_898d_f7bc08f8355b.setContentView(contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c);
			templateRow.addCell(cell_b6b545c2_f40b_4117_898d_f7bc08f8355b);
		// Only the icon and text cells are in this row.
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				// The cast applies to the element passed to this update.
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				{ // set icon
					// The icon is set first, inside its own scope block.
					icon_e4177ac4_70c8_4eff_a4a9_6a08e3cd0031.setIcon(templatedObject.getIconIdentifier());
					icon_e4177ac4_70c8_4eff_a4a9_6a08e3cd0031.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
				contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The text cell is the last thing written; there is no value cell after it.
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setContent(contentBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE row, the smallest edit layout: a single
	 * AUTO_SIZE text cell holding the primary info. Neither the icon identifier nor the primary
	 * value is read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		// The cast still rejects a wrong item type at build time.
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_7ffe8df4_0ebe_4f53_a09d_de191f7faf88 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The single content view is final so that the provider can capture it.
			final N4TemplateTextCellView contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setLineSpacing(2);
			contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_7ffe8df4_0ebe_4f53_a09d_de191f7faf88.setContentView(contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41);
			templateRow.addCell(cell_7ffe8df4_0ebe_4f53_a09d_de191f7faf88);
		// The row holds exactly one cell when it is registered.
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				// Every update casts its argument; a null fails at getPrimaryInfo below.
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each update gets one builder, for the only cell.
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setContent(contentBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE row: small icon and info text, the same as the
	 * single-line multi-column edit routine.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		// The type check happens during the build.
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_510d0516_2123_431c_9295_0ae05c93846f = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

			// Small icon, vertically centred.
			final N4TemplateIconCellView icon_3d6d860f_b3ba_4a58_8c64_6761436b3dc4 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			icon_3d6d860f_b3ba_4a58_8c64_6761436b3dc4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_510d0516_2123_431c_9295_0ae05c93846f.setContentView(icon_3d6d860f_b3ba_4a58_8c64_6761436b3dc4);
			templateRow.addCell(cell_510d0516_2123_431c_9295_0ae05c93846f);
		// template cell
			N4TemplateCellView cell_59e0936d_5150_4ed8_9af3_b600f9e553b2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setLineSpacing(2);
			contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_59e0936d_5150_4ed8_9af3_b600f9e553b2.setContentView(contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22);
			templateRow.addCell(cell_59e0936d_5150_4ed8_9af3_b600f9e553b2);
		// The two cells are added, then the row is registered.
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				// The update reads its own element argument.
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				{ // set icon
					// The icon comes from the current item.
					icon_3d6d860f_b3ba_4a58_8c64_6761436b3dc4.setIcon(templatedObject.getIconIdentifier());
					icon_3d6d860f_b3ba_4a58_8c64_6761436b3dc4.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
				contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Only the info text is built; there is no value cell to fill.
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setContent(contentBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE row: a single info text cell, as in the
	 * single-line form.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		// A wrong item type fails at this cast.
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_e71b82c6_13b2_4640_b6b2_4a9c80f8295c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The captured text view is final.
			final N4TemplateTextCellView contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setLineSpacing(2);
			contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_e71b82c6_13b2_4640_b6b2_4a9c80f8295c.setContentView(contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427);
			templateRow.addCell(cell_e71b82c6_13b2_4640_b6b2_4a9c80f8295c);
		// The row is registered with its one cell.
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				// A null element fails at getPrimaryInfo.
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder each update keeps earlier text out of the cell.
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setContent(contentBuilder.getSpannableText());
			}
		};
	}


    /**
     * Builds the EDIT_EDITOR_PICKER_SINGLE_LINE row with icon, text and value cells. The wrappers
     * are numbered 0, 1 and 3 while the content views are numbered 101 to 103. These numbers are
     * only labels; cells are added in code order.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI n4RowAPI, Object model, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = n4RowAPI.getViewContext();
        // typedModel is cast during the build, so a wrong type fails before any view exists.
        final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // Small icon in the fixed wrapper created just above.
            final N4TemplateIconCellView n4TemplateCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            n4TemplateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView0.setContentView(n4TemplateCell101);
            n4TemplateRow1.addCell(n4TemplateCellView0);

        N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView n4TemplateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            n4TemplateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Text spacing 2, matching the other routines.
            n4TemplateCell102.setLineSpacing(2);
            n4TemplateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(n4TemplateCell102);
            n4TemplateRow1.addCell(n4TemplateCellView1);

        N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView n4TemplateCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            n4TemplateCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // The value cell is bounded at L.
            n4TemplateCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            n4TemplateCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView3.setContentView(n4TemplateCell103);
            n4TemplateRow1.addCell(n4TemplateCellView3);
        
        // All three cells are added before the row is handed to the row API.
        n4RowAPI.addRow(n4TemplateRow1);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object model, Object baseDirectory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // The inner typedModel shadows the build-time one, so each update renders the
                // model passed to it.
                final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
                {
                    // The icon is the first value written in each update.
                    n4TemplateCell101.setIcon(typedModel.getIconIdentifier());
                    // The state level is the same for every model.
                    n4TemplateCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                

                {
                    // The temporal value and status level come before the content of the text
                    // cell.
                    n4TemplateCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The builder variable __n4Builder is declared in two sibling blocks; the
                    // braces let both blocks use the name.
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        // Only the primary info goes into the text cell.
                        __n4Builder.appendValue(typedModel.getPrimaryInfo(), null);
                        n4TemplateCell102.setContent(__n4Builder.getSpannableText());
                }

                {
                    // The value cell gets the same NONE-based setup as the text cell.
                    n4TemplateCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        // The value text comes from getPrimaryValue alone.
                        __n4Builder.appendValue(typedModel.getPrimaryValue(), null);
                        n4TemplateCell103.setContent(__n4Builder.getSpannableText());
                }

            }
        };
    }
    /**
     * Builds the EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE row: a text cell and a value cell, with
     * no icon and no call to getIconIdentifier.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI n4RowAPI, Object model, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = n4RowAPI.getViewContext();
        // The cast result is final, but the update casts its own model again.
        final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // In this routine the text view carries the number 101, because there is no icon ahead
            // of it.
            final N4TemplateTextCellView n4TemplateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            n4TemplateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateCell101.setLineSpacing(2);
            n4TemplateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView0.setContentView(n4TemplateCell101);
            n4TemplateRow1.addCell(n4TemplateCellView0);

        N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView n4TemplateCell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            n4TemplateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // Upper size bound L for the value.
            n4TemplateCell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            n4TemplateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView2.setContentView(n4TemplateCell102);
            n4TemplateRow1.addCell(n4TemplateCellView2);
        
        // Two cells are registered.
        n4RowAPI.addRow(n4TemplateRow1);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object model, Object baseDirectory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // Each update re-casts its argument; a null model fails at getPrimaryInfo.
                final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
                {
                    n4TemplateCell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder for the text cell on every update.
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryInfo(), null);
                        n4TemplateCell101.setContent(__n4Builder.getSpannableText());
                }

                {
                    n4TemplateCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A separate builder for the value cell.
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryValue(), null);
                        n4TemplateCell102.setContent(__n4Builder.getSpannableText());
                }

            }
        };
    }
    /**
     * Builds the EDIT_EDITOR_PICKER_DOUBLE_LINE row, one row with the same icon, text and value
     * setup as the single-line picker routine.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI n4RowAPI, Object model, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = n4RowAPI.getViewContext();
        // A wrong type fails at build time.
        final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // Small icon, vertically centred.
            final N4TemplateIconCellView n4TemplateCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            n4TemplateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView0.setContentView(n4TemplateCell101);
            n4TemplateRow1.addCell(n4TemplateCellView0);

        N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView n4TemplateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            n4TemplateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Line spacing 2.
            n4TemplateCell102.setLineSpacing(2);
            n4TemplateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(n4TemplateCell102);
            n4TemplateRow1.addCell(n4TemplateCellView1);

        N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView n4TemplateCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            n4TemplateCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // Value bounded at L.
            n4TemplateCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            n4TemplateCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView3.setContentView(n4TemplateCell103);
            n4TemplateRow1.addCell(n4TemplateCellView3);
        
        // The row is registered after its three cells.
        n4RowAPI.addRow(n4TemplateRow1);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object model, Object baseDirectory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // The update uses the model passed to it.
                final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
                {
                    // The icon is refreshed from the current model.
                    n4TemplateCell101.setIcon(typedModel.getIconIdentifier());
                    n4TemplateCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                

                {
                    n4TemplateCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The info text is rebuilt for each update.
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryInfo(), null);
                        n4TemplateCell102.setContent(__n4Builder.getSpannableText());
                }

                {
                    n4TemplateCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The value text is rebuilt for each update.
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryValue(), null);
                        n4TemplateCell103.setContent(__n4Builder.getSpannableText());
                }

            }
        };
    }
    /**
     * Builds the EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE row: text and value cells, mirroring the
     * single-line picker routine without an image.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI n4RowAPI, Object model, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = n4RowAPI.getViewContext();
        // The build-time cast rejects other types.
        final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            // The text view is final for capture by the provider.
            final N4TemplateTextCellView n4TemplateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            n4TemplateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            n4TemplateCell101.setLineSpacing(2);
            n4TemplateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView0.setContentView(n4TemplateCell101);
            n4TemplateRow1.addCell(n4TemplateCellView0);

        N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView n4TemplateCell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            n4TemplateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // Value bounded at L.
            n4TemplateCell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            n4TemplateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView2.setContentView(n4TemplateCell102);
            n4TemplateRow1.addCell(n4TemplateCellView2);
        
        // Two cells in the registered row.
        n4RowAPI.addRow(n4TemplateRow1);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object model, Object baseDirectory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // A null model fails at getPrimaryInfo.
                final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
                {
                    n4TemplateCell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A fresh builder for the info text.
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryInfo(), null);
                        n4TemplateCell101.setContent(__n4Builder.getSpannableText());
                }

                {
                    n4TemplateCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A fresh builder for the value text.
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryValue(), null);
                        n4TemplateCell102.setContent(__n4Builder.getSpannableText());
                }

            }
        };
    }
    /**
     * Builds the OUTPUT_SINGLE_LINE row: small icon, left-aligned info text and right-aligned
     * value, the common three-cell layout of this file.
     */
    @SuppressWarnings("unused")
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI n4RowAPI, Object model, Object scope, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        Context context = n4RowAPI.getViewContext();
        // A wrong type fails here, during the build.
        final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
        N4TemplateRow n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView n4TemplateCellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            // Small icon in a fixed wrapper.
            final N4TemplateIconCellView n4TemplateCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            n4TemplateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView0.setContentView(n4TemplateCell101);
            n4TemplateRow1.addCell(n4TemplateCellView0);

        N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView n4TemplateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            n4TemplateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            // Line spacing 2.
            n4TemplateCell102.setLineSpacing(2);
            n4TemplateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(n4TemplateCell102);
            n4TemplateRow1.addCell(n4TemplateCellView1);

        N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            final N4TemplateValueCellView n4TemplateCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            n4TemplateCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            // Value bounded at L.
            n4TemplateCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            n4TemplateCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView3.setContentView(n4TemplateCell103);
            n4TemplateRow1.addCell(n4TemplateCellView3);
        
        // Three cells, then registration.
        n4RowAPI.addRow(n4TemplateRow1);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object model, Object baseDirectory, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // Each update casts its own model.
                final SingleLineTemplateValueWithIconAndValueColumn typedModel = (SingleLineTemplateValueWithIconAndValueColumn)model;
                {
                    // The icon comes from the model given to this update.
                    n4TemplateCell101.setIcon(typedModel.getIconIdentifier());
                    n4TemplateCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                

                {
                    n4TemplateCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The info text is rebuilt per update.
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryInfo(), null);
                        n4TemplateCell102.setContent(__n4Builder.getSpannableText());
                }

                {
                    n4TemplateCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    n4TemplateCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The value text is rebuilt per update.
                    N4TemplatePortionBuilder __n4Builder = new N4TemplatePortionBuilder(typedModel);
                        __n4Builder.appendValue(typedModel.getPrimaryValue(), null);
                        n4TemplateCell103.setContent(__n4Builder.getSpannableText());
                }

            }
        };
    }


	/**
	 * Builds the OUTPUT_SINGLE_LINE_NO_IMAGE row: info text and value, no icon. The content views
	 * are declared up front and filled inside separate blocks, so the same local name cell can be
	 * used for each wrapper.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		// Even the context is final here, although only the content views are captured.
		final Context context = view.getViewContext();
		// Declared final without a value and assigned exactly once in the block below; Java's
		// definite-assignment rules then allow the provider to capture it.
		final N4TemplateTextCellView cell101;
		// The value view follows the same blank-final pattern as cell101.
		final N4TemplateValueCellView cell102;
		// The cast still checks the item type at build time.
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			// This wrapper exists only inside its block; only cell101 is visible after the block
			// ends.
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				// The extra braces around this call only limit scope; they do not make the call
				// conditional.
				cell101.setLineSpacing(2);
			}
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		{
			// A second wrapper, also named cell, in its own block.
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				// The value is bounded at L, inside its own scope block.
				cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			}
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell102);
			row.addCell(cell);
		}
		// The row is registered with the text and value cells.
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// The update casts its own argument; a null one fails at getPrimaryInfo.
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					// The text cell's temporal value, then status, then content.
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A new builder for each update.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell101.setContent(portionBuilder.getSpannableText());
				}
				{
					// The value cell gets the same setup sequence.
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A separate builder for the value.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryValue(), null);
					cell102.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}
	/**
	 * Builds the OUTPUT_DOUBLE_LINE row: one row with a small icon, info text and value, using
	 * blank finals assigned in scoped blocks like the single-line NO_IMAGE output routine.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		// The icon view is a blank final, assigned once in the first block.
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateValueCellView cell103;
		// The build-time cast checks the item type.
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// Small icon assigned to the blank final.
			cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The text view assigned in the second block.
			cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				// Line spacing 2, in a scope block.
				cell102.setLineSpacing(2);
			}
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell102);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// The value view assigned in the third block.
			cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				// Value bounded at L.
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			}
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell103);
			row.addCell(cell);
		}
		// Three cells, then registration.
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// The update reads its own valueObject.
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					// The icon from the current item is written first.
					cell101.setIcon(vo.getIconIdentifier());
					cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
				{
					// The text setup for the current item.
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A fresh builder for the info text.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell102.setContent(portionBuilder.getSpannableText());
				}
				{
					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A fresh builder for the value.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryValue(), null);
					cell103.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}
	/**
	 * Builds the OUTPUT_DOUBLE_LINE_NO_IMAGE row: text and value, with the same structure as the
	 * single-line NO_IMAGE output routine.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		// A blank final for the text view, assigned in the first block.
		final N4TemplateTextCellView cell101;
		final N4TemplateValueCellView cell102;
		// A wrong type fails at this cast.
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The text view is assigned once.
			cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				cell101.setLineSpacing(2);
			}
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// The value view is assigned once.
			cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				// Value bounded at L.
				cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			}
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell102);
			row.addCell(cell);
		}
		// The row holds two cells when it is registered.
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// Each update uses its own valueObject.
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// The info text is rebuilt.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell101.setContent(portionBuilder.getSpannableText());
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// The value text is rebuilt.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryValue(), null);
					cell102.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}
	/**
	 * Builds the OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED row with the cells added in reverse order: value
	 * first, then text, then icon. Here cell101 is the value view and cell103 the icon, so the
	 * numbering does not match the other routines.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		// In this routine cell101 holds the value view, not the text view.
		final N4TemplateValueCellView cell101;
		final N4TemplateTextCellView cell102;
		// cell103 is the icon, added last.
		final N4TemplateIconCellView cell103;
		// A wrong type fails at build time.
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			// The first wrapper is CONTENT_SIZE and holds the value.
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			cell101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			// The value is left-aligned here, the opposite of the other routines.
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				// Value bounded at L.
				cell101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			}
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// The text cell sits between the value and the icon.
			cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			// The info text is right-aligned, again the reverse of the usual layout.
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			{
				cell102.setLineSpacing(2);
			}
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell102);
			row.addCell(cell);
		}
		{
			// The icon wrapper is created last, so the icon follows the text in addCell order.
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			cell103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell103);
			row.addCell(cell);
		}
		// The row is registered with the value, text and icon cells in that order.
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// The update uses its own valueObject.
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					// The value cell is set up first because it is the first cell.
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					// cell101 receives getPrimaryValue, matching its role as the value cell.
					portionBuilder.appendValue(vo.getPrimaryValue(), null);
					cell101.setContent(portionBuilder.getSpannableText());
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					// cell102 receives getPrimaryInfo.
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell102.setContent(portionBuilder.getSpannableText());
				}
				{
					// The icon is written last in this update.
					cell103.setIcon(vo.getIconIdentifier());
					cell103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
			}
		};
	}
	/**
	 * Builds the OUTPUT_MULTI_COLUMN_SINGLE_LINE row: small icon and info text, no value cell, so
	 * getPrimaryValue is never read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		// The icon view is a blank final assigned in the first block.
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		// The cast checks the type during the build.
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			// Small icon.
			cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				// Line spacing 2.
				cell102.setLineSpacing(2);
			}
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell102);
			row.addCell(cell);
		}
		// Two cells are registered.
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// The update casts its own argument.
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					// The icon from the current item.
					cell101.setIcon(vo.getIconIdentifier());
					cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
				{
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A fresh builder for the only text.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell102.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}
	/**
	 * Builds the OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE row: one text cell with the primary
	 * info.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI view, Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
		final Context context = view.getViewContext();
		// The only captured view, a blank final.
		final N4TemplateTextCellView cell101;
		// The build-time type check.
		final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		{
			final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Assigned once in this block.
			cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			{
				cell101.setLineSpacing(2);
			}
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell.setContentView(cell101);
			row.addCell(cell);
		}
		// The row holds one cell.
		view.addRow(row);
	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
			public void updateTemplate(Object valueObject, Object value, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// A null valueObject fails at getPrimaryInfo.
				final SingleLineTemplateValueWithIconAndValueColumn vo = (SingleLineTemplateValueWithIconAndValueColumn)valueObject;
				{
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A new builder per update.
					final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(vo);
					portionBuilder.appendValue(vo.getPrimaryInfo(), null);
					cell101.setContent(portionBuilder.getSpannableText());
				}
			}
		};
	}


  /**
   * Builds the OUTPUT_MULTI_COLUMN_DOUBLE_LINE row: icon and info text, written with straight-line
   * locals instead of scoped blocks. No value cell is created.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    // A wrong type fails at this cast.
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // The captured icon view is final.
    final N4TemplateIconCellView n4TemplateIconCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    n4TemplateIconCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateIconCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    N4TemplateCellView n4TemplateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The captured text view is final.
    final N4TemplateTextCellView n4TemplateTextCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // Line spacing 2.
    n4TemplateTextCell102.setLineSpacing(2);
    n4TemplateTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell102.setContentView(n4TemplateTextCell102);
    n4TemplateRow.addCell(n4TemplateCell102);
    // Two cells are registered.
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        // Each update re-casts its own item.
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        // The icon is written from the current item.
        n4TemplateIconCell101.setIcon(singleLineTemplateValueColumn.getIconIdentifier());
        n4TemplateIconCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        n4TemplateTextCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A fresh builder for the info text.
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell102.setContent(templatePortionBuilder.getSpannableText());
        
      }
    };
  }
  /**
   * Builds the OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE row: a single info text cell.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    // The cast checks the type before the text cell exists.
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The only content view, final for capture.
    final N4TemplateTextCellView n4TemplateTextCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateTextCell101.setLineSpacing(2);
    n4TemplateTextCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateTextCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    // One cell is registered.
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        // A null item fails at getPrimaryInfo.
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        n4TemplateTextCell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A new builder per update.
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell101.setContent(templatePortionBuilder.getSpannableText());
        
      }
    };
  }
  /**
   * Builds the OUTPUT_SUMMARY row with the standard icon, info text and value cells. The provider
   * updates all three from each item.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    // A wrong type fails at build time.
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Small icon.
    final N4TemplateIconCellView n4TemplateIconCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    n4TemplateIconCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateIconCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    N4TemplateCellView n4TemplateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView n4TemplateTextCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // Line spacing 2.
    n4TemplateTextCell102.setLineSpacing(2);
    n4TemplateTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell102.setContentView(n4TemplateTextCell102);
    n4TemplateRow.addCell(n4TemplateCell102);
    N4TemplateCellView n4TemplateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView n4TemplateValueCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    n4TemplateValueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // Value bounded at L.
    n4TemplateValueCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    n4TemplateValueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell103.setContentView(n4TemplateValueCell103);
    n4TemplateRow.addCell(n4TemplateCell103);
    // Three cells, then registration.
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        // The update uses its own item.
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        // The icon is written first.
        n4TemplateIconCell101.setIcon(singleLineTemplateValueColumn.getIconIdentifier());
        n4TemplateIconCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        n4TemplateTextCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // The first builder, for the info text.
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell102.setContent(templatePortionBuilder.getSpannableText());
        
        // The value cell is set up after the text is done.
        n4TemplateValueCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateValueCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A second builder, for the value only.
        N4TemplatePortionBuilder templatePortionBuilder2 = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder2.appendValue(singleLineTemplateValueColumn.getPrimaryValue(), null);
        n4TemplateValueCell103.setContent(templatePortionBuilder2.getSpannableText());
        
      }
    };
  }
  /**
   * Builds the OUTPUT_LABEL row, laid out and bound like the OUTPUT_SUMMARY routine.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    // A wrong type fails here.
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Small icon.
    final N4TemplateIconCellView n4TemplateIconCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    n4TemplateIconCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateIconCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    N4TemplateCellView n4TemplateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView n4TemplateTextCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // Line spacing 2.
    n4TemplateTextCell102.setLineSpacing(2);
    n4TemplateTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell102.setContentView(n4TemplateTextCell102);
    n4TemplateRow.addCell(n4TemplateCell102);
    N4TemplateCellView n4TemplateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView n4TemplateValueCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    n4TemplateValueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // Value bounded at L.
    n4TemplateValueCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    n4TemplateValueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell103.setContentView(n4TemplateValueCell103);
    n4TemplateRow.addCell(n4TemplateCell103);
    // Three cells are registered.
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        // The update's own item is cast.
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        // The icon from the current item.
        n4TemplateIconCell101.setIcon(singleLineTemplateValueColumn.getIconIdentifier());
        n4TemplateIconCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        n4TemplateTextCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A fresh builder for the info.
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell102.setContent(templatePortionBuilder.getSpannableText());
        
        n4TemplateValueCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateValueCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A fresh builder for the value.
        N4TemplatePortionBuilder templatePortionBuilder2 = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder2.appendValue(singleLineTemplateValueColumn.getPrimaryValue(), null);
        n4TemplateValueCell103.setContent(templatePortionBuilder2.getSpannableText());
        
      }
    };
  }
  /**
   * Builds the OUTPUT_BUTTON row with the same three cells and bindings as the summary and label
   * routines.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    // The cast fails early on a wrong type.
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Small icon.
    final N4TemplateIconCellView n4TemplateIconCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    n4TemplateIconCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateIconCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    N4TemplateCellView n4TemplateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView n4TemplateTextCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // Line spacing 2.
    n4TemplateTextCell102.setLineSpacing(2);
    n4TemplateTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell102.setContentView(n4TemplateTextCell102);
    n4TemplateRow.addCell(n4TemplateCell102);
    N4TemplateCellView n4TemplateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView n4TemplateValueCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    n4TemplateValueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // Value bounded at L.
    n4TemplateValueCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    n4TemplateValueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell103.setContentView(n4TemplateValueCell103);
    n4TemplateRow.addCell(n4TemplateCell103);
    // The row is registered.
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        // The update casts its own item.
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        // The icon is written first.
        n4TemplateIconCell101.setIcon(singleLineTemplateValueColumn.getIconIdentifier());
        n4TemplateIconCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        n4TemplateTextCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // The info text builder.
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell102.setContent(templatePortionBuilder.getSpannableText());
        
        n4TemplateValueCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateValueCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // The value builder.
        N4TemplatePortionBuilder templatePortionBuilder2 = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder2.appendValue(singleLineTemplateValueColumn.getPrimaryValue(), null);
        n4TemplateValueCell103.setContent(templatePortionBuilder2.getSpannableText());
        
      }
    };
  }
  /**
   * Builds the OUTPUT_FOOTER row, again the standard three cells.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(final N4TemplateRowAPI n4TemplateRowAPI, Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
    Context context = n4TemplateRowAPI.getViewContext();
    // A wrong type fails at build time.
    final SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
    N4TemplateRow n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView n4TemplateCell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Small icon.
    final N4TemplateIconCellView n4TemplateIconCell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
    n4TemplateIconCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell101.setContentView(n4TemplateIconCell101);
    n4TemplateRow.addCell(n4TemplateCell101);
    N4TemplateCellView n4TemplateCell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView n4TemplateTextCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateTextCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // Line spacing 2.
    n4TemplateTextCell102.setLineSpacing(2);
    n4TemplateTextCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell102.setContentView(n4TemplateTextCell102);
    n4TemplateRow.addCell(n4TemplateCell102);
    N4TemplateCellView n4TemplateCell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView n4TemplateValueCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    n4TemplateValueCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // Value bounded at L.
    n4TemplateValueCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    n4TemplateValueCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    n4TemplateCell103.setContentView(n4TemplateValueCell103);
    n4TemplateRow.addCell(n4TemplateCell103);
    // The row is registered.
    n4TemplateRowAPI.addRow(n4TemplateRow);
    // return templateUpdate object
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object item, Object predefinedStyle, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        // The update's own item is used.
        SingleLineTemplateValueWithIconAndValueColumn singleLineTemplateValueColumn = (SingleLineTemplateValueWithIconAndValueColumn)item;
        // The icon from the current item.
        n4TemplateIconCell101.setIcon(singleLineTemplateValueColumn.getIconIdentifier());
        n4TemplateIconCell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        n4TemplateTextCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateTextCell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A fresh info builder.
        N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder.appendValue(singleLineTemplateValueColumn.getPrimaryInfo(), null);
        n4TemplateTextCell102.setContent(templatePortionBuilder.getSpannableText());
        
        n4TemplateValueCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        n4TemplateValueCell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // A fresh value builder.
        N4TemplatePortionBuilder templatePortionBuilder2 = new N4TemplatePortionBuilder(singleLineTemplateValueColumn);
        templatePortionBuilder2.appendValue(singleLineTemplateValueColumn.getPrimaryValue(), null);
        n4TemplateValueCell103.setContent(templatePortionBuilder2.getSpannableText());
        
      }
    };
  }



	/**
	 * Builds the OUTPUT_ANCHOR row: icon, info text and value, with every local final and named
	 * after the getter it shows. The provider captures the three content views.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI rowApi, Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {

	// The context is shared by all six views built below.
	final Context context = rowApi.getViewContext();
	// The build-time cast checks the item type.
	final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;

	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	// Small icon view, shown through iconCellView.
	final N4TemplateIconCellView iconCellContentView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
	iconCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	iconCellView.setContentView(iconCellContentView);
	row.addCell(iconCellView);
	final N4TemplateCellView primaryInfoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView primaryInfoCellContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	primaryInfoCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	// Line spacing 2.
	primaryInfoCellContentView.setLineSpacing(2);
	primaryInfoCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryInfoView.setContentView(primaryInfoCellContentView);
	row.addCell(primaryInfoView);
	final N4TemplateCellView primaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView primaryValueCellContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	primaryValueCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	// Value bounded at L.
	primaryValueCellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	primaryValueCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryValueView.setContentView(primaryValueCellContentView);
	row.addCell(primaryValueView);
	// All three cells are in the row before registration.
	rowApi.addRow(row);

	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {
			// The update's own object is cast; a null one fails at getIconIdentifier.
			final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;
			// if there is no style set we use with statuslevel NONE or TemporalValue NONE
			iconCellContentView.setIcon(s.getIconIdentifier());
			// The icon's state level is the same for every object.
			iconCellContentView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			// The info text's temporal value, then its status.
			primaryInfoCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryInfoCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// A fresh builder for the primary info.
			final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(s);
			primaryInfoBuilder.appendValue(s.getPrimaryInfo(), null);
			primaryInfoCellContentView.setContent(primaryInfoBuilder.getSpannableText());
			// The value cell's setup matches the text cell's.
			primaryValueCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryValueCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// A fresh builder for the primary value.
			final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(s);
			primaryValueBuilder.appendValue(s.getPrimaryValue(), null);
			primaryValueCellContentView.setContent(primaryValueBuilder.getSpannableText());
		}
	};
}



	/**
	 * Builds the OUTPUT_LIST row, identical in structure and bindings to the OUTPUT_ANCHOR
	 * routine.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI rowApi, Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {

	// The shared context for all views.
	final Context context = rowApi.getViewContext();
	// A wrong type fails here.
	final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;

	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	// Small icon.
	final N4TemplateIconCellView iconCellContentView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
	iconCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	iconCellView.setContentView(iconCellContentView);
	row.addCell(iconCellView);
	final N4TemplateCellView primaryInfoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView primaryInfoCellContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	primaryInfoCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	// Line spacing 2.
	primaryInfoCellContentView.setLineSpacing(2);
	primaryInfoCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryInfoView.setContentView(primaryInfoCellContentView);
	row.addCell(primaryInfoView);
	final N4TemplateCellView primaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView primaryValueCellContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	primaryValueCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	// Value bounded at L.
	primaryValueCellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	primaryValueCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryValueView.setContentView(primaryValueCellContentView);
	row.addCell(primaryValueView);
	// The row is registered.
	rowApi.addRow(row);

	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {
			// The update casts its own object.
			final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;
			// if there is no style set we use with statuslevel NONE or TemporalValue NONE
			iconCellContentView.setIcon(s.getIconIdentifier());
			// A constant state level.
			iconCellContentView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			primaryInfoCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryInfoCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// The info builder.
			final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(s);
			primaryInfoBuilder.appendValue(s.getPrimaryInfo(), null);
			primaryInfoCellContentView.setContent(primaryInfoBuilder.getSpannableText());
			primaryValueCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryValueCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// The value builder.
			final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(s);
			primaryValueBuilder.appendValue(s.getPrimaryValue(), null);
			primaryValueCellContentView.setContent(primaryValueBuilder.getSpannableText());
		}
	};
}


	/**
	 * Builds the OUTPUT_LIST_MULTI_COLUMN row: icon and info text only, unlike the OUTPUT_LIST
	 * routine. getPrimaryValue is never read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI rowApi, Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {

	// The context for the four views.
	final Context context = rowApi.getViewContext();
	// The build-time type check.
	final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;

	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	// Small icon.
	final N4TemplateIconCellView iconCellContentView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
	iconCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	iconCellView.setContentView(iconCellContentView);
	row.addCell(iconCellView);
	final N4TemplateCellView primaryInfoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView primaryInfoCellContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	primaryInfoCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	// Line spacing 2.
	primaryInfoCellContentView.setLineSpacing(2);
	primaryInfoCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryInfoView.setContentView(primaryInfoCellContentView);
	row.addCell(primaryInfoView);
	// Two cells are registered.
	rowApi.addRow(row);

	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {
			// The update's own object is cast.
			final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;
			// if there is no style set we use with statuslevel NONE or TemporalValue NONE
			iconCellContentView.setIcon(s.getIconIdentifier());
			// A constant state level for the icon.
			iconCellContentView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			primaryInfoCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryInfoCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// The only text builder in this provider.
			final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(s);
			primaryInfoBuilder.appendValue(s.getPrimaryInfo(), null);
			primaryInfoCellContentView.setContent(primaryInfoBuilder.getSpannableText());
		}
	};
}


	/**
	 * Builds the OUTPUT_NOTIFICATION row with the anchor-style icon, info and value cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI rowApi, Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {

	// Context shared by all views.
	final Context context = rowApi.getViewContext();
	// A wrong type fails at build time.
	final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;

	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	// Small icon.
	final N4TemplateIconCellView iconCellContentView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
	iconCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	iconCellView.setContentView(iconCellContentView);
	row.addCell(iconCellView);
	final N4TemplateCellView primaryInfoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView primaryInfoCellContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	primaryInfoCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	// Line spacing 2.
	primaryInfoCellContentView.setLineSpacing(2);
	primaryInfoCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryInfoView.setContentView(primaryInfoCellContentView);
	row.addCell(primaryInfoView);
	final N4TemplateCellView primaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView primaryValueCellContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	primaryValueCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	// Value bounded at L.
	primaryValueCellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	primaryValueCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryValueView.setContentView(primaryValueCellContentView);
	row.addCell(primaryValueView);
	// Three cells are registered.
	rowApi.addRow(row);

	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {
			// The update casts its own object.
			final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;
			// if there is no style set we use with statuslevel NONE or TemporalValue NONE
			iconCellContentView.setIcon(s.getIconIdentifier());
			// A constant icon state level.
			iconCellContentView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			primaryInfoCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryInfoCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// The info builder.
			final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(s);
			primaryInfoBuilder.appendValue(s.getPrimaryInfo(), null);
			primaryInfoCellContentView.setContent(primaryInfoBuilder.getSpannableText());
			primaryValueCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryValueCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// The value builder.
			final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(s);
			primaryValueBuilder.appendValue(s.getPrimaryValue(), null);
			primaryValueCellContentView.setContent(primaryValueBuilder.getSpannableText());
		}
	};
}


	/**
	 * Builds the OUTPUT_PIXELGRID_ITEM row, again the anchor-style three-cell layout.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI rowApi, Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {

	// The shared context.
	final Context context = rowApi.getViewContext();
	// The build-time type check.
	final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;

	final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
	final N4TemplateCellView iconCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
	// Small icon.
	final N4TemplateIconCellView iconCellContentView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
	iconCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	iconCellView.setContentView(iconCellContentView);
	row.addCell(iconCellView);
	final N4TemplateCellView primaryInfoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView primaryInfoCellContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	primaryInfoCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	// Line spacing 2.
	primaryInfoCellContentView.setLineSpacing(2);
	primaryInfoCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryInfoView.setContentView(primaryInfoCellContentView);
	row.addCell(primaryInfoView);
	final N4TemplateCellView primaryValueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView primaryValueCellContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	primaryValueCellContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	// Value bounded at L.
	primaryValueCellContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	primaryValueCellContentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	primaryValueView.setContentView(primaryValueCellContentView);
	row.addCell(primaryValueView);
	// The row is registered.
	rowApi.addRow(row);

	return new N4TemplateProvider.TemplateUpdateProvider() {
		@Override
		public void updateTemplate(Object objectToRepresent, Object customData, N4TemplateBoxType expectedBounds, N4BasicTemplateStyleSetType styleSetType) {
			// The update uses its own object.
			final SingleLineTemplateValueWithIconAndValueColumn s = (SingleLineTemplateValueWithIconAndValueColumn)objectToRepresent;
			// if there is no style set we use with statuslevel NONE or TemporalValue NONE
			iconCellContentView.setIcon(s.getIconIdentifier());
			// A constant state level.
			iconCellContentView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

			primaryInfoCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryInfoCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// The info builder.
			final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(s);
			primaryInfoBuilder.appendValue(s.getPrimaryInfo(), null);
			primaryInfoCellContentView.setContent(primaryInfoBuilder.getSpannableText());
			primaryValueCellContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			primaryValueCellContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			// The value builder.
			final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(s);
			primaryValueBuilder.appendValue(s.getPrimaryValue(), null);
			primaryValueCellContentView.setContent(primaryValueBuilder.getSpannableText());
		}
	};
}

    /**
     * Builds the OUTPUT_MENUITEM row: icon, text and value, with cells named by row and column.
     * The number 2 is skipped, so the value wrapper is cell0_3; the names do not affect placement.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI api, final Object dtoObject, final Object modelObject, final N4TemplateBoxType boxType,
                                                                                                                             final N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        // The cast fails early on a wrong type.
        final SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small icon view in cell0_0.
        final N4TemplateIconCellView cell0_0_content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(cell0_0_content);
        row0.addCell(cell0_0);

        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2.
        cell0_1_content.setLineSpacing(2);
        cell0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_1.setContentView(cell0_1_content);
        row0.addCell(cell0_1);

        N4TemplateCellView cell0_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_3_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value bounded at L.
        cell0_3_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell0_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_3.setContentView(cell0_3_content);
        row0.addCell(cell0_3);
        // Three cells are registered.
        api.addRow(row0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dtoObject, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // The update casts its own dtoObject; a null one fails at getIconIdentifier.
                SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;
                cell0_0_content.setIcon(dtoModel.getIconIdentifier());
                // A constant state level.
                cell0_0_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The info builder for cell0_1.
                N4TemplatePortionBuilder cell0_1_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_1_modelBuilder.appendValue(dtoModel.getPrimaryInfo(), null);
                cell0_1_content.setContent(cell0_1_modelBuilder.getSpannableText());
                cell0_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The value builder for cell0_3.
                N4TemplatePortionBuilder cell0_3_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_3_modelBuilder.appendValue(dtoModel.getPrimaryValue(), null);
                cell0_3_content.setContent(cell0_3_modelBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_TABLEOUTPUTFIELD row: info text and value with no icon. Both cells are
     * right-aligned here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI api, final Object dtoObject, final Object modelObject, final N4TemplateBoxType boxType,
                                                                                                                               final N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        // The build-time type check.
        final SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The text view is cell0_0_content because no icon comes before it.
        final N4TemplateTextCellView cell0_0_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Right alignment for the info text, unlike the left alignment used in most routines.
        cell0_0_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0_0_content.setLineSpacing(2);
        cell0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(cell0_0_content);
        row0.addCell(cell0_0);

        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_1_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value bounded at L.
        cell0_1_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_1.setContentView(cell0_1_content);
        row0.addCell(cell0_1);
        // Two cells are registered.
        api.addRow(row0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dtoObject, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // A null dtoObject fails at getPrimaryInfo.
                SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;
                cell0_0_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_0_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The info builder.
                N4TemplatePortionBuilder cell0_0_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_0_modelBuilder.appendValue(dtoModel.getPrimaryInfo(), null);
                cell0_0_content.setContent(cell0_0_modelBuilder.getSpannableText());
                cell0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The value builder.
                N4TemplatePortionBuilder cell0_1_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_1_modelBuilder.appendValue(dtoModel.getPrimaryValue(), null);
                cell0_1_content.setContent(cell0_1_modelBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_TEMPLATE_ACTIONLIST row with the same named cells and bindings as the menu
     * item routine.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI api, final Object dtoObject, final Object modelObject, final N4TemplateBoxType boxType,
                                                                                                                                     final N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        // A wrong type fails here.
        final SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small icon.
        final N4TemplateIconCellView cell0_0_content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(cell0_0_content);
        row0.addCell(cell0_0);

        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2.
        cell0_1_content.setLineSpacing(2);
        cell0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_1.setContentView(cell0_1_content);
        row0.addCell(cell0_1);

        N4TemplateCellView cell0_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_3_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value bounded at L.
        cell0_3_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell0_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_3.setContentView(cell0_3_content);
        row0.addCell(cell0_3);
        // The row is registered.
        api.addRow(row0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dtoObject, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // The update casts its own object.
                SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;
                cell0_0_content.setIcon(dtoModel.getIconIdentifier());
                // A constant state level.
                cell0_0_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The info builder.
                N4TemplatePortionBuilder cell0_1_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_1_modelBuilder.appendValue(dtoModel.getPrimaryInfo(), null);
                cell0_1_content.setContent(cell0_1_modelBuilder.getSpannableText());
                cell0_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The value builder.
                N4TemplatePortionBuilder cell0_3_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_3_modelBuilder.appendValue(dtoModel.getPrimaryValue(), null);
                cell0_3_content.setContent(cell0_3_modelBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_LIST_ADDITEM row, identical to the action list routine.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(final N4TemplateRowAPI api, final Object dtoObject, final Object modelObject, final N4TemplateBoxType boxType,
                                                                                                                                 final N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        // The build-time type check.
        final SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small icon.
        final N4TemplateIconCellView cell0_0_content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(cell0_0_content);
        row0.addCell(cell0_0);

        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2.
        cell0_1_content.setLineSpacing(2);
        cell0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_1.setContentView(cell0_1_content);
        row0.addCell(cell0_1);

        N4TemplateCellView cell0_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_3_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value bounded at L.
        cell0_3_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell0_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_3.setContentView(cell0_3_content);
        row0.addCell(cell0_3);
        // Three cells are registered.
        api.addRow(row0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dtoObject, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // The update uses its own dtoObject.
                SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;
                cell0_0_content.setIcon(dtoModel.getIconIdentifier());
                // A constant state level.
                cell0_0_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The info builder.
                N4TemplatePortionBuilder cell0_1_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_1_modelBuilder.appendValue(dtoModel.getPrimaryInfo(), null);
                cell0_1_content.setContent(cell0_1_modelBuilder.getSpannableText());
                cell0_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The value builder.
                N4TemplatePortionBuilder cell0_3_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_3_modelBuilder.appendValue(dtoModel.getPrimaryValue(), null);
                cell0_3_content.setContent(cell0_3_modelBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_ACTIVITY_OBJECT row with the standard three named cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI api, final Object dtoObject, final Object modelObject, final N4TemplateBoxType boxType,
                                                                                                                                                   final N4BasicTemplateStyleSetType style) {
        final Context context = api.getViewContext();
        // A wrong type fails at build time.
        final SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;

        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small icon.
        final N4TemplateIconCellView cell0_0_content = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        cell0_0_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(cell0_0_content);
        row0.addCell(cell0_0);

        N4TemplateCellView cell0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell0_1_content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell0_1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2.
        cell0_1_content.setLineSpacing(2);
        cell0_1_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_1.setContentView(cell0_1_content);
        row0.addCell(cell0_1);

        N4TemplateCellView cell0_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell0_3_content = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell0_3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value bounded at L.
        cell0_3_content.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell0_3_content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_3.setContentView(cell0_3_content);
        row0.addCell(cell0_3);
        // The row is registered.
        api.addRow(row0);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dtoObject, Object modelObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // The update's own object is cast.
                SingleLineTemplateValueWithIconAndValueColumn dtoModel = (SingleLineTemplateValueWithIconAndValueColumn)dtoObject;
                cell0_0_content.setIcon(dtoModel.getIconIdentifier());
                // A constant state level.
                cell0_0_content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                cell0_1_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_1_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The info builder.
                N4TemplatePortionBuilder cell0_1_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_1_modelBuilder.appendValue(dtoModel.getPrimaryInfo(), null);
                cell0_1_content.setContent(cell0_1_modelBuilder.getSpannableText());
                cell0_3_content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell0_3_content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The value builder.
                N4TemplatePortionBuilder cell0_3_modelBuilder = new N4TemplatePortionBuilder(dtoModel);
                cell0_3_modelBuilder.appendValue(dtoModel.getPrimaryValue(), null);
                cell0_3_content.setContent(cell0_3_modelBuilder.getSpannableText());
            }
        };
    }


    ///////////////
    // templates
    ///////////////

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(final N4TemplateRowAPI rowAPI, final Object value, final Object containerData, final N4TemplateBoxType containerTemplateType, final N4BasicTemplateStyleSetType styleSetType) {
        // Builds the OUTPUT_ACTIVITY_VALUE row: icon, info text and value, with views numbered
        // from 101 upward. The numbering skips values and has no effect on placement. The provider
        // casts its argument into singleLine2, a separate name from the build-time singleLine.
        final Context context = rowAPI.getViewContext();
        // The build-time cast; a wrong type fails before any view is created.
        final SingleLineTemplateValueWithIconAndValueColumn singleLine = (SingleLineTemplateValueWithIconAndValueColumn) value;
        final N4TemplateRow row_101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small icon.
        final N4TemplateIconCellView iconCell_103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell_103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_102.setContentView(iconCell_103);
        row_101.addCell(cellView_102);
        final N4TemplateCellView cellView_106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCell_107 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_107.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2.
        textCell_107.setLineSpacing(2);
        textCell_107.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_106.setContentView(textCell_107);
        row_101.addCell(cellView_106);
        final N4TemplateCellView cellView_110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell_111 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value bounded at L.
        valueCell_111.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell_111.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_110.setContentView(valueCell_111);
        row_101.addCell(cellView_110);
        // Three cells are registered.
        rowAPI.addRow(row_101);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object containerData, N4TemplateBoxType containerTemplateType, N4BasicTemplateStyleSetType styleSetType) {
                // singleLine2 holds the object passed to this update; a null one fails at
                // getIconIdentifier.
                SingleLineTemplateValueWithIconAndValueColumn singleLine2 = (SingleLineTemplateValueWithIconAndValueColumn) value;

                // bind base cell parameters
                // Template Icon cell
                iconCell_103.setIcon(singleLine2.getIconIdentifier());
                // A constant icon state level.
                iconCell_103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // bind base cell parameters
                // Template Text cell
                textCell_107.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The text status is set before the text content.
                textCell_107.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_108 = new N4TemplatePortionBuilder(singleLine2);
                // Only the primary info is appended.
                templateBuilder_108.appendValue(singleLine2.getPrimaryInfo(), null);
                textCell_107.setContent(templateBuilder_108.getSpannableText());

                // bind base cell parameters
                // Template Value cell
                valueCell_111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The value cell's status is set before its content.
                valueCell_111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_112 = new N4TemplatePortionBuilder(singleLine2);
                // Only the primary value is appended.
                templateBuilder_112.appendValue(singleLine2.getPrimaryValue(), null);
                valueCell_111.setContent(templateBuilder_112.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_SELECTION row, matching the activity value routine but with its own view
     * numbering.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI rowAPI, final Object value, final Object containerData, final N4TemplateBoxType containerTemplateType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        // The build-time type check.
        final SingleLineTemplateValueWithIconAndValueColumn singleLine = (SingleLineTemplateValueWithIconAndValueColumn) value;
        final N4TemplateRow row_113 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_114 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small icon.
        final N4TemplateIconCellView iconCell_115 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell_115.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_114.setContentView(iconCell_115);
        row_113.addCell(cellView_114);
        final N4TemplateCellView cellView_118 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCell_119 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_119.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2.
        textCell_119.setLineSpacing(2);
        textCell_119.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_118.setContentView(textCell_119);
        row_113.addCell(cellView_118);
        final N4TemplateCellView cellView_122 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell_123 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_123.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value bounded at L.
        valueCell_123.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell_123.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_122.setContentView(valueCell_123);
        row_113.addCell(cellView_122);
        // The row is registered.
        rowAPI.addRow(row_113);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object containerData, N4TemplateBoxType containerTemplateType, N4BasicTemplateStyleSetType styleSetType) {
                // The update casts its own value.
                SingleLineTemplateValueWithIconAndValueColumn singleLine2 = (SingleLineTemplateValueWithIconAndValueColumn) value;

                // bind base cell parameters
                // Template Icon cell
                iconCell_115.setIcon(singleLine2.getIconIdentifier());
                // A constant state level.
                iconCell_115.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // bind base cell parameters
                // Template Text cell
                textCell_119.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The text status level.
                textCell_119.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_120 = new N4TemplatePortionBuilder(singleLine2);
                // The info text for the current item.
                templateBuilder_120.appendValue(singleLine2.getPrimaryInfo(), null);
                textCell_119.setContent(templateBuilder_120.getSpannableText());

                // bind base cell parameters
                // Template Value cell
                valueCell_123.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The value status level.
                valueCell_123.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_124 = new N4TemplatePortionBuilder(singleLine2);
                // The value text for the current item.
                templateBuilder_124.appendValue(singleLine2.getPrimaryValue(), null);
                valueCell_123.setContent(templateBuilder_124.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_SELECTION_CUSTOMIZABLE row, with the same layout and bindings as the
     * selection routine.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(final N4TemplateRowAPI rowAPI, final Object value, final Object containerData, final N4TemplateBoxType containerTemplateType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        // A wrong type fails here.
        final SingleLineTemplateValueWithIconAndValueColumn singleLine = (SingleLineTemplateValueWithIconAndValueColumn) value;
        final N4TemplateRow row_125 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_126 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small icon.
        final N4TemplateIconCellView iconCell_127 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell_127.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_126.setContentView(iconCell_127);
        row_125.addCell(cellView_126);
        final N4TemplateCellView cellView_130 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCell_131 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2.
        textCell_131.setLineSpacing(2);
        textCell_131.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_130.setContentView(textCell_131);
        row_125.addCell(cellView_130);
        final N4TemplateCellView cellView_134 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell_135 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_135.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value bounded at L.
        valueCell_135.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell_135.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_134.setContentView(valueCell_135);
        row_125.addCell(cellView_134);
        // Three cells are registered.
        rowAPI.addRow(row_125);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object containerData, N4TemplateBoxType containerTemplateType, N4BasicTemplateStyleSetType styleSetType) {
                // The update uses its own value.
                SingleLineTemplateValueWithIconAndValueColumn singleLine2 = (SingleLineTemplateValueWithIconAndValueColumn) value;

                // bind base cell parameters
                // Template Icon cell
                iconCell_127.setIcon(singleLine2.getIconIdentifier());
                // A constant state level.
                iconCell_127.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // bind base cell parameters
                // Template Text cell
                textCell_131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The text status level.
                textCell_131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_132 = new N4TemplatePortionBuilder(singleLine2);
                // The info text.
                templateBuilder_132.appendValue(singleLine2.getPrimaryInfo(), null);
                textCell_131.setContent(templateBuilder_132.getSpannableText());

                // bind base cell parameters
                // Template Value cell
                valueCell_135.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The value status level.
                valueCell_135.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_136 = new N4TemplatePortionBuilder(singleLine2);
                // The value text.
                templateBuilder_136.appendValue(singleLine2.getPrimaryValue(), null);
                valueCell_135.setContent(templateBuilder_136.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_CONVERSATION_HEADER row with the standard icon, info and value cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(final N4TemplateRowAPI rowAPI, final Object value, final Object containerData, final N4TemplateBoxType containerTemplateType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        // The build-time type check.
        final SingleLineTemplateValueWithIconAndValueColumn singleLine = (SingleLineTemplateValueWithIconAndValueColumn) value;
        final N4TemplateRow row_137 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_138 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small icon.
        final N4TemplateIconCellView iconCell_139 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell_139.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_138.setContentView(iconCell_139);
        row_137.addCell(cellView_138);
        final N4TemplateCellView cellView_142 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCell_143 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_143.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2.
        textCell_143.setLineSpacing(2);
        textCell_143.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_142.setContentView(textCell_143);
        row_137.addCell(cellView_142);
        final N4TemplateCellView cellView_146 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell_147 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_147.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value bounded at L.
        valueCell_147.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell_147.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_146.setContentView(valueCell_147);
        row_137.addCell(cellView_146);
        // The row is registered.
        rowAPI.addRow(row_137);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object containerData, N4TemplateBoxType containerTemplateType, N4BasicTemplateStyleSetType styleSetType) {
                // The update casts its own value.
                SingleLineTemplateValueWithIconAndValueColumn singleLine2 = (SingleLineTemplateValueWithIconAndValueColumn) value;

                // bind base cell parameters
                // Template Icon cell
                iconCell_139.setIcon(singleLine2.getIconIdentifier());
                // A constant state level.
                iconCell_139.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // bind base cell parameters
                // Template Text cell
                textCell_143.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The text status level.
                textCell_143.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_144 = new N4TemplatePortionBuilder(singleLine2);
                // The info text.
                templateBuilder_144.appendValue(singleLine2.getPrimaryInfo(), null);
                textCell_143.setContent(templateBuilder_144.getSpannableText());

                // bind base cell parameters
                // Template Value cell
                valueCell_147.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The value status level.
                valueCell_147.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_148 = new N4TemplatePortionBuilder(singleLine2);
                // The value text.
                templateBuilder_148.appendValue(singleLine2.getPrimaryValue(), null);
                valueCell_147.setContent(templateBuilder_148.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_CONVERSATION_HEADER_COLLAPSED row, the same as the expanded header
     * routine. It is reached only through its own exact markup key or a null markup.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(final N4TemplateRowAPI rowAPI, final Object value, final Object containerData, final N4TemplateBoxType containerTemplateType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        // A wrong type fails at build time.
        final SingleLineTemplateValueWithIconAndValueColumn singleLine = (SingleLineTemplateValueWithIconAndValueColumn) value;
        final N4TemplateRow row_149 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_150 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small icon.
        final N4TemplateIconCellView iconCell_151 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell_151.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_150.setContentView(iconCell_151);
        row_149.addCell(cellView_150);
        final N4TemplateCellView cellView_154 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCell_155 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCell_155.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2.
        textCell_155.setLineSpacing(2);
        textCell_155.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_154.setContentView(textCell_155);
        row_149.addCell(cellView_154);
        final N4TemplateCellView cellView_158 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell_159 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_159.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Value bounded at L.
        valueCell_159.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell_159.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_158.setContentView(valueCell_159);
        row_149.addCell(cellView_158);
        // Three cells are registered.
        rowAPI.addRow(row_149);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object containerData, N4TemplateBoxType containerTemplateType, N4BasicTemplateStyleSetType styleSetType) {
                // The update uses its own value.
                SingleLineTemplateValueWithIconAndValueColumn singleLine2 = (SingleLineTemplateValueWithIconAndValueColumn) value;

                // bind base cell parameters
                // Template Icon cell
                iconCell_151.setIcon(singleLine2.getIconIdentifier());
                // A constant state level.
                iconCell_151.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // bind base cell parameters
                // Template Text cell
                textCell_155.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The text status level.
                textCell_155.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_156 = new N4TemplatePortionBuilder(singleLine2);
                // The info text.
                templateBuilder_156.appendValue(singleLine2.getPrimaryInfo(), null);
                textCell_155.setContent(templateBuilder_156.getSpannableText());

                // bind base cell parameters
                // Template Value cell
                valueCell_159.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The value status level.
                valueCell_159.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // add text to this cell
                N4TemplatePortionBuilder templateBuilder_160 = new N4TemplatePortionBuilder(singleLine2);
                // The value text.
                templateBuilder_160.appendValue(singleLine2.getPrimaryValue(), null);
                valueCell_159.setContent(templateBuilder_160.getSpannableText());
            }
        };
    }
}
