package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Maps a template context, plus an optional variant name, to the fill handler for this template.
 * One branch per supported context; a context missing from the chain has no handler here.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	// Returns the fill handler for the given template context; a null variant matches any variant.
	// Returns null when no context matches.
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int field, String context, int constraint, String variant) {
		// Matching is exact and case-sensitive on both strings. Because the literal comes first in
		// equals, a null context never matches and never throws; it falls through to the final
		// return. The data, field and constraint arguments play no part in the choice.
		if ("PLACARD_LIST".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asPlacardList"))) {
			// The lambda only forwards its five arguments, so nothing is filled until the caller
			// invokes the returned handler. The parameter types come from
			// N4TemplateAPIFillTemplateView.
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1(api, parent, item, type, subType);
		}
		// A variant that belongs to another context does not cross over. PLACARD_LIST with
		// "...asPlacardCard" fails both this branch and its own, and the method returns null.
		if ("PLACARD_CARD".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asPlacardCard"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1(api, parent, item, type, subType);
		}
		if ("PLACARD_HEADER".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asPlacardHeader"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(api, parent, item, type, subType);
		}
		if ("PLACARD_FOOTER".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asPlacardFooter"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_SINGLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditSingleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, parent, item, type, subType);
		}
		// This is a separate exact match and not a prefix test, so EDIT_SINGLE_LINE never selects
		// this handler, and this context never selects the one above. The same holds for every
		// _NO_IMAGE, _COLLAPSED, _CUSTOMIZABLE and _RIGHT_ALIGNED pair below.
		if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditSingleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_DOUBLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditDoubleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditDoubleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnSingleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnSingleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnDoubleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnDoubleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerSingleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerSingleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerDoubleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, parent, item, type, subType);
		}
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerDoubleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_SINGLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputSingleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputSingleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_DOUBLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// Only OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED itself selects this handler; OUTPUT_DOUBLE_LINE
		// with this variant name returns null.
		if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLineRightAligned"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnSingleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnSingleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnDoubleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnDoubleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_SUMMARY".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputSummary"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_LABEL".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputLabel"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_BUTTON".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputButton"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_FOOTER".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputFooter"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_ANCHOR".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputAnchor"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_LIST".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputList"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_LIST_MULTI_COLUMN".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputListMultiColumn"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_NOTIFICATION".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputNotification"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, parent, item, type, subType);
		}
		// The variant spells this context as "asOutputPixelgridItem", with a lower-case g,
		// following the one-capital-per-word pattern. "asOutputPixelGridItem" would not match.
		if ("OUTPUT_PIXELGRID_ITEM".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputPixelgridItem"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, parent, item, type, subType);
		}
		// As above, the variant is "asOutputMenuitem" with a lower-case i, because the context has
		// no underscore inside MENUITEM.
		if ("OUTPUT_MENUITEM".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputMenuitem"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, parent, item, type, subType);
		}
		// Likewise "asOutputTableoutputfield", one word after the Output prefix.
		if ("OUTPUT_TABLEOUTPUTFIELD".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputTableoutputfield"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, parent, item, type, subType);
		}
		// This one becomes "asOutputTemplateActionlist"; only TEMPLATE and ACTIONLIST are split by
		// the underscore.
		if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputTemplateActionlist"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_LIST_ADDITEM".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputListAdditem"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_ACTIVITY_OBJECT".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputActivityObject"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_ACTIVITY_VALUE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputActivityValue"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_SELECTION".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputSelection"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputSelectionCustomizable"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, parent, item, type, subType);
		}
		if ("OUTPUT_CONVERSATION_HEADER".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputConversationHeader"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, parent, item, type, subType);
		}
		// This is checked separately from OUTPUT_CONVERSATION_HEADER, so a collapsed header never
		// gets the expanded handler even if the variant is null.
		if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputConversationHeaderCollapsed"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, parent, item, type, subType);
		}

		// Reached for a null or unknown context, and also for a known context whose non-null
		// variant differs from that context's expected name. There is no fallback to the default
		// handler in that case, so callers must handle null.
		return null;
	}

}
