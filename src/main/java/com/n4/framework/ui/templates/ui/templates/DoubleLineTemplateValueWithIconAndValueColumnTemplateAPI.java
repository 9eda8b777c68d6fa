/*
 * Picks, by template context name and optional variant, a routine that lays out and fills a small
 * grid of cells for a DoubleLineTemplateValueWithIconAndValueColumn item. getTemplateIDFor matches
 * the context string exactly against 44 names and returns a lambda that forwards to one private
 * static fill method. Each fill method works in two phases. When called, it builds one or two
 * N4TemplateRow objects of icon, text and value cells and adds them to the row API it is given. It
 * then returns an update provider whose updateTemplate writes an item's icon identifier, primary
 * and secondary info and primary and secondary values into those same cell objects, which only the
 * fill method and its provider share. The layouts differ in whether they include the icon, the
 * value column and the second row, and also in vertical alignment, row spacing and, for
 * OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED, column order.
 */
package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateProvider;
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
import com.n4.framework.view.template.content.N4TemplateSpannable;

/**
 * Adds to N4TemplateAPIBase only the context lookup and its private static fill methods. No fields
 * are declared, so all layout state lives in the local cell variables that each fill method hands
 * to the provider it returns.
 */
public class DoubleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	// Returns the fill handler for the given template context; a null variant matches any variant.
	// Returns null when no context matches.
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int field, String context, int constraint, String variant) {
		// The context is compared as "PLACARD_LIST".equals(context), so a null context matches no
		// branch and falls through to the final return null. A non-null variant must equal the
		// full dotted name exactly, case included. For example, context PLACARD_LIST with a
		// variant ending in asPlacardCard fails here, and because no later branch tests
		// PLACARD_LIST again, the call returns null. The data, field and constraint arguments take
		// no part in any branch.
		if ("PLACARD_LIST".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asPlacardList"))) {
			// The lambda passes its five arguments on by position. The first becomes the row API
			// that the rows are added to, and the second becomes the item that is cast to
			// DoubleLineTemplateValueWithIconAndValueColumn. The last two become the box type and
			// the style set. A new lambda object is created on each call.
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1(api, parent, item, type, subType);
		}
		// PLACARD_CARD leads to the same two-row layout as PLACARD_LIST: a spanning icon, primary
		// info and value on top, and secondary info and value below. Only the context string and
		// the expected variant name differ.
		if ("PLACARD_CARD".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asPlacardCard"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1(api, parent, item, type, subType);
		}
		// PLACARD_HEADER gives the same five-cell, two-row layout again, built by its own copy of
		// the construction code.
		if ("PLACARD_HEADER".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asPlacardHeader"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(api, parent, item, type, subType);
		}
		// PLACARD_FOOTER gives the five-cell, two-row layout too, but its fill method names the
		// cells by row and column position (cell101 to cell202) rather than by field.
		if ("PLACARD_FOOTER".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asPlacardFooter"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(api, parent, item, type, subType);
		}
		// EDIT_SINGLE_LINE leads to a one-row layout of icon, primary info and primary value. The
		// icon has no row span and the text cells are centred vertically; secondary info and value
		// are not shown.
		if ("EDIT_SINGLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditSingleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, parent, item, type, subType);
		}
		// EDIT_SINGLE_LINE_NO_IMAGE drops the icon from the single-row edit layout, leaving
		// primary info and primary value, both centred vertically.
		if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditSingleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// EDIT_DOUBLE_LINE gives the full two-row layout with the icon spanning both rows and
		// TEXT_BASELINE alignment for the four text and value cells.
		if ("EDIT_DOUBLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditDoubleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, parent, item, type, subType);
		}
		// EDIT_DOUBLE_LINE_NO_IMAGE gives two rows of info and value without an icon. Because
		// nothing spans rows there, row two starts with its text cell and not with a null
		// placeholder.
		if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditDoubleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// EDIT_MULTI_COLUMN_SINGLE_LINE gives one row of icon and primary info only; its fill
		// method builds no value cell, so the primary value is not read.
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnSingleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api, parent, item, type, subType);
		}
		// EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE is the smallest layout: one row with a single
		// primary info text cell.
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnSingleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// EDIT_MULTI_COLUMN_DOUBLE_LINE gives the spanning icon with primary info above and
		// secondary info below; neither row has a value column.
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnDoubleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, parent, item, type, subType);
		}
		// EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE gives two rows holding one text cell each,
		// primary info and then secondary info.
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditMultiColumnDoubleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// EDIT_EDITOR_PICKER_SINGLE_LINE gives the same one-row, vertically centred icon, info and
		// value layout as EDIT_SINGLE_LINE.
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerSingleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api, parent, item, type, subType);
		}
		// EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE gives one row of primary info and primary value,
		// centred, without an icon.
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerSingleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// EDIT_EDITOR_PICKER_DOUBLE_LINE gives the full five-cell, two-row layout with a spanning
		// icon.
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerDoubleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, parent, item, type, subType);
		}
		// EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE gives the four info and value cells in two rows,
		// without an icon or placeholder.
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asEditEditorPickerDoubleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_SINGLE_LINE gives one centred row of icon, primary info and primary value,
		// matching the single-line edit layouts.
		if ("OUTPUT_SINGLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputSingleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_SINGLE_LINE_NO_IMAGE gives one centred row of primary info and primary value.
		if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputSingleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_DOUBLE_LINE gives the full two-row layout; its fill method carries a Javadoc cell
		// map.
		if ("OUTPUT_DOUBLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_DOUBLE_LINE_NO_IMAGE gives the two rows of info and value without an icon.
		if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED mirrors the column order. The value comes first and is
		// left aligned, the info text is right aligned, and the spanning icon sits last, so row
		// two ends with its null placeholder instead of starting with it.
		if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputDoubleLineRightAligned"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_MULTI_COLUMN_SINGLE_LINE gives one row of a non-spanning icon and primary info.
		// Unlike the single-line edit layouts, its text cell uses TEXT_BASELINE.
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnSingleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE gives a single primary info cell in one row.
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnSingleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_MULTI_COLUMN_DOUBLE_LINE gives the spanning icon beside primary info and
		// secondary info, with no value column.
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnDoubleLine"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE gives primary info over secondary info, one
		// cell per row.
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputMultiColumnDoubleLineNoImage"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_SUMMARY gives the full five-cell, two-row layout.
		if ("OUTPUT_SUMMARY".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputSummary"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_LABEL gives the full five-cell, two-row layout with medium row spacing.
		if ("OUTPUT_LABEL".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputLabel"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_BUTTON gives the full two-row layout but builds both rows with RowSpacing.S
		// instead of RowSpacing.M, the only layout here that does so.
		if ("OUTPUT_BUTTON".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputButton"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_FOOTER gives the full five-cell, two-row layout with medium row spacing.
		if ("OUTPUT_FOOTER".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputFooter"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_ANCHOR gives the full two-row layout, built inside scoped blocks per row.
		if ("OUTPUT_ANCHOR".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputAnchor"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_LIST gives the same block-built full layout as OUTPUT_ANCHOR.
		if ("OUTPUT_LIST".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputList"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_LIST_MULTI_COLUMN gives the spanning icon with primary info and secondary info
		// and no value column, like the other multi-column double-line layouts.
		if ("OUTPUT_LIST_MULTI_COLUMN".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputListMultiColumn"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_NOTIFICATION gives the full five-cell, two-row layout.
		if ("OUTPUT_NOTIFICATION".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputNotification"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_PIXELGRID_ITEM gives the same full layout as OUTPUT_NOTIFICATION, cell for cell.
		if ("OUTPUT_PIXELGRID_ITEM".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputPixelgridItem"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_MENUITEM gives the full layout too, again identical to OUTPUT_NOTIFICATION.
		if ("OUTPUT_MENUITEM".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputMenuitem"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_TABLEOUTPUTFIELD gives the full five-cell layout, built in nested blocks that
		// hand each finished cell to an outer final variable.
		if ("OUTPUT_TABLEOUTPUTFIELD".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputTableoutputfield"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_TEMPLATE_ACTIONLIST gives the same nested-block full layout as
		// OUTPUT_TABLEOUTPUTFIELD.
		if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputTemplateActionlist"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_LIST_ADDITEM gives the nested-block full layout a third time.
		if ("OUTPUT_LIST_ADDITEM".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputListAdditem"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_ACTIVITY_OBJECT gives the full five-cell layout, using cell variables that are
		// not declared final but are assigned once.
		if ("OUTPUT_ACTIVITY_OBJECT".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputActivityObject"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_ACTIVITY_VALUE gives the same full layout as OUTPUT_ACTIVITY_OBJECT.
		if ("OUTPUT_ACTIVITY_VALUE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputActivityValue"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_SELECTION gives the same full layout as OUTPUT_ACTIVITY_OBJECT.
		if ("OUTPUT_SELECTION".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputSelection"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_SELECTION_CUSTOMIZABLE gives the full five-cell layout with cells named by field.
		if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputSelectionCustomizable"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_CONVERSATION_HEADER gives the same full layout as OUTPUT_SELECTION_CUSTOMIZABLE.
		if ("OUTPUT_CONVERSATION_HEADER".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputConversationHeader"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, parent, item, type, subType);
		}
		// OUTPUT_CONVERSATION_HEADER_COLLAPSED gives the full two-row layout as well, so the
		// collapsed header shows the same five cells as the expanded one.
		if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(context) && (variant == null || (variant).equals("n4.ui.templates.DoubleLineTemplateValueWithIconAndValueColumn.asOutputConversationHeaderCollapsed"))) {
			return (api, parent, item, type, subType) ->
				fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, parent, item, type, subType);
		}

		// Reached when the context is null or not among the 44 names, or when it matches but the
		// variant names another template. Callers get null, not a default layout.
		return null;
	}

    // Factory method - builds the PLACARD_LIST layout rows and returns the provider with cell updates.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI con, final Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        // The view context from the row API is passed to every cell view and content cell built
        // below, so all of them belong to the context of the API they are added to.
        Context context = con.getViewContext();
        // The cast runs while the layout is built, so an item of another class throws
        // ClassCastException before any row reaches con. updateTemplate repeats the cast on
        // whatever item it is given later.
        DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        // 1st row
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column: icon
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon content cell is built at size S without any of the item's data; the item's icon
        // identifier is applied only when updateTemplate calls setIcon. The build phase reads no
        // field of the item at all.
        final N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        // The icon, which spans both rows, is centred vertically, while the four text and value
        // cells use TEXT_BASELINE.
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        {
            cellView.setContentView(iconCell);
        }
        // Row span 2 lets this first-column cell cover row two as well. It pairs with the null
        // cell added first to row two, and the two must be changed together or row two's cells
        // move out of their columns.
        cellView.setRowSpan(2);
        row1.addCell(cellView);

        // 2nd column: primary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary info is a text cell of size M with PRIMARY formatting. LEFT alignment and line
        // spacing 2 are also given to the secondary info cell in row two, which differs only in
        // its SECONDARY formatting.
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryInfoCell);
        }
        // The AUTO_SIZE cell view holding primary info is added second, between the FIX_SIZE icon
        // and the CONTENT_SIZE value column.
        row1.addCell(cellView);

        // 3rd column: primary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Values use N4TemplateValueCellView, whose formatting class comes from its own
        // FormattingClass enum rather than N4TemplateFormattingClass. The cell is built at size M
        // with a maximum of L set just below.
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // Values are right aligned, the opposite of the left-aligned info text in the middle
        // column.
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryValueCell);
        }
        row1.addCell(cellView);

        // Row one is handed to con before row two is built. The null first cell of row two only
        // makes sense relative to this row's spanning icon.
        con.addRow(row1);
    
        // 2nd row
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column  (icon is spanning this row)
        row2.addCell(null);

        // 2nd column: secondary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary info cell repeats the primary info settings except for SECONDARY
        // formatting.
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryInfoCell);
        }
        row2.addCell(cellView);

        // 3rd column: secondary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The secondary value cell repeats the primary value settings except for its SECONDARY
        // formatting class.
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryValueCell);
        }
        row2.addCell(cellView);

        // With this second addRow the build phase is complete: con holds two rows, the first with
        // three cells and the second with a null slot and two cells.
        con.addRow(row2);
       
        // The anonymous provider keeps no fields of its own; it reads the five final content cells
        // captured from this method. Each updateTemplate call overwrites the same cells, so a
        // later call replaces what an earlier item put there.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override public void updateTemplate(Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // The item parameter shadows the outer one, so each update uses the object passed
                // now, not the one the layout was built with. An object of another class throws
                // ClassCastException here.
                DoubleLineTemplateValueWithIconAndValueColumn theItem = (DoubleLineTemplateValueWithIconAndValueColumn)item;
    
                // update 1st row
                {
                    // 1st column: icon
                    iconCell.setIcon(theItem.getIconIdentifier());
                    // chooseValue receives null as its first argument and StatusLevel.NONE for
                    // both others, so nothing from the item reaches the icon's state level.
                    iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
    
                    // 2nd column: primary info
                    primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // As with the icon, the temporal value and status level for this cell come
                    // only from constants. They are set before the content, and the same pair is
                    // set for every text and value cell of this layout.
                    primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Each cell gets its own N4TemplatePortionBuilder bound to theItem. A single
                    // appendValue call adds the field with a null second argument, and
                    // getSpannableText supplies what setContent stores.
                    N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryInfoBuilder.appendValue(theItem.getPrimaryInfo(), null);
                    primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
    
                    // 3rd column: primary value
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The primary value cell gets the same constant-only status level as the info
                    // cell beside it.
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // This builder holds only the primary value, which then goes into the
                    // right-aligned value cell.
                    N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryValueBuilder.appendValue(theItem.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                }
    
                // update 2nd row
                {
                    // 2nd column: secondary info
                    secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // Row two's cells follow the same order: temporal value, then status level,
                    // then content.
                    secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // getSecondaryInfo feeds the left text cell of row two.
                    N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    secondaryInfoBuilder.appendValue(theItem.getSecondaryInfo(), null);
                    secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
    
                    // 3rd column: secondary value
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The secondary value cell's status level is chosen from constants as well.
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // getSecondaryValue is the last field read; after this, all five cells have
                    // been written for the current item.
                    N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    secondaryValueBuilder.appendValue(theItem.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                }
            }
        };
    }
    
    // Factory method - builds the PLACARD_CARD layout rows and returns the provider with cell updates.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI con, final Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        // Builds the same cells as the PLACARD_LIST method, with the same types, sizes, alignments
        // and spans. A change meant for all placard layouts has to be repeated in both methods and
        // in the header and footer ones.
        Context context = con.getViewContext();
        // As in the list layout, the cast runs at build time, so a wrong item class fails before
        // any row is added.
        DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        // 1st row
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column: icon
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon content cell is built without the item's icon; setIcon in updateTemplate
        // supplies it.
        final N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        {
            cellView.setContentView(iconCell);
        }
        // Row span 2 pairs with the null first cell that row two receives further down.
        cellView.setRowSpan(2);
        row1.addCell(cellView);

        // 2nd column: primary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryInfoCell);
        }
        row1.addCell(cellView);

        // 3rd column: primary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The primary value is built at size M with a maximum of L set below and is right aligned,
        // as in every two-column value cell here.
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryValueCell);
        }
        row1.addCell(cellView);

        // Row one is added before row two is built; the null placeholder of row two refers back to
        // this row's icon.
        con.addRow(row1);
    
        // 2nd row
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column  (icon is spanning this row)
        row2.addCell(null);

        // 2nd column: secondary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryInfoCell);
        }
        row2.addCell(cellView);

        // 3rd column: secondary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryValueCell);
        }
        row2.addCell(cellView);

        // After this call, con holds both rows of the card layout.
        con.addRow(row2);
       
        // The provider writes into the five captured cells and holds no other state, so repeated
        // updates overwrite the same views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override public void updateTemplate(Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // The item argument is recast on each call; the object given at build time plays
                // no part in an update.
                DoubleLineTemplateValueWithIconAndValueColumn theItem = (DoubleLineTemplateValueWithIconAndValueColumn)item;
    
                // update 1st row
                {
                    // 1st column: icon
                    iconCell.setIcon(theItem.getIconIdentifier());
                    // Icon state level uses constant arguments only (null, NONE, NONE).
                    iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
    
                    // 2nd column: primary info
                    primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The primary info text comes from a builder made just for this cell.
                    N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryInfoBuilder.appendValue(theItem.getPrimaryInfo(), null);
                    primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
    
                    // 3rd column: primary value
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    // The primary value goes into the right-aligned value cell through its own
                    // builder.
                    primaryValueBuilder.appendValue(theItem.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                }
    
                // update 2nd row
                {
                    // 2nd column: secondary info
                    secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    // Secondary info fills row two's text cell.
                    secondaryInfoBuilder.appendValue(theItem.getSecondaryInfo(), null);
                    secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
    
                    // 3rd column: secondary value
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    // Secondary value fills row two's value cell, completing the update.
                    secondaryValueBuilder.appendValue(theItem.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                }
            }
        };
    }
    
    // Factory method - builds the PLACARD_HEADER layout rows and returns the provider with cell updates.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI con, final Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
        // Builds a third copy of the placard layout, identical to the list and card versions, for
        // the PLACARD_HEADER context.
        Context context = con.getViewContext();
        // A mismatched item class throws ClassCastException here, before anything is added to con.
        DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        // 1st row
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column: icon
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon content cell stays without item data until updateTemplate calls setIcon.
        final N4TemplateIconCellView iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        {
            cellView.setContentView(iconCell);
        }
        // The span over two rows is why row two's first slot gets null below.
        cellView.setRowSpan(2);
        row1.addCell(cellView);

        // 2nd column: primary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryInfoCell);
        }
        row1.addCell(cellView);

        // 3rd column: primary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell is built at size M with a maximum of L set below.
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(primaryValueCell);
        }
        row1.addCell(cellView);

        // The first row is registered before the second is built.
        con.addRow(row1);
    
        // 2nd row
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // 1st column  (icon is spanning this row)
        row2.addCell(null);

        // 2nd column: secondary info
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryInfoCell);
        }
        row2.addCell(cellView);

        // 3rd column: secondary value
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        {
            cellView.setContentView(secondaryValueCell);
        }
        row2.addCell(cellView);

        // The header layout ends with two rows, matching the other placard layouts.
        con.addRow(row2);
       
        // The provider closes over the five content cells; each call rewrites all of them from the
        // item passed in.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override public void updateTemplate(Object item, Object selectlist, N4TemplateBoxType box, N4BasicTemplateStyleSetType style) {
                // The cast applies to the update-time item, which may differ from the one used to
                // build.
                DoubleLineTemplateValueWithIconAndValueColumn theItem = (DoubleLineTemplateValueWithIconAndValueColumn)item;
    
                // update 1st row
                {
                    // 1st column: icon
                    iconCell.setIcon(theItem.getIconIdentifier());
                    // Constants only decide the icon's state level.
                    iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
    
                    // 2nd column: primary info
                    primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The primary info builder is created per update, not kept between calls.
                    N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryInfoBuilder.appendValue(theItem.getPrimaryInfo(), null);
                    primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());
    
                    // 3rd column: primary value
                    primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The primary value gets a separate builder.
                    N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    primaryValueBuilder.appendValue(theItem.getPrimaryValue(), null);
                    primaryValueCell.setContent(primaryValueBuilder.getSpannableText());
                }
    
                // update 2nd row
                {
                    // 2nd column: secondary info
                    secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The secondary info builder feeds row two's text cell.
                    N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(theItem);
                    secondaryInfoBuilder.appendValue(theItem.getSecondaryInfo(), null);
                    secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
    
                    // 3rd column: secondary value
                    secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // The last builder fills the secondary value cell.
                    N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(theItem);
                    secondaryValueBuilder.appendValue(theItem.getSecondaryValue(), null);
                    secondaryValueCell.setContent(secondaryValueBuilder.getSpannableText());
                }
            }
        };
    }

    /**
     * Placard footer layout with cells named by position: cell101 to cell103 hold row one's icon,
     * primary info and primary value, and cell201 and cell202 hold row two's secondary info and
     * value. The view parameter is the row API that receives both rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(
                N4TemplateRowAPI view
            ,  final Object item
            ,  final Object extra
            ,  final N4TemplateBoxType boxType
            ,  final N4BasicTemplateStyleSetType styleSet) {
        // The view context is taken once and shared by all cells and cell views of the footer.
        Context context = view.getViewContext();

        // The cast fails with ClassCastException for any other item class before a row is added.
        final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
        // line 1
        final N4TemplateRow rowPLACARD_FOOTER0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 0
        N4TemplateCellView cellView0101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // cell101 is final so that the anonymous provider below can write the icon into it.
        final N4TemplateIconCellView cell101  = new  N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        // The icon is centred vertically while the text cells use TEXT_BASELINE.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // The content cell goes into a FIX_SIZE cell view, which sits in column one.
        cellView0101.setContentView(cell101);
        // set row span
        cellView0101.setRowSpan(2);
        // The span of two set just above is why rowPLACARD_FOOTER1 starts with a null cell.
        rowPLACARD_FOOTER0.addCell(cellView0101);
        // cell 1
        N4TemplateCellView cellView0102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell102 holds primary info: a PRIMARY text cell of size M, left aligned with line
        // spacing 2.
        final N4TemplateTextCellView cell102  = new  N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0102.setContentView(cell102);
        rowPLACARD_FOOTER0.addCell(cellView0102);
        // cell 2
        N4TemplateCellView cellView0103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell103 holds the primary value in a value cell built at size M with a maximum of L,
        // right aligned.
        final N4TemplateValueCellView cell103  = new  N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0103.setContentView(cell103);
        // The CONTENT_SIZE cell view for the value is added last in row one.
        rowPLACARD_FOOTER0.addCell(cellView0103);
        // Row one is added to the view before row two is built.
        view.addRow(rowPLACARD_FOOTER0);
        // line 2
        final N4TemplateRow rowPLACARD_FOOTER1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 0
        rowPLACARD_FOOTER1.addCell( null);
        // cell 1
        N4TemplateCellView cellView0201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell201 holds secondary info and sits in the second column of row two, after the null
        // slot.
        final N4TemplateTextCellView cell201  = new  N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0201.setContentView(cell201);
        rowPLACARD_FOOTER1.addCell(cellView0201);
        // cell 2
        N4TemplateCellView cellView0202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell202 holds the secondary value and is row two's third column.
        final N4TemplateValueCellView cell202  = new  N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0202.setContentView(cell202);
        rowPLACARD_FOOTER1.addCell(cellView0202);
        // Both footer rows are now added to the view, in top-to-bottom order.
        view.addRow(rowPLACARD_FOOTER1);
        // The provider writes only into the captured cells cell101 to cell202 and keeps no state
        // of its own.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
                // The cast uses the update-time item, shadowing the template variable of the build
                // phase.
                final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
				// line 1
                {
					// cell 0
                    cell101.setIcon(template.getIconIdentifier());
					// The icon state level comes from constants, not from the item.
					cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
                {
					// cell 1
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A fresh builder for cell102 takes getPrimaryInfo.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryInfo(), null);
					cell102.setContent(builder.getSpannableText());
				}
                {
					// cell 2
					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A separate builder for cell103 takes getPrimaryValue.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryValue(), null);
					cell103.setContent(builder.getSpannableText());
				}
				// line 2
                {
					// cell 1
					cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// cell201 receives getSecondaryInfo through its own builder.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getSecondaryInfo(), null);
					cell201.setContent(builder.getSpannableText());
				}
                {
					// cell 2
					cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// cell202 receives getSecondaryValue; after this, all five footer cells hold
					// the current item's data.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getSecondaryValue(), null);
					cell202.setContent(builder.getSpannableText());
				}
            }
        };
    }

    /**
     * Single-line edit layout: one row of icon, primary info and primary value. The secondary
     * fields are never read, and no cell spans rows, so no null placeholder is needed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(
                N4TemplateRowAPI view
            ,  final Object item
            ,  final Object extra
            ,  final N4TemplateBoxType boxType
            ,  final N4BasicTemplateStyleSetType styleSet) {
        // The view context is shared by the three cells of this row.
        Context context = view.getViewContext();

        // The cast still validates the item class at build time, even though only one row is
        // built.
        final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
        // line 0
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 0
        N4TemplateCellView cellView0101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon content cell is built at size S; setIcon in updateTemplate later fills it.
        final N4TemplateIconCellView cell101  = new  N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        // With only one row, the icon is centred like the text cells next to it.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0101.setContentView(cell101);
        // No setRowSpan call here: the icon covers only this single row.
        row.addCell(cellView0101);
        // cell 1
        N4TemplateCellView cellView0102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary info text cell has the same size and formatting as in the two-row layouts.
        final N4TemplateTextCellView cell102  = new  N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        // Vertical alignment is CENTER, not TEXT_BASELINE as in the two-row layouts, so info,
        // value and icon all share one centre line.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0102.setContentView(cell102);
        row.addCell(cellView0102);
        // cell 2
        N4TemplateCellView cellView0103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The primary value cell is built at size M with a maximum of L and is right aligned.
        final N4TemplateValueCellView cell103  = new  N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value cell is centred too, matching its neighbours in this one-row layout.
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0103.setContentView(cell103);
        row.addCell(cellView0103);
        // The view receives just this one row.
        view.addRow(row);
        // The provider captures cell101 to cell103 and fills them on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
                // Each update recasts the item it receives.
                final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
				// line 0
                {
					// cell 0
					cell101.setIcon(template.getIconIdentifier());
					// The icon's state level comes only from constant arguments.
					cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
                {
					// cell 1
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// Primary info reaches cell102 through a builder created for this call.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryInfo(), null);
					cell102.setContent(builder.getSpannableText());
				}
                {
					// cell 2
					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// Primary value reaches cell103 through its own builder; the secondary info
					// and value are not touched.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryValue(), null);
					cell103.setContent(builder.getSpannableText());
				}
            }
        };
    }

    /**
     * One-row edit layout without an icon: primary info followed by primary value. Cell numbering
     * starts again at cell101 for the info text, so cell101 here is a text cell, not an icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
                N4TemplateRowAPI view
            ,  final Object item
            ,  final Object extra
            ,  final N4TemplateBoxType boxType
            ,  final N4BasicTemplateStyleSetType styleSet) {
        // The view context is shared by both cells.
        Context context = view.getViewContext();

        // The cast validates the item class before the row is built.
        final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
        // line 0
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell 0
        N4TemplateCellView cellView0101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell101 is the primary info text cell and sits in the first column, since no icon
        // precedes it.
        final N4TemplateTextCellView cell101  = new  N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        // The info text is centred vertically, as in the other single-line layouts.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0101.setContentView(cell101);
        row.addCell(cellView0101);
        // cell 1
        N4TemplateCellView cellView0102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell102 is the primary value cell, built at size M with a maximum of L.
        final N4TemplateValueCellView cell102  = new  N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView0102.setContentView(cell102);
        row.addCell(cellView0102);
        // Only this row is added.
        view.addRow(row);
        // The provider fills the two captured cells on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){
                // The update-time item is recast here.
                final DoubleLineTemplateValueWithIconAndValueColumn template = (DoubleLineTemplateValueWithIconAndValueColumn) item;
				// line 0
                {
					// cell 0
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					// Both the temporal value and the status level for the info cell come from
					// constants.
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// getPrimaryInfo goes into cell101.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryInfo(), null);
					cell101.setContent(builder.getSpannableText());
				}
                {
					// cell 1
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// getPrimaryValue goes into cell102; no icon or secondary field is read in
					// this layout.
					N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(template);
					builder.appendValue(template.getPrimaryValue(), null);
					cell102.setContent(builder.getSpannableText());
				}
            }
        };
    }


    /**
     * Supplies the logic to create a 2 line template with icon and 2 column value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
        final N4TemplateRowAPI template, Object item, final Object set,
        final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styletSet) {
        
        // The view context is declared final but is used only during construction.
        final Context viewContext = template.getViewContext();

        // A mismatched item class throws ClassCastException here, before any cell exists.
        DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        // row is reused: it first holds row one and is then reassigned to row two after row one
        // has been added.
        N4TemplateRow row;
        N4TemplateCellView templatePrimaryIconCellView;
        // The five content cells are declared final so that the anonymous provider can capture
        // them. Each is assigned exactly once below, which Java's definite-assignment rules
        // require.
        final N4TemplateIconCellView iconCell;

        N4TemplateCellView templatePrimaryTextCellView;
        final N4TemplateTextCellView primaryTextCell;
        
        N4TemplateCellView templatePrimaryValueCell;
        final N4TemplateValueCellView primaryValueCell;
        
        N4TemplateCellView templateSecondaryTextCellView;
        final N4TemplateTextCellView secondaryTextCell;
        
        N4TemplateCellView templateSecondaryValueValueCell;
        final N4TemplateValueCellView secondaryValueCell;
    
        // row 1 - icon / primary text / primary value
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
        // icon cell
        // column 1
        templatePrimaryIconCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon content cell is built at size S and receives the item's icon only in
        // updateTemplate.
        iconCell= new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S,"null");
        
        // The icon is centred; the four text and value cells use TEXT_BASELINE.
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    
        templatePrimaryIconCellView.setContentView(iconCell);
        // Spanning two rows, the icon occupies column one of row two, which is why row two gets a
        // null first cell.
        templatePrimaryIconCellView.setRowSpan(2);
        // The icon cell view is the first cell of row one.
        row.addCell(templatePrimaryIconCellView);
        
        // Primary Text cell
        templatePrimaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary text cell is left aligned with line spacing 2 and PRIMARY formatting.
        primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        templatePrimaryTextCellView.setContentView(primaryTextCell);
        row.addCell(templatePrimaryTextCellView);
    
        // column 3
        templatePrimaryValueCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The primary value cell is built at size M with a maximum of L and is right aligned.
        primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The maximum is set separately from the constructor size of M.
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        templatePrimaryValueCell.setContentView(primaryValueCell);
        row.addCell(templatePrimaryValueCell);
    

        // Row one is added before row is reassigned, so the variable can be reused without losing
        // the first row.
        template.addRow(row);
        
        // create secondary row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // the icon cell above spans both rows
        row.addCell(null);
        
        // Secondary Text cell
        templateSecondaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The secondary text cell mirrors the primary one except for SECONDARY formatting.
        secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
       
        templateSecondaryTextCellView.setContentView(secondaryTextCell);
        row.addCell(templateSecondaryTextCellView);
   
        // secondary value
        templateSecondaryValueValueCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The secondary value cell mirrors the primary value cell except for SECONDARY formatting.
        secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        
        templateSecondaryValueValueCell.setContentView(secondaryValueCell);
        row.addCell(templateSecondaryValueValueCell);

        // Both rows are now in the template row API.
        template.addRow(row);
        
        // The provider reads the five captured cells and no other state.
        return new N4TemplateProvider.TemplateUpdateProvider() {
    
            @Override
            public void updateTemplate(Object item, Object set,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // This cast uses the argument of the current call and shadows the build-time
                // value.
                final DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
                
                // set the icon into the view
                iconCell.setIcon(value.getIconIdentifier());
                // The icon state level is chosen from constant arguments only.
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                // The primary text builder is new on each update.
                N4TemplatePortionBuilder primaryTextBldr = new N4TemplatePortionBuilder(value);
                primaryTextBldr.appendValue(value.getPrimaryInfo(), null);
                
                primaryTextCell.setContent(primaryTextBldr.getSpannableText());
                
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The primary value builder is separate from the text builder.
                N4TemplatePortionBuilder primaryValueBldr = new N4TemplatePortionBuilder(value);
                primaryValueBldr.appendValue(value.getPrimaryValue(), null);
                    
                primaryValueCell.setContent(primaryValueBldr.getSpannableText());

                // set up the secondary cells
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                // The secondary text gets its own builder as well.
                N4TemplatePortionBuilder secondaryTextBldr = new N4TemplatePortionBuilder(value);
                secondaryTextBldr.appendValue(value.getSecondaryInfo(), null);
    
                secondaryTextCell.setContent(secondaryTextBldr.getSpannableText());
                
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                 // The last builder fills the secondary value, completing all five cells.
                 N4TemplatePortionBuilder secondaryValueBldr = new N4TemplatePortionBuilder(value);
                secondaryValueBldr.appendValue(value.getSecondaryValue(), null);
                    
                secondaryValueCell.setContent(secondaryValueBldr.getSpannableText());
    
            }
        };
    }

    /**
     * Supplies the logic to create a 2 line template with no image and 2 column value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
        final N4TemplateRowAPI template, Object item, final Object set,
        final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styletSet) {
        
        // Builds two rows without an icon; each row holds an info text cell and a value cell.
        final Context viewContext = template.getViewContext();

        // The item class is checked by this cast at build time.
        DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        // row holds row one until it has been added and is then reused for row two.
        N4TemplateRow row;
        N4TemplateCellView templatePrimaryTextCellView;
        final N4TemplateTextCellView primaryTextCell;
        
        N4TemplateCellView templatePrimaryValueCell;
        final N4TemplateValueCellView primaryValueCell;
        
        N4TemplateCellView templateSecondaryTextCellView;
        final N4TemplateTextCellView secondaryTextCell;
        
        N4TemplateCellView templateSecondaryValueValueCell;
        final N4TemplateValueCellView secondaryValueCell;
    
        // row 1 -  primary text / primary value
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
        // Primary Text cell
        templatePrimaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary text cell is the first column here, since there is no icon column.
        primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
         primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        templatePrimaryTextCellView.setContentView(primaryTextCell);
        row.addCell(templatePrimaryTextCellView);
    
        // column 2
        templatePrimaryValueCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The primary value cell is built at size M with a maximum of L and is right aligned.
        primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        templatePrimaryValueCell.setContentView(primaryValueCell);
        row.addCell(templatePrimaryValueCell);
    

        // Row one is added before row is reassigned.
        template.addRow(row);
        
        // create secondary row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      
        // Secondary Text cell
        templateSecondaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row two starts directly with its text cell; with no spanning icon there is no null
        // placeholder.
        secondaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
       
        templateSecondaryTextCellView.setContentView(secondaryTextCell);
        row.addCell(templateSecondaryTextCellView);
   
        // secondary value
        templateSecondaryValueValueCell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The secondary value cell mirrors the primary value cell except for SECONDARY formatting.
        secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        
        templateSecondaryValueValueCell.setContentView(secondaryValueCell);
        row.addCell(templateSecondaryValueValueCell);

        // The layout is complete with two rows of two cells.
        template.addRow(row);
        
        // The provider fills the four captured cells and reads no icon.
        return new N4TemplateProvider.TemplateUpdateProvider() {
    
            @Override
            public void updateTemplate(Object item, Object set,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // The item passed to this update is recast here.
                final DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;

                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                // Each of the four cells gets its own builder, starting with primary text.
                N4TemplatePortionBuilder primaryTextBldr = new N4TemplatePortionBuilder(value);
                primaryTextBldr.appendValue(value.getPrimaryInfo(), null);
                
                primaryTextCell.setContent(primaryTextBldr.getSpannableText());
                
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValueBldr = new N4TemplatePortionBuilder(value);
                primaryValueBldr.appendValue(value.getPrimaryValue(), null);
                    
                primaryValueCell.setContent(primaryValueBldr.getSpannableText());

                // set up the secondary cells
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder secondaryTextBldr = new N4TemplatePortionBuilder(value);
                secondaryTextBldr.appendValue(value.getSecondaryInfo(), null);
    
                secondaryTextCell.setContent(secondaryTextBldr.getSpannableText());
                
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                 N4TemplatePortionBuilder secondaryValueBldr = new N4TemplatePortionBuilder(value);
                secondaryValueBldr.appendValue(value.getSecondaryValue(), null);
                    
                secondaryValueCell.setContent(secondaryValueBldr.getSpannableText());
    
            }
        };
    }


    /**
     * Supplies the logic to create a single line template with an image and the primary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(
        final N4TemplateRowAPI template, Object item, final Object set,
        final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styletSet) {
        
        // The view context is used only while the single row is built.
        final Context viewContext = template.getViewContext();

        // The cast validates the item class even though only two fields are read later.
        DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        N4TemplateRow row;
        N4TemplateCellView templatePrimaryIconCellView;
        final N4TemplateIconCellView iconCell;

        N4TemplateCellView templatePrimaryTextCellView;
        final N4TemplateTextCellView primaryTextCell;
        
        // row 1 - icon / primary text
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    
        // icon cell
        // column 1
        templatePrimaryIconCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon content cell is built at size S; setIcon in the update supplies the image
        // identifier.
        iconCell= new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S,"null");
        
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    
        // No setRowSpan call: the layout has only one row.
        templatePrimaryIconCellView.setContentView(iconCell);
        
        // The icon cell view is column one of the single row.
        row.addCell(templatePrimaryIconCellView);
        
        // Primary Text cell
        templatePrimaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary text cell is the last cell of this layout; no value column is built, so the
        // primary value is never displayed.
        primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        // TEXT_BASELINE is used here even with one row, unlike the centred single-line edit
        // layouts.
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        templatePrimaryTextCellView.setContentView(primaryTextCell);
        row.addCell(templatePrimaryTextCellView);

        // Only one row is added.
        template.addRow(row);
        // The provider fills the two captured cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
    
            @Override
            public void updateTemplate(Object item, Object set,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // The update-time item is recast.
                final DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
                
                // set the icon into the view
                iconCell.setIcon(value.getIconIdentifier());
                // The icon state level comes from constants only.
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                // getPrimaryInfo fills the only text cell.
                N4TemplatePortionBuilder primaryTextBldr = new N4TemplatePortionBuilder(value);
                primaryTextBldr.appendValue(value.getPrimaryInfo(), null);
                
                primaryTextCell.setContent(primaryTextBldr.getSpannableText());
                
            }
        };
    }

    /**
     * Supplies the logic to create a single line template with the primary text only.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
        final N4TemplateRowAPI template, Object item, final Object set,
        final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styletSet) {
        
        // The view context is used for the one cell built below.
        final Context viewContext = template.getViewContext();

        // This cast is final, unlike in sibling methods, but has the same effect: a wrong item
        // class fails here.
        final DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
    
        N4TemplateRow row;
       
        N4TemplateCellView templatePrimaryTextCellView;
        final N4TemplateTextCellView primaryTextCell;
        
        // row 1 - primary text
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Primary Text cell
        templatePrimaryTextCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The single PRIMARY text cell is left aligned with line spacing 2.
        primaryTextCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        templatePrimaryTextCellView.setContentView(primaryTextCell);
        row.addCell(templatePrimaryTextCellView);

        // The whole layout is this one row with one cell.
        template.addRow(row);
        // The provider updates the captured primaryTextCell and nothing else.
        return new N4TemplateProvider.TemplateUpdateProvider() {
    
            @Override
            public void updateTemplate(Object item, Object set,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // Each update recasts its argument.
                final DoubleLineTemplateValueWithIconAndValueColumn value = (DoubleLineTemplateValueWithIconAndValueColumn) item;
               
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                // getPrimaryInfo is the only field this layout reads.
                N4TemplatePortionBuilder primaryTextBldr = new N4TemplatePortionBuilder(value);
                primaryTextBldr.appendValue(value.getPrimaryInfo(), null);
                
                primaryTextCell.setContent(primaryTextBldr.getSpannableText());
            }
        };
    }


    /**
     * Two-row layout of a spanning icon with primary info above and secondary info below, with no
     * value column. Cells are named by position: cell101 is the icon, cell102 the primary text and
     * cell202 the secondary text in row two's second column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(
                final N4TemplateRowAPI N4TemplateAPI,
                Object model,
                Object userData,
                final N4TemplateBoxType templateSize,
                final N4BasicTemplateStyleSetType styleSet) {
        // The view context is shared by all cells built here.
        final Context _context =
                N4TemplateAPI.getViewContext();

        // m is cast once at build time to reject items of another class early.
        final DoubleLineTemplateValueWithIconAndValueColumn m =
                (DoubleLineTemplateValueWithIconAndValueColumn)model;

        // The three content cells are final and assigned once so that the provider can capture
        // them.
        final N4TemplateIconCellView cell101;

        final N4TemplateTextCellView cell102;

        final N4TemplateTextCellView cell202;

        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView row1_cell1 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The icon is built at size S and later receives getIconIdentifier.
        cell101 = new N4TemplateIconCellView(
                _context,
                N4TemplateCellIconAPI.CellSize.S,
                "null");

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell1.setContentView(cell101);

        // The icon spans both rows, so row two begins with a null cell.
        row1_cell1.setRowSpan(2);

        // The icon cell view is column one of row one.
        row1.addCell(row1_cell1);

        final N4TemplateCellView row1_cell2 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // cell102 is the PRIMARY text cell of size M.
        cell102 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell102.setLineSpacing(2);

        // TEXT_BASELINE alignment keeps the behaviour of the other two-row layouts.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row1_cell2.setContentView(cell102);

        row1.addCell(row1_cell2);
        // Row one has two cells; there is no value column.
        N4TemplateAPI.addRow(row1);

        // Row 2
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The icon cell of row 1 spans this row, so the first column is left empty
        row2.addCell(null);

        // The second column of row two holds the secondary text.
        final N4TemplateCellView row2_cell2 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // cell202 uses SECONDARY formatting but otherwise the same settings as cell102.
        cell202 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell202.setLineSpacing(2);

        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row2_cell2.setContentView(cell202);

        row2.addCell(row2_cell2);
        // Row two is added with its null slot and one text cell.
        N4TemplateAPI.addRow(row2);

        // The provider writes into cell101, cell102 and cell202 only.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // No @Override annotation here, but the signature matches updateTemplate as
            // implemented by the annotated providers elsewhere in this class.
            public void updateTemplate(
                    Object model,
                    Object userData,
                    N4TemplateBoxType templateSize,
                    N4BasicTemplateStyleSetType styleSet) {

                // The update-time model is recast and shadows the build-time m.
                final DoubleLineTemplateValueWithIconAndValueColumn m =
                        (DoubleLineTemplateValueWithIconAndValueColumn)model;

                // The icon identifier comes from the update-time model.
                cell101.setIcon(m.getIconIdentifier());
                cell101.setStateStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell102.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Primary info gets its own builder.
                final N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(m);
                cell102Builder.appendValue(m.getPrimaryInfo(), null);
                cell102.setContent(cell102Builder.getSpannableText());

                cell202.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell202.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Secondary info gets a separate builder; primary and secondary values are not
                // read in this layout.
                final N4TemplatePortionBuilder cell202Builder = new N4TemplatePortionBuilder(m);
                cell202Builder.appendValue(m.getSecondaryInfo(), null);
                cell202.setContent(cell202Builder.getSpannableText());

            }
        };
    }

    /**
     * Two text cells stacked in two rows, primary info above secondary info, with no icon and no
     * value column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
                final N4TemplateRowAPI N4TemplateAPI,
                Object model,
                Object userData,
                final N4TemplateBoxType templateSize,
                final N4BasicTemplateStyleSetType styleSet) {
        // The view context is shared by both cells.
        final Context _context =
                N4TemplateAPI.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn m =
                (DoubleLineTemplateValueWithIconAndValueColumn)model;

        // Both content cells are final for capture by the provider.
        final N4TemplateTextCellView cell101;

        final N4TemplateTextCellView cell201;

        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView row1_cell1 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // cell101 is the PRIMARY text cell and the only cell of row one.
        cell101 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);

        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell101.setLineSpacing(2);

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row1_cell1.setContentView(cell101);

        row1.addCell(row1_cell1);
        // Row one is added before row two is built.
        N4TemplateAPI.addRow(row1);

        // Row 2
        final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Row two has no placeholder because nothing spans from row one.
        final N4TemplateCellView row2_cell1 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // cell201 uses SECONDARY formatting.
        cell201 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);

        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell201.setLineSpacing(2);

        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        row2_cell1.setContentView(cell201);

        row2.addCell(row2_cell1);
        // Both rows are now added.
        N4TemplateAPI.addRow(row2);

        // The provider updates the two captured text cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(
                    Object model,
                    Object userData,
                    N4TemplateBoxType templateSize,
                    N4BasicTemplateStyleSetType styleSet) {

                // Each call recasts its model argument.
                final DoubleLineTemplateValueWithIconAndValueColumn m =
                        (DoubleLineTemplateValueWithIconAndValueColumn)model;

                cell101.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Primary info fills cell101.
                final N4TemplatePortionBuilder cell101Builder = new N4TemplatePortionBuilder(m);
                cell101Builder.appendValue(m.getPrimaryInfo(), null);
                cell101.setContent(cell101Builder.getSpannableText());

                cell201.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Secondary info fills cell201; no other field is read.
                final N4TemplatePortionBuilder cell201Builder = new N4TemplatePortionBuilder(m);
                cell201Builder.appendValue(m.getSecondaryInfo(), null);
                cell201.setContent(cell201Builder.getSpannableText());

            }
        };
    }

    /**
     * Editor-picker single-line layout: one row of icon, primary info and primary value, all
     * centred vertically, matching EDIT_SINGLE_LINE.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(
                final N4TemplateRowAPI N4TemplateAPI,
                Object model,
                Object userData,
                final N4TemplateBoxType templateSize,
                final N4BasicTemplateStyleSetType styleSet) {
        // The view context is used for all three cells.
        final Context _context =
                N4TemplateAPI.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn m =
                (DoubleLineTemplateValueWithIconAndValueColumn)model;

        // The final content cells are assigned once below for capture.
        final N4TemplateIconCellView cell101;

        final N4TemplateTextCellView cell102;

        final N4TemplateValueCellView cell103;

        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView row1_cell1 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The icon is built at size S; the identifier arrives in the update.
        cell101 = new N4TemplateIconCellView(
                _context,
                N4TemplateCellIconAPI.CellSize.S,
                "null");

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell1.setContentView(cell101);

        // No row span: the layout has a single row.
        row1.addCell(row1_cell1);

        final N4TemplateCellView row1_cell2 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell102 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell102.setLineSpacing(2);

        // CENTER alignment is used instead of TEXT_BASELINE, as in the other single-line edit
        // layouts.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell2.setContentView(cell102);

        row1.addCell(row1_cell2);

        final N4TemplateCellView row1_cell3 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // cell103 is the primary value cell of size M.
        cell103 = new N4TemplateValueCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);

        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);


        // The maximum cell size is L.
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value cell is centred like its neighbours.
        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell3.setContentView(cell103);

        row1.addCell(row1_cell3);
        // Only this row is added.
        N4TemplateAPI.addRow(row1);

        // The provider fills cell101 to cell103.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(
                    Object model,
                    Object userData,
                    N4TemplateBoxType templateSize,
                    N4BasicTemplateStyleSetType styleSet) {

                // Each update recasts the model.
                final DoubleLineTemplateValueWithIconAndValueColumn m =
                        (DoubleLineTemplateValueWithIconAndValueColumn)model;

                // The icon identifier comes from the update-time model.
                cell101.setIcon(m.getIconIdentifier());
                cell101.setStateStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell102.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                final N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(m);
                cell102Builder.appendValue(m.getPrimaryInfo(), null);
                cell102.setContent(cell102Builder.getSpannableText());

                cell103.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell103.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // The primary value fills cell103; secondary fields are not read.
                final N4TemplatePortionBuilder cell103Builder = new N4TemplatePortionBuilder(m);
                cell103Builder.appendValue(m.getPrimaryValue(), null);
                cell103.setContent(cell103Builder.getSpannableText());

            }
        };
    }

    /**
     * One row of primary info and primary value, centred, without an icon; cell101 is the text
     * cell here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
            fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(
                final N4TemplateRowAPI N4TemplateAPI,
                Object model,
                Object userData,
                final N4TemplateBoxType templateSize,
                final N4BasicTemplateStyleSetType styleSet) {
        // The view context is shared by both cells.
        final Context _context =
                N4TemplateAPI.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn m =
                (DoubleLineTemplateValueWithIconAndValueColumn)model;

        final N4TemplateTextCellView cell101;

        final N4TemplateValueCellView cell102;

        // Row 1
        final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        final N4TemplateCellView row1_cell1 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // cell101 is a PRIMARY text cell in the first column.
        cell101 = new N4TemplateTextCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);

        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell101.setLineSpacing(2);

        // Centred vertical alignment matches the other single-line layouts.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell1.setContentView(cell101);

        row1.addCell(row1_cell1);

        final N4TemplateCellView row1_cell2 =
                new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // cell102 is the primary value cell.
        cell102 = new N4TemplateValueCellView(
                _context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateValueCellView.FormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);


        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value is centred as well.
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        row1_cell2.setContentView(cell102);

        row1.addCell(row1_cell2);
        // Only one row is added.
        N4TemplateAPI.addRow(row1);

        // The provider writes both captured cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(
                    Object model,
                    Object userData,
                    N4TemplateBoxType templateSize,
                    N4BasicTemplateStyleSetType styleSet) {

                // The update-time model is recast.
                final DoubleLineTemplateValueWithIconAndValueColumn m =
                        (DoubleLineTemplateValueWithIconAndValueColumn)model;

                cell101.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                final N4TemplatePortionBuilder cell101Builder = new N4TemplatePortionBuilder(m);
                cell101Builder.appendValue(m.getPrimaryInfo(), null);
                cell101.setContent(cell101Builder.getSpannableText());

                cell102.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell102.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // The primary value fills cell102.
                final N4TemplatePortionBuilder cell102Builder = new N4TemplatePortionBuilder(m);
                cell102Builder.appendValue(m.getPrimaryValue(), null);
                cell102.setContent(cell102Builder.getSpannableText());

            }
        };
    }


    /**
     * Editor-picker double-line layout with the full five cells. Here iconCell, primaryInfoCell
     * and the other *Cell names are the N4TemplateCellView wrappers, and the *View names are the
     * content cells that the provider updates.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(final N4TemplateRowAPI template, Object content, Object style, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        // The view context is final but used only during construction.
        final Context context = template.getViewContext();
        // The cast rejects other item classes at build time.
        final DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // iconCell is the FIX_SIZE wrapper; iconView, built next, is what receives the icon.
        final N4TemplateCellView iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCell.setContentView(iconView);
        // The icon wrapper spans two rows; the second row's first slot is null because of it.
        iconCell.setRowSpan(2);
        firstRow.addCell(iconCell);
        // The AUTO_SIZE wrapper for primary info is column two.
        final N4TemplateCellView primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoView.setLineSpacing(2);
        primaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCell.setContentView(primaryInfoView);
        firstRow.addCell(primaryInfoCell);
        // The CONTENT_SIZE wrapper for the primary value is column three.
        final N4TemplateCellView primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCell.setContentView(primaryValueView);
        firstRow.addCell(primaryValueCell);
        // Row one is added before row two is built.
        template.addRow(firstRow);
        // Row two is a separate final row, not a reuse of firstRow.
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // the icon cell above spans both rows, so this slot stays empty
        secondRow.addCell(null);
        // The secondary info wrapper follows the null slot.
        final N4TemplateCellView secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoView.setLineSpacing(2);
        secondaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCell.setContentView(secondaryInfoView);
        secondRow.addCell(secondaryInfoCell);
        // The secondary value wrapper is row two's last column.
        final N4TemplateCellView secondaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCell.setContentView(secondaryValueView);
        secondRow.addCell(secondaryValueCell);
        // The layout is complete with two rows.
        template.addRow(secondRow);
        // The provider captures the four content views and iconView; the wrappers are not touched
        // during updates.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object style, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                // The content argument is recast on each call.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
                iconView.setIcon(model.getIconIdentifier());
                // The icon state level comes from constants only.
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                primaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Primary info goes through a builder made for this call.
                final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(model);
                primaryInfoBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryInfoView.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(model);
                primaryValueBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueView.setContent(primaryValueBuilder.getSpannableText());
                secondaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(model);
                secondaryInfoBuilder.appendValue(model.getSecondaryInfo(), null);
                secondaryInfoView.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The secondary value is filled last.
                final N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(model);
                secondaryValueBuilder.appendValue(model.getSecondaryValue(), null);
                secondaryValueView.setContent(secondaryValueBuilder.getSpannableText());
            }
        };
    }

    /**
     * Two rows of info and value without an icon, using the same *Cell and *View naming as the
     * previous method.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI template, Object content, Object style, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        // The view context is used while building.
        final Context context = template.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
        // Row one starts directly with primary info since there is no icon.
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The primary info wrapper is AUTO_SIZE.
        final N4TemplateCellView primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoView.setLineSpacing(2);
        primaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCell.setContentView(primaryInfoView);
        firstRow.addCell(primaryInfoCell);
        final N4TemplateCellView primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryValueCell.setContentView(primaryValueView);
        firstRow.addCell(primaryValueCell);
        // Row one is added first.
        template.addRow(firstRow);
        // Row two has no null placeholder: no cell above spans into it.
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The secondary info wrapper is column one of row two.
        final N4TemplateCellView secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoView.setLineSpacing(2);
        secondaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCell.setContentView(secondaryInfoView);
        secondRow.addCell(secondaryInfoCell);
        final N4TemplateCellView secondaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryValueCell.setContentView(secondaryValueView);
        secondRow.addCell(secondaryValueCell);
        // Both rows are added.
        template.addRow(secondRow);
        // The provider updates the four content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object style, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                // The update-time content is recast.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
                // The temporal value and status level for primary info come from constants.
                primaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(model);
                primaryInfoBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryInfoView.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(model);
                primaryValueBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueView.setContent(primaryValueBuilder.getSpannableText());
                secondaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(model);
                secondaryInfoBuilder.appendValue(model.getSecondaryInfo(), null);
                secondaryInfoView.setContent(secondaryInfoBuilder.getSpannableText());
                secondaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The secondary value builder is the last of the four.
                final N4TemplatePortionBuilder secondaryValueBuilder = new N4TemplatePortionBuilder(model);
                secondaryValueBuilder.appendValue(model.getSecondaryValue(), null);
                secondaryValueView.setContent(secondaryValueBuilder.getSpannableText());
            }
        };
    }

    /**
     * Output single-line layout: one centred row of icon, primary info and primary value, in the
     * same arrangement as the single-line edit layouts.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(final N4TemplateRowAPI template, Object content, Object style, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        // The view context is used for three cells.
        final Context context = template.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The icon wrapper is FIX_SIZE and has no row span.
        final N4TemplateCellView iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCell.setContentView(iconView);
        // The icon is column one.
        row.addCell(iconCell);
        final N4TemplateCellView primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoView.setLineSpacing(2);
        // The text is centred rather than baseline aligned.
        primaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryInfoCell.setContentView(primaryInfoView);
        row.addCell(primaryInfoCell);
        final N4TemplateCellView primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value is centred as well.
        primaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryValueCell.setContentView(primaryValueView);
        row.addCell(primaryValueCell);
        // Only this row is added.
        template.addRow(row);
        // The provider fills iconView, primaryInfoView and primaryValueView.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object style, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                // Each update recasts content.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
                iconView.setIcon(model.getIconIdentifier());
                iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                primaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(model);
                primaryInfoBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryInfoView.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The primary value gets its own builder.
                final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(model);
                primaryValueBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueView.setContent(primaryValueBuilder.getSpannableText());
            }
        };
    }

    /**
     * One centred row of primary info and primary value, without an icon.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI template, Object content, Object style, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleSet) {
        // The view context is shared by both cells.
        final Context context = template.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
        final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The primary info wrapper is the first column.
        final N4TemplateCellView primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoView.setLineSpacing(2);
        // CENTER alignment is used for the single line.
        primaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryInfoCell.setContentView(primaryInfoView);
        row.addCell(primaryInfoCell);
        final N4TemplateCellView primaryValueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        // The value cell is centred too.
        primaryValueView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        primaryValueCell.setContentView(primaryValueView);
        row.addCell(primaryValueCell);
        // One row is added.
        template.addRow(row);
        // The provider writes the two views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object style, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                // The content argument is recast.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) content;
                primaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(model);
                primaryInfoBuilder.appendValue(model.getPrimaryInfo(), null);
                primaryInfoView.setContent(primaryInfoBuilder.getSpannableText());
                primaryValueView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // getPrimaryValue fills the value view.
                final N4TemplatePortionBuilder primaryValueBuilder = new N4TemplatePortionBuilder(model);
                primaryValueBuilder.appendValue(model.getPrimaryValue(), null);
                primaryValueView.setContent(primaryValueBuilder.getSpannableText());
            }
        };
    }


    /**
     * Sets up and returns provider which fills template with given types parameters types
     * Cell layout for DoubleLineTemplateValueWithIconAndValueColumn:
     * cell101 - contains iconIdentifier of DoubleLineTemplateValueWithIconAndValueColumn
     * cell102 - contains primaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell103 - contains primaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * cell202 - contains secondaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell203 - contains secondaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * @param api row API to which rows are added
     * @return instance of provider
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {

        // The view context is shared by the five content cells.
        Context context = api.getViewContext();
        // type is cast at build time, so a wrong item class fails before any row exists.
        final DoubleLineTemplateValueWithIconAndValueColumn type = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // cellCenterwrapIcon is the FIX_SIZE wrapper for the icon in column one.
        N4TemplateCellView cellCenterwrapIcon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellCenterwrapIcon.setContentView(cell101);
        // A span of two covers row two's first column, which is filled with null below.
        cellCenterwrapIcon.setRowSpan(2);

        // The icon wrapper is the first cell of row one.
        row.addCell(cellCenterwrapIcon);

        N4TemplateCellView cellFill = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell102 is the PRIMARY text cell in the AUTO_SIZE wrapper cellFill.
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell102.setLineSpacing(2);

        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill.setContentView(cell102);

        row.addCell(cellFill);

        N4TemplateCellView cellWrap = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell103 is the primary value cell in the CONTENT_SIZE wrapper cellWrap.
        final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        // The maximum value size is L, while the cell is built at M.
        cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap.setContentView(cell103);

        row.addCell(cellWrap);

        // Row one is added before row two is created.
        api.addRow(row);

        // row2 is a new row whose first slot sits under the spanning icon.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // empty slot below the icon, which spans both rows
        row2.addCell(null);

        N4TemplateCellView cellFill2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell202 is the secondary text, in the second column of row two.
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell202.setLineSpacing(2);

        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill2.setContentView(cell202);

        row2.addCell(cellFill2);

        N4TemplateCellView cellWrap2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell203 is the secondary value, in the third column of row two.
        final N4TemplateValueCellView cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap2.setContentView(cell203);

        row2.addCell(cellWrap2);

        // Both rows are added.
        api.addRow(row2);

        // The provider captures cell101 to cell203 and keeps no other state.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {
                // The update-time dataType is recast as model.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;
                {
                    cell101.setIcon(model.getIconIdentifier());

                    // The icon state level is chosen from constants only.
                    cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // Each cell's builder lives only inside its own block.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryInfo(), null);

                        cell102.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // A new builder carries the primary value.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryValue(), null);

                        cell103.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // A new builder carries the secondary info.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryInfo(), null);

                        cell202.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // A new builder carries the secondary value, the last of the four.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryValue(), null);

                        cell203.setContent(portionBuilder.getSpannableText());
                    }
                }
            }

        };
    }

    /**
     * Sets up and returns provider which fills template with given types parameters types
     * Cell layout for DoubleLineTemplateValueWithIconAndValueColumn:
     * cell101 - contains primaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell102 - contains primaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * cell201 - contains secondaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell202 - contains secondaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * @param api row API to which rows are added
     * @return instance of provider
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {

        // The view context is used for all four cells.
        Context context = api.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn type = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;

        // Row one starts with text because no icon column exists.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellFill = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell101 is the PRIMARY text in the first column.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell101.setLineSpacing(2);

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill.setContentView(cell101);

        row.addCell(cellFill);

        N4TemplateCellView cellWrap = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell102 is the primary value, built at M with a maximum of L.
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap.setContentView(cell102);

        row.addCell(cellWrap);

        // Row one is added first.
        api.addRow(row);

        // row2 has no null slot because nothing spans.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellFill2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell201 is the secondary text in row two's first column.
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell201.setLineSpacing(2);

        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill2.setContentView(cell201);

        row2.addCell(cellFill2);

        N4TemplateCellView cellWrap2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell202 is the secondary value.
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap2.setContentView(cell202);

        row2.addCell(cellWrap2);

        // Both rows are added.
        api.addRow(row2);

        // The provider fills the four captured cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {
                // The update-time dataType is recast.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;
                {
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // Each of the four blocks makes its own builder.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryInfo(), null);

                        cell101.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryValue(), null);

                        cell102.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryInfo(), null);

                        cell201.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // The last block fills cell202 with the secondary value.
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryValue(), null);

                        cell202.setContent(portionBuilder.getSpannableText());
                    }
                }
            }

        };
    }

    /**
     * Sets up and returns provider which fills template with given types parameters types
     * Cell layout for DoubleLineTemplateValueWithIconAndValueColumn:
     * cell101 - contains primaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * cell102 - contains primaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell201 - contains secondaryValue of DoubleLineTemplateValueWithIconAndValueColumn
     * cell202 - contains secondaryInfo of DoubleLineTemplateValueWithIconAndValueColumn
     * cell103 - contains iconIdentifier of DoubleLineTemplateValueWithIconAndValueColumn
     * @param api row API to which rows are added
     * @return instance of provider
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {

        // The view context is shared by the mirrored layout's cells.
        Context context = api.getViewContext();
        final DoubleLineTemplateValueWithIconAndValueColumn type = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;

        // Row one is built in the mirrored order: value, info, icon.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The CONTENT_SIZE value wrapper comes first in this layout.
        N4TemplateCellView cellWrap = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell101 is the primary value here, not an icon.
        final N4TemplateValueCellView cell101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        // The value is LEFT aligned, the reverse of the other layouts, so it sits against the
        // leading edge.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap.setContentView(cell101);

        row.addCell(cellWrap);

        N4TemplateCellView cellFill = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell102 holds primary info in the AUTO_SIZE middle column.
        final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        // The info text is RIGHT aligned, pushing it towards the icon on the right.
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell102.setLineSpacing(2);

        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill.setContentView(cell102);

        row.addCell(cellFill);

        // The icon wrapper is created last and becomes column three.
        N4TemplateCellView cellCenterwrapIcon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cell103 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

        cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellCenterwrapIcon.setContentView(cell103);
        // The icon spans both rows from the last column, so row two ends with null instead of
        // starting with it.
        cellCenterwrapIcon.setRowSpan(2);

        // The icon is the third cell of row one.
        row.addCell(cellCenterwrapIcon);

        // Row one is added before row two.
        api.addRow(row);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellWrap2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // cell201 is the secondary value, first in row two.
        final N4TemplateValueCellView cell201 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        // The secondary value is left aligned like the primary value.
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cell201.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);

        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellWrap2.setContentView(cell201);

        row2.addCell(cellWrap2);

        N4TemplateCellView cellFill2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell202 is the secondary info, right aligned.
        final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        // Right alignment mirrors the primary info above.
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        cell202.setLineSpacing(2);

        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellFill2.setContentView(cell202);

        row2.addCell(cellFill2);

        // empty slot below the icon, which spans both rows
        row2.addCell(null);

        // Row two is added with its trailing null slot.
        api.addRow(row2);

        // The provider maps the fields to the mirrored cells: values into cell101 and cell201,
        // info into cell102 and cell202, and the icon into cell103.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object dataType, Object templateConfiguration, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType testStyleSet) {
                // The update-time dataType is recast.
                DoubleLineTemplateValueWithIconAndValueColumn model = (DoubleLineTemplateValueWithIconAndValueColumn) dataType;
                {
                    cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        // The primary value goes into cell101, the leftmost cell.
                        portionBuilder.appendValue(model.getPrimaryValue(), null);

                        cell101.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getPrimaryInfo(), null);

                        cell102.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    // The icon identifier goes into cell103, the rightmost, spanning cell.
                    cell103.setIcon(model.getIconIdentifier());

                    cell103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                }
                {
                    cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        // The secondary value goes into cell201.
                        portionBuilder.appendValue(model.getSecondaryValue(), null);

                        cell201.setContent(portionBuilder.getSpannableText());
                    }
                }
                {
                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(model);

                        portionBuilder.appendValue(model.getSecondaryInfo(), null);

                        cell202.setContent(portionBuilder.getSpannableText());
                    }
                }
            }

        };
    }

	/**
	 * One row of a non-spanning icon and primary info for the output multi-column single-line
	 * context. Cell names give row and column, so cell_iconCell_1_1 is row one, column one.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// The view context is used for both cells.
		Context context = api.getViewContext();
		// The cast checks the item class at build time.
		DoubleLineTemplateValueWithIconAndValueColumn item = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
		// BEGIN Row 1
		final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 1.1
		N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The icon is built at size S; setIcon fills it later.
		final N4TemplateIconCellView cell_iconCell_1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_iconCell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_1_1.setContentView(cell_iconCell_1_1);
		// The icon has no row span since there is one row.
		row_1.addCell(cell_1_1);
		// END Cell 1.1


		// BEGIN Cell 1.2
		N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// cell_textCell_1_2 is the PRIMARY text.
		final N4TemplateTextCellView cell_textCell_1_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_textCell_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_1_2.setLineSpacing(2);
		cell_textCell_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_2.setContentView(cell_textCell_1_2);
		row_1.addCell(cell_1_2);
		// END Cell 1.2


		api.addRow(row_1);
		//END Row 1

		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The provider updates the icon and the text cell.
			@Override
			public void updateTemplate(Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

				// The update-time item is recast as object.
				DoubleLineTemplateValueWithIconAndValueColumn object = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
				// Fill data into row 1

				// Icon cell
				cell_iconCell_1_1.setIcon(object.getIconIdentifier());
				// The icon state level comes from constants.
				cell_iconCell_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Simple Value Template
				N4TemplateSpannable charSequence;
				// charSequence is declared first and then filled by getSpannableText, whose result
				// is assignable to N4TemplateSpannable.
				cell_textCell_1_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_1_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A new builder takes getPrimaryInfo.
				N4TemplatePortionBuilder builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getPrimaryInfo(), null);
				// The spannable is held in a local before setContent.
				charSequence = builderTemplate.getSpannableText();
				cell_textCell_1_2.setContent(charSequence);


			}
		};
	}

	/**
	 * A single primary info text cell in one row, without an icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// The view context is used for the single cell.
		Context context = api.getViewContext();
		DoubleLineTemplateValueWithIconAndValueColumn item = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
		// BEGIN Row 1
		final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 1.1
		N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// cell_textCell_1_1 is a PRIMARY text cell.
		final N4TemplateTextCellView cell_textCell_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_textCell_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_1_1.setLineSpacing(2);
		// TEXT_BASELINE is used even in this one-row layout.
		cell_textCell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_1.setContentView(cell_textCell_1_1);
		row_1.addCell(cell_1_1);
		// END Cell 1.1


		api.addRow(row_1);
		//END Row 1

		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The provider fills the one text cell.
			@Override
			public void updateTemplate(Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

				// The update-time item is recast.
				DoubleLineTemplateValueWithIconAndValueColumn object = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
				// Fill data into row 1

				// Simple Value Template
				N4TemplateSpannable charSequence;
				// The temporal value and status level come from constants.
				cell_textCell_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// getPrimaryInfo is the only field read.
				N4TemplatePortionBuilder builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getPrimaryInfo(), null);
				charSequence = builderTemplate.getSpannableText();
				cell_textCell_1_1.setContent(charSequence);


			}
		};
	}

	/**
	 * A spanning icon with primary info in row one and secondary info in row two, without value
	 * columns.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// The view context is shared by the three cells.
		Context context = api.getViewContext();
		DoubleLineTemplateValueWithIconAndValueColumn item = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
		// BEGIN Row 1
		final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 1.1
		N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The icon is built at size S.
		final N4TemplateIconCellView cell_iconCell_1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_iconCell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_1_1.setContentView(cell_iconCell_1_1);
		// The span of two is matched by row_2's null first cell.
		cell_1_1.setRowSpan(2);
		row_1.addCell(cell_1_1);
		// END Cell 1.1


		// BEGIN Cell 1.2
		N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The primary text sits in row one, column two.
		final N4TemplateTextCellView cell_textCell_1_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_textCell_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_1_2.setLineSpacing(2);
		cell_textCell_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_2.setContentView(cell_textCell_1_2);
		row_1.addCell(cell_1_2);
		// END Cell 1.2


		api.addRow(row_1);
		//END Row 1

		// BEGIN Row 2
		final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 2.1 Blank (covered by the icon spanning two rows)
		row_2.addCell(null);
		// END Cell 2.1 Blank


		// BEGIN Cell 2.2
		N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The secondary text sits in row two, column two, after the null slot.
		final N4TemplateTextCellView cell_textCell_2_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_textCell_2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_2_2.setLineSpacing(2);
		cell_textCell_2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_2.setContentView(cell_textCell_2_2);
		row_2.addCell(cell_2_2);
		// END Cell 2.2


		api.addRow(row_2);
		//END Row 2

		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The provider fills the icon and two text cells.
			@Override
			public void updateTemplate(Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

				// The update-time item is recast.
				DoubleLineTemplateValueWithIconAndValueColumn object = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
				// Fill data into row 1

				// Icon cell
				cell_iconCell_1_1.setIcon(object.getIconIdentifier());
				// The icon state level is chosen from constants.
				cell_iconCell_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Simple Value Template
				N4TemplateSpannable charSequence;
				cell_textCell_1_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_1_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// The first builder takes primary info.
				N4TemplatePortionBuilder builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getPrimaryInfo(), null);
				charSequence = builderTemplate.getSpannableText();
				cell_textCell_1_2.setContent(charSequence);


				// Simple Value Template
				N4TemplateSpannable charSequence2;
				cell_textCell_2_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_2_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// builderTemplate is pointed at a new builder, so secondary info does not go into
				// the one already holding primary info.
				builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getSecondaryInfo(), null);
				charSequence2 = builderTemplate.getSpannableText();
				cell_textCell_2_2.setContent(charSequence2);


			}
		};
	}

	/**
	 * Primary info stacked over secondary info, each alone in its row, without an icon.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// The view context is used for both cells.
		Context context = api.getViewContext();
		DoubleLineTemplateValueWithIconAndValueColumn item = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
		// BEGIN Row 1
		final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 1.1
		N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// cell_textCell_1_1 holds primary info.
		final N4TemplateTextCellView cell_textCell_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_textCell_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_1_1.setLineSpacing(2);
		cell_textCell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_1.setContentView(cell_textCell_1_1);
		row_1.addCell(cell_1_1);
		// END Cell 1.1


		api.addRow(row_1);
		//END Row 1

		// BEGIN Row 2
		final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 2.1
		N4TemplateCellView cell_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// cell_textCell_2_1 holds secondary info; no placeholder precedes it since nothing spans.
		final N4TemplateTextCellView cell_textCell_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_textCell_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_2_1.setLineSpacing(2);
		cell_textCell_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_1.setContentView(cell_textCell_2_1);
		row_2.addCell(cell_2_1);
		// END Cell 2.1


		api.addRow(row_2);
		//END Row 2

		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The provider fills both text cells.
			@Override
			public void updateTemplate(Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

				// The update-time item is recast.
				DoubleLineTemplateValueWithIconAndValueColumn object = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
				// Fill data into row 1

				// Simple Value Template
				N4TemplateSpannable charSequence;
				cell_textCell_1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// The first builder takes primary info.
				N4TemplatePortionBuilder builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getPrimaryInfo(), null);
				charSequence = builderTemplate.getSpannableText();
				cell_textCell_1_1.setContent(charSequence);


				// Simple Value Template
				N4TemplateSpannable charSequence2;
				cell_textCell_2_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_2_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A new builder replaces the first one for secondary info.
				builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getSecondaryInfo(), null);
				charSequence2 = builderTemplate.getSpannableText();
				cell_textCell_2_1.setContent(charSequence2);


			}
		};
	}

	/**
	 * Output summary layout with the full five cells. Cell names give row and column, with text
	 * and value cells kept apart by their names.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI api, Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

		// The view context is shared by the five cells.
		Context context = api.getViewContext();
		DoubleLineTemplateValueWithIconAndValueColumn item = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
		// BEGIN Row 1
		final N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 1.1
		N4TemplateCellView cell_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The icon content cell is at row one, column one.
		final N4TemplateIconCellView cell_iconCell_1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
		cell_iconCell_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_1_1.setContentView(cell_iconCell_1_1);
		// The icon spans two rows; row_2 therefore starts with null.
		cell_1_1.setRowSpan(2);
		row_1.addCell(cell_1_1);
		// END Cell 1.1


		// BEGIN Cell 1.2
		N4TemplateCellView cell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell_textCell_1_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell_textCell_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_1_2.setLineSpacing(2);
		cell_textCell_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_2.setContentView(cell_textCell_1_2);
		row_1.addCell(cell_1_2);
		// END Cell 1.2


		// BEGIN Cell 1.3
		N4TemplateCellView cell_1_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// cell_valueCell_1_3 is the primary value, built at M with a maximum of L.
		final N4TemplateValueCellView cell_valueCell_1_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell_valueCell_1_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// Cap at size L.
		cell_valueCell_1_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell_valueCell_1_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_3.setContentView(cell_valueCell_1_3);
		row_1.addCell(cell_1_3);
		// END Cell 1.3


		api.addRow(row_1);
		//END Row 1

		// BEGIN Row 2
		final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// BEGIN Cell 2.1 Blank (covered by the icon spanning two rows)
		row_2.addCell(null);
		// END Cell 2.1 Blank


		// BEGIN Cell 2.2
		N4TemplateCellView cell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// cell_textCell_2_2 is the secondary text.
		final N4TemplateTextCellView cell_textCell_2_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell_textCell_2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_textCell_2_2.setLineSpacing(2);
		cell_textCell_2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_2.setContentView(cell_textCell_2_2);
		row_2.addCell(cell_2_2);
		// END Cell 2.2


		// BEGIN Cell 2.3
		N4TemplateCellView cell_2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// cell_valueCell_2_3 is the secondary value.
		final N4TemplateValueCellView cell_valueCell_2_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell_valueCell_2_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_valueCell_2_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell_valueCell_2_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_3.setContentView(cell_valueCell_2_3);
		row_2.addCell(cell_2_3);
		// END Cell 2.3


		api.addRow(row_2);
		//END Row 2

		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The provider fills all five captured cells.
			@Override
			public void updateTemplate(Object initParam, Object initAlter, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

				// The update-time item is recast.
				DoubleLineTemplateValueWithIconAndValueColumn object = (DoubleLineTemplateValueWithIconAndValueColumn) initParam;
				// Fill data into row 1

				// Icon cell
				cell_iconCell_1_1.setIcon(object.getIconIdentifier());
				cell_iconCell_1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// Simple Value Template
				N4TemplateSpannable charSequence;
				cell_textCell_1_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_1_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// builderTemplate first carries primary info.
				N4TemplatePortionBuilder builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getPrimaryInfo(), null);
				charSequence = builderTemplate.getSpannableText();
				cell_textCell_1_2.setContent(charSequence);


				// Simple Value Template
				N4TemplateSpannable charSequence2;
				cell_valueCell_1_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_valueCell_1_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// builderTemplate2 is a separate builder for the primary value.
				N4TemplatePortionBuilder builderTemplate2 = new N4TemplatePortionBuilder(object);
				builderTemplate2.appendValue(object.getPrimaryValue(), null);
				charSequence2 = builderTemplate2.getSpannableText();
				cell_valueCell_1_3.setContent(charSequence2);


				// Simple Value Template
				N4TemplateSpannable charSequence3;
				cell_textCell_2_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_textCell_2_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// builderTemplate is pointed at a new builder for secondary info instead of
				// appending to the primary one.
				builderTemplate = new N4TemplatePortionBuilder(object);
				builderTemplate.appendValue(object.getSecondaryInfo(), null);
				charSequence3 = builderTemplate.getSpannableText();
				cell_textCell_2_2.setContent(charSequence3);


				// Simple Value Template
				N4TemplateSpannable charSequence4;
				cell_valueCell_2_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_valueCell_2_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// builderTemplate4 carries the secondary value; all four text and value cells now
				// hold current data.
				N4TemplatePortionBuilder builderTemplate4 = new N4TemplatePortionBuilder(object);
				builderTemplate4.appendValue(object.getSecondaryValue(), null);
				charSequence4 = builderTemplate4.getSpannableText();
				cell_valueCell_2_3.setContent(charSequence4);


			}
		};
	}


  // OUTPUT_LABEL
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(
      N4TemplateRowAPI rowAPI,
      Object model,
      Object viewModelSettings,
      N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleConfiguration) {

    // The view context is passed to each cell view and content cell of the label layout.
    Context context = rowAPI.getViewContext();
    // The item class is checked here before any row is built.
    DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;

// Row configuration for Row1
    final N4TemplateRow row1cells = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

// Configuration of Row1Cell1 of Row1
    N4TemplateCellView row1cell1;

    // row1cell1 is the FIX_SIZE wrapper for the icon.
    row1cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);

// Configuration of IconCell for Row1 and Cell1
    final N4TemplateIconCellView iconCell;
    // The icon content cell is built at size S.
    iconCell = new N4TemplateIconCellView(context,N4TemplateCellIconAPI.CellSize.S, "null");
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
// Add cell to row
    row1cell1.setContentView(iconCell);
    // The icon wrapper spans two rows; row2cells gets a null first cell to match.
    row1cell1.setRowSpan(2);
    row1cells.addCell(row1cell1);

// Configuration of Row1Cell2 of Row1
    N4TemplateCellView row1cell2;

    row1cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of PrimaryInfoCell for Row1 and Cell2
    final N4TemplateTextCellView primaryInfoCell;
    // primaryInfoCell is a PRIMARY text cell of size M.
    primaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryInfoCell.setLineSpacing(2);
    primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell2.setContentView(primaryInfoCell);
    row1cells.addCell(row1cell2);

// Configuration of Row1Cell3 of Row1
    N4TemplateCellView row1cell3;

    row1cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of PrimaryValueCell for Row1 and Cell3
    final N4TemplateValueCellView primaryValueCell;
    // primaryValueCell is built at M with a maximum of L, right aligned.
    primaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell3.setContentView(primaryValueCell);
    row1cells.addCell(row1cell3);

// Add row to API
    rowAPI.addRow(row1cells);

// Row configuration for Row2
    final N4TemplateRow row2cells = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

// Configuration of Row2Cell1 of Row2
    row2cells.addCell(null);

// Configuration of Row2Cell2 of Row2
    N4TemplateCellView row2cell2;

    row2cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of SecondaryInfoCell for Row2 and Cell2
    final N4TemplateTextCellView secondaryInfoCell;
    // secondaryInfoCell repeats the primary info settings with SECONDARY formatting.
    secondaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryInfoCell.setLineSpacing(2);
    secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell2.setContentView(secondaryInfoCell);
    row2cells.addCell(row2cell2);

// Configuration of Row2Cell3 of Row2
    N4TemplateCellView row2cell3;

    row2cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of SecondaryValueCell for Row2 and Cell3
    final N4TemplateValueCellView secondaryValueCell;
    // secondaryValueCell repeats the primary value settings with SECONDARY formatting.
    secondaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell3.setContentView(secondaryValueCell);
    row2cells.addCell(row2cell3);

// Add row to API
    rowAPI.addRow(row2cells);


    // The provider writes into the five final content cells.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object model, Object viewModelSettings, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleConfiguration) {
        // The update-time model is recast and shadows the build-time typedModel.
        DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;
      // The icon identifier comes from the current model.
      iconCell.setIcon(typedModel.getIconIdentifier());
      iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // Each field gets its own portion builder, starting with primary info.
      N4TemplatePortionBuilder primaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryInfoPortionBuilder.appendValue(typedModel.getPrimaryInfo(),null);
      primaryInfoCell.setContent(primaryInfoPortionBuilder.getSpannableText());
      primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryValuePortionBuilder.appendValue(typedModel.getPrimaryValue(),null);
      primaryValueCell.setContent(primaryValuePortionBuilder.getSpannableText());
      secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder secondaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryInfoPortionBuilder.appendValue(typedModel.getSecondaryInfo(),null);
      secondaryInfoCell.setContent(secondaryInfoPortionBuilder.getSpannableText());
      secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      // The secondary value builder completes the label update.
      N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryValuePortionBuilder.appendValue(typedModel.getSecondaryValue(),null);
      secondaryValueCell.setContent(secondaryValuePortionBuilder.getSpannableText());
      }
    };
  }

  // OUTPUT_BUTTON
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(
      N4TemplateRowAPI rowAPI,
      Object model,
      Object viewModelSettings,
      N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleConfiguration) {

    // Button layout: the same five cells as OUTPUT_LABEL, except that both rows are created with
    // RowSpacing.S rather than RowSpacing.M.
    Context context = rowAPI.getViewContext();
    // A wrong item class fails here at build time.
    DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;

// Row configuration for Row1
    final N4TemplateRow row1cells = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

// Configuration of Row1Cell1 of Row1
    N4TemplateCellView row1cell1;

    // The icon wrapper goes into the first row, which uses the smaller S spacing.
    row1cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);

// Configuration of IconCell for Row1 and Cell1
    final N4TemplateIconCellView iconCell;
    iconCell = new N4TemplateIconCellView(context,N4TemplateCellIconAPI.CellSize.S, "null");
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
// Add cell to row
    row1cell1.setContentView(iconCell);
    // The span covers row two, which is also built with spacing S.
    row1cell1.setRowSpan(2);
    row1cells.addCell(row1cell1);

// Configuration of Row1Cell2 of Row1
    N4TemplateCellView row1cell2;

    row1cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of PrimaryInfoCell for Row1 and Cell2
    final N4TemplateTextCellView primaryInfoCell;
    // The primary info text matches the label layout.
    primaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryInfoCell.setLineSpacing(2);
    primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell2.setContentView(primaryInfoCell);
    row1cells.addCell(row1cell2);

// Configuration of Row1Cell3 of Row1
    N4TemplateCellView row1cell3;

    row1cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of PrimaryValueCell for Row1 and Cell3
    final N4TemplateValueCellView primaryValueCell;
    // The primary value cell is built at M with a maximum of L.
    primaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell3.setContentView(primaryValueCell);
    row1cells.addCell(row1cell3);

// Add row to API
    rowAPI.addRow(row1cells);

// Row configuration for Row2
    final N4TemplateRow row2cells = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

// Configuration of Row2Cell1 of Row2
    row2cells.addCell(null);

// Configuration of Row2Cell2 of Row2
    N4TemplateCellView row2cell2;

    // The second row's wrapper follows its null slot.
    row2cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of SecondaryInfoCell for Row2 and Cell2
    final N4TemplateTextCellView secondaryInfoCell;
    secondaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryInfoCell.setLineSpacing(2);
    secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell2.setContentView(secondaryInfoCell);
    row2cells.addCell(row2cell2);

// Configuration of Row2Cell3 of Row2
    N4TemplateCellView row2cell3;

    row2cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of SecondaryValueCell for Row2 and Cell3
    final N4TemplateValueCellView secondaryValueCell;
    // The secondary value cell completes row two.
    secondaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell3.setContentView(secondaryValueCell);
    row2cells.addCell(row2cell3);

// Add row to API
    rowAPI.addRow(row2cells);


    // The provider body is the same as the label layout's.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object model, Object viewModelSettings, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleConfiguration) {
        // The update-time model is recast.
        DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;
      iconCell.setIcon(typedModel.getIconIdentifier());
      iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // Primary info gets its own builder.
      N4TemplatePortionBuilder primaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryInfoPortionBuilder.appendValue(typedModel.getPrimaryInfo(),null);
      primaryInfoCell.setContent(primaryInfoPortionBuilder.getSpannableText());
      primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryValuePortionBuilder.appendValue(typedModel.getPrimaryValue(),null);
      primaryValueCell.setContent(primaryValuePortionBuilder.getSpannableText());
      secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder secondaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryInfoPortionBuilder.appendValue(typedModel.getSecondaryInfo(),null);
      secondaryInfoCell.setContent(secondaryInfoPortionBuilder.getSpannableText());
      secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      // The secondary value builder is the last.
      N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryValuePortionBuilder.appendValue(typedModel.getSecondaryValue(),null);
      secondaryValueCell.setContent(secondaryValuePortionBuilder.getSpannableText());
      }
    };
  }

  // OUTPUT_FOOTER
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(
      N4TemplateRowAPI rowAPI,
      Object model,
      Object viewModelSettings,
      N4TemplateBoxType boxType,
      N4BasicTemplateStyleSetType styleConfiguration) {

    // Footer layout identical to OUTPUT_LABEL, with RowSpacing.M for both rows.
    Context context = rowAPI.getViewContext();
    // A wrong item class fails here.
    DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;

// Row configuration for Row1
    final N4TemplateRow row1cells = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

// Configuration of Row1Cell1 of Row1
    N4TemplateCellView row1cell1;

    // The icon wrapper is FIX_SIZE.
    row1cell1 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);

// Configuration of IconCell for Row1 and Cell1
    final N4TemplateIconCellView iconCell;
    iconCell = new N4TemplateIconCellView(context,N4TemplateCellIconAPI.CellSize.S, "null");
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
// Add cell to row
    row1cell1.setContentView(iconCell);
    // The icon spans two rows; row two's null slot matches it.
    row1cell1.setRowSpan(2);
    row1cells.addCell(row1cell1);

// Configuration of Row1Cell2 of Row1
    N4TemplateCellView row1cell2;

    row1cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of PrimaryInfoCell for Row1 and Cell2
    final N4TemplateTextCellView primaryInfoCell;
    // Primary info is a PRIMARY text cell.
    primaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    primaryInfoCell.setLineSpacing(2);
    primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell2.setContentView(primaryInfoCell);
    row1cells.addCell(row1cell2);

// Configuration of Row1Cell3 of Row1
    N4TemplateCellView row1cell3;

    row1cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of PrimaryValueCell for Row1 and Cell3
    final N4TemplateValueCellView primaryValueCell;
    // The primary value is built at M with a maximum of L.
    primaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row1cell3.setContentView(primaryValueCell);
    row1cells.addCell(row1cell3);

// Add row to API
    rowAPI.addRow(row1cells);

// Row configuration for Row2
    final N4TemplateRow row2cells = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

// Configuration of Row2Cell1 of Row2
    row2cells.addCell(null);

// Configuration of Row2Cell2 of Row2
    N4TemplateCellView row2cell2;

    row2cell2 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);

// Configuration of SecondaryInfoCell for Row2 and Cell2
    final N4TemplateTextCellView secondaryInfoCell;
    // Secondary info uses SECONDARY formatting.
    secondaryInfoCell = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    secondaryInfoCell.setLineSpacing(2);
    secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell2.setContentView(secondaryInfoCell);
    row2cells.addCell(row2cell2);

// Configuration of Row2Cell3 of Row2
    N4TemplateCellView row2cell3;

    row2cell3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);

// Configuration of SecondaryValueCell for Row2 and Cell3
    final N4TemplateValueCellView secondaryValueCell;
    // Secondary value uses SECONDARY formatting.
    secondaryValueCell = new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
// Add cell to row
    row2cell3.setContentView(secondaryValueCell);
    row2cells.addCell(row2cell3);

// Add row to API
    rowAPI.addRow(row2cells);


    // The provider fills the five captured cells.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object model, Object viewModelSettings, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleConfiguration) {
        // The update-time model is recast.
        DoubleLineTemplateValueWithIconAndValueColumn typedModel = (DoubleLineTemplateValueWithIconAndValueColumn) model;
      iconCell.setIcon(typedModel.getIconIdentifier());
      iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // The primary info builder.
      N4TemplatePortionBuilder primaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryInfoPortionBuilder.appendValue(typedModel.getPrimaryInfo(),null);
      primaryInfoCell.setContent(primaryInfoPortionBuilder.getSpannableText());
      primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder primaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      primaryValuePortionBuilder.appendValue(typedModel.getPrimaryValue(),null);
      primaryValueCell.setContent(primaryValuePortionBuilder.getSpannableText());
      secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder secondaryInfoPortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryInfoPortionBuilder.appendValue(typedModel.getSecondaryInfo(),null);
      secondaryInfoCell.setContent(secondaryInfoPortionBuilder.getSpannableText());
      secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,  TemporalValue.NONE, TemporalValue.NONE));
      secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,  StatusLevel.NONE, StatusLevel.NONE));
      // The secondary value builder.
      N4TemplatePortionBuilder secondaryValuePortionBuilder = new N4TemplatePortionBuilder(typedModel);
      secondaryValuePortionBuilder.appendValue(typedModel.getSecondaryValue(),null);
      secondaryValueCell.setContent(secondaryValuePortionBuilder.getSpannableText());
      }
    };
  }

    /**
     * Anchor layout with the full five cells. Cell variables are named cellColumn_counter, so
     * cell1_1 is the icon, cell2_2 and cell4_3 are row one's text and value, and cell2_5 and
     * cell4_6 are row two's.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI parent, Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The view context is shared by all cells.
        Context context = parent.getViewContext();
        // The cast checks the item class at build time.
        DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
        // The row is declared outside the block so that parent.addRow can use it after the block
        // ends.
        N4TemplateRow n4TemplateRow0;
        // The three row-one content cells are final and assigned inside the block, which Java's
        // definite assignment allows because each is assigned exactly once.
        final N4TemplateIconCellView cell1_1;
        final N4TemplateTextCellView cell2_2;
        final N4TemplateValueCellView cell4_3;
        {
            // Row one is built inside a block whose wrapper locals go out of scope afterwards.
            n4TemplateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            cell1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(cell1_1);
            // The icon spans two rows; n4TemplateRow1 starts with null to match.
            n4TemplateCellView1.setRowSpan(2);
            n4TemplateRow0.addCell(n4TemplateCellView1);
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_2.setLineSpacing(2);
            cell2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView2.setContentView(cell2_2);
            n4TemplateRow0.addCell(n4TemplateCellView2);
            N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell4_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell4_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell4_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell4_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView3.setContentView(cell4_3);
            n4TemplateRow0.addCell(n4TemplateCellView3);
        }
        // Row one is added after its block completes.
        parent.addRow(n4TemplateRow0);

        // The row-two variables are declared before their block for the same reason.
        N4TemplateRow n4TemplateRow1;
        final N4TemplateTextCellView cell2_5;
        final N4TemplateValueCellView cell4_6;
        {
            // Row two is built in its own block.
            n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // A null first slot sits under the spanning icon.
            n4TemplateRow1.addCell(null);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell2_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_5.setLineSpacing(2);
            cell2_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView1.setContentView(cell2_5);
            n4TemplateRow1.addCell(n4TemplateCellView1);
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell4_6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell4_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell4_6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell4_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView2.setContentView(cell4_6);
            n4TemplateRow1.addCell(n4TemplateCellView2);
        }
        // Row two is added.
        parent.addRow(n4TemplateRow1);

        // The provider captures the five final content cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update-time template is recast, shadowing the build-time variable.
                DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
                cell1_1.setIcon(doubleLineTemplateValueWithIconAndValueColumn.getIconIdentifier());

                // The icon state level comes from constants only.
                cell1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell2_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Primary info gets builder 1; the builder numbers skip values but each names a
                // distinct builder.
                N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder1.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getPrimaryInfo(), null);
                cell2_2.setContent(n4TemplatePortionBuilder1.getSpannableText());

                cell4_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder3.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getPrimaryValue(), null);
                cell4_3.setContent(n4TemplatePortionBuilder3.getSpannableText());

                cell2_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder6 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder6.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getSecondaryInfo(), null);
                cell2_5.setContent(n4TemplatePortionBuilder6.getSpannableText());

                cell4_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder8 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder8.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getSecondaryValue(), null);
                cell4_6.setContent(n4TemplatePortionBuilder8.getSpannableText());
            }
        };
    }

    /**
     * List layout identical to OUTPUT_ANCHOR, with the same cell names and block structure.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI parent, Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = parent.getViewContext();
        DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
        // The row is declared before its building block so that it can be added afterwards.
        N4TemplateRow n4TemplateRow0;
        final N4TemplateIconCellView cell1_1;
        final N4TemplateTextCellView cell2_2;
        final N4TemplateValueCellView cell4_3;
        {
            // Row one is built in a scoped block.
            n4TemplateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            cell1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(cell1_1);
            // The icon spans two rows.
            n4TemplateCellView1.setRowSpan(2);
            n4TemplateRow0.addCell(n4TemplateCellView1);
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_2.setLineSpacing(2);
            cell2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView2.setContentView(cell2_2);
            n4TemplateRow0.addCell(n4TemplateCellView2);
            N4TemplateCellView n4TemplateCellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell4_3 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            cell4_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell4_3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell4_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView3.setContentView(cell4_3);
            n4TemplateRow0.addCell(n4TemplateCellView3);
        }
        // Row one is added.
        parent.addRow(n4TemplateRow0);

        N4TemplateRow n4TemplateRow1;
        final N4TemplateTextCellView cell2_5;
        final N4TemplateValueCellView cell4_6;
        {
            n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // The null slot under the icon.
            n4TemplateRow1.addCell(null);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell2_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_5.setLineSpacing(2);
            cell2_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView1.setContentView(cell2_5);
            n4TemplateRow1.addCell(n4TemplateCellView1);
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            cell4_6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            cell4_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell4_6.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell4_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView2.setContentView(cell4_6);
            n4TemplateRow1.addCell(n4TemplateCellView2);
        }
        // Row two is added.
        parent.addRow(n4TemplateRow1);

        // The provider fills the five captured cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update-time template is recast.
                DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
                cell1_1.setIcon(doubleLineTemplateValueWithIconAndValueColumn.getIconIdentifier());

                cell1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell2_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Primary info gets its own builder.
                N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder1.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getPrimaryInfo(), null);
                cell2_2.setContent(n4TemplatePortionBuilder1.getSpannableText());

                cell4_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder3.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getPrimaryValue(), null);
                cell4_3.setContent(n4TemplatePortionBuilder3.getSpannableText());

                cell2_5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder6 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder6.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getSecondaryInfo(), null);
                cell2_5.setContent(n4TemplatePortionBuilder6.getSpannableText());

                cell4_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder8 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder8.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getSecondaryValue(), null);
                cell4_6.setContent(n4TemplatePortionBuilder8.getSpannableText());
            }
        };
    }

    /**
     * List multi-column layout: a spanning icon with primary info, and secondary info beneath,
     * with no value column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI parent, Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = parent.getViewContext();
        DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
        // Row one is declared before its block so that it can be added after it.
        N4TemplateRow n4TemplateRow0;
        final N4TemplateIconCellView cell1_1;
        // cell2_2 holds primary info; there is no value cell in this layout.
        final N4TemplateTextCellView cell2_2;
        {
            n4TemplateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            cell1_1 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            cell1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            n4TemplateCellView1.setContentView(cell1_1);
            // The icon spans two rows; row two gets a null first slot.
            n4TemplateCellView1.setRowSpan(2);
            n4TemplateRow0.addCell(n4TemplateCellView1);
            N4TemplateCellView n4TemplateCellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            cell2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_2.setLineSpacing(2);
            cell2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView2.setContentView(cell2_2);
            n4TemplateRow0.addCell(n4TemplateCellView2);
        }
        // Row one is added with two cells.
        parent.addRow(n4TemplateRow0);

        N4TemplateRow n4TemplateRow1;
        // cell2_3 holds secondary info.
        final N4TemplateTextCellView cell2_3;
        {
            n4TemplateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // The null slot keeps cell2_3 in the second column.
            n4TemplateRow1.addCell(null);
            N4TemplateCellView n4TemplateCellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            cell2_3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            cell2_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell2_3.setLineSpacing(2);
            cell2_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            n4TemplateCellView1.setContentView(cell2_3);
            n4TemplateRow1.addCell(n4TemplateCellView1);
        }
        // Row two is added.
        parent.addRow(n4TemplateRow1);

        // The provider fills the icon and the two text cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object template, Object userTemplateData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update-time template is recast.
                DoubleLineTemplateValueWithIconAndValueColumn doubleLineTemplateValueWithIconAndValueColumn = (DoubleLineTemplateValueWithIconAndValueColumn) template;
                cell1_1.setIcon(doubleLineTemplateValueWithIconAndValueColumn.getIconIdentifier());

                cell1_1.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                cell2_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder1.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getPrimaryInfo(), null);
                cell2_2.setContent(n4TemplatePortionBuilder1.getSpannableText());

                cell2_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Secondary info fills cell2_3; values are not read.
                N4TemplatePortionBuilder n4TemplatePortionBuilder5 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIconAndValueColumn);
                n4TemplatePortionBuilder5.appendValue(doubleLineTemplateValueWithIconAndValueColumn.getSecondaryInfo(), null);
                cell2_3.setContent(n4TemplatePortionBuilder5.getSpannableText());
            }
        };
    }


    /**
     * Notification layout with the full five cells. Local names give field, row and column, for
     * example primaryValue_0_2 for row zero, column two.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // The view context is shared by all cells.
        final Context templateModelContext = n4TemplateRowAPI.getViewContext();

		// The item class is checked at build time.
		final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

		// row0 is the first row and has medium spacing.
		N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		N4TemplateCellView icon_0_0Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.FIX_SIZE );
        final N4TemplateIconCellView icon_0_0_N4TemplateIconCellView = new N4TemplateIconCellView( templateModelContext, N4TemplateCellIconAPI.CellSize.S, "null" );
        icon_0_0_N4TemplateIconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		icon_0_0Cell.setContentView( icon_0_0_N4TemplateIconCellView );
		// The icon spans two rows; row1 gets a null first slot to match.
		icon_0_0Cell.setRowSpan(2);
		row0.addCell( icon_0_0Cell );
		N4TemplateCellView primaryInfo_0_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView primaryInfo_0_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        primaryInfo_0_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_0_1_N4TemplateTextCellView.setLineSpacing(2);
        primaryInfo_0_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfo_0_1Cell.setContentView( primaryInfo_0_1_N4TemplateTextCellView );
		row0.addCell( primaryInfo_0_1Cell );
		N4TemplateCellView primaryValue_0_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView primaryValue_0_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
        primaryValue_0_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_0_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue_0_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValue_0_2Cell.setContentView( primaryValue_0_2_N4TemplateValueCellView );
		row0.addCell( primaryValue_0_2Cell );
		// Row zero is added before row one is built.
		n4TemplateRowAPI.addRow( row0 );
		// row1 is the second row.
		N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// the icon of the first row spans into this row, so its first cell stays empty
		row1.addCell( null );
		N4TemplateCellView secondaryInfo_1_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView secondaryInfo_1_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
        secondaryInfo_1_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo_1_1_N4TemplateTextCellView.setLineSpacing(2);
        secondaryInfo_1_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfo_1_1Cell.setContentView( secondaryInfo_1_1_N4TemplateTextCellView );
		row1.addCell( secondaryInfo_1_1Cell );
		N4TemplateCellView secondaryValue_1_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView secondaryValue_1_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
        secondaryValue_1_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue_1_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValue_1_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValue_1_2Cell.setContentView( secondaryValue_1_2_N4TemplateValueCellView );
		row1.addCell( secondaryValue_1_2Cell );
		// Row one is added.
		n4TemplateRowAPI.addRow( row1 );
		// The provider captures the five final content views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
               // The update-time rawData is recast.
               final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

                    icon_0_0_N4TemplateIconCellView.setIcon(iconAndValueTransferObject.getIconIdentifier());
                    // The icon state level comes from constants.
                    icon_0_0_N4TemplateIconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               // Each field gets its own builder, starting with primary info.
               N4TemplatePortionBuilder primaryInfo_0_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryInfo_0_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryInfo(), null);
                    primaryInfo_0_1_N4TemplateTextCellView.setContent(primaryInfo_0_1_N4TemplatePortionBuilder.getSpannableText());
                    primaryValue_0_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValue_0_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder primaryValue_0_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryValue_0_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryValue(), null);
                    primaryValue_0_2_N4TemplateValueCellView.setContent(primaryValue_0_2_N4TemplatePortionBuilder.getSpannableText());
                    secondaryInfo_1_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfo_1_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryInfo_1_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryInfo_1_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryInfo(), null);
                    secondaryInfo_1_1_N4TemplateTextCellView.setContent(secondaryInfo_1_1_N4TemplatePortionBuilder.getSpannableText());
                    secondaryValue_1_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValue_1_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryValue_1_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryValue_1_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryValue(), null);
                    secondaryValue_1_2_N4TemplateValueCellView.setContent(secondaryValue_1_2_N4TemplatePortionBuilder.getSpannableText());
			}
		};
     }

    /**
     * Pixel grid item layout, a copy of the notification layout down to the variable names.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context templateModelContext = n4TemplateRowAPI.getViewContext();

		// The item class is checked at build time.
		final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

		N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		N4TemplateCellView icon_0_0Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.FIX_SIZE );
        final N4TemplateIconCellView icon_0_0_N4TemplateIconCellView = new N4TemplateIconCellView( templateModelContext, N4TemplateCellIconAPI.CellSize.S, "null" );
        icon_0_0_N4TemplateIconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		icon_0_0Cell.setContentView( icon_0_0_N4TemplateIconCellView );
		// The icon spans two rows.
		icon_0_0Cell.setRowSpan(2);
		row0.addCell( icon_0_0Cell );
		N4TemplateCellView primaryInfo_0_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView primaryInfo_0_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        primaryInfo_0_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_0_1_N4TemplateTextCellView.setLineSpacing(2);
        primaryInfo_0_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfo_0_1Cell.setContentView( primaryInfo_0_1_N4TemplateTextCellView );
		row0.addCell( primaryInfo_0_1Cell );
		N4TemplateCellView primaryValue_0_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView primaryValue_0_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
        primaryValue_0_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_0_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue_0_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValue_0_2Cell.setContentView( primaryValue_0_2_N4TemplateValueCellView );
		row0.addCell( primaryValue_0_2Cell );
		// Row zero is added first.
		n4TemplateRowAPI.addRow( row0 );
		N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// the icon of the first row spans into this row, so its first cell stays empty
		row1.addCell( null );
		N4TemplateCellView secondaryInfo_1_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView secondaryInfo_1_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
        secondaryInfo_1_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo_1_1_N4TemplateTextCellView.setLineSpacing(2);
        secondaryInfo_1_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfo_1_1Cell.setContentView( secondaryInfo_1_1_N4TemplateTextCellView );
		row1.addCell( secondaryInfo_1_1Cell );
		N4TemplateCellView secondaryValue_1_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView secondaryValue_1_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
        secondaryValue_1_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue_1_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValue_1_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValue_1_2Cell.setContentView( secondaryValue_1_2_N4TemplateValueCellView );
		row1.addCell( secondaryValue_1_2Cell );
		// Row one is added.
		n4TemplateRowAPI.addRow( row1 );
		// The provider fills the five captured views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
               // The update-time rawData is recast.
               final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

                    icon_0_0_N4TemplateIconCellView.setIcon(iconAndValueTransferObject.getIconIdentifier());
                    icon_0_0_N4TemplateIconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               // Primary info gets its own builder.
               N4TemplatePortionBuilder primaryInfo_0_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryInfo_0_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryInfo(), null);
                    primaryInfo_0_1_N4TemplateTextCellView.setContent(primaryInfo_0_1_N4TemplatePortionBuilder.getSpannableText());
                    primaryValue_0_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValue_0_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder primaryValue_0_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryValue_0_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryValue(), null);
                    primaryValue_0_2_N4TemplateValueCellView.setContent(primaryValue_0_2_N4TemplatePortionBuilder.getSpannableText());
                    secondaryInfo_1_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfo_1_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryInfo_1_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryInfo_1_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryInfo(), null);
                    secondaryInfo_1_1_N4TemplateTextCellView.setContent(secondaryInfo_1_1_N4TemplatePortionBuilder.getSpannableText());
                    secondaryValue_1_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValue_1_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryValue_1_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryValue_1_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryValue(), null);
                    secondaryValue_1_2_N4TemplateValueCellView.setContent(secondaryValue_1_2_N4TemplatePortionBuilder.getSpannableText());
			}
		};
     }

    /**
     * Menu item layout, also a copy of the notification layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        final Context templateModelContext = n4TemplateRowAPI.getViewContext();

		// The item class is checked at build time.
		final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

		N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		N4TemplateCellView icon_0_0Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.FIX_SIZE );
        final N4TemplateIconCellView icon_0_0_N4TemplateIconCellView = new N4TemplateIconCellView( templateModelContext, N4TemplateCellIconAPI.CellSize.S, "null" );
        icon_0_0_N4TemplateIconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		icon_0_0Cell.setContentView( icon_0_0_N4TemplateIconCellView );
		// The icon spans two rows.
		icon_0_0Cell.setRowSpan(2);
		row0.addCell( icon_0_0Cell );
		N4TemplateCellView primaryInfo_0_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView primaryInfo_0_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
        primaryInfo_0_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfo_0_1_N4TemplateTextCellView.setLineSpacing(2);
        primaryInfo_0_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryInfo_0_1Cell.setContentView( primaryInfo_0_1_N4TemplateTextCellView );
		row0.addCell( primaryInfo_0_1Cell );
		N4TemplateCellView primaryValue_0_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView primaryValue_0_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY );
        primaryValue_0_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValue_0_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        primaryValue_0_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValue_0_2Cell.setContentView( primaryValue_0_2_N4TemplateValueCellView );
		row0.addCell( primaryValue_0_2Cell );
		// Row zero is added first.
		n4TemplateRowAPI.addRow( row0 );
		N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
		// the icon of the first row spans into this row, so its first cell stays empty
		row1.addCell( null );
		N4TemplateCellView secondaryInfo_1_1Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView secondaryInfo_1_1_N4TemplateTextCellView = new N4TemplateTextCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
        secondaryInfo_1_1_N4TemplateTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfo_1_1_N4TemplateTextCellView.setLineSpacing(2);
        secondaryInfo_1_1_N4TemplateTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryInfo_1_1Cell.setContentView( secondaryInfo_1_1_N4TemplateTextCellView );
		row1.addCell( secondaryInfo_1_1Cell );
		N4TemplateCellView secondaryValue_1_2Cell = new N4TemplateCellView( templateModelContext, N4TemplateCellView.TemplateType.CONTENT_SIZE );
        final N4TemplateValueCellView secondaryValue_1_2_N4TemplateValueCellView = new N4TemplateValueCellView( templateModelContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY );
        secondaryValue_1_2_N4TemplateValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValue_1_2_N4TemplateValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        secondaryValue_1_2_N4TemplateValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValue_1_2Cell.setContentView( secondaryValue_1_2_N4TemplateValueCellView );
		row1.addCell( secondaryValue_1_2Cell );
		// Row one is added.
		n4TemplateRowAPI.addRow( row1 );
		// The provider fills the five captured views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object rawData, Object representationArguments, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
               // The update-time rawData is recast.
               final DoubleLineTemplateValueWithIconAndValueColumn iconAndValueTransferObject = (DoubleLineTemplateValueWithIconAndValueColumn) rawData;

                    icon_0_0_N4TemplateIconCellView.setIcon(iconAndValueTransferObject.getIconIdentifier());
                    icon_0_0_N4TemplateIconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryInfo_0_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               // Primary info gets its own builder.
               N4TemplatePortionBuilder primaryInfo_0_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryInfo_0_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryInfo(), null);
                    primaryInfo_0_1_N4TemplateTextCellView.setContent(primaryInfo_0_1_N4TemplatePortionBuilder.getSpannableText());
                    primaryValue_0_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryValue_0_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder primaryValue_0_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               primaryValue_0_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getPrimaryValue(), null);
                    primaryValue_0_2_N4TemplateValueCellView.setContent(primaryValue_0_2_N4TemplatePortionBuilder.getSpannableText());
                    secondaryInfo_1_1_N4TemplateTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryInfo_1_1_N4TemplateTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryInfo_1_1_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryInfo_1_1_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryInfo(), null);
                    secondaryInfo_1_1_N4TemplateTextCellView.setContent(secondaryInfo_1_1_N4TemplatePortionBuilder.getSpannableText());
                    secondaryValue_1_2_N4TemplateValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValue_1_2_N4TemplateValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
               N4TemplatePortionBuilder secondaryValue_1_2_N4TemplatePortionBuilder = new N4TemplatePortionBuilder(iconAndValueTransferObject);
               secondaryValue_1_2_N4TemplatePortionBuilder.appendValue(iconAndValueTransferObject.getSecondaryValue(), null);
                    secondaryValue_1_2_N4TemplateValueCellView.setContent(secondaryValue_1_2_N4TemplatePortionBuilder.getSpannableText());
			}
		};
     }


	/**
	 * Table output field layout with the full five cells, built in nested blocks. Here the
	 * parameter model is the row API, data is the item, and context is an extra object, not an
	 * Android Context.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI model, Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType style){
		// ctx holds the Android view context, since the name context is already taken by a
		// parameter.
		Context ctx = model.getViewContext();
		// The cast checks the item class at build time.
		final DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
		// Five final variables declared here receive the content cells from inside the nested
		// blocks.
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateValueCellView cell103;
		final N4TemplateTextCellView cell202;
		final N4TemplateValueCellView cell203;
		 {
			// Row one is built inside its own block.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			 {
				// Each cell gets a block so that the names cell and cellContent can be reused.
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellContent = new N4TemplateIconCellView(ctx,
				N4TemplateCellIconAPI.CellSize.S, "null");
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(cellContent);
				// The icon spans two rows; row two adds null first.
				cell.setRowSpan(2);
				row.addCell(cell);
				// The block's cellContent is handed out to cell101 before the block ends.
				cell101 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell102 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell103 = cellContent;
			}
			// Row one is added at the end of its block.
			model.addRow(row);
		}
		 {
			// Row two is a new row in a new block.
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// The slot under the spanning icon.
			row.addCell(null);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				// The secondary text is handed out as cell202.
				cell202 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				// The secondary value is handed out as cell203.
				cell203 = cellContent;
			}
			// Row two is added.
			model.addRow(row);
		}
		// The __finalCell copies point at the same cells and are what the provider reads.
		final N4TemplateIconCellView __finalCell101 = cell101;
		final N4TemplateTextCellView __finalCell102 = cell102;
		final N4TemplateValueCellView __finalCell103 = cell103;
		final N4TemplateTextCellView __finalCell202 = cell202;
		final N4TemplateValueCellView __finalCell203 = cell203;
		// The provider writes the five cells through the __finalCell copies.
		return new N4TemplateProvider.TemplateUpdateProvider(){

			@Override
			public void updateTemplate(Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// The update-time data is recast, shadowing the outer entity.
				DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
				__finalCell101.setIcon(entity.getIconIdentifier());
				// Each state and temporal value is computed into a local from constants (null,
				// NONE, NONE) before being set.
				final StatusLevel stateStatusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell101.setStateStatusLevel(stateStatusLevel);
				final TemporalValue varTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell102.setTemporalValue(varTemporalValue);
				final StatusLevel statusLevel5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell102.setStatusLevel(statusLevel5);
				// The primary info builder is named builder, and later ones are numbered.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(entity);
				builder.appendValue(entity.getPrimaryInfo(), null);
				__finalCell102.setContent(builder.getSpannableText());
				final TemporalValue temporalValue8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell103.setTemporalValue(temporalValue8);
				final StatusLevel statusLevel9 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell103.setStatusLevel(statusLevel9);
				N4TemplatePortionBuilder builder10 = new N4TemplatePortionBuilder(entity);
				builder10.appendValue(entity.getPrimaryValue(), null);
				__finalCell103.setContent(builder10.getSpannableText());
				final TemporalValue temporalValue12 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell202.setTemporalValue(temporalValue12);
				final StatusLevel statusLevel13 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell202.setStatusLevel(statusLevel13);
				N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(entity);
				builder14.appendValue(entity.getSecondaryInfo(), null);
				__finalCell202.setContent(builder14.getSpannableText());
				final TemporalValue temporalValue16 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell203.setTemporalValue(temporalValue16);
				final StatusLevel statusLevel17 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell203.setStatusLevel(statusLevel17);
				N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(entity);
				builder18.appendValue(entity.getSecondaryValue(), null);
				__finalCell203.setContent(builder18.getSpannableText());
			}
		};
	}

	/**
	 * Template action list layout, a copy of the table output field layout.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI model, Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType style){
		Context ctx = model.getViewContext();
		final DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
		// Final variables receive the content cells from the nested blocks.
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateValueCellView cell103;
		final N4TemplateTextCellView cell202;
		final N4TemplateValueCellView cell203;
		 {
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellContent = new N4TemplateIconCellView(ctx,
				N4TemplateCellIconAPI.CellSize.S, "null");
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(cellContent);
				cell.setRowSpan(2);
				row.addCell(cell);
				// The icon is handed out as cell101.
				cell101 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell102 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell103 = cellContent;
			}
			// Row one is added.
			model.addRow(row);
		}
		 {
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// The null slot under the spanning icon.
			row.addCell(null);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell202 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell203 = cellContent;
			}
			model.addRow(row);
		}
		// The __finalCell copies are what the provider reads.
		final N4TemplateIconCellView __finalCell101 = cell101;
		final N4TemplateTextCellView __finalCell102 = cell102;
		final N4TemplateValueCellView __finalCell103 = cell103;
		final N4TemplateTextCellView __finalCell202 = cell202;
		final N4TemplateValueCellView __finalCell203 = cell203;
		// The provider fills five cells.
		return new N4TemplateProvider.TemplateUpdateProvider(){

			@Override
			public void updateTemplate(Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// The update-time data is recast.
				DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
				__finalCell101.setIcon(entity.getIconIdentifier());
				final StatusLevel stateStatusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell101.setStateStatusLevel(stateStatusLevel);
				final TemporalValue varTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell102.setTemporalValue(varTemporalValue);
				final StatusLevel statusLevel5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell102.setStatusLevel(statusLevel5);
				// Primary info gets its own builder.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(entity);
				builder.appendValue(entity.getPrimaryInfo(), null);
				__finalCell102.setContent(builder.getSpannableText());
				final TemporalValue temporalValue8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell103.setTemporalValue(temporalValue8);
				final StatusLevel statusLevel9 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell103.setStatusLevel(statusLevel9);
				N4TemplatePortionBuilder builder10 = new N4TemplatePortionBuilder(entity);
				builder10.appendValue(entity.getPrimaryValue(), null);
				__finalCell103.setContent(builder10.getSpannableText());
				final TemporalValue temporalValue12 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell202.setTemporalValue(temporalValue12);
				final StatusLevel statusLevel13 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell202.setStatusLevel(statusLevel13);
				N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(entity);
				builder14.appendValue(entity.getSecondaryInfo(), null);
				__finalCell202.setContent(builder14.getSpannableText());
				final TemporalValue temporalValue16 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell203.setTemporalValue(temporalValue16);
				final StatusLevel statusLevel17 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell203.setStatusLevel(statusLevel17);
				N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(entity);
				builder18.appendValue(entity.getSecondaryValue(), null);
				__finalCell203.setContent(builder18.getSpannableText());
			}
		};
	}

	/**
	 * List add-item layout, a copy of the table output field layout.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI model, Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType style){
		Context ctx = model.getViewContext();
		final DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
		// Final variables receive the content cells from the nested blocks.
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		final N4TemplateValueCellView cell103;
		final N4TemplateTextCellView cell202;
		final N4TemplateValueCellView cell203;
		 {
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateIconCellView cellContent = new N4TemplateIconCellView(ctx,
				N4TemplateCellIconAPI.CellSize.S, "null");
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell.setContentView(cellContent);
				cell.setRowSpan(2);
				row.addCell(cell);
				// The icon is handed out as cell101.
				cell101 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell102 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.PRIMARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell103 = cellContent;
			}
			// Row one is added.
			model.addRow(row);
		}
		 {
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// The null slot under the icon.
			row.addCell(null);
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView cellContent = new N4TemplateTextCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateFormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cellContent.setLineSpacing(2);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell202 = cellContent;
			}
			 {
				N4TemplateCellView cell = new N4TemplateCellView(ctx,
				N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateValueCellView cellContent = new N4TemplateValueCellView(ctx,
				N4TemplateCellBaseContentAPI.CellSize.M,
				N4TemplateValueCellView.FormattingClass.SECONDARY);
				cellContent.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				cellContent.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cellContent.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell.setContentView(cellContent);
				row.addCell(cell);
				cell203 = cellContent;
			}
			model.addRow(row);
		}
		// The __finalCell copies are what the provider reads.
		final N4TemplateIconCellView __finalCell101 = cell101;
		final N4TemplateTextCellView __finalCell102 = cell102;
		final N4TemplateValueCellView __finalCell103 = cell103;
		final N4TemplateTextCellView __finalCell202 = cell202;
		final N4TemplateValueCellView __finalCell203 = cell203;
		// The provider fills five cells.
		return new N4TemplateProvider.TemplateUpdateProvider(){

			@Override
			public void updateTemplate(Object data, Object context, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
				// The update-time data is recast.
				DoubleLineTemplateValueWithIconAndValueColumn entity = (DoubleLineTemplateValueWithIconAndValueColumn)data;
				__finalCell101.setIcon(entity.getIconIdentifier());
				final StatusLevel stateStatusLevel = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell101.setStateStatusLevel(stateStatusLevel);
				final TemporalValue varTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell102.setTemporalValue(varTemporalValue);
				final StatusLevel statusLevel5 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell102.setStatusLevel(statusLevel5);
				// Primary info gets its own builder.
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(entity);
				builder.appendValue(entity.getPrimaryInfo(), null);
				__finalCell102.setContent(builder.getSpannableText());
				final TemporalValue temporalValue8 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell103.setTemporalValue(temporalValue8);
				final StatusLevel statusLevel9 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell103.setStatusLevel(statusLevel9);
				N4TemplatePortionBuilder builder10 = new N4TemplatePortionBuilder(entity);
				builder10.appendValue(entity.getPrimaryValue(), null);
				__finalCell103.setContent(builder10.getSpannableText());
				final TemporalValue temporalValue12 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell202.setTemporalValue(temporalValue12);
				final StatusLevel statusLevel13 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell202.setStatusLevel(statusLevel13);
				N4TemplatePortionBuilder builder14 = new N4TemplatePortionBuilder(entity);
				builder14.appendValue(entity.getSecondaryInfo(), null);
				__finalCell202.setContent(builder14.getSpannableText());
				final TemporalValue temporalValue16 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				__finalCell203.setTemporalValue(temporalValue16);
				final StatusLevel statusLevel17 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				__finalCell203.setStatusLevel(statusLevel17);
				N4TemplatePortionBuilder builder18 = new N4TemplatePortionBuilder(entity);
				builder18.appendValue(entity.getSecondaryValue(), null);
				__finalCell203.setContent(builder18.getSpannableText());
			}
		};
	}


    /**
     * Activity object layout with the full five cells, named by position. The content cell
     * variables are not declared final.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI __uiBuilder, final Object p, final Object extraObj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // The view context is shared by all cells.
        Context context = __uiBuilder.getViewContext();
        // The cast checks the item class at build time.
        DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)p;

        N4TemplateRow __row__0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // cell101 is assigned exactly once inside the nested block, so it is effectively final and
        // the anonymous provider may capture it; a second assignment anywhere would stop that code
        // from compiling.
        N4TemplateIconCellView cell101;
        {
            N4TemplateCellView __dynCell__1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            {
                // The icon is built at size S.
                cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            }
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            __dynCell__1.setContentView(cell101);
            // The icon spans two rows.
            __dynCell__1.setRowSpan(2);
            // The icon wrapper is row zero's first cell.
            __row__0.addCell(__dynCell__1);        }

        N4TemplateTextCellView cell102;
        {
            N4TemplateCellView __dynCell__3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            }
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__3.setContentView(cell102);
            __row__0.addCell(__dynCell__3);        }

        N4TemplateValueCellView cell103;
        {
            N4TemplateCellView __dynCell__5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            }
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__5.setContentView(cell103);
            __row__0.addCell(__dynCell__5);        }

        // Row zero is added.
        __uiBuilder.addRow(__row__0);

        N4TemplateRow __row__1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The slot under the spanning icon.
        __row__1.addCell(null);

        N4TemplateTextCellView cell202;
        {
            N4TemplateCellView __dynCell__7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            }
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__7.setContentView(cell202);
            __row__1.addCell(__dynCell__7);        }

        N4TemplateValueCellView cell203;
        {
            N4TemplateCellView __dynCell__9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            }
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__9.setContentView(cell203);
            __row__1.addCell(__dynCell__9);        }

        // Row one is added.
        __uiBuilder.addRow(__row__1);

        // The provider captures the five effectively final cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object pp, Object extraD, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update-time pp is recast as obj, shadowing the outer obj.
                DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)pp;
                // cell cell101
                {
                    cell101.setIcon(obj.getIconIdentifier());

                    // The icon state level comes from constants.
                    cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                // cell cell102
                {

                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // Each cell's builder, named __tbuilder, is local to its own block.
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryInfo(), null);

                        cell102.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell103
                {

                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryValue(), null);

                        cell103.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell202
                {

                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryInfo(), null);

                        cell202.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell203
                {

                    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryValue(), null);

                        cell203.setContent(__tbuilder.getSpannableText());
                    }

                }
            }
        };
    }


    /**
     * Activity value layout identical to the activity object layout; only the numbered row and
     * wrapper names differ.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(final N4TemplateRowAPI __uiBuilder, final Object p, final Object extraObj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = __uiBuilder.getViewContext();
        DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)p;

        // __row__11 is the first row.
        N4TemplateRow __row__11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateIconCellView cell101;
        {
            N4TemplateCellView __dynCell__12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            {
                cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            }
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            __dynCell__12.setContentView(cell101);
            // The icon spans two rows.
            __dynCell__12.setRowSpan(2);
            __row__11.addCell(__dynCell__12);        }

        N4TemplateTextCellView cell102;
        {
            N4TemplateCellView __dynCell__14 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            }
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__14.setContentView(cell102);
            __row__11.addCell(__dynCell__14);        }

        N4TemplateValueCellView cell103;
        {
            N4TemplateCellView __dynCell__16 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            }
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__16.setContentView(cell103);
            __row__11.addCell(__dynCell__16);        }

        // Row one is added.
        __uiBuilder.addRow(__row__11);

        N4TemplateRow __row__18 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null slot under the icon.
        __row__18.addCell(null);

        N4TemplateTextCellView cell202;
        {
            N4TemplateCellView __dynCell__19 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            }
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__19.setContentView(cell202);
            __row__18.addCell(__dynCell__19);        }

        N4TemplateValueCellView cell203;
        {
            N4TemplateCellView __dynCell__21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            }
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__21.setContentView(cell203);
            __row__18.addCell(__dynCell__21);        }

        // Row two is added.
        __uiBuilder.addRow(__row__18);

        // The provider fills the five captured cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object pp, Object extraD, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update-time pp is recast.
                DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)pp;
                // cell cell101
                {
                    cell101.setIcon(obj.getIconIdentifier());

                    cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                // cell cell102
                {

                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // Each cell gets its own block-local builder.
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryInfo(), null);

                        cell102.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell103
                {

                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryValue(), null);

                        cell103.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell202
                {

                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryInfo(), null);

                        cell202.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell203
                {

                    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryValue(), null);

                        cell203.setContent(__tbuilder.getSpannableText());
                    }

                }
            }
        };
    }


    /**
     * Selection layout identical to the activity object layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(final N4TemplateRowAPI __uiBuilder, final Object p, final Object extraObj, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context context = __uiBuilder.getViewContext();
        DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)p;

        // __row__23 is the first row.
        N4TemplateRow __row__23 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateIconCellView cell101;
        {
            N4TemplateCellView __dynCell__24 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
            {
                cell101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
            }
            cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            __dynCell__24.setContentView(cell101);
            // The icon spans two rows.
            __dynCell__24.setRowSpan(2);
            __row__23.addCell(__dynCell__24);        }

        N4TemplateTextCellView cell102;
        {
            N4TemplateCellView __dynCell__26 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            }
            cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell102.setLineSpacing(2);
            cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__26.setContentView(cell102);
            __row__23.addCell(__dynCell__26);        }

        N4TemplateValueCellView cell103;
        {
            N4TemplateCellView __dynCell__28 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            }
            cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__28.setContentView(cell103);
            __row__23.addCell(__dynCell__28);        }

        // Row one is added.
        __uiBuilder.addRow(__row__23);

        N4TemplateRow __row__30 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null slot under the icon.
        __row__30.addCell(null);

        N4TemplateTextCellView cell202;
        {
            N4TemplateCellView __dynCell__31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
            {
                cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            }
            cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cell202.setLineSpacing(2);
            cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__31.setContentView(cell202);
            __row__30.addCell(__dynCell__31);        }

        N4TemplateValueCellView cell203;
        {
            N4TemplateCellView __dynCell__33 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
            {
                cell203 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            }
            cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cell203.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            __dynCell__33.setContentView(cell203);
            __row__30.addCell(__dynCell__33);        }

        // Row two is added.
        __uiBuilder.addRow(__row__30);

        // The provider fills the five captured cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object pp, Object extraD, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update-time pp is recast.
                DoubleLineTemplateValueWithIconAndValueColumn obj = (DoubleLineTemplateValueWithIconAndValueColumn)pp;
                // cell cell101
                {
                    cell101.setIcon(obj.getIconIdentifier());

                    cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                }
                // cell cell102
                {

                    cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        // Each cell gets its own block-local builder.
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryInfo(), null);

                        cell102.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell103
                {

                    cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getPrimaryValue(), null);

                        cell103.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell202
                {

                    cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryInfo(), null);

                        cell202.setContent(__tbuilder.getSpannableText());
                    }

                }
                // cell cell203
                {

                    cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    {
                        N4TemplatePortionBuilder __tbuilder = new N4TemplatePortionBuilder(obj);


                        __tbuilder.appendValue(obj.getSecondaryValue(), null);

                        cell203.setContent(__tbuilder.getSpannableText());
                    }

                }
            }
        };
    }


    /**
     * Customizable selection layout with the full five cells. The final content cells are declared
     * at the top and assigned once during construction.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(final N4TemplateRowAPI templateView, final Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){

        // template declarations:

        // icon
        final N4TemplateIconCellView iconCell;
        
        // primary text/info
        final N4TemplateTextCellView primaryTextCell;

        // primary value
        final N4TemplateValueCellView primaryValueCell;

        // secondary text/info
        final N4TemplateTextCellView secondaryTextCell;

        // secondary value
        final N4TemplateValueCellView secondaryValueCell;
        // The view context is shared by all cells.
        final Context context = templateView.getViewContext();

        // The cast checks the item class at build time.
        final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

        
        N4TemplateRow templateRow_0_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView templateCell_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The icon is built at size S.
        iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        templateCell_0_2.setContentView(iconCell);

        

        // The icon spans two rows; templateRow_1_1 adds null first.
        templateCell_0_2.setRowSpan(2);

        templateRow_0_1.addCell(templateCell_0_2);

        N4TemplateCellView templateCell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_2.setContentView(primaryTextCell);

        templateRow_0_1.addCell(templateCell_1_2);

        N4TemplateCellView templateCell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_2.setContentView(primaryValueCell);

        templateRow_0_1.addCell(templateCell_2_2);

        // Row one is added.
        templateView.addRow(templateRow_0_1);

        N4TemplateRow templateRow_1_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The slot under the spanning icon.
        templateRow_1_1.addCell(null);

        N4TemplateCellView templateCell_1_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_3.setContentView(secondaryTextCell);

        templateRow_1_1.addCell(templateCell_1_3);

        N4TemplateCellView templateCell_2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_3.setContentView(secondaryValueCell);

        templateRow_1_1.addCell(templateCell_2_3);

        // Row two is added.
        templateView.addRow(templateRow_1_1);

        // The provider fills the five captured cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The update-time object is recast.
                final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

                // template update:

                // icon:
                iconCell.setIcon(column.getIconIdentifier());
                // The icon state level comes from constants.
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // primary text/info
                // state
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    // The local variable has the same name as its class. In expression position
                    // Java resolves the name to the variable, so the appendValue and
                    // getSpannableText calls below are instance calls on this builder.
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getPrimaryInfo(), null);

                    primaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // primary value
                // state
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getPrimaryValue(), null);

                    primaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary text/info
                // state
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getSecondaryInfo(), null);

                    secondaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary value
                // state
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getSecondaryValue(), null);

                    secondaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

            }
        };

    }

    /**
     * Conversation header layout, a copy of the customizable selection layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(final N4TemplateRowAPI templateView, final Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){

        // template declarations:

        // icon
        final N4TemplateIconCellView iconCell;
        
        // primary text/info
        final N4TemplateTextCellView primaryTextCell;

        // primary value
        final N4TemplateValueCellView primaryValueCell;

        // secondary text/info
        final N4TemplateTextCellView secondaryTextCell;

        // secondary value
        final N4TemplateValueCellView secondaryValueCell;
        // The view context is shared by all cells.
        final Context context = templateView.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

        
        N4TemplateRow templateRow_0_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView templateCell_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The icon is built at size S.
        iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        templateCell_0_2.setContentView(iconCell);

        

        // The icon spans two rows.
        templateCell_0_2.setRowSpan(2);

        templateRow_0_1.addCell(templateCell_0_2);

        N4TemplateCellView templateCell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_2.setContentView(primaryTextCell);

        templateRow_0_1.addCell(templateCell_1_2);

        N4TemplateCellView templateCell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_2.setContentView(primaryValueCell);

        templateRow_0_1.addCell(templateCell_2_2);

        // Row one is added.
        templateView.addRow(templateRow_0_1);

        N4TemplateRow templateRow_1_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null slot under the icon.
        templateRow_1_1.addCell(null);

        N4TemplateCellView templateCell_1_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_3.setContentView(secondaryTextCell);

        templateRow_1_1.addCell(templateCell_1_3);

        N4TemplateCellView templateCell_2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_3.setContentView(secondaryValueCell);

        templateRow_1_1.addCell(templateCell_2_3);

        // Row two is added.
        templateView.addRow(templateRow_1_1);

        // The provider fills the five captured cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The update-time object is recast.
                final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

                // template update:

                // icon:
                iconCell.setIcon(column.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // primary text/info
                // state
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    // As above, the variable with the class's name obscures the type name, so the
                    // calls go to this instance.
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getPrimaryInfo(), null);

                    primaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // primary value
                // state
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getPrimaryValue(), null);

                    primaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary text/info
                // state
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getSecondaryInfo(), null);

                    secondaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary value
                // state
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getSecondaryValue(), null);

                    secondaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

            }
        };

    }

    /**
     * Collapsed conversation header layout, also a copy of the customizable selection layout,
     * showing the same five cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIconAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(final N4TemplateRowAPI templateView, final Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet){

        // template declarations:

        // icon
        final N4TemplateIconCellView iconCell;
        
        // primary text/info
        final N4TemplateTextCellView primaryTextCell;

        // primary value
        final N4TemplateValueCellView primaryValueCell;

        // secondary text/info
        final N4TemplateTextCellView secondaryTextCell;

        // secondary value
        final N4TemplateValueCellView secondaryValueCell;
        // The view context is shared by all cells.
        final Context context = templateView.getViewContext();

        final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

        
        N4TemplateRow templateRow_0_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView templateCell_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The icon is built at size S.
        iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
        iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        templateCell_0_2.setContentView(iconCell);

        

        // The icon spans two rows.
        templateCell_0_2.setRowSpan(2);

        templateRow_0_1.addCell(templateCell_0_2);

        N4TemplateCellView templateCell_1_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        primaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextCell.setLineSpacing(2);
        
        primaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_2.setContentView(primaryTextCell);

        templateRow_0_1.addCell(templateCell_1_2);

        N4TemplateCellView templateCell_2_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_2.setContentView(primaryValueCell);

        templateRow_0_1.addCell(templateCell_2_2);

        // Row one is added.
        templateView.addRow(templateRow_0_1);

        N4TemplateRow templateRow_1_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null slot under the icon.
        templateRow_1_1.addCell(null);

        N4TemplateCellView templateCell_1_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextCell.setLineSpacing(2);
        
        secondaryTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_1_3.setContentView(secondaryTextCell);

        templateRow_1_1.addCell(templateCell_1_3);

        N4TemplateCellView templateCell_2_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        
        secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell_2_3.setContentView(secondaryValueCell);

        templateRow_1_1.addCell(templateCell_2_3);

        // Row two is added.
        templateView.addRow(templateRow_1_1);

        // The provider fills the five captured cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object UI_objectToBePresented, final Object UI_nativeViewInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // The update-time object is recast.
                final DoubleLineTemplateValueWithIconAndValueColumn column = (DoubleLineTemplateValueWithIconAndValueColumn) UI_objectToBePresented;

                // template update:

                // icon:
                iconCell.setIcon(column.getIconIdentifier());
                iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // primary text/info
                // state
                primaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    // The local variable obscures the class name, so these calls use this builder
                    // instance.
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getPrimaryInfo(), null);

                    primaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // primary value
                // state
                primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getPrimaryValue(), null);

                    primaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary text/info
                // state
                secondaryTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getSecondaryInfo(), null);

                    secondaryTextCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

                // secondary value
                // state
                secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // content
                {
                    N4TemplatePortionBuilder N4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);

                    N4TemplatePortionBuilder.appendValue(column.getSecondaryValue(), null);

                    secondaryValueCell.setContent(N4TemplatePortionBuilder.getSpannableText());

                }

            }
        };

    }
}
