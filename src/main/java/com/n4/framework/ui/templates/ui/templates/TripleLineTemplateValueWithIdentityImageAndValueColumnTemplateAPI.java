package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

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
}
