package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn;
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
import com.n4.framework.view.template.content.N4TemplateSpannable;

/*
 * Resolves a card kind and an optional template ID to the matching fill-view routine
 * for the triple-line value template with identity image and value column, returning
 * null when no routine matches.
 */
public class TripleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase
{
   /**
    * A match needs card to equal one of the kind names below exactly, and templateID to be null or
    * the single ID paired with that kind. Each kind name appears only once, so at most one branch
    * can return, and the order of the branches has no effect on the result.
    */
   @Override
   public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int row, String card, int depth, String templateID)
   {
       // The constant comes first in the comparison, so a null card does not throw. A null card
       // matches no branch and the method returns null. The comparison is case-sensitive, so
       // "placard_list" or a name with trailing spaces also ends in null.
       if ("PLACARD_LIST".equals(card))
       {
         // A null templateID accepts whatever routine belongs to this card kind. A non-null
         // templateID must equal the full dotted ID, prefix included. An empty string is not null
         // and matches no ID, so it yields null rather than the default routine. The returned
         // lambda passes its five arguments through unchanged and in the same order.
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardList")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(api, item, view, type, subType);
       }
       if ("PLACARD_CARD".equals(card))
       {
         // Each ID is the shared prefix plus "as" and the card kind in camel case, so PLACARD_CARD
         // becomes asPlacardCard. The routine name is "fillTemplateView_", then the ID with dots
         // turned into underscores, then the raw kind name, then Variant1.
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardCard")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(api, item, view, type, subType);
       }
       if ("PLACARD_HEADER".equals(card))
       {
         // If the kind matches but templateID names another kind's ID, no other branch is tried.
         // No later branch can match the same card, so the call ends in null.
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardHeader")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(api, item, view, type, subType);
       }
       if ("PLACARD_FOOTER".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardFooter")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(api, item, view, type, subType);
       }
       if ("EDIT_SINGLE_LINE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditSingleLine")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, item, view, type, subType);
       }
       // Each _NO_IMAGE kind is a separate branch with its own ID ending in NoImage.
       // EDIT_SINGLE_LINE with the ...asEditSingleLineNoImage ID returns null, because an ID is
       // compared only inside its own card's branch.
       if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditSingleLineNoImage")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, item, view, type, subType);
       }
       if ("EDIT_DOUBLE_LINE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditDoubleLine")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, item, view, type, subType);
       }
       if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditDoubleLineNoImage")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, item, view, type, subType);
       }
       if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnSingleLine")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api, item, view, type, subType);
       }
       if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnSingleLineNoImage")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, item, view, type, subType);
       }
       if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnDoubleLine")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, item, view, type, subType);
       }
       if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnDoubleLineNoImage")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, item, view, type, subType);
       }
       if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerSingleLine")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api, item, view, type, subType);
       }
       if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerSingleLineNoImage")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api, item, view, type, subType);
       }
       if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerDoubleLine")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, item, view, type, subType);
       }
       if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerDoubleLineNoImage")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_SINGLE_LINE".equals(card))
       {
         // Output kinds follow the same naming. OUTPUT_SINGLE_LINE pairs with
         // ...asOutputSingleLine and with the routine suffix
         // asOutputSingleLineOUTPUT_SINGLE_LINEVariant1.
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSingleLine")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSingleLineNoImage")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_DOUBLE_LINE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLine")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLineNoImage")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, item, view, type, subType);
       }
       // Only the double-line output has a right-aligned kind here.
       // OUTPUT_SINGLE_LINE_RIGHT_ALIGNED is not listed and returns null.
       if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLineRightAligned")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnSingleLine")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnSingleLineNoImage")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnDoubleLine")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnDoubleLineNoImage")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_SUMMARY".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSummary")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_LABEL".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputLabel")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_BUTTON".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputButton")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_FOOTER".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputFooter")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_ANCHOR".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputAnchor")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(api, item, view, type, subType);
       }
       // OUTPUT_LIST is distinct from PLACARD_LIST, and each has its own ID and routine. Passing
       // the ID of one with the card of the other returns null.
       if ("OUTPUT_LIST".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputList")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListOUTPUT_LISTVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_LIST_MULTI_COLUMN".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputListMultiColumn")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_NOTIFICATION".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputNotification")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, item, view, type, subType);
       }
       // Camel casing applies per underscore-separated word, so a word written without an inner
       // underscore keeps only its first letter upper case. OUTPUT_PIXELGRID_ITEM gives
       // asOutputPixelgridItem, not asOutputPixelGridItem, and a caller using the inner capital
       // gets null.
       if ("OUTPUT_PIXELGRID_ITEM".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputPixelgridItem")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, item, view, type, subType);
       }
       // By the same rule, OUTPUT_MENUITEM gives asOutputMenuitem.
       if ("OUTPUT_MENUITEM".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMenuitem")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, item, view, type, subType);
       }
       // OUTPUT_TABLEOUTPUTFIELD is one word for casing purposes and gives
       // asOutputTableoutputfield.
       if ("OUTPUT_TABLEOUTPUTFIELD".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputTableoutputfield")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputTemplateActionlist")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, item, view, type, subType);
       }
       // OUTPUT_LIST_ADDITEM gives asOutputListAdditem, with "Additem" kept as one word.
       if ("OUTPUT_LIST_ADDITEM".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputListAdditem")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_ACTIVITY_OBJECT".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputActivityObject")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_ACTIVITY_VALUE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputActivityValue")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_SELECTION".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSelection")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSelectionCustomizable")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, item, view, type, subType);
       }
       if ("OUTPUT_CONVERSATION_HEADER".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputConversationHeader")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, item, view, type, subType);
       }
       // A new kind needs its branch before the final return. Its ID string and routine suffix
       // must be kept in step by hand, since nothing here checks that they agree.
       if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(card))
       {
         if ((templateID == null) || (templateID.equals("n4.ui.templates.TripleLineTemplateValueWithIdentityImageAndValueColumn.asOutputConversationHeaderCollapsed")))
            return (api, item, view, type, subType) -> fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, item, view, type, subType);
       }
      // This return is reached when card is null or not listed, or when templateID is non-null and
      // differs from the kind's ID. Invoking the result without a null check throws
      // NullPointerException.
      return null;
   }



  /**
   * Builds the placard-list layout as three rows in templateRowAPI and returns a provider that
   * fills those same cell views. Column one holds the identity image across all rows. Column two
   * holds text. Column three holds values in the first two rows only. The layout is built once,
   * and each later call to the provider only rewrites content.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(
      N4TemplateRowAPI templateRowAPI,  final  Object cellObject,
    final  Object contextObject,
    final  N4TemplateBoxType boxType,
    final  N4BasicTemplateStyleSetType styleSetType
    ) {
    Context cellViewContext = templateRowAPI.getViewContext();
    // The cast throws ClassCastException when cellObject is not this template's value type, before
    // any row is added.
    TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) cellObject;
    
    N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    N4TemplateCellView cell101 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateImageCellView cellCell101 = new N4TemplateImageCellView(cellViewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    // Square ratio with CENTER alignment keeps the image centred in a cell that spans three rows.
    cellCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cellCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    
    cell101.setContentView(cellCell101);
    
    // The image spans rows one to three, so rows two and three each start with a null cell to keep
    // their text under the text of row one. If this span changes, the number of null placeholders
    // must change to match.
    cell101.setRowSpan(3);
    
    row101.addCell(cell101);
    
    N4TemplateCellView cell102 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell102 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cellCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell102.setLineSpacing(2);
    // Text and value cells in a row both use TEXT_BASELINE so their first lines sit on one
    // baseline.
    cellCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell102.setContentView(cellCell102);
    
    row101.addCell(cell102);
    
    // Value cells use CONTENT_SIZE in both rows, unlike the AUTO_SIZE text cells, so the right
    // column is sized the same way on each row.
    N4TemplateCellView cell103 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    
    N4TemplateValueCellView cellCell103 = new N4TemplateValueCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cellCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    // The value cell is created at size M and capped at size L.
    cellCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cellCell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell103.setContentView(cellCell103);
    
    row101.addCell(cell103);
    
    
    
    
    // Rows are added top to bottom. This row must be added first so that the row span of 3 covers
    // it and the next two rows.
    templateRowAPI.addRow(row101);
    
    N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    // Empty cell below the identity image, which spans all three rows
    row201.addCell(null);
    
    N4TemplateCellView cell202 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell202 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cellCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell202.setLineSpacing(2);
    cellCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell202.setContentView(cellCell202);
    
    row201.addCell(cell202);
    
    N4TemplateCellView cell203 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    
    N4TemplateValueCellView cellCell203 = new N4TemplateValueCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cellCell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellCell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cellCell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell203.setContentView(cellCell203);
    
    row201.addCell(cell203);
    
    
    
    
    templateRowAPI.addRow(row201);
    
    N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    // This is the placeholder for the spanned image column, as in the second row. This row has no
    // third cell, so the context text is its last cell.
    row301.addCell(null);
    
    N4TemplateCellView cell302 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell302 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cellCell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell302.setLineSpacing(2);
    cellCell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell302.setContentView(cellCell302);
    
    row301.addCell(cell302);
    
    
    
    
    templateRowAPI.addRow(row301);
    // The provider writes into the cell views captured above, so it only fits the rows this call
    // added. It reads its data from cellObject_impl, not from the cellObject given at build time.
    return new N4TemplateProvider.TemplateUpdateProvider(){
      @Override
      public void updateTemplate(
        Object cellObject_impl,
        Object contextObject_impl,
        N4TemplateBoxType boxType_impl,
        N4BasicTemplateStyleSetType styleSetType_impl
      ) {
         // The same cast rule applies as at build time: a value of another type throws
         // ClassCastException here, before any cell is changed.
         TripleLineTemplateValueWithIdentityImageAndValueColumn obj = (TripleLineTemplateValueWithIdentityImageAndValueColumn)cellObject_impl;
              
              // The icon ID comes from the context object, not from obj, and is passed along with
              // the image.
              String iconId = N4IconHelper.getIconIDForObject(contextObject_impl);
              // The image is set on every fill, so a refill replaces the previous image.
              cellCell101.setImage(obj.getIdentityImage(), contextObject_impl, iconId);
              
              // Handling style information from the property: primaryInfo
              
              cellCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                // Like the temporal value above, the status level is built only from constants, so
                // every fill sets the same level for this cell.
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell102.setStatusLevel(statusLevel);
              }
              {
                // Each property gets its own builder. Reusing one would append this value after
                // the text of an earlier cell.
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getPrimaryInfo(),null);
                cellCell102.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: primaryValue
              
              cellCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell103.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getPrimaryValue(),null);
                cellCell103.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: secondaryInfo
              
              cellCell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell202.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getSecondaryInfo(),null);
                cellCell202.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: secondaryValue
              
              cellCell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell203.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getSecondaryValue(),null);
                cellCell203.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: context
              
              cellCell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
              {
                // Unlike the other four properties, the context cell passes null rather than NONE
                // as the middle argument, here and for its temporal value above.
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                cellCell302.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getContext(),null);
                cellCell302.setContent(valueBuilder.getSpannableText());
              }
              
            }
    };
  }
  /**
   * This card variant builds the same three rows and returns the same fill logic as the list
   * variant, step for step. When changing either the layout or the fill, keep the two variants the
   * same.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(
      N4TemplateRowAPI templateRowAPI,  final  Object cellObject,
    final  Object contextObject,
    final  N4TemplateBoxType boxType,
    final  N4BasicTemplateStyleSetType styleSetType
    ) {
    Context cellViewContext = templateRowAPI.getViewContext();
    // The cast throws ClassCastException when cellObject is not this template's value type, before
    // any row is added.
    TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) cellObject;
    
    N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    N4TemplateCellView cell101 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateImageCellView cellCell101 = new N4TemplateImageCellView(cellViewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
    cellCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cellCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    
    cell101.setContentView(cellCell101);
    
    // The same rule applies as in the list variant: a span of 3 needs a null first cell in each of
    // the two later rows.
    cell101.setRowSpan(3);
    
    row101.addCell(cell101);
    
    N4TemplateCellView cell102 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell102 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cellCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell102.setLineSpacing(2);
    cellCell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell102.setContentView(cellCell102);
    
    row101.addCell(cell102);
    
    N4TemplateCellView cell103 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    
    N4TemplateValueCellView cellCell103 = new N4TemplateValueCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cellCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cellCell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell103.setContentView(cellCell103);
    
    row101.addCell(cell103);
    
    
    
    
    // This row must be added first so that the image's row span covers it and the next two rows.
    templateRowAPI.addRow(row101);
    
    N4TemplateRow row201 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    // Empty cell below the identity image, which spans all three rows
    row201.addCell(null);
    
    N4TemplateCellView cell202 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell202 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cellCell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell202.setLineSpacing(2);
    cellCell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell202.setContentView(cellCell202);
    
    row201.addCell(cell202);
    
    N4TemplateCellView cell203 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    
    N4TemplateValueCellView cellCell203 = new N4TemplateValueCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cellCell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellCell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    cellCell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell203.setContentView(cellCell203);
    
    row201.addCell(cell203);
    
    
    
    
    templateRowAPI.addRow(row201);
    
    N4TemplateRow row301 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
    // This is the placeholder for the spanned image column in the third row, which has no value
    // cell.
    row301.addCell(null);
    
    N4TemplateCellView cell302 = new N4TemplateCellView(cellViewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    
    N4TemplateTextCellView cellCell302 = new N4TemplateTextCellView(cellViewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cellCell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellCell302.setLineSpacing(2);
    cellCell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    
    cell302.setContentView(cellCell302);
    
    row301.addCell(cell302);
    
    
    
    
    templateRowAPI.addRow(row301);
    // The provider refills only the cell views created by this call, using whatever object it is
    // given at update time.
    return new N4TemplateProvider.TemplateUpdateProvider(){
      @Override
      public void updateTemplate(
        Object cellObject_impl,
        Object contextObject_impl,
        N4TemplateBoxType boxType_impl,
        N4BasicTemplateStyleSetType styleSetType_impl
      ) {
         // This throws ClassCastException when the object passed at update time is not this
         // template's value type.
         TripleLineTemplateValueWithIdentityImageAndValueColumn obj = (TripleLineTemplateValueWithIdentityImageAndValueColumn)cellObject_impl;
              
              String iconId = N4IconHelper.getIconIDForObject(contextObject_impl);
              cellCell101.setImage(obj.getIdentityImage(), contextObject_impl, iconId);
              
              // Handling style information from the property: primaryInfo
              
              cellCell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell102.setStatusLevel(statusLevel);
              }
              {
                // A fresh builder per property keeps this cell's text from being appended to
                // another cell's text.
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getPrimaryInfo(),null);
                cellCell102.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: primaryValue
              
              cellCell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell103.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getPrimaryValue(),null);
                cellCell103.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: secondaryInfo
              
              cellCell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell202.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getSecondaryInfo(),null);
                cellCell202.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: secondaryValue
              
              cellCell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
              {
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cellCell203.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getSecondaryValue(),null);
                cellCell203.setContent(valueBuilder.getSpannableText());
              }
              // Handling style information from the property: context
              
              cellCell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
              {
                // As in the list variant, the context cell passes null as the middle argument,
                // unlike the other properties.
                StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                cellCell302.setStatusLevel(statusLevel);
              }
              {
                N4TemplatePortionBuilder valueBuilder = new  N4TemplatePortionBuilder(obj);
                valueBuilder.appendValue(obj.getContext(),null);
                cellCell302.setContent(valueBuilder.getSpannableText());
              }
              
            }
    };
  }


    /**
     * Builds the placard header layout. A square, vertically centred image spans three rows on the
     * left. Row 0 holds the primary text and value, row 1 the secondary text and value, and row 2
     * the context text. Returns a provider that fills these cells from each item it is later
     * given.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(final N4TemplateRowAPI templateApi, Object item, Object context, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = templateApi.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        //Row 0
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(imageCellView);
        // The span of 3 has to match the rows added below (rows 0, 1 and 2). Rows 1 and 2 each
        // start with a null cell so this column stays under the image. If a row is added or
        // removed, this number must change with it.
        cellView.setRowSpan(3);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView0 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView0.setLineSpacing(2);
        // Text and value cells in rows 0 and 1 align on the text baseline, so the text and value
        // in the same row share one baseline.
        textCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView0);
        row.addCell(cellView);
        // The value column is sized by its content while the text cell is AUTO_SIZE. The value
        // cell starts at size M and is allowed to grow up to L.
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView0 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(valueCellView0);
        row.addCell(cellView);
        // Rows are added in order, and that order sets the row indices the image's row span
        // counts.
        templateApi.addRow(row);

        //Row 1
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null placeholder stands for the column covered by the image spanning from row 0.
        // Without it, the secondary text would move into the image column and the columns would no
        // longer line up with row 0.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(valueCellView1);
        row.addCell(cellView);
        templateApi.addRow(row);

        //Row 2
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 2 has no value cell. After the null placeholder it holds only the context text.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);
        templateApi.addRow(row);

        // The cell views are created once per layout pass and captured by this provider. Each
        // updateTemplate call refills those same cells from the item it is given; the rows are not
        // rebuilt.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet){
                // This cast throws ClassCastException if an update passes any other type. The item
                // given to the layout method is not read here; only this parameter is.
                TripleLineTemplateValueWithIdentityImageAndValueColumn item0 = (TripleLineTemplateValueWithIdentityImageAndValueColumn)item;
                // The icon ID is derived from the context argument, not from the item, and is
                // passed along with the identity image.
                String iconID0 = N4IconHelper.getIconIDForObject(context);
                imageCellView.setImage(item0.getIdentityImage(), context, iconID0);
                textCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a new builder on every update, so content appended for one cell
                // does not carry into another cell or into the next update.
                N4TemplatePortionBuilder textCellView0Builder = new N4TemplatePortionBuilder(item0);
                textCellView0Builder.appendValue(item0.getPrimaryInfo(), null);
                textCellView0.setContent(textCellView0Builder.getSpannableText());
                valueCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueCellView0Builder = new N4TemplatePortionBuilder(item0);
                valueCellView0Builder.appendValue(item0.getPrimaryValue(), null);
                valueCellView0.setContent(valueCellView0Builder.getSpannableText());
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView1Builder = new N4TemplatePortionBuilder(item0);
                textCellView1Builder.appendValue(item0.getSecondaryInfo(), null);
                textCellView1.setContent(textCellView1Builder.getSpannableText());
                valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueCellView1Builder = new N4TemplatePortionBuilder(item0);
                valueCellView1Builder.appendValue(item0.getSecondaryValue(), null);
                valueCellView1.setContent(valueCellView1Builder.getSpannableText());
                // Unlike the other cells, the middle argument here is null rather than
                // TemporalValue.NONE. Only the last argument is NONE.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The same middle-null pattern applies to the status level of the context cell.
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView2Builder = new N4TemplatePortionBuilder(item0);
                // getContext() is the item's own value. It is separate from the context parameter
                // used for the icon lookup.
                textCellView2Builder.appendValue(item0.getContext(), null);
                textCellView2.setContent(textCellView2Builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the placard footer with the same rows, cells and fill as the placard header variant.
     * The two methods are separate copies, so a change to one is not picked up by the other.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(final N4TemplateRowAPI templateApi, Object item, Object context, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = templateApi.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        //Row 0
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(imageCellView);
        // This is the same three-row span as in the placard header. It depends on rows 1 and 2
        // starting with null cells.
        cellView.setRowSpan(3);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView0 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView0.setLineSpacing(2);
        textCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView0);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView0 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(valueCellView0);
        row.addCell(cellView);
        templateApi.addRow(row);

        //Row 1
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the column taken by the image that spans from row 0.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView1 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(valueCellView1);
        row.addCell(cellView);
        templateApi.addRow(row);

        //Row 2
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row 2 also starts empty under the image and carries only the context text, with no value
        // column.
        row.addCell(null);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);
        templateApi.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet){
                // Throws ClassCastException for any other item type, as in the header variant.
                TripleLineTemplateValueWithIdentityImageAndValueColumn item0 = (TripleLineTemplateValueWithIdentityImageAndValueColumn)item;
                String iconID0 = N4IconHelper.getIconIDForObject(context);
                imageCellView.setImage(item0.getIdentityImage(), context, iconID0);
                textCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView0Builder = new N4TemplatePortionBuilder(item0);
                textCellView0Builder.appendValue(item0.getPrimaryInfo(), null);
                textCellView0.setContent(textCellView0Builder.getSpannableText());
                valueCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueCellView0Builder = new N4TemplatePortionBuilder(item0);
                valueCellView0Builder.appendValue(item0.getPrimaryValue(), null);
                valueCellView0.setContent(valueCellView0Builder.getSpannableText());
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView1Builder = new N4TemplatePortionBuilder(item0);
                textCellView1Builder.appendValue(item0.getSecondaryInfo(), null);
                textCellView1.setContent(textCellView1Builder.getSpannableText());
                valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueCellView1Builder = new N4TemplatePortionBuilder(item0);
                valueCellView1Builder.appendValue(item0.getSecondaryValue(), null);
                valueCellView1.setContent(valueCellView1Builder.getSpannableText());
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView2Builder = new N4TemplatePortionBuilder(item0);
                textCellView2Builder.appendValue(item0.getContext(), null);
                textCellView2.setContent(textCellView2Builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the single-row edit layout with an image, the primary text and the primary value. The
     * returned provider fills only these three cells. Secondary and context values are never shown
     * here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(final N4TemplateRowAPI templateApi, Object item, Object context, final N4TemplateBoxType box, final N4BasicTemplateStyleSetType styleSet) {
        final Context viewContext = templateApi.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row;
        N4TemplateCellView cellView;
        //Row 0
        row =  new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(imageCellView);
        // There is no row span here because this variant has a single row, so the image occupies
        // only its own cell.
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView textCellView0 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView0.setLineSpacing(2);
        // Text is centred vertically instead of baseline-aligned as in the placard variants,
        // matching the centred image in the single row.
        textCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(textCellView0);
        row.addCell(cellView);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCellView0 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCellView0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCellView0.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value is centred as well, so all three cells in the row share the same vertical
        // alignment.
        valueCellView0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(valueCellView0);
        row.addCell(cellView);
        templateApi.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object item, Object context, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet){
                // Throws ClassCastException for any other item type. Only the identity image,
                // primary info and primary value are read.
                TripleLineTemplateValueWithIdentityImageAndValueColumn item0 = (TripleLineTemplateValueWithIdentityImageAndValueColumn)item;
                String iconID0 = N4IconHelper.getIconIDForObject(context);
                imageCellView.setImage(item0.getIdentityImage(), context, iconID0);
                textCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textCellView0Builder = new N4TemplatePortionBuilder(item0);
                textCellView0Builder.appendValue(item0.getPrimaryInfo(), null);
                textCellView0.setContent(textCellView0Builder.getSpannableText());
                valueCellView0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueCellView0Builder = new N4TemplatePortionBuilder(item0);
                valueCellView0Builder.appendValue(item0.getPrimaryValue(), null);
                valueCellView0.setContent(valueCellView0Builder.getSpannableText());
            }
        };
    }


    /**
     * Builds the EDIT_SINGLE_LINE_NO_IMAGE layout: one row with the primary info on the left and
     * the primary value on the right. dataObject must be a
     * TripleLineTemplateValueWithIdentityImageAndValueColumn, or the cast below throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
        Context context = api.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

        N4TemplateRow row;
        N4TemplateCellView cell;
        N4TemplateTextCellView primaryTextCell;
        N4TemplateValueCellView primaryValueCell;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        // This layout centers both cells vertically; the other layouts here align text cells on
        // TEXT_BASELINE.
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        // The value cell is CONTENT_SIZE with a maximum of L, while the text cell beside it is
        // AUTO_SIZE.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(primaryValueCell);
        row.addCell(cell);
        api.addRow(row);

        // The provider captures the cell views created above, so the rows are built once and each
        // updateTemplate call only rewrites their content.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
                // Another data type throws ClassCastException here. A null passes the cast but
                // fails on the first getter call.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn localObj = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

                {
                    // Temporal value and status level are set on every update, not at build time,
                    // so each call overwrites what the previous data object left on this cell.
                    // Both choices passed here are NONE.
                    primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A new builder for each cell and each call keeps text from an earlier update
                    // out of the new content.
                    N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryTextCellBuilder.appendValue(localObj.getPrimaryInfo(), null);
                    primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());
                }

                {
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryValueCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryValueCellBuilder.appendValue(localObj.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueCellBuilder.getSpannableText());
                }
            }
        };

    }

    /**
     * Builds the EDIT_DOUBLE_LINE layout. An identity image spans both rows; the first row holds
     * the primary info and value, the second the secondary info and value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
        Context context = api.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

        N4TemplateRow row;
        N4TemplateCellView cell;
        N4TemplateImageCellView identityImageCell;
        N4TemplateTextCellView primaryTextCell;
        N4TemplateValueCellView primaryValueCell;
        N4TemplateTextCellView secondaryTextCell;
        N4TemplateValueCellView secondaryValueCell;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell is reassigned only after addCell, so each position in the row gets its own cell
        // instance.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageCell);
        // The row span of 2 and the null placeholder at the start of the second row go together.
        // Changing one without the other breaks the pairing of the text and value columns between
        // the two rows.
        cell.setRowSpan(2);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        // In the two-row layouts, text and value cells align on the text baseline so the label and
        // value in a row share a baseline. The image stays centered across both rows.
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueCell);
        row.addCell(cell);
        api.addRow(row);

        // The second row keeps the first row's column count: placeholder, text, value. It is added
        // after the first row because its placeholder relies on the spanning cell above.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the image cell of the first row spans into this one
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueCell);
        row.addCell(cell);
        api.addRow(row);

        // The provider holds all five cell views built above. Each call must pass a data object of
        // the same column type and fills every cell again.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn localObj = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

                {
                    // The fill color key comes from ownerInfo rather than from the column, so rows
                    // that share an owner get the same key. ownerInfo is also handed to setImage.
                    String identityImageFillColorKey = N4IconHelper.getIconIDForObject(ownerInfo);
                    identityImageCell.setImage(localObj.getIdentityImage(), ownerInfo, identityImageFillColorKey);
                }

                {
                    // Set on every call so that state from a previous data object does not remain
                    // on the reused cell.
                    primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryTextCellBuilder.appendValue(localObj.getPrimaryInfo(), null);
                    primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());
                }

                {
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryValueCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryValueCellBuilder.appendValue(localObj.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueCellBuilder.getSpannableText());
                }

                {
                    // The second row's cells use the SECONDARY formatting class and are filled
                    // from the secondary getters only.
                    secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    secondaryTextCellBuilder.appendValue(localObj.getSecondaryInfo(), null);
                    secondaryTextCell.setContent(secondaryTextCellBuilder.getSpannableText());
                }

                {
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryValueCellBuilder = new N4TemplatePortionBuilder(localObj);
                    secondaryValueCellBuilder.appendValue(localObj.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueCellBuilder.getSpannableText());
                }
            }
        };

    }

    /**
     * Builds the EDIT_DOUBLE_LINE_NO_IMAGE layout: the same two rows as EDIT_DOUBLE_LINE, but
     * without the image column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
        Context context = api.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

        N4TemplateRow row;
        N4TemplateCellView cell;
        N4TemplateTextCellView primaryTextCell;
        N4TemplateValueCellView primaryValueCell;
        N4TemplateTextCellView secondaryTextCell;
        N4TemplateValueCellView secondaryValueCell;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueCell);
        row.addCell(cell);
        api.addRow(row);

        // With no spanning image above it, this row starts directly with its text cell and needs
        // no null placeholder.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryTextCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueCell);
        row.addCell(cell);
        api.addRow(row);

        // Fills four cells on each call. The identity image is never read in this layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn localObj = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

                {
                    primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryTextCellBuilder.appendValue(localObj.getPrimaryInfo(), null);
                    primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());
                }

                {
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryValueCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryValueCellBuilder.appendValue(localObj.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueCellBuilder.getSpannableText());
                }

                {
                    secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    secondaryTextCellBuilder.appendValue(localObj.getSecondaryInfo(), null);
                    secondaryTextCell.setContent(secondaryTextCellBuilder.getSpannableText());
                }

                {
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryValueCellBuilder = new N4TemplatePortionBuilder(localObj);
                    secondaryValueCellBuilder.appendValue(localObj.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueCellBuilder.getSpannableText());
                }
            }
        };

    }

    /**
     * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE layout: one row with the identity image and the
     * primary info. It has no value cell, so the value getters are never read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
        Context context = api.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

        N4TemplateRow row;
        N4TemplateCellView cell;
        N4TemplateImageCellView identityImageCell;
        N4TemplateTextCellView primaryTextCell;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The image has no row span here because this layout has a single row.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageCell);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn localObj = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

                {
                    // The key comes from ownerInfo, as in EDIT_DOUBLE_LINE, so the same owner gets
                    // the same fill key in both layouts.
                    String identityImageFillColorKey = N4IconHelper.getIconIDForObject(ownerInfo);
                    identityImageCell.setImage(localObj.getIdentityImage(), ownerInfo, identityImageFillColorKey);
                }

                {
                    primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryTextCellBuilder.appendValue(localObj.getPrimaryInfo(), null);
                    primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());
                }
            }
        };

    }

    /**
     * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE layout: a single row holding only the
     * primary info. No other getter of the column is read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
        Context context = api.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

        N4TemplateRow row;
        N4TemplateCellView cell;
        N4TemplateTextCellView primaryTextCell;

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryTextCell);
        row.addCell(cell);
        api.addRow(row);

        // Only the primary text cell exists, so each update rewrites just that cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject, Object ownerInfo, N4TemplateBoxType currentBoxType, N4BasicTemplateStyleSetType currentStyle) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn localObj = (TripleLineTemplateValueWithIdentityImageAndValueColumn) dataObject;

                {
                    primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryTextCellBuilder = new N4TemplatePortionBuilder(localObj);
                    primaryTextCellBuilder.appendValue(localObj.getPrimaryInfo(), null);
                    primaryTextCell.setContent(primaryTextCellBuilder.getSpannableText());
                }
            }
        };

    }


    
    /**
     * Builds the two-row layout with the identity image spanning both rows, then returns a
     * provider that fills the cells. The cast of value runs before any row is added, so a value of
     * another type fails before rowAPI is touched.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
        final N4TemplateImageCellView cell1_0_1;
        final N4TemplateTextCellView cell2_0_2;
        final N4TemplateTextCellView cell2_1_2;
        //implementation filling template
        
        Context context = rowAPI.getViewContext();
        //Row
        TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
        {
            // The image cell goes in first with a row span of 2, and the primary text goes in
            // second. The next row has to follow that same column order.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    //Content
                    cell1_0_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                    //Sub Styles
                    cell1_0_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
                  // Cell 101, verticalAlignment
                    cell1_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                //Cell Content 
                    cellView.setContentView(cell1_0_1);
                }
                {
                    //Span
                    cellView.setRowSpan(2);
                }
                row.addCell(cellView);
            }
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The double-line variants align their text cells to the text baseline. The
                // single-line variants use CENTER instead, matching the image and value cells that
                // share their row.
                {
                    //Content
                    cell2_0_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    //Sub Styles
                    cell2_0_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    // Line spacing 2 is set on every text cell in this class; the value cells get
                    // a maximum size instead.
                    cell2_0_2.setLineSpacing(2);
                  // Cell 102, verticalAlignment
                    cell2_0_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //Cell Content 
                    cellView.setContentView(cell2_0_2);
                }
                row.addCell(cellView);
            }
            // This row is added first; the placeholder in the next row sits under the image that
            // spans down from here.
            rowAPI.addRow(row);
        };
        {
            // This row has no image cell of its own, because the image in the previous row spans
            // two rows. The null placeholder keeps the secondary text as this row's second cell,
            // in the same column as the primary text. Dropping it would make the secondary text
            // the row's first cell.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // Empty cell below the row-spanning image
                row.addCell(null);
            }
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    //Content
                    cell2_1_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    //Sub Styles
                    cell2_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell2_1_2.setLineSpacing(2);
                  // Cell 202, verticalAlignment
                    cell2_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //Cell Content 
                    cellView.setContentView(cell2_1_2);
                }
                row.addCell(cellView);
            }
            rowAPI.addRow(row);
        };
        
        //Update Provider
        return new N4TemplateProvider.TemplateUpdateProvider() {

            // Runs against the cells built by the enclosing method, which this anonymous class
            // captures; that is why each cell local is final. Only data is written here and no
            // rows are added, so the layout stays as the enclosing method built it.
            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
                // This cast uses the update's own argument, which shadows the enclosing method's
                // parameter, so each update shows the value it is given. A value of another type
                // fails here with a ClassCastException. A null value passes the cast and then
                // fails at the first getter.
                TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
                //Cells
                {
                    // The icon ID comes from object, not from value, so the image cell depends on
                    // both arguments of the update.
                    String iconID = N4IconHelper.getIconIDForObject(object);
                    cell1_0_1.setImage(tripleLine.getIdentityImage(),object, iconID);
                }
                {
                    {
                        //Content
                        {
                            // The first argument is null for every cell in this class, and both
                            // remaining arguments are NONE, for the temporal value and for the
                            // status level alike.
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell2_0_2.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell2_0_2.setStatusLevel(statusLevel);
                            // A new builder per cell and per update, so text from an earlier
                            // update or from the other cell is never appended here.
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getPrimaryInfo(), null);
                            cell2_0_2.setContent(portionBuilder.getSpannableText());
                        }
                    }
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell2_1_2.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell2_1_2.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            // Secondary info goes to the second row; neither double-line variant
                            // shows the primary value.
                            portionBuilder.appendValue(tripleLine.getSecondaryInfo(), null);
                            cell2_1_2.setContent(portionBuilder.getSpannableText());
                        }
                    }
                }
            }
        };
    }
    /**
     * Same data as the double-line image variant without the image column. Both rows hold a single
     * cell, so no span and no placeholder cell are needed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
        final N4TemplateTextCellView cell1_0_1;
        final N4TemplateTextCellView cell2_1_1;
        //implementation filling template
        
        Context context = rowAPI.getViewContext();
        //Row
        TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    //Content
                    cell1_0_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    //Sub Styles
                    cell1_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell1_0_1.setLineSpacing(2);
                  // Cell 101, verticalAlignment
                    cell1_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //Cell Content 
                    cellView.setContentView(cell1_0_1);
                }
                row.addCell(cellView);
            }
            rowAPI.addRow(row);
        };
        {
            // With no spanning image above, this row needs no placeholder; the secondary text is
            // its only cell.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    //Content
                    cell2_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    //Sub Styles
                    cell2_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell2_1_1.setLineSpacing(2);
                  // Cell 201, verticalAlignment
                    cell2_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    //Cell Content 
                    cellView.setContentView(cell2_1_1);
                }
                row.addCell(cellView);
            }
            rowAPI.addRow(row);
        };
        
        //Update Provider
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
                TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
                //Cells
                {
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell1_0_1.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell1_0_1.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getPrimaryInfo(), null);
                            cell1_0_1.setContent(portionBuilder.getSpannableText());
                        }
                    }
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell2_1_1.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell2_1_1.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getSecondaryInfo(), null);
                            cell2_1_1.setContent(portionBuilder.getSpannableText());
                        }
                    }
                }
            }
        };
    }
    /**
     * A single row of three columns: identity image, primary info text and primary value.
     * Secondary info is not shown in this layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
        final N4TemplateImageCellView cell1_0_1;
        final N4TemplateTextCellView cell1_0_2;
        final N4TemplateValueCellView cell1_0_3;
        //implementation filling template
        
        Context context = rowAPI.getViewContext();
        //Row
        TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    //Content
                    cell1_0_1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                    //Sub Styles
                    cell1_0_1.setAspectRatio(AspectRatio.SQUARE_RATIO);
                  // Cell 101, verticalAlignment
                    cell1_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                //Cell Content 
                    cellView.setContentView(cell1_0_1);
                }
                row.addCell(cellView);
            }
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    //Content
                    cell1_0_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    //Sub Styles
                    cell1_0_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell1_0_2.setLineSpacing(2);
                  // Cell 102, verticalAlignment
                    cell1_0_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    //Cell Content 
                    cellView.setContentView(cell1_0_2);
                }
                row.addCell(cellView);
            }
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // The value column is sized to its content and capped at size L, while the text
                // column before it auto-sizes. Right alignment keeps the value on the right edge
                // of its cell.
                {
                    //Content
                    cell1_0_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    //Sub Styles
                    cell1_0_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    cell1_0_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                  // Cell 103, verticalAlignment
                    cell1_0_3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    //Cell Content 
                    cellView.setContentView(cell1_0_3);
                }
                row.addCell(cellView);
            }
            rowAPI.addRow(row);
        };
        
        //Update Provider
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
                // The update ignores the enclosing tripleLine and casts its own argument, as in
                // the other providers.
                TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
                //Cells
                {
                    String iconID = N4IconHelper.getIconIDForObject(object);
                    cell1_0_1.setImage(tripleLine.getIdentityImage(),object, iconID);
                }
                {
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell1_0_2.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell1_0_2.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getPrimaryInfo(), null);
                            cell1_0_2.setContent(portionBuilder.getSpannableText());
                        }
                    }
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell1_0_3.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell1_0_3.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            // The value column shows the primary value, while the text column
                            // shows the primary info.
                            portionBuilder.appendValue(tripleLine.getPrimaryValue(), null);
                            cell1_0_3.setContent(portionBuilder.getSpannableText());
                        }
                    }
                }
            }
        };
    }
    /**
     * A single row with only the text and value columns; same content as the single-line image
     * variant minus the identity image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
        final N4TemplateTextCellView cell1_0_1;
        final N4TemplateValueCellView cell1_1_2;
        //implementation filling template
        
        Context context = rowAPI.getViewContext();
        //Row
        TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    //Content
                    cell1_0_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    //Sub Styles
                    cell1_0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell1_0_1.setLineSpacing(2);
                  // Cell 101, verticalAlignment
                    cell1_0_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    //Cell Content 
                    cellView.setContentView(cell1_0_1);
                }
                row.addCell(cellView);
            }
            {
                //Cells
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    //Content
                    cell1_1_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    //Sub Styles
                    cell1_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    // Capped at L and sized to content, like the value column in the single-line
                    // image variant.
                    cell1_1_2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                  // Cell 102, verticalAlignment
                    cell1_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    //Cell Content 
                    cellView.setContentView(cell1_1_2);
                }
                row.addCell(cellView);
            }
            rowAPI.addRow(row);
        };
        
        //Update Provider
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType schemeType) {
                TripleLineTemplateValueWithIdentityImageAndValueColumn tripleLine = (TripleLineTemplateValueWithIdentityImageAndValueColumn)value;
                //Cells
                {
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell1_0_1.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell1_0_1.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getPrimaryInfo(), null);
                            cell1_0_1.setContent(portionBuilder.getSpannableText());
                        }
                    }
                    {
                        //Content
                        {
                            TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                            cell1_1_2.setTemporalValue(temporalValue);
                            StatusLevel statusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                            cell1_1_2.setStatusLevel(statusLevel);
                            N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(tripleLine);
                            portionBuilder.appendValue(tripleLine.getPrimaryValue(), null);
                            cell1_1_2.setContent(portionBuilder.getSpannableText());
                        }
                    }
                }
            }
        };
    }


    /**
     * Builds the double-line editor-picker layout. A square identity image spans both rows,
     * primary info and primary value fill the first row, and secondary info and secondary value
     * fill the second. Both rows are added to the container in order, and the method returns the
     * provider that fills all five cells on each update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(
            final N4TemplateRowAPI templateContainer, Object item, Object viewState, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleClassType) {
        final Context context = templateContainer.getViewContext();

        // The layout never reads this cast. It does make the method throw ClassCastException
        // before building anything if it is given another item type. A null item passes the cast.
        final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem = (TripleLineTemplateValueWithIdentityImageAndValueColumn)
                item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer;

        // construct first row

        final N4TemplateImageCellView imageCell101Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        imageCell101Typed = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
                null);
        imageCell101Typed.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // Centering applies within the full height the cell spans. In the double-line variant that
        // is both rows, so the image sits between the primary and secondary lines.
        imageCell101Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(imageCell101Typed);

        // The image spans both rows, so the second row begins with a null placeholder in this
        // column. If the span changes or the image is removed, change that placeholder too.
        // Otherwise the second-row text and value cells move one column left of the first-row
        // cells.
        cellContainer.setRowSpan(2);

        row.addCell(cellContainer);

        final N4TemplateTextCellView textCell102Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell102Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        textCell102Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell102Typed.setLineSpacing(2);
        // In the two-row layouts, text and value are aligned on their text baseline so the info
        // and the value read as one line. The single-line output variants center them instead.
        textCell102Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(textCell102Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell103Typed;
        // Value cells use CONTENT_SIZE while text cells use AUTO_SIZE, so the value column is
        // sized by what it shows rather than by the layout.
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell103Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell103Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Capping at L stops a long value from growing the value column past size L, which would
        // squeeze the text cell beside it.
        valueCell103Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell103Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(valueCell103Typed);

        row.addCell(cellContainer);

        // The first row is added before the second row is built. Rows stack in the order they are
        // added, and cells within a row go left to right in the order of addCell.
        templateContainer.addRow(row);

        // construct second row

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty cell below the image that spans both rows
        row.addCell(null);

        final N4TemplateTextCellView textCell202Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell202Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        textCell202Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell202Typed.setLineSpacing(2);
        textCell202Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(textCell202Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell203Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell203Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell203Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell203Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell203Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(valueCell203Typed);

        row.addCell(cellContainer);

        templateContainer.addRow(row);

        // The cell views above are built once per layout and captured by this provider as final
        // locals. Each call refills those same views from the item it is given, and that item can
        // differ from the one passed when the layout was built.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object item, Object viewState, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleClassType) {
                // This casts the item passed to this call, not the one captured at build time. Any
                // other type throws ClassCastException. A null item passes the cast but fails at
                // the first getter.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                        (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

                // The drawable name is taken from the view state, not from the item, and is handed
                // to the image cell together with the item's identity image.
                String mappedDrawableName = N4IconHelper.getIconIDForObject(viewState);
                imageCell101Typed.setImage(typedItem.getIdentityImage(), viewState, mappedDrawableName);
                // Temporal value and status level are set on every update rather than once at
                // build time, so each refill writes them again for the current item.
                textCell102Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell102Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh portion builder, so its spannable text holds only this
                // cell's value and not text added for a neighbouring cell.
                N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(typedItem);
                textBuilder.appendValue(typedItem.getPrimaryInfo(), null);
                textCell102Typed.setContent(textBuilder.getSpannableText());

                valueCell103Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell103Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(typedItem);
                valueBuilder.appendValue(typedItem.getPrimaryValue(), null);
                valueCell103Typed.setContent(valueBuilder.getSpannableText());

                // The second-row cells are filled from the secondary getters. The output variants
                // have no second row and never call these getters.
                textCell202Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell202Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(typedItem);
                infoBuilder.appendValue(typedItem.getSecondaryInfo(), null);
                textCell202Typed.setContent(infoBuilder.getSpannableText());

                valueCell203Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell203Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(typedItem);
                secondaryValueBuilder.appendValue(typedItem.getSecondaryValue(), null);
                valueCell203Typed.setContent(secondaryValueBuilder.getSpannableText());
            }

        };
    }

    /**
     * Builds the double-line editor-picker layout without the image column. Primary info and value
     * form the first row and secondary info and value the second. Both rows have two columns, so
     * no placeholder is needed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(
            final N4TemplateRowAPI templateContainer, Object item, Object viewState, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleClassType) {
        final Context context = templateContainer.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        // Each addCell call fills the next column from the left, so the text cell must be added
        // before the value cell to keep the value right-aligned at the row end.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer;

        // construct first row

        final N4TemplateTextCellView textCell101Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell101Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        textCell101Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell101Typed.setLineSpacing(2);
        textCell101Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(textCell101Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell102Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell102Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell102Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell102Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell102Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(valueCell102Typed);

        row.addCell(cellContainer);

        templateContainer.addRow(row);

        // construct second row

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // There is no placeholder cell here. Without the spanning image, both rows have the same
        // two columns, text then value, so no slot needs to be held open.
        final N4TemplateTextCellView textCell201Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell201Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        textCell201Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell201Typed.setLineSpacing(2);
        textCell201Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(textCell201Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell202Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell202Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell202Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell202Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell202Typed.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellContainer.setContentView(valueCell202Typed);

        row.addCell(cellContainer);

        templateContainer.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object item, Object viewState, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleClassType) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                        (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

                textCell101Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell101Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(typedItem);
                textBuilder.appendValue(typedItem.getPrimaryInfo(), null);
                textCell101Typed.setContent(textBuilder.getSpannableText());

                valueCell102Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell102Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(typedItem);
                valueBuilder.appendValue(typedItem.getPrimaryValue(), null);
                valueCell102Typed.setContent(valueBuilder.getSpannableText());

                textCell201Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell201Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(typedItem);
                infoBuilder.appendValue(typedItem.getSecondaryInfo(), null);
                textCell201Typed.setContent(infoBuilder.getSpannableText());

                valueCell202Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell202Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(typedItem);
                secondaryValueBuilder.appendValue(typedItem.getSecondaryValue(), null);
                valueCell202Typed.setContent(secondaryValueBuilder.getSpannableText());
            }

        };
    }

    /**
     * Builds the single-line output layout as one row: square identity image, primary info,
     * primary value. The item's secondary info and secondary value are never shown in this
     * variant.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(
            final N4TemplateRowAPI templateContainer, Object item, Object viewState, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleClassType) {
        final Context context = templateContainer.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer;

        // construct first row

        final N4TemplateImageCellView imageCell101Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        imageCell101Typed = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
                null);
        imageCell101Typed.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell101Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(imageCell101Typed);

        row.addCell(cellContainer);

        final N4TemplateTextCellView textCell102Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell102Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        textCell102Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell102Typed.setLineSpacing(2);
        // The single-line output has only one row, so text and value are centered against the
        // square image rather than baseline-aligned.
        textCell102Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(textCell102Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell103Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell103Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell103Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell103Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell103Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(valueCell103Typed);

        row.addCell(cellContainer);

        templateContainer.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object item, Object viewState, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleClassType) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                        (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

                // The drawable name is taken from the view state, not from the item, and is handed
                // to the image cell together with the item's identity image.
                String mappedDrawableName = N4IconHelper.getIconIDForObject(viewState);
                imageCell101Typed.setImage(typedItem.getIdentityImage(), viewState, mappedDrawableName);
                textCell102Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell102Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(typedItem);
                textBuilder.appendValue(typedItem.getPrimaryInfo(), null);
                textCell102Typed.setContent(textBuilder.getSpannableText());

                valueCell103Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell103Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(typedItem);
                valueBuilder.appendValue(typedItem.getPrimaryValue(), null);
                valueCell103Typed.setContent(valueBuilder.getSpannableText());
            }

        };
    }

    /**
     * Builds the single-line output layout without the image as one row of primary info and
     * primary value. Secondary info and value are not shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(
            final N4TemplateRowAPI templateContainer, Object item, Object viewState, N4TemplateBoxType boxType,
            N4BasicTemplateStyleSetType styleClassType) {
        final Context context = templateContainer.getViewContext();

        final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellContainer;

        // construct first row

        final N4TemplateTextCellView textCell101Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCell101Typed = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        textCell101Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell101Typed.setLineSpacing(2);
        textCell101Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(textCell101Typed);

        row.addCell(cellContainer);

        final N4TemplateValueCellView valueCell102Typed;
        cellContainer = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        valueCell102Typed = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell102Typed.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell102Typed.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell102Typed.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellContainer.setContentView(valueCell102Typed);

        row.addCell(cellContainer);

        templateContainer.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object item, Object viewState, N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleClassType) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn typedItem =
                        (TripleLineTemplateValueWithIdentityImageAndValueColumn) item;

                textCell101Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell101Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(typedItem);
                textBuilder.appendValue(typedItem.getPrimaryInfo(), null);
                textCell101Typed.setContent(textBuilder.getSpannableText());

                valueCell102Typed.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCell102Typed.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(typedItem);
                valueBuilder.appendValue(typedItem.getPrimaryValue(), null);
                valueCell102Typed.setContent(valueBuilder.getSpannableText());
            }

        };
    }


    /**
     * Layout: image on the left spanning both rows, primary info and value in the first row,
     * secondary info and value in the second. Rows must be added before the returned provider is
     * used, because the provider writes into the cell views created here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(
		final N4TemplateRowAPI builder, 
		final Object object, 
		final Object targetObject, 
		final N4TemplateBoxType boxType,
		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
    ) {
    
	final Context context = builder.getViewContext();

	// The cast throws ClassCastException when object is of another type, even before any row is
	// built.
	final TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn) object;

        
        final N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        final N4TemplateCellView cellView100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateImageCellView cellContentView101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
	
	
	
	cellContentView101.setAspectRatio(AspectRatio.SQUARE_RATIO);
	    
	
	// The image is centered vertically across the two rows it spans, not aligned to a text
	// baseline.
	cellContentView101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	    
	cellView100.setContentView(cellContentView101);
	// The image spans both rows. Every following row must therefore reserve its column, or its
	// cells move one column to the left.
	cellView100.setRowSpan(2);
	
	
        row101.addCell(cellView100);
        
        
        final N4TemplateCellView cellView101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	
	
	
	cellContentView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	// Line spacing matches the other text cells in all three layouts.
	cellContentView102.setLineSpacing(2);
	
	
	// Text and value cells in a row share TEXT_BASELINE so that their baselines line up. Only the
	// image is centered vertically.
	cellContentView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView101.setContentView(cellContentView102);
	
	
        row101.addCell(cellView101);
        
        
        // The value column is sized to its content, while the text column next to it uses
        // AUTO_SIZE.
        final N4TemplateCellView cellView102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	
	
	
	cellContentView103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	// The value starts at size M but may be shown up to size L.
	cellContentView103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView102.setContentView(cellContentView103);
	
	
        row101.addCell(cellView102);
        
        
        // Rows are added in order, so row101 becomes the primary line and row102 the secondary
        // line.
        builder.addRow(row101);
        
        final N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // This placeholder fills the first column, which the spanned image occupies. Without it,
        // the secondary info would sit under the image instead of under the primary info.
        row102.addCell(null);
        final N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	
	
	
	cellContentView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	cellContentView202.setLineSpacing(2);
	
	
	cellContentView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView103.setContentView(cellContentView202);
	
	
        row102.addCell(cellView103);
        
        
        final N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	
	
	
	cellContentView203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	cellContentView203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView104.setContentView(cellContentView203);
	
	
        row102.addCell(cellView104);
        
        
        // Added after row101, so this row shows the secondary info and value.
        builder.addRow(row102);
        
        
        // The anonymous provider keeps the cell views above as captured finals. These views can
        // only be refilled through this provider.
        return new N4TemplateProvider.TemplateUpdateProvider(){
        	@Override
        	public void updateTemplate(
	    		final Object object, 
		        final Object targetObject, 
        		final N4TemplateBoxType boxType,
        		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
	        ) {
		       	// Reads the object passed to this update, not the one given at build time. The
		       	// views built once can therefore be refilled with another model of the same type.
		       	final TripleLineTemplateValueWithIdentityImageAndValueColumn model =
    				(TripleLineTemplateValueWithIdentityImageAndValueColumn) object;
    		    
    		    
    		    // The icon ID comes from targetObject, not from the model. It is passed as the
    		    // fallback context when the image is set.
    		    String defaultIconContext = N4IconHelper.getIconIDForObject(targetObject);
    		    
    		    // Add image to image cell view
		    cellContentView101.setImage(model.getIdentityImage(), targetObject, defaultIconContext);
		    
		    // Fill values for text cell view
                cellContentView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                // The status level is set on every update, so a level left from an earlier model
                // does not remain.
                cellContentView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder;
		    
		    // A fresh portion builder is created for each cell on every update, so text from an
		    // earlier update or another cell is never appended.
		    valueBuilder = new N4TemplatePortionBuilder(model);
		    valueBuilder.appendValue(model.getPrimaryInfo(), null);
		    cellContentView102.setContent(valueBuilder.getSpannableText());
		    
	
		    // Fill values for value cell view
                cellContentView103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder104;
		    
		    valueBuilder104 = new N4TemplatePortionBuilder(model);
		    valueBuilder104.appendValue(model.getPrimaryValue(), null);
		    cellContentView103.setContent(valueBuilder104.getSpannableText());
		    
	
		    // Fill values for text cell view
                cellContentView202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder202;
		    
		    valueBuilder202 = new N4TemplatePortionBuilder(model);
		    valueBuilder202.appendValue(model.getSecondaryInfo(), null);
		    cellContentView202.setContent(valueBuilder202.getSpannableText());
		    
	
		    // Fill values for value cell view
                cellContentView203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder203;
		    
		    valueBuilder203 = new N4TemplatePortionBuilder(model);
		    valueBuilder203.appendValue(model.getSecondaryValue(), null);
		    cellContentView203.setContent(valueBuilder203.getSpannableText());
		    
		    }		    };
    }

    /**
     * Same two rows as the image layout, but without an image column. No row needs a placeholder,
     * and targetObject is not read during updates.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(
		final N4TemplateRowAPI builder, 
		final Object object, 
		final Object targetObject, 
		final N4TemplateBoxType boxType,
		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
    ) {
    
	final Context context = builder.getViewContext();

	final TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn) object;

        
        final N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        
    	// With no image column, the primary text is the first cell in the row.
    	final N4TemplateCellView cellView103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	
	
	
	cellContentView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	cellContentView101.setLineSpacing(2);
	
	
	cellContentView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView103.setContentView(cellContentView101);
	
	
    	row101.addCell(cellView103);
        
        
        final N4TemplateCellView cellView104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	
	
	
	cellContentView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	cellContentView102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView104.setContentView(cellContentView102);
	
	
        row101.addCell(cellView104);
        
        
        builder.addRow(row101);
        
        final N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        
    	// The secondary text starts the second row directly, because no spanned cell needs a
    	// placeholder here.
    	final N4TemplateCellView cellView105 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	
	
	
	cellContentView201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	cellContentView201.setLineSpacing(2);
	
	
	cellContentView201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView105.setContentView(cellContentView201);
	
	
    	row102.addCell(cellView105);
        
        
        final N4TemplateCellView cellView106 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	
	
	
	cellContentView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	cellContentView202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView106.setContentView(cellContentView202);
	
	
        row102.addCell(cellView106);
        
        
        builder.addRow(row102);
        
        
        return new N4TemplateProvider.TemplateUpdateProvider(){
        	@Override
        	public void updateTemplate(
	    		final Object object, 
		        final Object targetObject, 
        		final N4TemplateBoxType boxType,
        		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
	        ) {
		       	final TripleLineTemplateValueWithIdentityImageAndValueColumn model =
    				(TripleLineTemplateValueWithIdentityImageAndValueColumn) object;
    		    
    		    
		    // Fill values for text cell view
                cellContentView101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                // The status level is set on every update, so a level left from an earlier model
                // does not remain.
                cellContentView101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder;
		    
		    valueBuilder = new N4TemplatePortionBuilder(model);
		    valueBuilder.appendValue(model.getPrimaryInfo(), null);
		    cellContentView101.setContent(valueBuilder.getSpannableText());
		    
	
		    // Fill values for value cell view
                cellContentView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder102;
		    
		    valueBuilder102 = new N4TemplatePortionBuilder(model);
		    valueBuilder102.appendValue(model.getPrimaryValue(), null);
		    cellContentView102.setContent(valueBuilder102.getSpannableText());
		    
	
		    // Fill values for text cell view
                cellContentView201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder201;
		    
		    valueBuilder201 = new N4TemplatePortionBuilder(model);
		    valueBuilder201.appendValue(model.getSecondaryInfo(), null);
		    cellContentView201.setContent(valueBuilder201.getSpannableText());
		    
	
		    // Fill values for value cell view
                cellContentView202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder202;
		    
		    valueBuilder202 = new N4TemplatePortionBuilder(model);
		    valueBuilder202.appendValue(model.getSecondaryValue(), null);
		    cellContentView202.setContent(valueBuilder202.getSpannableText());
		    
		    }		    };
    }

    /**
     * Mirrored layout: the value is in the left column, the info text is right-aligned next to it,
     * and the image is last, spanning both rows. The update fills the same four fields as the
     * other layouts.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(
		final N4TemplateRowAPI builder, 
		final Object object, 
		final Object targetObject, 
		final N4TemplateBoxType boxType,
		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
    ) {
    
	final Context context = builder.getViewContext();

	final TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn) object;

        
        final N4TemplateRow row107 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        
    	// The value cell comes first here and is left-aligned, the reverse of the other two
    	// layouts.
    	final N4TemplateCellView cellView108 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView110 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
	
	
	
	cellContentView110.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	cellContentView110.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView110.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView108.setContentView(cellContentView110);
	
	
    	row107.addCell(cellView108);
        
        
        final N4TemplateCellView cellView109 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView111 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
	
	
	
	// The info text is right-aligned so that it sits next to the image in the last column.
	cellContentView111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	cellContentView111.setLineSpacing(2);
	
	
	cellContentView111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView109.setContentView(cellContentView111);
	
	
        row107.addCell(cellView109);
        
        
        final N4TemplateCellView cellView110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateImageCellView cellContentView112 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
	
	
	
	cellContentView112.setAspectRatio(AspectRatio.SQUARE_RATIO);
	    
	
	cellContentView112.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
	    
	cellView110.setContentView(cellContentView112);
	// The span covers row108. That row reserves this column with a trailing null cell.
	cellView110.setRowSpan(2);
	
	
        row107.addCell(cellView110);
        
        
        builder.addRow(row107);
        
        final N4TemplateRow row108 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        
    	// The secondary value is in the left column, under the primary value.
    	final N4TemplateCellView cellView111 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
	final N4TemplateValueCellView cellContentView204 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
	
	
	
	cellContentView204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
	    
	
	cellContentView204.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
	cellContentView204.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView111.setContentView(cellContentView204);
	
	
    	row108.addCell(cellView111);
        
        
        // The secondary info sits under the primary info, next to the column reserved for the
        // image.
        final N4TemplateCellView cellView112 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
	final N4TemplateTextCellView cellContentView205 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
	
	
	
	cellContentView205.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
	    
	
	cellContentView205.setLineSpacing(2);
	
	
	cellContentView205.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
	    
	cellView112.setContentView(cellContentView205);
	
	
        row108.addCell(cellView112);
        
        
        // This placeholder fills the last column, which the spanned image from the first row
        // occupies. It goes after the other cells because the image is the rightmost column in
        // this layout.
        row108.addCell(null);
        
        builder.addRow(row108);
        
        
        return new N4TemplateProvider.TemplateUpdateProvider(){
        	@Override
        	public void updateTemplate(
	    		final Object object, 
		        final Object targetObject, 
        		final N4TemplateBoxType boxType,
        		final N4BasicTemplateStyleSetType basicTemplateStyleSetType
	        ) {
		       	final TripleLineTemplateValueWithIdentityImageAndValueColumn model =
    				(TripleLineTemplateValueWithIdentityImageAndValueColumn) object;
    		    
    		    
		    // Fill values for value cell view
                cellContentView110.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                // The status level is set on every update, so a level left from an earlier model
                // does not remain.
                cellContentView110.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder;
		    
		    valueBuilder = new N4TemplatePortionBuilder(model);
		    valueBuilder.appendValue(model.getPrimaryValue(), null);
		    cellContentView110.setContent(valueBuilder.getSpannableText());
		    
	
		    // Fill values for text cell view
                cellContentView111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder111;
		    
		    valueBuilder111 = new N4TemplatePortionBuilder(model);
		    valueBuilder111.appendValue(model.getPrimaryInfo(), null);
		    cellContentView111.setContent(valueBuilder111.getSpannableText());
		    
	    		    
	    		    
    		    // The icon ID comes from targetObject, not from the model. It is passed as the
    		    // fallback context when the image is set.
    		    String defaultIconContext = N4IconHelper.getIconIDForObject(targetObject);
    		    
    		    // Add image to image cell view
		    cellContentView112.setImage(model.getIdentityImage(), targetObject, defaultIconContext);
		    
	
		    // Fill values for value cell view
                cellContentView204.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView204.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder204;
		    
		    valueBuilder204 = new N4TemplatePortionBuilder(model);
		    valueBuilder204.appendValue(model.getSecondaryValue(), null);
		    cellContentView204.setContent(valueBuilder204.getSpannableText());
		    
	
		    // Fill values for text cell view
                cellContentView205.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                
                cellContentView205.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
		    N4TemplatePortionBuilder valueBuilder205;
		    
		    valueBuilder205 = new N4TemplatePortionBuilder(model);
		    valueBuilder205.appendValue(model.getSecondaryInfo(), null);
		    cellContentView205.setContent(valueBuilder205.getSpannableText());
		    
		    }		    };
    }


	/**
	 * Lays out the single-line multi-column variant and returns the provider that fills its cells.
	 *
	 * @param v the row API to add the rows to
	 * @param object a triple line value object
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI v, Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet) {
		Context dpc =  v.getViewContext();
		// The cast throws ClassCastException for an object of another type before any row is added
		// to v, so a wrong type leaves v unchanged.
		TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
		N4TemplateCellBaseContentAPI.CellSize cellSize_M;
		// One medium size is shared by every text and value cell in this variant. The image cell
		// uses CellSize.M from the graphic API instead.
		cellSize_M = N4TemplateCellBaseContentAPI.CellSize.M;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell;
		cell = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView binding_358_Entry;
		binding_358_Entry = new N4TemplateImageCellView(dpc, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// The image is square and vertically centered, while the text cells align on the text
		// baseline.
		binding_358_Entry.setAspectRatio(AspectRatio.SQUARE_RATIO);
		binding_358_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(binding_358_Entry);
		// Cells appear in the order they are added to a row, and rows in the order they are added
		// to v. The image therefore comes first and the primary text second.
		row.addCell(cell);
		N4TemplateCellView cell3;
		cell3 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_359_Entry;
		binding_359_Entry = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.PRIMARY);
		binding_359_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_359_Entry.setLineSpacing(2);
		binding_359_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(binding_359_Entry);
		row.addCell(cell3);
		v.addRow(row);
		// The provider captures the cell views created above and refills them on each update, so
		// the rows and cells are built once and later updates change only their content. Those
		// locals are assigned once, and they must stay effectively final for the anonymous class
		// to capture them.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet){
				// This cast shadows the outer castedObject, so cell content always comes from the
				// object passed to the update, not from the one given when the layout was built.
				// An object of another type throws ClassCastException here, before any cell is
				// touched.
				TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
					// The icon ID is derived from the session context on every update, and it is
					// passed together with that context to setImage.
					String stringID = N4IconHelper.getIconIDForObject(sessionContext);
					binding_358_Entry.setImage(castedObject.getIdentityImage(), sessionContext, stringID);
					binding_359_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_359_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText;
					// Each cell gets a fresh builder on every update, so its text holds only this
					// one value. Sharing a builder between cells would append their values into
					// the same text.
					cellText = new N4TemplatePortionBuilder(castedObject);
					cellText.appendValue(castedObject.getPrimaryInfo(), null);
					binding_359_Entry.setContent(cellText.getSpannableText());
			}
		};
	}
	
	/**
	 * Lays out the single-line multi-column variant without image and returns the provider that fills its cells.
	 *
	 * @param v the row API to add the rows to
	 * @param object a triple line value object
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI v, Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet) {
		Context dpc =  v.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
		N4TemplateCellBaseContentAPI.CellSize cellSize_M;
		cellSize_M = N4TemplateCellBaseContentAPI.CellSize.M;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell21;
		cell21 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell01;
		cell01 = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.PRIMARY);
		cell01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell01.setLineSpacing(2);
		cell01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell21.setContentView(cell01);
		row.addCell(cell21);
		v.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet){
				TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
					cell01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder multiLineText;
					multiLineText = new N4TemplatePortionBuilder(castedObject);
					multiLineText.appendValue(castedObject.getPrimaryInfo(), null);
					cell01.setContent(multiLineText.getSpannableText());
			}
		};
	}
	
	/**
	 * Lays out the double-line multi-column variant and returns the provider that fills its cells.
	 *
	 * @param v the row API to add the rows to
	 * @param object a triple line value object
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI v, Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet) {
		Context dpc =  v.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
		N4TemplateCellBaseContentAPI.CellSize cellSize_M;
		cellSize_M = N4TemplateCellBaseContentAPI.CellSize.M;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell;
		cell = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView binding_358_Entry;
		binding_358_Entry = new N4TemplateImageCellView(dpc, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		binding_358_Entry.setAspectRatio(AspectRatio.SQUARE_RATIO);
		binding_358_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(binding_358_Entry);
		// The span of 2 matches the two rows this variant adds to v, and the second row starts
		// with a null cell for this column. If the row count changes, the span and the null
		// placeholders have to change with it.
		cell.setRowSpan(2);
		row.addCell(cell);
		N4TemplateCellView cell3;
		cell3 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_359_Entry;
		binding_359_Entry = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.PRIMARY);
		binding_359_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_359_Entry.setLineSpacing(2);
		binding_359_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell3.setContentView(binding_359_Entry);
		row.addCell(cell3);
		v.addRow(row);
		N4TemplateRow row5;
		row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null fills the first column of the second row, which the image cell above already
		// covers through setRowSpan(2). It keeps the secondary text cell in the second column,
		// under the primary text. Removing it, or adding it in the no-image variants, would put
		// the text cells in different columns from the first row.
		row5.addCell(null);
		N4TemplateCellView cell6;
		cell6 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_360_Entry;
		binding_360_Entry = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.SECONDARY);
		binding_360_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_360_Entry.setLineSpacing(2);
		binding_360_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell6.setContentView(binding_360_Entry);
		row5.addCell(cell6);
		v.addRow(row5);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet){
				TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
					String stringID = N4IconHelper.getIconIDForObject(sessionContext);
					binding_358_Entry.setImage(castedObject.getIdentityImage(), sessionContext, stringID);
					binding_359_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_359_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText;
					cellText = new N4TemplatePortionBuilder(castedObject);
					cellText.appendValue(castedObject.getPrimaryInfo(), null);
					binding_359_Entry.setContent(cellText.getSpannableText());
				
				
					binding_360_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_360_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText6;
					cellText6 = new N4TemplatePortionBuilder(castedObject);
					// The second row shows the secondary info in SECONDARY formatting, under the
					// primary info of the first row.
					cellText6.appendValue(castedObject.getSecondaryInfo(), null);
					binding_360_Entry.setContent(cellText6.getSpannableText());
			}
		};
	}
	
	/**
	 * Lays out the double-line multi-column variant without image and returns the provider that fills its cells.
	 *
	 * @param v the row API to add the rows to
	 * @param object a triple line value object
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI v, Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet) {
		Context dpc =  v.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
		N4TemplateCellBaseContentAPI.CellSize cellSize_M;
		cellSize_M = N4TemplateCellBaseContentAPI.CellSize.M;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1;
		cell1 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell01;
		cell01 = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.PRIMARY);
		cell01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell01.setLineSpacing(2);
		cell01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1.setContentView(cell01);
		row.addCell(cell1);
		v.addRow(row);
		// In the no-image variants every row holds a single text cell, so there is no row span and
		// no null placeholder. The secondary line is simply a second row.
		N4TemplateRow row21;
		row21 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell21;
		cell21 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell201;
		cell201 = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell21.setContentView(cell201);
		row21.addCell(cell21);
		v.addRow(row21);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet){
				TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
					cell01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder multiLineText;
					multiLineText = new N4TemplatePortionBuilder(castedObject);
					multiLineText.appendValue(castedObject.getPrimaryInfo(), null);
					cell01.setContent(multiLineText.getSpannableText());
				
				
					cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder multiLineText21;
					multiLineText21 = new N4TemplatePortionBuilder(castedObject);
					multiLineText21.appendValue(castedObject.getSecondaryInfo(), null);
					cell201.setContent(multiLineText21.getSpannableText());
			}
		};
	}
	
	/**
	 * Lays out the summary variant and returns the provider that fills its cells.
	 *
	 * @param v the row API to add the rows to
	 * @param object a triple line value object
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI v, Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet) {
		Context dpc =  v.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
		N4TemplateCellBaseContentAPI.CellSize cellSize_M;
		cellSize_M = N4TemplateCellBaseContentAPI.CellSize.M;
		N4TemplateRow row;
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell;
		cell = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView binding_358_Entry;
		binding_358_Entry = new N4TemplateImageCellView(dpc, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		binding_358_Entry.setAspectRatio(AspectRatio.SQUARE_RATIO);
		binding_358_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell.setContentView(binding_358_Entry);
		// The span of 3 covers row, row61 and row42, the three rows added below. Each of the two
		// later rows starts with a null cell for this column.
		cell.setRowSpan(3);
		row.addCell(cell);
		N4TemplateCellView cell40;
		cell40 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_359_Entry41;
		binding_359_Entry41 = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.PRIMARY);
		binding_359_Entry41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_359_Entry41.setLineSpacing(2);
		binding_359_Entry41.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell40.setContentView(binding_359_Entry41);
		row.addCell(cell40);
		N4TemplateCellView cell4;
		// Value cells are the only CONTENT_SIZE cells, while the text cells use AUTO_SIZE.
		// Together with the maximum of CellSize.L set below and right alignment, this keeps the
		// values in a bounded column at the end of each row.
		cell4 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView binding_361_Entry;
		binding_361_Entry = new N4TemplateValueCellView(dpc, cellSize_M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		binding_361_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		binding_361_Entry.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		binding_361_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell4.setContentView(binding_361_Entry);
		row.addCell(cell4);
		v.addRow(row);
		N4TemplateRow row61;
		row61 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row61.addCell(null);
		N4TemplateCellView cell60;
		cell60 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_360_Entry;
		binding_360_Entry = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.SECONDARY);
		binding_360_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_360_Entry.setLineSpacing(2);
		binding_360_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell60.setContentView(binding_360_Entry);
		row61.addCell(cell60);
		N4TemplateCellView cell62;
		// This is sized the same way as the primary value cell above, so both values share one
		// right-aligned column in the first and second rows.
		cell62 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView binding_362_Entry;
		binding_362_Entry = new N4TemplateValueCellView(dpc, cellSize_M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		binding_362_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		binding_362_Entry.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		binding_362_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell62.setContentView(binding_362_Entry);
		row61.addCell(cell62);
		v.addRow(row61);
		N4TemplateRow row42;
		row42 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The third row also reserves the image column with a null, but it has no value cell. The
		// context text is therefore the last cell of its row, and the value column is empty here.
		row42.addCell(null);
		N4TemplateCellView cell43;
		cell43 = new N4TemplateCellView(dpc, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView binding_363_Entry;
		binding_363_Entry = new N4TemplateTextCellView(dpc, cellSize_M, N4TemplateFormattingClass.CONTEXT);
		binding_363_Entry.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		binding_363_Entry.setLineSpacing(2);
		binding_363_Entry.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell43.setContentView(binding_363_Entry);
		row42.addCell(cell43);
		v.addRow(row42);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object object, Object sessionContext, N4TemplateBoxType displayHint, N4BasicTemplateStyleSetType boxTypeStyleSet){
				TripleLineTemplateValueWithIdentityImageAndValueColumn castedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;
					String stringID = N4IconHelper.getIconIDForObject(sessionContext);
					binding_358_Entry.setImage(castedObject.getIdentityImage(), sessionContext, stringID);
					binding_359_Entry41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_359_Entry41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText40;
					cellText40 = new N4TemplatePortionBuilder(castedObject);
					cellText40.appendValue(castedObject.getPrimaryInfo(), null);
					binding_359_Entry41.setContent(cellText40.getSpannableText());
				
				
					binding_361_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_361_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder valueText41;
					valueText41 = new N4TemplatePortionBuilder(castedObject);
					// Primary value is shown beside the primary info in the first row.
					valueText41.appendValue(castedObject.getPrimaryValue(), null);
					binding_361_Entry.setContent(valueText41.getSpannableText());
				
				
					binding_360_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_360_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText60;
					cellText60 = new N4TemplatePortionBuilder(castedObject);
					cellText60.appendValue(castedObject.getSecondaryInfo(), null);
					binding_360_Entry.setContent(cellText60.getSpannableText());
				
				
					binding_362_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					binding_362_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder valueText61;
					valueText61 = new N4TemplatePortionBuilder(castedObject);
					// Secondary value is shown beside the secondary info in the second row.
					valueText61.appendValue(castedObject.getSecondaryValue(), null);
					binding_362_Entry.setContent(valueText61.getSpannableText());
				
				
					// Unlike every other cell, the middle argument to chooseValue is null here
					// rather than NONE, and the same holds for the status level below. Only the
					// last argument is NONE.
					binding_363_Entry.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
					binding_363_Entry.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
					N4TemplatePortionBuilder cellText42;
					cellText42 = new N4TemplatePortionBuilder(castedObject);
					// The third row carries only the context text, in CONTEXT formatting.
					cellText42.appendValue(castedObject.getContext(), null);
					binding_363_Entry.setContent(cellText42.getSpannableText());
			}
		};
	}


    /**
     * Appends three rows to _baseAPI and returns the provider that fills them. The identity image
     * sits in the first column across all three rows. Primary info and value go on row one,
     * secondary info and value on row two, and context text alone on row three. Calling this again
     * adds another three rows rather than replacing these.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(final N4TemplateRowAPI _baseAPI, final Object _objectToConsume, final Object _iconSource, final N4TemplateBoxType _boxType, final N4BasicTemplateStyleSetType _styleSet) {
        final Context context = _baseAPI.getViewContext();


        final TripleLineTemplateValueWithIdentityImageAndValueColumn _api = (TripleLineTemplateValueWithIdentityImageAndValueColumn) _objectToConsume;

        // content views filled later by the update provider
        final N4TemplateImageCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateValueCellView cell103;
        final N4TemplateTextCellView cell202;
        final N4TemplateValueCellView cell203;
        final N4TemplateTextCellView cell302;

        {
            // All rows in this method use RowSpacing.M. Mixing spacing between rows that share the
            // spanned image column would change the image's vertical extent.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // creating Cell101 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                // The image cell is created without image data; the image is supplied only when
                // the update provider runs.
                final N4TemplateImageCellView contentView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);

                contentView.setAspectRatio(AspectRatio.SQUARE_RATIO);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell.setContentView(contentView);
                // The span of 3 must equal the number of rows in this method, because rows two and
                // three each start with a null placeholder for this column. Changing the span
                // without adding or removing placeholders shifts the info and value cells into the
                // wrong columns.
                cell.setRowSpan(3);
                row.addCell(cell);
                cell101 = contentView;

            }

            // creating Cell102 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contentView.setLineSpacing(2);
                // Info and value cells in a row both align to TEXT_BASELINE, so their text lines
                // up even when the formatting classes differ. The image alone is centred over its
                // spanned rows.
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell102 = contentView;

            }

            // creating Cell103 cell
            {
                // The value column sizes to its content, capped at L by setMaxCellSize, while the
                // info text cell uses AUTO_SIZE. Swapping the types changes which column gives way
                // when space is short.
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                final N4TemplateValueCellView contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                contentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell103 = contentView;

            }
            _baseAPI.addRow(row);
        }
        {
            // The first entry of this row must be the null placeholder before any real cell, so
            // that cells 202 and 203 fall under the info and value columns of row one.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Spanned Cell Placeholder for Identity Image
            row.addCell(null);

            // creating Cell202 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contentView.setLineSpacing(2);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell202 = contentView;

            }

            // creating Cell203 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                final N4TemplateValueCellView contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                contentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell203 = contentView;

            }
            _baseAPI.addRow(row);
        }
        {
            // Row three has only the placeholder and one text cell. There is no value cell, so the
            // context text is the last column here.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            // Spanned Cell Placeholder for Identity Image
            row.addCell(null);

            // creating Cell302 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contentView.setLineSpacing(2);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell302 = contentView;

            }
            _baseAPI.addRow(row);
        }

        // This local class reads the cell views declared above. Java allows that only because they
        // are final and definitely assigned by the row blocks, so the class has to stay after
        // those blocks.
        class TemplateUpdateProvider201 implements N4TemplateProvider.TemplateUpdateProvider {

            @Override
            public void updateTemplate(final Object _apiObject, final Object _iconSource, final N4TemplateBoxType _boxType, final N4BasicTemplateStyleSetType _styleSet) {
                // The object handed to updateTemplate is cast again rather than reusing the one
                // consumed at build time, so the same rows can be refilled with other data.
                // Anything that is not a TripleLineTemplateValueWithIdentityImageAndValueColumn
                // throws ClassCastException here.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn api = (TripleLineTemplateValueWithIdentityImageAndValueColumn) _apiObject;

                // The icon id is derived once from _iconSource and passed along with it, so the
                // image cell gets both the source and its id.
                final String iconID = N4IconHelper.getIconIDForObject(_iconSource);

                cell101.setImage(api.getIdentityImage(), _iconSource, iconID);

                // Temporal value and status level are set on every update, not once at build time,
                // so each refill overwrites what the previous object left on a reused cell.
                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // A fresh builder per cell keeps one field's text from being appended to the
                    // next cell's content.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getPrimaryInfo(), null);

                    cell102.setContent(textBuilder.getSpannableText());
                }

                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getPrimaryValue(), null);

                    cell103.setContent(textBuilder.getSpannableText());
                }

                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getSecondaryInfo(), null);

                    cell202.setContent(textBuilder.getSpannableText());
                }

                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getSecondaryValue(), null);

                    cell203.setContent(textBuilder.getSpannableText());
                }

                // The arguments here differ from the other cells in the second position, which is
                // null instead of NONE. Keep them as they are when copying this block to another
                // cell.
                cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getContext(), null);

                    cell302.setContent(textBuilder.getSpannableText());
                }

                return;
            }
        }
        ;
        return new TemplateUpdateProvider201();
    }



    /**
     * This is the button variant of the same template. It has two rows with RowSpacing.S instead
     * of three with M, the image spans 2, and there is no context line. Its provider fills only
     * cells 101 to 203.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(final N4TemplateRowAPI _baseAPI, final Object _objectToConsume, final Object _iconSource, final N4TemplateBoxType _boxType, final N4BasicTemplateStyleSetType _styleSet) {
        final Context context = _baseAPI.getViewContext();


        final TripleLineTemplateValueWithIdentityImageAndValueColumn _api = (TripleLineTemplateValueWithIdentityImageAndValueColumn) _objectToConsume;

        // content views filled later by the update provider
        final N4TemplateImageCellView cell101;
        final N4TemplateTextCellView cell102;
        final N4TemplateValueCellView cell103;
        final N4TemplateTextCellView cell202;
        final N4TemplateValueCellView cell203;

        {
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

            // creating Cell101 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateImageCellView contentView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);

                contentView.setAspectRatio(AspectRatio.SQUARE_RATIO);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell.setContentView(contentView);
                // The span of 2 matches the two rows here. The second row's null placeholder is
                // the only one, so a third row would need its own placeholder and a larger span.
                cell.setRowSpan(2);
                row.addCell(cell);
                cell101 = contentView;

            }

            // creating Cell102 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contentView.setLineSpacing(2);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell102 = contentView;

            }

            // creating Cell103 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                final N4TemplateValueCellView contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                contentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell103 = contentView;

            }
            _baseAPI.addRow(row);
        }
        {
            // The placeholder keeps cells 202 and 203 aligned under the info and value columns
            // while the image from row one still covers this row.
            final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

            // Spanned Cell Placeholder for Identity Image
            row.addCell(null);

            // creating Cell202 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                final N4TemplateTextCellView contentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                contentView.setLineSpacing(2);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell202 = contentView;

            }

            // creating Cell203 cell
            {
                final N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

                final N4TemplateValueCellView contentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

                contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                contentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cell.setContentView(contentView);
                row.addCell(cell);
                cell203 = contentView;

            }
            _baseAPI.addRow(row);
        }

        class TemplateUpdateProvider202 implements N4TemplateProvider.TemplateUpdateProvider {

            @Override
            public void updateTemplate(final Object _apiObject, final Object _iconSource, final N4TemplateBoxType _boxType, final N4BasicTemplateStyleSetType _styleSet) {
                // As in the label variant, the object given at update time is cast independently
                // of the one consumed while building, and a different type throws
                // ClassCastException.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn api = (TripleLineTemplateValueWithIdentityImageAndValueColumn) _apiObject;

                final String iconID = N4IconHelper.getIconIDForObject(_iconSource);

                cell101.setImage(api.getIdentityImage(), _iconSource, iconID);

                cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Each cell gets its own builder so no text leaks from one field into the
                    // next.
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getPrimaryInfo(), null);

                    cell102.setContent(textBuilder.getSpannableText());
                }

                cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getPrimaryValue(), null);

                    cell103.setContent(textBuilder.getSpannableText());
                }

                cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getSecondaryInfo(), null);

                    cell202.setContent(textBuilder.getSpannableText());
                }

                cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder textBuilder = new N4TemplatePortionBuilder(api);

                    textBuilder.appendValue(api.getSecondaryValue(), null);

                    cell203.setContent(textBuilder.getSpannableText());
                }

                return;
            }
        }
        ;
        return new TemplateUpdateProvider202();
    }




    /**
     * Builds the footer layout into api and returns a provider that writes an item's values into
     * the cells created here. Only param is read during layout. The other parameters go unused
     * until updateTemplate receives its own arguments.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI api, Object param, Object param1, N4TemplateBoxType param2, N4BasicTemplateStyleSetType param3) { 

        final Context context = api.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn item = (TripleLineTemplateValueWithIdentityImageAndValueColumn)param;


        N4TemplateRow row;
        N4TemplateCellView cell;

        // Content views that the returned update provider fills with values.

        final N4TemplateImageCellView identityImageCell ;

        final N4TemplateTextCellView primaryInfoCell ;

        final N4TemplateValueCellView primaryValueCell ;

        final N4TemplateTextCellView secondaryInfoCell ;

        final N4TemplateValueCellView secondaryValueCell ;

        final N4TemplateTextCellView contextCell ;



        // Row one holds the identity image, the primary info text and the primary value. The rows
        // are added in order, so this row is drawn on top.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The image cell sits in the first column. It is square and vertically centred across the
        // three rows it spans.
        identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageCell);
        // This span of 3 matches the three rows added below. If a row is added or removed, change
        // this span and the null placeholders together.
        cell.setRowSpan(3);

        row.addCell(cell);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(primaryInfoCell);

        row.addCell(cell);


        // CONTENT_SIZE sizes the value column to its text, while the AUTO_SIZE info cell beside it
        // takes the width that remains.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at size M and may grow to size L, but no further.
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(primaryValueCell);

        row.addCell(cell);



        api.addRow(row);



        // Row two holds the secondary info and the secondary value, in the same columns as row
        // one.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null cell keeps the first column empty, since the image cell's row span covers it.
        // Without it, the text and value cells would shift one column left.
        row.addCell(null);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(secondaryInfoCell);

        row.addCell(cell);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(secondaryValueCell);

        row.addCell(cell);



        api.addRow(row);



        // Row three has no value column, so the context text is the last cell.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This null is a placeholder under the spanning image cell, for the same reason as in row
        // two.
        row.addCell(null);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(contextCell);

        row.addCell(cell);



        api.addRow(row);


                // The anonymous class captures the final cell references, so each must be assigned
                // exactly once above. Each update call rewrites every cell, so a reused view keeps
                // no values from an earlier item.
                return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                public void updateTemplate(Object param1, Object param2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                            // The updated item comes from param1, not from the item used at layout
                            // time. Any other type throws ClassCastException here.
                            final TripleLineTemplateValueWithIdentityImageAndValueColumn item = (TripleLineTemplateValueWithIdentityImageAndValueColumn)param1;




                        // The icon id comes from param2 and is passed with the image so the image
                        // cell can link the picture to that object.
                        String objectId = N4IconHelper.getIconIDForObject(param2);
                    identityImageCell.setImage(item.getIdentityImage(), param2, objectId);


                    // Temporal value and status level are set on every update, before the content,
                    // so they are reset each time. Every cell uses the same constant arguments.
                    primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // Each cell gets a new builder so text from one field never ends up in another
                    // cell.
                    N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(item);
                    primaryInfoBuilder.appendValue(item.getPrimaryInfo(), null);
                    primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());


                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(item);
                    primaryValueBuilder.appendValue(item.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueBuilder.getSpannableText());





                    secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(item);
                    secondaryInfoBuilder.appendValue(item.getSecondaryInfo(), null);
                    secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());


                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(item);
                    secondaryValueBuilder.appendValue(item.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());





                    // The context cell passes null where the other cells pass NONE as the second
                    // argument. The last argument is still NONE.
                    contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(item);
                    contextBuilder.appendValue(item.getContext(), null);
                    contextCell.setContent(contextBuilder.getSpannableText());






                }
        };
    } 



    /**
     * Builds the anchor layout. Its rows, cells, spans and update logic match the footer variant
     * line for line, so apply every change to both methods.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI api, Object param, Object param1, N4TemplateBoxType param2, N4BasicTemplateStyleSetType param3) { 

        final Context context = api.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn item = (TripleLineTemplateValueWithIdentityImageAndValueColumn)param;


        N4TemplateRow row;
        N4TemplateCellView cell;

        // Content views that the returned update provider fills with values.

        final N4TemplateImageCellView identityImageCell ;

        final N4TemplateTextCellView primaryInfoCell ;

        final N4TemplateValueCellView primaryValueCell ;

        final N4TemplateTextCellView secondaryInfoCell ;

        final N4TemplateValueCellView secondaryValueCell ;

        final N4TemplateTextCellView contextCell ;



        // Row one holds the image, the primary info and the primary value, as in the footer
        // variant.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        identityImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageCell);
        // This span of 3 must stay equal to the number of rows added below.
        cell.setRowSpan(3);

        row.addCell(cell);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(primaryInfoCell);

        row.addCell(cell);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(primaryValueCell);

        row.addCell(cell);



        api.addRow(row);



        // Row two holds the secondary info and the secondary value.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This null reserves the column covered by the spanning image cell.
        row.addCell(null);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(secondaryInfoCell);

        row.addCell(cell);


        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(secondaryValueCell);

        row.addCell(cell);



        api.addRow(row);



        // Row three holds only the context text.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This null reserves the image column, as in row two.
        row.addCell(null);

        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell.setContentView(contextCell);

        row.addCell(cell);



        api.addRow(row);


                // The cell references are captured here, and each update overwrites all of them.
                return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                public void updateTemplate(Object param1, Object param2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

                            // The item is taken from param1 on each update. A non-matching type
                            // throws ClassCastException.
                            final TripleLineTemplateValueWithIdentityImageAndValueColumn item = (TripleLineTemplateValueWithIdentityImageAndValueColumn)param1;




                        // The icon id is derived from param2 and passed along with the image.
                        String objectId = N4IconHelper.getIconIDForObject(param2);
                    identityImageCell.setImage(item.getIdentityImage(), param2, objectId);


                    primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(item);
                    primaryInfoBuilder.appendValue(item.getPrimaryInfo(), null);
                    primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());


                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(item);
                    primaryValueBuilder.appendValue(item.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueBuilder.getSpannableText());





                    secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(item);
                    secondaryInfoBuilder.appendValue(item.getSecondaryInfo(), null);
                    secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());


                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(item);
                    secondaryValueBuilder.appendValue(item.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());





                    // The context cell passes null as the second argument, unlike the other cells,
                    // matching the footer variant.
                    contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder(item);
                    contextBuilder.appendValue(item.getContext(), null);
                    contextCell.setContent(contextBuilder.getSpannableText());






                }
        };
    }

    /**
     * Output list variant. It has three rows. The first holds the image, the primary info and the
     * primary value. The second holds the secondary info and the secondary value. The third holds
     * the context. The notification variant below builds the same cells with the same settings, so
     * a layout change here usually belongs there too.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListOUTPUT_LISTVariant1(final N4TemplateRowAPI _rowAPI, final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet){
        final N4TemplateValueCellView cell11;
        final N4TemplateTextCellView cell13;
        final N4TemplateValueCellView cell15;
        final N4TemplateTextCellView cell17;
        final N4TemplateImageCellView cell7;
        final N4TemplateTextCellView cell9;
        final Context context = _rowAPI.getViewContext();
        // The cast throws ClassCastException when _object is not this template type. A mismatched
        // object therefore fails before any row is added to _rowAPI.
        final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The span of 3 must equal the number of rows this method adds. Rows two and three
                // each start with a null cell in the spanned column. Adding or removing a row
                // means changing this count and those null cells together.
                int _rc5=3 ;
                N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell7 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                cell7.setAspectRatio(AspectRatio.SQUARE_RATIO);
                // This uses CENTER rather than TEXT_BASELINE because the image spans all three
                // rows instead of sharing one text line.
                cell7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView6.setContentView(cell7);
                cellView6.setRowSpan(_rc5);
                row.addCell(cellView6);
            }
            {
                N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell9.setLineSpacing(2);
                // The info cell and the value cell on this row both use TEXT_BASELINE. Changing
                // only one of them would break the shared alignment of the two texts.
                cell9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView8.setContentView(cell9);
                row.addCell(cellView8);
            }
            {
                // The value column uses CONTENT_SIZE with a cap of L, while the info cells beside
                // it use AUTO_SIZE.
                N4TemplateCellView cellView10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                cell11 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                cell11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell11.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                cell11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView10.setContentView(cell11);
                row.addCell(cellView10);
            }
            // Rows go to _rowAPI in the order they are built: primary, secondary, context.
            _rowAPI.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell13 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cell13.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell13.setLineSpacing(2);
                cell13.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView12.setContentView(cell13);
                row.addCell(cellView12);
            }
            {
                N4TemplateCellView cellView14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                cell15 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                cell15.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell15.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                cell15.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView14.setContentView(cell15);
                row.addCell(cellView14);
            }
            _rowAPI.addRow(row);
        }
        {
            // The context row has no value cell, so only the primary and secondary lines carry a
            // value column.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView16 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell17 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                cell17.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell17.setLineSpacing(2);
                cell17.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView16.setContentView(cell17);
                row.addCell(cellView16);
            }
            _rowAPI.addRow(row);
        }
        // The provider captures the final cell references created above, so it only ever updates
        // the cells of this layout. Nothing is rebuilt on update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @SuppressWarnings("unused")
            @Override
            public void updateTemplate(final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet) {
                // This casts the provider's own _object parameter, which shadows the one passed at
                // build time. Each update may therefore supply a different object of this type.
                // Any other type fails the cast in the same way.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
                {
                    // The icon ID is looked up from _model, not from _me. The image cell receives
                    // both the identity image and the model with that ID.
                    String iconID = N4IconHelper.getIconIDForObject(_model);
                    cell7.setImage(_me.getIdentityImage(), _model, iconID);
                }
                {
                    cell9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    // Each cell gets a fresh builder, so its text comes from a single getter and
                    // nothing carries over from another cell.
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getPrimaryInfo(), null);
                    cell9.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getPrimaryValue(), null);
                    cell11.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell13.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell13.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getSecondaryInfo(), null);
                    cell13.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell15.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell15.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getSecondaryValue(), null);
                    cell15.setContent(portionBuilder.getSpannableText());
                }
                {
                    // Unlike the other cells, the context cell passes null as the middle argument.
                    // The last argument is NONE in both forms.
                    cell17.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                }
                {
                    cell17.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getContext(), null);
                    cell17.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }

    /**
     * Multi-column variant. It has the same three rows and image span as the output list, but no
     * value column. getPrimaryValue and getSecondaryValue are never read here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(final N4TemplateRowAPI _rowAPI, final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet){
        final N4TemplateImageCellView cell21;
        final N4TemplateTextCellView cell23;
        final N4TemplateTextCellView cell25;
        final N4TemplateTextCellView cell27;
        final Context context = _rowAPI.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The span of 3 matches the three rows built below. The null first cells in rows
                // two and three depend on it.
                int _rc19=3 ;
                N4TemplateCellView cellView20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell21 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                cell21.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell21.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView20.setContentView(cell21);
                cellView20.setRowSpan(_rc19);
                row.addCell(cellView20);
            }
            {
                N4TemplateCellView cellView22 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell23 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell23.setLineSpacing(2);
                cell23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView22.setContentView(cell23);
                row.addCell(cellView22);
            }
            _rowAPI.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView24 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell25 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cell25.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell25.setLineSpacing(2);
                cell25.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView24.setContentView(cell25);
                row.addCell(cellView24);
            }
            _rowAPI.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView26 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell27 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                cell27.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell27.setLineSpacing(2);
                cell27.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView26.setContentView(cell27);
                row.addCell(cellView26);
            }
            _rowAPI.addRow(row);
        }
        // This fills only the image and the three text cells, matching the cells this variant
        // creates.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @SuppressWarnings("unused")
            @Override
            public void updateTemplate(final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
                {
                    String iconID = N4IconHelper.getIconIDForObject(_model);
                    cell21.setImage(_me.getIdentityImage(), _model, iconID);
                }
                {
                    cell23.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell23.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getPrimaryInfo(), null);
                    cell23.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell25.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell25.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getSecondaryInfo(), null);
                    cell25.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell27.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                }
                {
                    cell27.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getContext(), null);
                    cell27.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }

    /**
     * Notification variant. Its layout and update steps match the output list variant cell for
     * cell; only the numbering of the locals differs.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(final N4TemplateRowAPI _rowAPI, final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet){
        final N4TemplateImageCellView cell30;
        final N4TemplateTextCellView cell32;
        final N4TemplateValueCellView cell34;
        final N4TemplateTextCellView cell36;
        final N4TemplateValueCellView cell38;
        final N4TemplateTextCellView cell40;
        final Context context = _rowAPI.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The same rule applies as in the list variant: 3 equals the number of rows added,
                // and each later row opens with a null cell.
                int _rc28=3 ;
                N4TemplateCellView cellView29 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell30 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                cell30.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell30.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView29.setContentView(cell30);
                cellView29.setRowSpan(_rc28);
                row.addCell(cellView29);
            }
            {
                N4TemplateCellView cellView31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell32 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cell32.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell32.setLineSpacing(2);
                cell32.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView31.setContentView(cell32);
                row.addCell(cellView31);
            }
            {
                N4TemplateCellView cellView33 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                cell34 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                cell34.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell34.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                cell34.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView33.setContentView(cell34);
                row.addCell(cellView33);
            }
            _rowAPI.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView35 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell36 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                cell36.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell36.setLineSpacing(2);
                cell36.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView35.setContentView(cell36);
                row.addCell(cellView35);
            }
            {
                N4TemplateCellView cellView37 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                cell38 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                cell38.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                cell38.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                cell38.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView37.setContentView(cell38);
                row.addCell(cellView37);
            }
            _rowAPI.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // This cell is a dummy cell in order to keep the other cells in an aligned position
            row.addCell(null);
            {
                N4TemplateCellView cellView39 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                cell40 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                cell40.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell40.setLineSpacing(2);
                cell40.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView39.setContentView(cell40);
                row.addCell(cellView39);
            }
            _rowAPI.addRow(row);
        }
        // This writes into the cells captured above (cell30 to cell40), so this provider belongs
        // to this layout only.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @SuppressWarnings("unused")
            @Override
            public void updateTemplate(final Object _object, final Object _model, final N4TemplateBoxType _style, final N4BasicTemplateStyleSetType _styleSet) {
                final TripleLineTemplateValueWithIdentityImageAndValueColumn _me = (TripleLineTemplateValueWithIdentityImageAndValueColumn)_object;
                {
                    String iconID = N4IconHelper.getIconIDForObject(_model);
                    cell30.setImage(_me.getIdentityImage(), _model, iconID);
                }
                {
                    cell32.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell32.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getPrimaryInfo(), null);
                    cell32.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell34.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell34.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getPrimaryValue(), null);
                    cell34.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell36.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell36.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getSecondaryInfo(), null);
                    cell36.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell38.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                }
                {
                    cell38.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getSecondaryValue(), null);
                    cell38.setContent(portionBuilder.getSpannableText());
                }
                {
                    cell40.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                }
                {
                    cell40.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                }
                {
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(_me);
                    portionBuilder.appendValue(_me.getContext(), null);
                    cell40.setContent(portionBuilder.getSpannableText());
                }
            }
        };
    }


    /**
     * Pixel grid variant with three rows. The identity image sits on the left and spans all three
     * rows. Primary info and value share the first row, secondary info and value the second, and
     * the context text stands alone on the third.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI api, Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType currentStyleSet) {
        Context context = api.getViewContext();
        // The cast runs before any row is added, so an element of another type throws
        // ClassCastException before any row reaches the api.
        TripleLineTemplateValueWithIdentityImageAndValueColumn templateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

        // Create cell views.
        N4TemplateImageCellView imageCellView = null;
        N4TemplateTextCellView primaryTextCellView = null;
        N4TemplateValueCellView primaryValueCellView = null;
        N4TemplateTextCellView secondaryTextCellView = null;
        N4TemplateValueCellView secondaryValueCellView = null;
        // These start as null and are assigned inside the row blocks below. Each one is non-null
        // once its row has been built, and the update provider relies on that.
        N4TemplateTextCellView contextTextCellView = null;
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Identity image cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The chained assignment makes the local and the outer imageCellView the same
                // object. The outer variable is the one the update provider later writes the image
                // into.
                N4TemplateImageCellView imageCellViewLocal =
                    imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                imageCellViewLocal.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageCellViewLocal.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView.setContentView(imageCellView);
                // The span of 3 must equal the number of rows added below. The second and third
                // rows each begin with a null cell so that their first column is left to this
                // image. Changing the row count means changing both the span and the null
                // placeholders.
                cellView.setRowSpan(3);
                row.addCell(cellView);
            }
            // Primary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    primaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                // Text and value cells in the same row share TEXT_BASELINE so their text lines up,
                // while the spanning image uses CENTER instead.
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Primary value cell content view to template cell view.
            {
                // Value cells use CONTENT_SIZE, while the info text cells use AUTO_SIZE. The value
                // cell is created at size M, and setMaxCellSize caps it at L.
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    primaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            // This row holds the spanning image cell, so it is added before the rows that start
            // with a null placeholder.
            api.addRow(row);
        }
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Skip identity image template cell.
            row.addCell(null);
            // Secondary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    secondaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Secondary value cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    secondaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            api.addRow(row);
        }
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Skip identity image template cell.
            row.addCell(null);
            // Context text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    contextTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }

            api.addRow(row);
        }

        // An anonymous class can only capture effectively final locals. The originals are
        // reassigned after their null initialisation, so these final copies are what the provider
        // closes over.
        final N4TemplateImageCellView imageCellView2 = imageCellView;
        final N4TemplateTextCellView primaryTextCellView2 = primaryTextCellView;
        final N4TemplateValueCellView primaryValueCellView2 = primaryValueCellView;
        final N4TemplateTextCellView secondaryTextCellView2 = secondaryTextCellView;
        final N4TemplateValueCellView secondaryValueCellView2 = secondaryValueCellView;
        final N4TemplateTextCellView contextTextCellView2 = contextTextCellView;
        // The returned provider keeps the views created above and rewrites their content on each
        // call. It never adds rows or cells, so one built layout serves every element passed to
        // it.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType runtimeStyleSet) {
                // The element passed to updateTemplate is cast again instead of reusing
                // templateDataObject, so each call reads the element it was given. An element of
                // another type throws ClassCastException here.
                TripleLineTemplateValueWithIdentityImageAndValueColumn actualTemplateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

                // See if we have the icon ID for the image.
                String imageId = N4IconHelper.getIconIDForObject(currentValue);

            {
                // Initialize the image content.
                imageCellView2.setImage(actualTemplateDataObject.getIdentityImage(), currentValue, imageId);
            }
            {
                // Initialize the primary info content.
                {
                    // Temporal value and status level are set on every call. A view reused for a
                    // new element therefore never keeps the previous element's values.
                    primaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Each cell gets its own portion builder, so text appended for one field never
                    // ends up in another cell's spannable text.
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryInfo(), null);
                    primaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the primary value content.
                {
                    primaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryValue(), null);
                    primaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary info content.
                {
                    secondaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryInfo(), null);
                    secondaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary value content.
                {
                    secondaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryValue(), null);
                    secondaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the context content.
                {
                    // Unlike the other cells, the context cell passes null rather than NONE as the
                    // second chooseValue argument, for both temporal value and status level. The
                    // third argument is NONE in every cell.
                    contextTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
                    contextTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getContext(), null);
                    contextTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            }
        };
    }

    /**
     * Menu item variant with two rows and no context line. The image spans 2, only one row begins
     * with a null placeholder, and the returned provider updates five views instead of six.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(N4TemplateRowAPI api, Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType currentStyleSet) {
        Context context = api.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn templateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

        // Create cell views.
        N4TemplateImageCellView imageCellView = null;
        // As in the pixel grid variant, these stay null until their row block runs and are
        // non-null by the time the provider is returned.
        N4TemplateTextCellView primaryTextCellView = null;
        N4TemplateValueCellView primaryValueCellView = null;
        N4TemplateTextCellView secondaryTextCellView = null;
        N4TemplateValueCellView secondaryValueCellView = null;
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Identity image cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateImageCellView imageCellViewLocal =
                    imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                imageCellViewLocal.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageCellViewLocal.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView.setContentView(imageCellView);
                // The span of 2 matches the two rows added in this variant. Adding a third row
                // would require raising it and starting that row with a null cell.
                cellView.setRowSpan(2);
                row.addCell(cellView);
            }
            // Primary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    primaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Primary value cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    primaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            // Added before the second row because it carries the spanning image cell that the
            // second row's null placeholder leaves room for.
            api.addRow(row);
        }
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Skip identity image template cell.
            row.addCell(null);
            // Secondary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    secondaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Secondary value cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    secondaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            api.addRow(row);
        }

        // Final copies for the anonymous provider, for the same capture rule as in the pixel grid
        // variant.
        final N4TemplateImageCellView imageCellView2 = imageCellView;
        final N4TemplateTextCellView primaryTextCellView2 = primaryTextCellView;
        final N4TemplateValueCellView primaryValueCellView2 = primaryValueCellView;
        final N4TemplateTextCellView secondaryTextCellView2 = secondaryTextCellView;
        final N4TemplateValueCellView secondaryValueCellView2 = secondaryValueCellView;
        // The provider only fills content into the views built above. It adds no rows, so the
        // two-row layout stays fixed across calls.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType runtimeStyleSet) {
                // Cast per call as in the pixel grid variant; a wrong element type throws
                // ClassCastException here.
                TripleLineTemplateValueWithIdentityImageAndValueColumn actualTemplateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

                // See if we have the icon ID for the image.
                String imageId = N4IconHelper.getIconIDForObject(currentValue);

            {
                // Initialize the image content.
                imageCellView2.setImage(actualTemplateDataObject.getIdentityImage(), currentValue, imageId);
            }
            {
                // Initialize the primary info content.
                {
                    // Reset on every call so a reused view does not carry values over from an
                    // earlier element.
                    primaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // A fresh builder per cell keeps each field's text separate.
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryInfo(), null);
                    primaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the primary value content.
                {
                    primaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryValue(), null);
                    primaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary info content.
                {
                    secondaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryInfo(), null);
                    secondaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary value content.
                {
                    secondaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryValue(), null);
                    secondaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            }
        };
    }

    /**
     * Table output field variant. Its layout and update logic match the menu item variant line for
     * line, so edits meant for both have to be made in both.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI api, Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType currentStyleSet) {
        Context context = api.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn templateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

        // Create cell views.
        N4TemplateImageCellView imageCellView = null;
        N4TemplateTextCellView primaryTextCellView = null;
        N4TemplateValueCellView primaryValueCellView = null;
        N4TemplateTextCellView secondaryTextCellView = null;
        N4TemplateValueCellView secondaryValueCellView = null;
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Identity image cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateImageCellView imageCellViewLocal =
                    imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                imageCellViewLocal.setAspectRatio(AspectRatio.SQUARE_RATIO);
                imageCellViewLocal.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cellView.setContentView(imageCellView);
                // Span 2 matches the two rows built in this variant and the single null
                // placeholder in the second row.
                cellView.setRowSpan(2);
                row.addCell(cellView);
            }
            // Primary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    primaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Primary value cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    primaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            // Added first because it holds the spanning image cell.
            api.addRow(row);
        }
        {
            // Create prototype template.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Skip identity image template cell.
            row.addCell(null);
            // Secondary info text cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                N4TemplateTextCellView textCellView =
                    secondaryTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                textCellView.setLineSpacing(2);
                textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(textCellView);
                row.addCell(cellView);
            }
            // Secondary value cell content view to template cell view.
            {
                N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                N4TemplateValueCellView valueCellView =
                    secondaryValueCellView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                valueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                valueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
                valueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                cellView.setContentView(valueCellView);
                row.addCell(cellView);
            }

            api.addRow(row);
        }

        // Final copies for capture by the anonymous provider below.
        final N4TemplateImageCellView imageCellView2 = imageCellView;
        final N4TemplateTextCellView primaryTextCellView2 = primaryTextCellView;
        final N4TemplateValueCellView primaryValueCellView2 = primaryValueCellView;
        final N4TemplateTextCellView secondaryTextCellView2 = secondaryTextCellView;
        final N4TemplateValueCellView secondaryValueCellView2 = secondaryValueCellView;
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object element, Object currentValue, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType runtimeStyleSet) {
                // Cast per call; an element of another type throws ClassCastException here.
                TripleLineTemplateValueWithIdentityImageAndValueColumn actualTemplateDataObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)element;

                // See if we have the icon ID for the image.
                String imageId = N4IconHelper.getIconIDForObject(currentValue);

            {
                // Initialize the image content.
                imageCellView2.setImage(actualTemplateDataObject.getIdentityImage(), currentValue, imageId);
            }
            {
                // Initialize the primary info content.
                {
                    // Temporal value and status level are reset on every call so nothing carries
                    // over between elements.
                    primaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Each cell builds its text with its own portion builder.
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryInfo(), null);
                    primaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the primary value content.
                {
                    primaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getPrimaryValue(), null);
                    primaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary info content.
                {
                    secondaryTextCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryTextCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryInfo(), null);
                    secondaryTextCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            {
                // Initialize the secondary value content.
                {
                    secondaryValueCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(actualTemplateDataObject);
                    portionBuilder.appendValue(actualTemplateDataObject.getSecondaryValue(), null);
                    secondaryValueCellView2.setContent(portionBuilder.getSpannableText());
                }
            }
            }
        };
    }

	
	/**
	 * Builds the cell views once and adds three rows to n4TemplateRowAPI in display order. The
	 * returned provider fills the same cell instances on every update, so the views are not
	 * rebuilt each time data changes.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object tmp, Object boundData, N4TemplateBoxType context, N4BasicTemplateStyleSetType style) {
		Context ctx = n4TemplateRowAPI.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn t = (TripleLineTemplateValueWithIdentityImageAndValueColumn)tmp;
		N4TemplateRow row10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell10 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell10.setContentView(cell101);
		// The image cell covers all three lines. The later rows therefore begin with a null cell
		// in the first column, which keeps their text under the text of the first row.
		cell10.setRowSpan(3);
		row10.addCell(cell10);
		N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell11.setContentView(cell102);
		row10.addCell(cell11);
		// CONTENT_SIZE lets the value column take the width of its content, capped at size L. The
		// AUTO_SIZE text column beside it takes whatever width is left.
		N4TemplateCellView cell12 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		// Both cells in this row align on the text baseline, so the info text and its value sit on
		// one line even if their formatting classes differ.
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell12.setContentView(cell103);
		row10.addCell(cell12);
		n4TemplateRowAPI.addRow(row10);
		
		N4TemplateRow row20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This placeholder fills the column covered by the row-spanning image cell. Removing it
		// would shift the secondary text into the image column.
		row20.addCell(null);
		N4TemplateCellView cell21 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell21.setContentView(cell202);
		row20.addCell(cell21);
		N4TemplateCellView cell22 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell22.setContentView(cell203);
		row20.addCell(cell22);
		n4TemplateRowAPI.addRow(row20);
		
		N4TemplateRow row30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This row has the same first-column placeholder as the second row. It has no value
		// column, so the context text is the last cell.
		row30.addCell(null);
		N4TemplateCellView cell31 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302.setLineSpacing(2);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell31.setContentView(cell302);
		row30.addCell(cell31);
		n4TemplateRowAPI.addRow(row30);
		
		// The cell variables are final so this anonymous class can capture them. Each update
		// writes to the cells created above.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object tmp, Object boundData,
					N4TemplateBoxType context, N4BasicTemplateStyleSetType style) {
				// The cast uses the tmp passed to this update, not the one given at build time.
				// This lets the same views show a new template object.
				TripleLineTemplateValueWithIdentityImageAndValueColumn t = (TripleLineTemplateValueWithIdentityImageAndValueColumn)tmp;
				// The icon ID comes from boundData rather than from t. It is passed to the image
				// cell along with t's identity image.
				String boundDataTemplateIconURL = N4IconHelper.getIconIDForObject(boundData);
				cell101.setImage(t.getIdentityImage(), boundData, boundDataTemplateIconURL);
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102;
				// Each cell gets a new portion builder on every update. Text appended for one cell
				// is therefore never carried into another cell or into a later update.
				builder102 =  new N4TemplatePortionBuilder(t);
				builder102.appendValue(t.getPrimaryInfo(), null);
				cell102.setContent(builder102.getSpannableText());
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder103;
				builder103 =  new N4TemplatePortionBuilder(t);
				builder103.appendValue(t.getPrimaryValue(), null);
				cell103.setContent(builder103.getSpannableText());
				cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202;
				builder202 =  new N4TemplatePortionBuilder(t);
				builder202.appendValue(t.getSecondaryInfo(), null);
				cell202.setContent(builder202.getSpannableText());
				cell203.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder203;
				builder203 =  new N4TemplatePortionBuilder(t);
				builder203.appendValue(t.getSecondaryValue(), null);
				cell203.setContent(builder203.getSpannableText());
				// Unlike the other cells, the context line passes a null second argument and keeps
				// NONE only as the last argument. The cast to the value type keeps that null in
				// the declared generic type.
				cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder302;
				builder302 =  new N4TemplatePortionBuilder(t);
				builder302.appendValue(t.getContext(), null);
				cell302.setContent(builder302.getSpannableText());
			}
		};
	}
	/**
	 * The layout and update steps match the action-list variant line for line. A change to cell
	 * order, row span or placeholders in one method should be made in the other too, or the two
	 * outputs will render differently.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object tmp, Object boundData, N4TemplateBoxType context, N4BasicTemplateStyleSetType style) {
		Context ctx = n4TemplateRowAPI.getViewContext();
		TripleLineTemplateValueWithIdentityImageAndValueColumn t = (TripleLineTemplateValueWithIdentityImageAndValueColumn)tmp;
		N4TemplateRow row10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell10 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell10.setContentView(cell101);
		// The row span of 3 must stay equal to the number of rows added below, each of which
		// reserves the first column with a null cell.
		cell10.setRowSpan(3);
		row10.addCell(cell10);
		N4TemplateCellView cell11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell11.setContentView(cell102);
		row10.addCell(cell11);
		N4TemplateCellView cell12 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell12.setContentView(cell103);
		row10.addCell(cell12);
		n4TemplateRowAPI.addRow(row10);
		
		N4TemplateRow row20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		row20.addCell(null);
		N4TemplateCellView cell21 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell21.setContentView(cell202);
		row20.addCell(cell21);
		N4TemplateCellView cell22 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell22.setContentView(cell203);
		row20.addCell(cell22);
		n4TemplateRowAPI.addRow(row20);
		
		N4TemplateRow row30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// This null keeps the context text in the text column under the image span, matching the
		// second row.
		row30.addCell(null);
		N4TemplateCellView cell31 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell302.setLineSpacing(2);
		cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell31.setContentView(cell302);
		row30.addCell(cell31);
		n4TemplateRowAPI.addRow(row30);
		
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object tmp, Object boundData,
					N4TemplateBoxType context, N4BasicTemplateStyleSetType style) {
				TripleLineTemplateValueWithIdentityImageAndValueColumn t = (TripleLineTemplateValueWithIdentityImageAndValueColumn)tmp;
				String boundDataTemplateIconURL = N4IconHelper.getIconIDForObject(boundData);
				// The image is set before any text cell, and every cell is reassigned on each
				// update. No cell keeps content from an earlier bind.
				cell101.setImage(t.getIdentityImage(), boundData, boundDataTemplateIconURL);
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder102;
				builder102 =  new N4TemplatePortionBuilder(t);
				builder102.appendValue(t.getPrimaryInfo(), null);
				cell102.setContent(builder102.getSpannableText());
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder103;
				builder103 =  new N4TemplatePortionBuilder(t);
				builder103.appendValue(t.getPrimaryValue(), null);
				cell103.setContent(builder103.getSpannableText());
				cell202.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder202;
				builder202 =  new N4TemplatePortionBuilder(t);
				builder202.appendValue(t.getSecondaryInfo(), null);
				cell202.setContent(builder202.getSpannableText());
				cell203.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder203;
				builder203 =  new N4TemplatePortionBuilder(t);
				builder203.appendValue(t.getSecondaryValue(), null);
				cell203.setContent(builder203.getSpannableText());
				cell302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, (TemporalValue)null, TemporalValue.NONE));
				cell302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, (StatusLevel)null, StatusLevel.NONE));
				N4TemplatePortionBuilder builder302;
				builder302 =  new N4TemplatePortionBuilder(t);
				builder302.appendValue(t.getContext(), null);
				cell302.setContent(builder302.getSpannableText());
			}
		};
	}


    /**
     * Builds the three-row layout once and returns an updater bound to the cells created here.
     * Every later value is written into these same cells, so cells must be created in this method
     * and never inside updateTemplate. The method at 156 builds the same layout, so a change here
     * has to be repeated there.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI api, Object value,Object relatedToObject,N4TemplateBoxType boxType,N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = api.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn valueTypedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)(value);
        N4TemplateRow row = null;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellGraphicAPI.CellSize cellGraphicAPICellSize_0_0 = N4TemplateCellGraphicAPI.CellSize.M;
        final N4TemplateImageCellView imageCell_0_0 = new N4TemplateImageCellView(viewContext, cellGraphicAPICellSize_0_0, null, null);
        imageCell_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The image is centred because it spans all three rows. The text and value cells align on
        // the text baseline so each row reads as one line.
        imageCell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_0.setContentView(imageCell_0_0);
        // The span of 3 covers this row and the two rows added after it, matching the three addRow
        // calls in this method. Adding or removing a row means changing this span as well.
        templateCellView_0.setRowSpan(3);
        row.addCell(templateCellView_0);
        N4TemplateCellView templateCellView_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_0 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_0 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_0, N4TemplateFormattingClass.PRIMARY);
        textCell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_0.setLineSpacing(2);
        textCell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_1.setContentView(textCell_0);
        row.addCell(templateCellView_1);
        // The value column uses CONTENT_SIZE while both text columns use AUTO_SIZE. The second
        // value cell repeats these settings, differing only in its formatting class.
        N4TemplateCellView templateCellView_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_1_0 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateValueCellView valueCell_0 = new N4TemplateValueCellView(viewContext, cellBaseContentAPICellSize_1_0, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The cell is created at size M, with L passed as its max cell size. The value cell in the
        // second row uses the same M and L pair.
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPI$CellSize_dynamic_0_0 = N4TemplateCellBaseContentAPI.CellSize.L;
        valueCell_0.setMaxCellSize(cellBaseContentAPI$CellSize_dynamic_0_0);
        valueCell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_2.setContentView(valueCell_0);
        row.addCell(templateCellView_2);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column taken by the spanned image from the first row. Without it the
        // text cell would become the first cell of this row.
        row.addCell(null);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_1 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_1 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_1, N4TemplateFormattingClass.SECONDARY);
        textCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_1.setLineSpacing(2);
        textCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_3.setContentView(textCell_1);
        row.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_1_1 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateValueCellView valueCell_1 = new N4TemplateValueCellView(viewContext, cellBaseContentAPICellSize_1_1, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPI$CellSize_dynamic_0_1 = N4TemplateCellBaseContentAPI.CellSize.L;
        valueCell_1.setMaxCellSize(cellBaseContentAPI$CellSize_dynamic_0_1);
        valueCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_4.setContentView(valueCell_1);
        row.addCell(templateCellView_4);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder as in the second row. This last row has no value cell, so the context
        // text has no right-hand counterpart.
        row.addCell(null);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_2 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_2 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_2, N4TemplateFormattingClass.CONTEXT);
        textCell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_2.setLineSpacing(2);
        textCell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(textCell_2);
        row.addCell(templateCellView_5);
        api.addRow(row);
        // The returned updater keeps the final cells above. Its value and relatedToObject are the
        // ones passed at update time, not the ones passed to this method.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object relatedToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // Any other type throws ClassCastException. A null value passes the cast but fails
                // with NullPointerException at getIdentityImage.
                TripleLineTemplateValueWithIdentityImageAndValueColumn valueTypedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)(value);
                // The fallback icon id is worked out again on every update from relatedToObject.
                // It goes to setImage together with the identity image.
                String fallbackIconId_0_0 = N4IconHelper.getIconIDForObject(relatedToObject);
                Object identityImage_0_0;
                identityImage_0_0 = valueTypedObject.getIdentityImage();
                imageCell_0_0.setImage(identityImage_0_0, relatedToObject, fallbackIconId_0_0);
                Object primaryInfo_0_0;
                primaryInfo_0_0 = valueTypedObject.getPrimaryInfo();
                // All three arguments are constants, so every update gets the same temporal value
                // and status level. Neither is ever read from the value object. Both are set
                // before the content.
                TemporalValue  primaryInfo_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                textCell_0.setTemporalValue(primaryInfo_temporalValue_0_0);
                StatusLevel  primaryInfo_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                textCell_0.setStatusLevel(primaryInfo_statusLevel_0_0);
                // Each cell gets a new builder on every update, so no text from an earlier update
                // carries over. The builder receives the whole value object, and only one field is
                // appended.
                N4TemplatePortionBuilder builder_1_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_1_0.appendValue(primaryInfo_0_0, null);
                N4TemplateSpannable portion_0_0 = builder_1_0.getSpannableText();
                textCell_0.setContent(portion_0_0);
                Object primaryValue_0_0;
                primaryValue_0_0 = valueTypedObject.getPrimaryValue();
                TemporalValue  primaryValue_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                valueCell_0.setTemporalValue(primaryValue_temporalValue_0_0);
                StatusLevel  primaryValue_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                valueCell_0.setStatusLevel(primaryValue_statusLevel_0_0);
                N4TemplatePortionBuilder builder_2_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_2_0.appendValue(primaryValue_0_0, null);
                N4TemplateSpannable portion_1_0 = builder_2_0.getSpannableText();
                valueCell_0.setContent(portion_1_0);
                Object secondaryInfo_0_0;
                secondaryInfo_0_0 = valueTypedObject.getSecondaryInfo();
                TemporalValue  secondaryInfo_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                textCell_1.setTemporalValue(secondaryInfo_temporalValue_0_0);
                StatusLevel  secondaryInfo_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                textCell_1.setStatusLevel(secondaryInfo_statusLevel_0_0);
                N4TemplatePortionBuilder builder_3_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_3_0.appendValue(secondaryInfo_0_0, null);
                N4TemplateSpannable portion_2_0 = builder_3_0.getSpannableText();
                textCell_1.setContent(portion_2_0);
                Object secondaryValue_0_0;
                secondaryValue_0_0 = valueTypedObject.getSecondaryValue();
                TemporalValue  secondaryValue_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                valueCell_1.setTemporalValue(secondaryValue_temporalValue_0_0);
                StatusLevel  secondaryValue_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                valueCell_1.setStatusLevel(secondaryValue_statusLevel_0_0);
                N4TemplatePortionBuilder builder_4_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_4_0.appendValue(secondaryValue_0_0, null);
                N4TemplateSpannable portion_3_0 = builder_4_0.getSpannableText();
                valueCell_1.setContent(portion_3_0);
                Object context_0_0;
                context_0_0 = valueTypedObject.getContext();
                // Unlike the other cells, the second argument here is null rather than NONE. Only
                // the third argument is NONE, and the same holds for the status level below.
                TemporalValue  context_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                textCell_2.setTemporalValue(context_temporalValue_0_0);
                StatusLevel  context_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                textCell_2.setStatusLevel(context_statusLevel_0_0);
                N4TemplatePortionBuilder builder_5_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_5_0.appendValue(context_0_0, null);
                N4TemplateSpannable portion_4_0 = builder_5_0.getSpannableText();
                textCell_2.setContent(portion_4_0);
            }
        };
    }
    /**
     * Variant of the method at 34 with an identical layout and identical update steps. Keep the
     * two in step when changing cells, sizes or row order.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI api, Object value,Object relatedToObject,N4TemplateBoxType boxType,N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = api.getViewContext();
        TripleLineTemplateValueWithIdentityImageAndValueColumn valueTypedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)(value);
        N4TemplateRow row = null;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellGraphicAPI.CellSize cellGraphicAPICellSize_0_0 = N4TemplateCellGraphicAPI.CellSize.M;
        final N4TemplateImageCellView imageCell_0_0 = new N4TemplateImageCellView(viewContext, cellGraphicAPICellSize_0_0, null, null);
        imageCell_0_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell_0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_0.setContentView(imageCell_0_0);
        // The span of 3 is tied to the three rows this method adds, as in the variant at 34.
        templateCellView_0.setRowSpan(3);
        row.addCell(templateCellView_0);
        N4TemplateCellView templateCellView_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_0 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_0 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_0, N4TemplateFormattingClass.PRIMARY);
        textCell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_0.setLineSpacing(2);
        textCell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_1.setContentView(textCell_0);
        row.addCell(templateCellView_1);
        N4TemplateCellView templateCellView_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_1_0 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateValueCellView valueCell_0 = new N4TemplateValueCellView(viewContext, cellBaseContentAPICellSize_1_0, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPI$CellSize_dynamic_0_0 = N4TemplateCellBaseContentAPI.CellSize.L;
        valueCell_0.setMaxCellSize(cellBaseContentAPI$CellSize_dynamic_0_0);
        valueCell_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_2.setContentView(valueCell_0);
        row.addCell(templateCellView_2);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the column under the spanned image, which keeps the text in the second
        // position.
        row.addCell(null);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_1 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_1 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_1, N4TemplateFormattingClass.SECONDARY);
        textCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_1.setLineSpacing(2);
        textCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_3.setContentView(textCell_1);
        row.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_1_1 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateValueCellView valueCell_1 = new N4TemplateValueCellView(viewContext, cellBaseContentAPICellSize_1_1, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueCell_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPI$CellSize_dynamic_0_1 = N4TemplateCellBaseContentAPI.CellSize.L;
        valueCell_1.setMaxCellSize(cellBaseContentAPI$CellSize_dynamic_0_1);
        valueCell_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_4.setContentView(valueCell_1);
        row.addCell(templateCellView_4);
        api.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Same placeholder. The third row again ends after the context text, with no value cell.
        row.addCell(null);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateCellBaseContentAPI.CellSize cellBaseContentAPICellSize_0_2 = N4TemplateCellBaseContentAPI.CellSize.M;
        final N4TemplateTextCellView textCell_2 = new N4TemplateTextCellView(viewContext, cellBaseContentAPICellSize_0_2, N4TemplateFormattingClass.CONTEXT);
        textCell_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCell_2.setLineSpacing(2);
        textCell_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(textCell_2);
        row.addCell(templateCellView_5);
        api.addRow(row);
        // The updater writes into the final cells created above, using only the arguments it
        // receives at update time.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object relatedToObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // A non-matching type throws ClassCastException. A null value fails at the first
                // getter call.
                TripleLineTemplateValueWithIdentityImageAndValueColumn valueTypedObject = (TripleLineTemplateValueWithIdentityImageAndValueColumn)(value);
                String fallbackIconId_0_0 = N4IconHelper.getIconIDForObject(relatedToObject);
                Object identityImage_0_0;
                identityImage_0_0 = valueTypedObject.getIdentityImage();
                imageCell_0_0.setImage(identityImage_0_0, relatedToObject, fallbackIconId_0_0);
                Object primaryInfo_0_0;
                primaryInfo_0_0 = valueTypedObject.getPrimaryInfo();
                // Constant arguments, so the temporal value and status level never depend on the
                // value object.
                TemporalValue  primaryInfo_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                textCell_0.setTemporalValue(primaryInfo_temporalValue_0_0);
                StatusLevel  primaryInfo_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                textCell_0.setStatusLevel(primaryInfo_statusLevel_0_0);
                // A fresh builder for each cell on each update keeps earlier content from being
                // appended again.
                N4TemplatePortionBuilder builder_1_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_1_0.appendValue(primaryInfo_0_0, null);
                N4TemplateSpannable portion_0_0 = builder_1_0.getSpannableText();
                textCell_0.setContent(portion_0_0);
                Object primaryValue_0_0;
                primaryValue_0_0 = valueTypedObject.getPrimaryValue();
                TemporalValue  primaryValue_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                valueCell_0.setTemporalValue(primaryValue_temporalValue_0_0);
                StatusLevel  primaryValue_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                valueCell_0.setStatusLevel(primaryValue_statusLevel_0_0);
                N4TemplatePortionBuilder builder_2_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_2_0.appendValue(primaryValue_0_0, null);
                N4TemplateSpannable portion_1_0 = builder_2_0.getSpannableText();
                valueCell_0.setContent(portion_1_0);
                Object secondaryInfo_0_0;
                secondaryInfo_0_0 = valueTypedObject.getSecondaryInfo();
                TemporalValue  secondaryInfo_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                textCell_1.setTemporalValue(secondaryInfo_temporalValue_0_0);
                StatusLevel  secondaryInfo_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                textCell_1.setStatusLevel(secondaryInfo_statusLevel_0_0);
                N4TemplatePortionBuilder builder_3_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_3_0.appendValue(secondaryInfo_0_0, null);
                N4TemplateSpannable portion_2_0 = builder_3_0.getSpannableText();
                textCell_1.setContent(portion_2_0);
                Object secondaryValue_0_0;
                secondaryValue_0_0 = valueTypedObject.getSecondaryValue();
                TemporalValue  secondaryValue_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                valueCell_1.setTemporalValue(secondaryValue_temporalValue_0_0);
                StatusLevel  secondaryValue_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                valueCell_1.setStatusLevel(secondaryValue_statusLevel_0_0);
                N4TemplatePortionBuilder builder_4_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_4_0.appendValue(secondaryValue_0_0, null);
                N4TemplateSpannable portion_3_0 = builder_4_0.getSpannableText();
                valueCell_1.setContent(portion_3_0);
                Object context_0_0;
                context_0_0 = valueTypedObject.getContext();
                // Here the second argument is null instead of NONE, matching the context cell in
                // the variant at 34.
                TemporalValue  context_temporalValue_0_0 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                textCell_2.setTemporalValue(context_temporalValue_0_0);
                StatusLevel  context_statusLevel_0_0 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                textCell_2.setStatusLevel(context_statusLevel_0_0);
                N4TemplatePortionBuilder builder_5_0 = new N4TemplatePortionBuilder(valueTypedObject);
                builder_5_0.appendValue(context_0_0, null);
                N4TemplateSpannable portion_4_0 = builder_5_0.getSpannableText();
                textCell_2.setContent(portion_4_0);
            }
        };
    }


    /**
     * Builds the three-row layout for the OUTPUT_SELECTION variant and returns the provider that
     * fills it. Row 1 holds the identity image, the primary info and the primary value. Row 2
     * holds the secondary info and the secondary value. Row 3 holds only the context text.
     * viewModel must be a TripleLineTemplateValueWithIdentityImageAndValueColumn, or the cast
     * below throws ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateAPI, Object viewModel, Object objectModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context context = templateAPI.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn)viewModel;


        //Elements in Row 1
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cell0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The content views templateImageCell and templateCell1 to templateCell5 are read later by
        // the anonymous provider. Java therefore requires them to stay effectively final; only the
        // wrapping cell0, cell1 and cell2 variables are reused from row to row.
        N4TemplateImageCellView templateImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null, null);
        templateImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        templateImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(templateImageCell);

        // The image cell spans all three rows. That is why rows 2 and 3 start with a null cell in
        // the slot this cell already covers. If the span changes, those null placeholders must
        // change with it.
        cell0.setRowSpan(3);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell1.setLineSpacing(2);
        // Text and value cells in a row share TEXT_BASELINE alignment, while the spanning image is
        // centered vertically instead.
        templateCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell1);

        row.addCell(cell1);

        // The value column is CONTENT_SIZE while the text column beside it is AUTO_SIZE. Its
        // content starts at size M and is capped at L by setMaxCellSize.
        N4TemplateCellView cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView templateCell2 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(templateCell2);

        row.addCell(cell2);

        // Rows are added top to bottom, and within a row the addCell order sets the column order.
        templateAPI.addRow(row);

        //Elements in Row 2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This placeholder sits under the row-spanning image from row 1, so the secondary info
        // stays in the second column.
        row.addCell(null);

        cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        templateCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell3.setLineSpacing(2);
        templateCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell3);

        row.addCell(cell1);


        cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView templateCell4 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        templateCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(templateCell4);

        row.addCell(cell2);

        templateAPI.addRow(row);

        //Elements in Row 3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This placeholder again covers the image slot. Row 3 has no value cell, so it holds just
        // two entries.
        row.addCell(null);

        cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        templateCell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell5.setLineSpacing(2);
        templateCell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell5);

        row.addCell(cell1);

        templateAPI.addRow(row);

        // The returned provider only writes content into the views created above. It does not add
        // rows or cells, so the layout is built once per call of the enclosing method.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object object, final Object hostObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // object must be a TripleLineTemplateValueWithIdentityImageAndValueColumn. A null
                // object fails on the first getter call below.
                TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;

                // The icon ID used for the image comes from hostObject, not from the model.
                String mimeType = N4IconHelper.getIconIDForObject(hostObject);
                templateImageCell.setImage(model.getIdentityImage(), hostObject, mimeType);

                templateCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                templateCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets its own N4TemplatePortionBuilder, built from the model, and
                // receives one value.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);
                portionBuilder.appendValue(model.getPrimaryInfo(), null);
                templateCell1.setContent(portionBuilder.getSpannableText());

                templateCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                templateCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(model);
                portionBuilder.appendValue(model.getPrimaryValue(), null);
                templateCell2.setContent(portionBuilder.getSpannableText());

                templateCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                templateCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(model);
                portionBuilder.appendValue(model.getSecondaryInfo(), null);
                templateCell3.setContent(portionBuilder.getSpannableText());

                templateCell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                templateCell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(model);
                portionBuilder.appendValue(model.getSecondaryValue(), null);
                templateCell4.setContent(portionBuilder.getSpannableText());

                // Unlike the other cells, the context cell passes null as the second argument to
                // chooseValue. The last argument is NONE in every cell.
                templateCell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                templateCell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(model);
                portionBuilder.appendValue(model.getContext(), null);
                templateCell5.setContent(portionBuilder.getSpannableText());
            }
        };

    }


    /**
     * Builds the layout for the OUTPUT_SELECTION_CUSTOMIZABLE variant. Its rows, cells and
     * bindings match the OUTPUT_SELECTION variant line for line, so a change to one leaves the two
     * variants differing unless it is repeated in the other. viewModel must be a
     * TripleLineTemplateValueWithIdentityImageAndValueColumn, or the cast throws
     * ClassCastException.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateAPI, Object viewModel, Object objectModel, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
        final Context context = templateAPI.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn)viewModel;


        //Elements in Row 1
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The content views are captured by the provider below and must stay effectively final.
        // Only the cell wrappers are reassigned.
        N4TemplateCellView cell0 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView templateImageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M,null, null);
        templateImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        templateImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0.setContentView(templateImageCell);

        // The image spans three rows; the null cells that start rows 2 and 3 depend on this span.
        cell0.setRowSpan(3);
        row.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell1.setLineSpacing(2);
        templateCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell1);

        row.addCell(cell1);

        // The value column is CONTENT_SIZE, starting at size M and capped at L.
        N4TemplateCellView cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView templateCell2 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(templateCell2);

        row.addCell(cell2);

        templateAPI.addRow(row);

        //Elements in Row 2
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Placeholder for the slot covered by the spanning image.
        row.addCell(null);

        cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        templateCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell3.setLineSpacing(2);
        templateCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell3);

        row.addCell(cell1);


        cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView templateCell4 = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        templateCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(templateCell4);

        row.addCell(cell2);

        templateAPI.addRow(row);

        //Elements in Row 3
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Placeholder for the image slot. Row 3 carries no value column.
        row.addCell(null);

        cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView templateCell5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        templateCell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell5.setLineSpacing(2);
        templateCell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(templateCell5);

        row.addCell(cell1);

        templateAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object object, final Object hostObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
                // object must be of the model type. A null object fails at the first getter.
                TripleLineTemplateValueWithIdentityImageAndValueColumn model = (TripleLineTemplateValueWithIdentityImageAndValueColumn)object;

                    // The icon ID is taken from hostObject, not from the model.
                    String mimeType = N4IconHelper.getIconIDForObject(hostObject);
                    templateImageCell.setImage(model.getIdentityImage(), hostObject, mimeType);

                    templateCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                    templateCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);
                    portionBuilder.appendValue(model.getPrimaryInfo(), null);
                    templateCell1.setContent(portionBuilder.getSpannableText());

                    templateCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                    templateCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(model);
                    portionBuilder.appendValue(model.getPrimaryValue(), null);
                    templateCell2.setContent(portionBuilder.getSpannableText());

                    templateCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                    templateCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(model);
                    portionBuilder.appendValue(model.getSecondaryInfo(), null);
                    templateCell3.setContent(portionBuilder.getSpannableText());

                    templateCell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                    templateCell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(model);
                    portionBuilder.appendValue(model.getSecondaryValue(), null);
                    templateCell4.setContent(portionBuilder.getSpannableText());

                    // Here the second chooseValue argument is null, while the other cells pass
                    // NONE.
                    templateCell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                    templateCell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                    portionBuilder = new N4TemplatePortionBuilder(model);
                    portionBuilder.appendValue(model.getContext(), null);
                    templateCell5.setContent(portionBuilder.getSpannableText());
            }
        };

    }


    /**
     * This builds the expanded three-row layout. Row one holds the image, primary info and primary
     * value; row two holds secondary info and value; row three holds context text only. It returns
     * a provider that fills those views.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1
        (final N4TemplateRowAPI rowapi, Object oContext, Object oObject, N4TemplateBoxType oBoxType, N4BasicTemplateStyleSetType oStyleSet)
    {
        final Context context = rowapi.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn)oContext;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageContent);
        // The image spans all three rows, so rows two and three each start with a null placeholder
        // instead of an image cell. Adding or removing a row here means changing this span and
        // those placeholders together, or later cells shift one column left.
        cell.setRowSpan(3);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoContent.setLineSpacing(2);
        // Info and value cells in one row all align on the text baseline, while the spanning image
        // is centred vertically.
        primaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryInfoContent);
        row.addCell(cell);
        // Value cells are content sized and right aligned, while the info cells beside them are
        // auto sized.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value text starts at size M, and its cell size may be raised up to L but no further.
        primaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueContent);
        row.addCell(cell);
        // Rows are added in order, which sets their top-to-bottom position under the image span.
        rowapi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills the first column under the image, which spans into this row. It keeps
        // the secondary info and value in the same columns as the primary ones above.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoContent.setLineSpacing(2);
        secondaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryInfoContent);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueContent);
        row.addCell(cell);
        rowapi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This is the same placeholder for the image column, so the context text lines up under
        // the info texts.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        contextContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextContent.setLineSpacing(2);
        contextContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(contextContent);
        row.addCell(cell);
        rowapi.addRow(row);

        // The cell views above are created once, and the provider captures them. Each update only
        // refills their content, so nothing in updateTemplate may add rows or cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object oContext, Object oObject, N4TemplateBoxType oBoxType, N4BasicTemplateStyleSetType oStyleSet)
            {
                // This casts the oContext passed to this update, not the one given at build time,
                // so each refresh reads the current column. Any other type throws
                // ClassCastException.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn)oContext;

                // The icon ID is looked up from the object on every update and handed to the image
                // cell along with the column's identity image.
                final String strIcnID = N4IconHelper.getIconIDForObject(oObject);
                identityImageContent.setImage(column.getIdentityImage(), oObject, strIcnID);
                // Temporal value and status level are set on every update next to the content,
                // because the same cell views are reused across calls.
                primaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Each cell gets a fresh portion builder, so the text set on one cell never
                    // includes text appended for another.
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getPrimaryInfo(), null);
                    primaryInfoContent.setContent(portion.getSpannableText());
                }
                primaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getPrimaryValue(), null);
                    primaryValueContent.setContent(portion.getSpannableText());
                }
                secondaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getSecondaryInfo(), null);
                    secondaryInfoContent.setContent(portion.getSpannableText());
                }
                secondaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getSecondaryValue(), null);
                    secondaryValueContent.setContent(portion.getSpannableText());
                }
                // Unlike the cells above, the second argument here is null rather than NONE.
                contextContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Same as the temporal value: the second argument is null here, not NONE.
                contextContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getContext(), null);
                    contextContent.setContent(portion.getSpannableText());
                }
            }
        };
    }

    /**
     * This builds the collapsed two-row layout: the image, primary and secondary info with their
     * values, and no context row. Its updates never read the column's context.
     */
    static private N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1
        (final N4TemplateRowAPI rowapi, Object oContext, Object oObject, N4TemplateBoxType oBoxType, N4BasicTemplateStyleSetType oStyleSet)
    {
        final Context context = rowapi.getViewContext();
        final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn)oContext;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView identityImageContent = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageContent.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(identityImageContent);
        // The span is 2 because this collapsed variant builds only two rows and has no context
        // row. It must match the row count, just as the expanded variant uses 3.
        cell.setRowSpan(2);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoContent.setLineSpacing(2);
        primaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryInfoContent);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(primaryValueContent);
        row.addCell(cell);
        rowapi.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // This null fills the column taken by the two-row image span.
        row.addCell(null);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoContent = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoContent.setLineSpacing(2);
        secondaryInfoContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryInfoContent);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueContent = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(secondaryValueContent);
        row.addCell(cell);
        rowapi.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object oContext, Object oObject, N4TemplateBoxType oBoxType, N4BasicTemplateStyleSetType oStyleSet)
            {
                // This casts the oContext passed to this update, not the one captured when the
                // rows were built.
                final TripleLineTemplateValueWithIdentityImageAndValueColumn column = (TripleLineTemplateValueWithIdentityImageAndValueColumn)oContext;

                final String strIcnID = N4IconHelper.getIconIDForObject(oObject);
                identityImageContent.setImage(column.getIdentityImage(), oObject, strIcnID);
                primaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getPrimaryInfo(), null);
                    primaryInfoContent.setContent(portion.getSpannableText());
                }
                primaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getPrimaryValue(), null);
                    primaryValueContent.setContent(portion.getSpannableText());
                }
                secondaryInfoContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getSecondaryInfo(), null);
                    secondaryInfoContent.setContent(portion.getSpannableText());
                }
                secondaryValueContent.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueContent.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                {
                    N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(column);
                    portion.appendValue(column.getSecondaryValue(), null);
                    secondaryValueContent.setContent(portion.getSpannableText());
                }
            }
        };
    }
}
