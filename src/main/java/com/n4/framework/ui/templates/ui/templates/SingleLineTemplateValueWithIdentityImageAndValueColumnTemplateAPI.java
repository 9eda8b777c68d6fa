/*
 * Maps a template type string, optionally narrowed by a qualified property name, to one of many
 * private fill methods. Each fill method lays out a single row for a
 * SingleLineTemplateValueWithIdentityImageAndValueColumn item. getTemplateIDFor returns a
 * five-argument callback that forwards its arguments in order to the chosen fill method. A fill
 * method builds the cell views once, adds the row through the row API, and returns a
 * TemplateUpdateProvider that keeps those views and refills them from whatever item each
 * updateTemplate call passes. Depending on the variant, the row shows an identity image, the
 * primary info text and the primary value, in varying sizes and orders.
 */
package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn;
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
import com.n4.framework.view.template.content.N4TemplateSpannable;

/**
 * Template API for layout "SingleLineTemplateValueWithIdentityImageAndValueColumn".
 */
public class SingleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

    /*
     * Returns the fill callback for the given template type, or null if this layout has none for it.
     */
    //@formatter:off
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor (Object templateSource, int serverVersionTemplate, String templateType, int clientVersionTemplate, String propertyName) {

		// Each branch needs an exact, case-sensitive match on templateType. Because equals is
		// called on the literal, a null templateType matches no branch and the method falls
		// through to null. A null propertyName accepts the branch for any property; a non-null one
		// must equal that variant's fully qualified asXxx name. The type strings are all distinct,
		// so at most one branch can match and the order of the checks does not change the result.
		if ("PLACARD_LIST".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardList"))) {
			// The lambda arguments are forwarded by position, whatever their names. The one named
			// n4TemplateAPIBase becomes the row API and context becomes the item data.
			// previousValue becomes the object the icon id is taken from, followed by the box type
			// and the style set.
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// PLACARD_CARD reaches a fill method that builds the same small-image, text and value row
		// as PLACARD_LIST. Only the type string and the accepted property name differ.
		if ("PLACARD_CARD".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardCard"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// PLACARD_HEADER leads to the same three-cell layout again: a fixed-size small image,
		// auto-size text and content-size value.
		if ("PLACARD_HEADER".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardHeader"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// PLACARD_FOOTER is the fourth placard type and leads to the same layout as the other
		// three.
		if ("PLACARD_FOOTER".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asPlacardFooter"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// EDIT_SINGLE_LINE differs from the placard layouts only in its image column, which is
		// AUTO_SIZE with a medium graphic instead of FIX_SIZE with a small one.
		if ("EDIT_SINGLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditSingleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// The NO_IMAGE variants build no image cell and never call setImage, so a template chosen
		// here shows only the info and value cells.
		if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditSingleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// EDIT_DOUBLE_LINE still builds a single row; its fill method uses the small fixed-size
		// image like the placard layouts.
		if ("EDIT_DOUBLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditDoubleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Same two cells, info and value, as the other NO_IMAGE edit variants.
		if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditDoubleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// The MULTI_COLUMN variants build no value cell, so getPrimaryValue is never read when one
		// of them is chosen. This one keeps a medium auto-size image before the text.
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnSingleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Text cell only: neither the image nor the value is shown for this type.
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnSingleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Small fixed-size image plus the text cell, with no value column.
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnDoubleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Single text cell for the primary info, the smallest layout reachable from the edit
		// types.
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditMultiColumnDoubleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// The editor-picker single-line layout matches EDIT_SINGLE_LINE: medium auto-size image,
		// text and value.
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerSingleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Info and value only, in the same cell settings as the other NO_IMAGE variants.
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerSingleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// The editor-picker double-line layout uses the small fixed-size image followed by text
		// and value.
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerDoubleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Info and value only, no image cell.
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asEditEditorPickerDoubleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_SINGLE_LINE uses the medium auto-size image, the same as the edit single-line
		// types.
		if ("OUTPUT_SINGLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSingleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Two cells, info then value, with no image.
		if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSingleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_DOUBLE_LINE uses the small fixed-size image plus text and value.
		if ("OUTPUT_DOUBLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Two cells, info then value.
		if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// The right-aligned variant reverses the column order to value, info, image. Its value
		// cell is left aligned and its info cell right aligned, the opposite of every other layout
		// here.
		if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputDoubleLineRightAligned"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Medium auto-size image and text; the value column is left out as in all MULTI_COLUMN
		// types.
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnSingleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Text cell only.
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnSingleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Small fixed-size image and text, no value.
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnDoubleLine"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Text cell only.
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMultiColumnDoubleLineNoImage"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_SUMMARY builds the full small-image, text and value row.
		if ("OUTPUT_SUMMARY".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSummary"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_LABEL leads to a layout identical to OUTPUT_SUMMARY.
		if ("OUTPUT_LABEL".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputLabel"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_BUTTON builds the same three cells again; nothing in its row marks it as a
		// button.
		if ("OUTPUT_BUTTON".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputButton"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_FOOTER is the third of the four output types in a row that share the summary
		// layout.
		if ("OUTPUT_FOOTER".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputFooter"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_ANCHOR builds the same three-cell row.
		if ("OUTPUT_ANCHOR".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputAnchor"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_LIST builds the small image, text and value row.
		if ("OUTPUT_LIST".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputList"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListOUTPUT_LISTVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_LIST_MULTI_COLUMN keeps the image and text and drops the value column.
		if ("OUTPUT_LIST_MULTI_COLUMN".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputListMultiColumn"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_NOTIFICATION builds the same three cells as OUTPUT_LIST.
		if ("OUTPUT_NOTIFICATION".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputNotification"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_PIXELGRID_ITEM builds the same three cells.
		if ("OUTPUT_PIXELGRID_ITEM".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputPixelgridItem"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_MENUITEM builds the same three cells.
		if ("OUTPUT_MENUITEM".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputMenuitem"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// OUTPUT_TABLEOUTPUTFIELD has no image cell, and its text cell is right aligned as well as
		// its value.
		if ("OUTPUT_TABLEOUTPUTFIELD".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputTableoutputfield"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Three-cell row with the small fixed-size image.
		if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputTemplateActionlist"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Three-cell row with the small fixed-size image.
		if ("OUTPUT_LIST_ADDITEM".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputListAdditem"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Three-cell row with the small fixed-size image.
		if ("OUTPUT_ACTIVITY_OBJECT".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputActivityObject"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Three-cell row with the small fixed-size image.
		if ("OUTPUT_ACTIVITY_VALUE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputActivityValue"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Three-cell row with the small fixed-size image.
		if ("OUTPUT_SELECTION".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSelection"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Same layout as OUTPUT_SELECTION.
		if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputSelectionCustomizable"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Three-cell row with the small fixed-size image.
		if ("OUTPUT_CONVERSATION_HEADER".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputConversationHeader"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// The collapsed header builds exactly the same row as the expanded one.
		if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateType) && ((propertyName == null) || propertyName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImageAndValueColumn.asOutputConversationHeaderCollapsed"))) {
			return (n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange) -> fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(n4TemplateAPIBase, context, previousValue, previousDOChange, currentDOChange);
		}
		// Reached when templateType is null or unknown, or known but paired with a propertyName
		// naming another variant. For example, OUTPUT_LIST with the asOutputListMultiColumn name
		// fails the OUTPUT_LIST branch on the property and the OUTPUT_LIST_MULTI_COLUMN branch on
		// the type, so the caller gets null.
		return null;
	}
    //@formatter:on

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI api, Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Builds the row once per call, left to right: a fixed-size small square image, an
        // auto-size left-aligned text cell and a content-size right-aligned value cell. Only the
        // returned updater ever puts content into them.
        Context context = api.getViewContext();
        // The cast throws ClassCastException at build time if data has another type; null passes.
        // The updater casts its own argument again instead of using this local.
        SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
        // Every fill method in this class uses medium row spacing and builds exactly one row.
        N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The image column is FIX_SIZE with a small graphic here. The edit and output single-line
        // variants use AUTO_SIZE with a medium graphic instead.
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView contentGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        contentGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        contentGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // Each content view is wrapped in its own N4TemplateCellView. The row receives the cells
        // in the order of the addCell calls, so moving a call moves the column.
        cell101.setContentView(contentGraphic101);
        row100.addCell(cell101);
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // contentText101 and contentValue101 are never reassigned, which lets the anonymous
        // updater below capture them.
        N4TemplateTextCellView contentText101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentText101.setLineSpacing(2);
        contentText101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(contentText101);
        row100.addCell(cell102);
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell starts at size M with a maximum of L and sits in a CONTENT_SIZE column,
        // right aligned against the auto-size text to its left.
        N4TemplateValueCellView contentValue101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentValue101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentValue101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        contentValue101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(contentValue101);
        row100.addCell(cell103);
        // The row is added before any content exists. This method sets no text or image; that
        // happens only in updateTemplate.
        api.addRow(row100);
        // The provider closes over the three content views, so each updateTemplate call writes
        // into the views built above rather than creating new ones.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Reads the item passed to this call, not the one given to the fill method, so the
                // same row can show a different item on each update.
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                String iconID100 = null;
                // The icon id is derived from viewData, the second argument, not from the item.
                // setImage then receives the item's identity image, viewData and that id.
                iconID100 = N4IconHelper.getIconIDForObject(viewData);
                contentGraphic101.setImage(typedValue.getIdentityImage(), viewData, iconID100);
                // The if (true) blocks always run. They only give temporalStatus100,
                // statusLevel100 and builder100 a scope, so the value-cell block can reuse the
                // names.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    // chooseValue is given null and NONE twice, so nothing from the item feeds the
                    // temporal or status setting. It is still called on every update.
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentText101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentText101.setStatusLevel(statusLevel100);
                    // A fresh builder is created per cell and per update, seeded with the item.
                    // Only getPrimaryInfo is appended, with null as the second argument.
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryInfo(), null);
                    contentText101.setContent(builder100.getSpannableText());
                }
                // The value cell goes through the same steps and reads getPrimaryValue instead of
                // getPrimaryInfo.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentValue101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentValue101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    // The info and value cells each get their own builder, so nothing appended for
                    // one cell reaches the other.
                    builder100.appendValue(typedValue.getPrimaryValue(), null);
                    contentValue101.setContent(builder100.getSpannableText());
                }
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI api, Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Builds the same three-cell row as the PLACARD_LIST method, step for step. The two bodies
        // are separate, so an edit to one does not reach the other.
        Context context = api.getViewContext();
        // A wrong-typed data argument fails here with ClassCastException before any view is
        // created; a null one passes.
        SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
        N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Small fixed-size square image in the first column, centred vertically.
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView contentGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        contentGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        contentGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(contentGraphic101);
        row100.addCell(cell101);
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The text cell uses primary formatting, left alignment and line spacing 2, the same
        // settings as in the other three-cell rows.
        N4TemplateTextCellView contentText101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentText101.setLineSpacing(2);
        contentText101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(contentText101);
        row100.addCell(cell102);
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell is right aligned, starts at M and is capped at L.
        N4TemplateValueCellView contentValue101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentValue101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentValue101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        contentValue101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(contentValue101);
        row100.addCell(cell103);
        // The row joins the API with empty cells; the updater fills them.
        api.addRow(row100);
        // The updater keeps references to the three views, so it must be called after this method
        // returns and may be called again for each new item.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                String iconID100 = null;
                // getIconIDForObject takes the second updateTemplate argument, and setImage gets
                // that same argument alongside the id.
                iconID100 = N4IconHelper.getIconIDForObject(viewData);
                contentGraphic101.setImage(typedValue.getIdentityImage(), viewData, iconID100);
                // This block only scopes the locals; its condition is constant true.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    // No status from the item reaches the text cell: the arguments are null and
                    // NONE, NONE.
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentText101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentText101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryInfo(), null);
                    contentText101.setContent(builder100.getSpannableText());
                }
                // Second scoped block, for the value cell, reading getPrimaryValue.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentValue101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentValue101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    // Content for the value cell is set after its temporal value and status level,
                    // in the same order as for the text cell.
                    builder100.appendValue(typedValue.getPrimaryValue(), null);
                    contentValue101.setContent(builder100.getSpannableText());
                }
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // PLACARD_HEADER layout: the same small image, text and value cells as the other placard
        // types.
        Context context = api.getViewContext();
        // The cast fails early for data of another type; the updater does its own cast each time
        // it runs.
        SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
        N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Fixed-size column for the small square identity image.
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView contentGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        contentGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        contentGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(contentGraphic101);
        row100.addCell(cell101);
        // Auto-size column for the left-aligned primary info text.
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentText101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentText101.setLineSpacing(2);
        contentText101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(contentText101);
        row100.addCell(cell102);
        // Content-size column for the right-aligned primary value, with size M and a cap of L.
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView contentValue101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentValue101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentValue101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        contentValue101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(contentValue101);
        row100.addCell(cell103);
        // After addRow the API holds the row; the fill method returns only the updater, not the
        // row.
        api.addRow(row100);
        // Captures contentGraphic101, contentText101 and contentValue101 for later updates.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                String iconID100 = null;
                // The icon id depends on viewData, so two items shown with the same viewData get
                // the same id whatever their identity images are.
                iconID100 = N4IconHelper.getIconIDForObject(viewData);
                contentGraphic101.setImage(typedValue.getIdentityImage(), viewData, iconID100);
                // Constant-true block used only to scope the local names.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    // Fixed arguments null, NONE, NONE; no item state is read for the temporal
                    // value.
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentText101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentText101.setStatusLevel(statusLevel100);
                    // One builder per update holding only the primary info.
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryInfo(), null);
                    contentText101.setContent(builder100.getSpannableText());
                }
                // Same pattern for the value cell.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentValue101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentValue101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    // Only getPrimaryValue is appended, with null as the second argument.
                    builder100.appendValue(typedValue.getPrimaryValue(), null);
                    contentValue101.setContent(builder100.getSpannableText());
                }
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI api, Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // PLACARD_FOOTER: same row as the other placard fill methods.
        Context context = api.getViewContext();
        // Build-time cast; ClassCastException here means the dispatcher was used for a different
        // data type.
        SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
        N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Small square image in a FIX_SIZE column comes first in the row.
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateImageCellView contentGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        contentGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        contentGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(contentGraphic101);
        row100.addCell(cell101);
        // The left-aligned text cell takes the auto-size middle column.
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentText101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentText101.setLineSpacing(2);
        contentText101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(contentText101);
        row100.addCell(cell102);
        // The right-aligned value cell takes the content-size last column.
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView contentValue101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentValue101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentValue101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        contentValue101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(contentValue101);
        row100.addCell(cell103);
        // The cells have no content yet when the row is added.
        api.addRow(row100);
        // Each updateTemplate call works on the same three views captured here.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                String iconID100 = null;
                // The id comes from viewData rather than from the item.
                iconID100 = N4IconHelper.getIconIDForObject(viewData);
                contentGraphic101.setImage(typedValue.getIdentityImage(), viewData, iconID100);
                // Scope-only block for the text cell locals.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    // The temporal value arguments carry no item data.
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentText101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentText101.setStatusLevel(statusLevel100);
                    // The builder is seeded with typedValue and receives only its primary info.
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryInfo(), null);
                    contentText101.setContent(builder100.getSpannableText());
                }
                // Scope-only block for the value cell locals.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentValue101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentValue101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    // The value column reads getPrimaryValue.
                    builder100.appendValue(typedValue.getPrimaryValue(), null);
                    contentValue101.setContent(builder100.getSpannableText());
                }
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // EDIT_SINGLE_LINE layout: unlike the placard variants, the image column is AUTO_SIZE with
        // a medium graphic. The text and value cells are unchanged.
        Context context = api.getViewContext();
        // The early cast rejects data of another type before views are built.
        SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
        N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // AUTO_SIZE with a medium graphic is the one difference from the placard rows; the row
        // still has three cells in the same order.
        N4TemplateCellView cell101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView contentGraphic101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        contentGraphic101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        contentGraphic101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101.setContentView(contentGraphic101);
        row100.addCell(cell101);
        N4TemplateCellView cell102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The text cell settings match the placard variants: M size, primary formatting, left
        // aligned, line spacing 2.
        N4TemplateTextCellView contentText101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentText101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentText101.setLineSpacing(2);
        contentText101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell102.setContentView(contentText101);
        row100.addCell(cell102);
        N4TemplateCellView cell103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell is right aligned with size M and a cap of L, in a CONTENT_SIZE column.
        N4TemplateValueCellView contentValue101 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        contentValue101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        contentValue101.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        contentValue101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(contentValue101);
        row100.addCell(cell103);
        // Adds the row with empty cells; content arrives through the updater.
        api.addRow(row100);
        // The updater reuses the three views for every later item.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object viewData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                String iconID100 = null;
                // The icon id is computed from viewData on each update, not once at build time.
                iconID100 = N4IconHelper.getIconIDForObject(viewData);
                contentGraphic101.setImage(typedValue.getIdentityImage(), viewData, iconID100);
                // Scope-only block; the condition is the constant true.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    // No item-derived status: null, NONE, NONE.
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentText101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentText101.setStatusLevel(statusLevel100);
                    // A new builder on each update, holding just the primary info.
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    builder100.appendValue(typedValue.getPrimaryInfo(), null);
                    contentText101.setContent(builder100.getSpannableText());
                }
                // Value cell block, same pattern.
                if (true) {
                    TemporalValue temporalStatus100 = null;
                    StatusLevel statusLevel100 = null;
                    temporalStatus100 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                    contentValue101.setTemporalValue(temporalStatus100);
                    statusLevel100 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                    contentValue101.setStatusLevel(statusLevel100);
                    N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(typedValue);
                    // Appends the primary value with null as the second argument.
                    builder100.appendValue(typedValue.getPrimaryValue(), null);
                    contentValue101.setContent(builder100.getSpannableText());
                }
            }
        };
    }



  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    // No-image counterpart of EDIT_SINGLE_LINE: only an auto-size text cell and a content-size
    // value cell. Neither the build nor the update touches the image or the icon helper.
    Context context = templateRowAPI.getViewContext();

    // The cast fails for data of another type; the updater casts again from its own first
    // argument.
    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    // Here templateCell101 is the text cell and templateCell102 the value cell, unlike the
    // image-bearing variants where 101 is the image.
    N4TemplateTextCellView templateCell101;
    // Both fields are declared without an initializer and assigned once in the blocks below. That
    // keeps them effectively final, so the updater can capture them.
    N4TemplateValueCellView templateCell102;

    // Medium spacing, one row, two cells.
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        // The braces limit cellView to this block, so the next block can declare its own cellView.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell101.setLineSpacing(2);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        // The text column is added first, so it sits to the left of the value column.
        row3.addCell(cellView);
    }
    {
        // The second block's content-size column holds the right-aligned value.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        templateCell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The value cell starts at M and is capped at L.
        templateCell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell102);
        // The value column is added second, on the right.
        row3.addCell(cellView);
    }
    // The row goes to the API with both cells still empty.
    templateRowAPI.addRow(row3);
    // The anonymous provider captures templateCell101 and templateCell102 and fills them on each
    // call.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      // This local shadows the outer template inside the updater, so the item passed to this call
      // is used.
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      {
          // statusValue and statusLevelValue are fixed at NONE, so chooseValue receives the same
          // null, NONE, NONE as in the other variants.
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          // The temporal value is chosen and set before the content.
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, statusValue);
          templateCell101.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, statusLevelValue);
          templateCell101.setStatusLevel(status);
      }
      {
          // A new builder per update holds the primary info only.
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          N4TemplateSpannable spannable102 = builder102.getSpannableText();
          // The text cell gets the built spannable.
          templateCell101.setContent(spannable102);
      }
      {
          // The status block for the value cell repeats the text cell's steps.
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, statusValue);
          templateCell102.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, statusLevelValue);
          templateCell102.setStatusLevel(status);
      }
      {
          // The value cell's builder appends getPrimaryValue with null as the second argument.
          N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(template);
          builder103.appendValue(template.getPrimaryValue(), null);
          N4TemplateSpannable spannable103 = builder103.getSpannableText();
          // Content for the value cell is set last.
          templateCell102.setContent(spannable103);
      }
      }
    };
  }


  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    // EDIT_DOUBLE_LINE: one row with a small fixed-size image, the text cell and the value cell,
    // the same cells as the placard rows.
    Context context = templateRowAPI.getViewContext();

    // The early cast checks the data type at build time.
    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    // Three views declared up front and each assigned once below, so the updater can capture them.
    N4TemplateImageCellView templateCell101;
    N4TemplateTextCellView templateCell102;
    N4TemplateValueCellView templateCell103;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        // FIX_SIZE column with a small square image, as in the placard layouts.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        templateCell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        templateCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    {
        // The auto-size text column follows the image.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell102.setLineSpacing(2);
        templateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell102);
        row3.addCell(cellView);
    }
    {
        // The content-size value column comes last.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        templateCell103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell103);
        row3.addCell(cellView);
    }
    // The row is added with all three cells empty.
    templateRowAPI.addRow(row3);
    // The updater refills the captured views on each call.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      // Cast from the argument of this call, shadowing the build-time local of the same name.
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      {
          {
              // The icon id is derived from entry, the second argument, and setImage receives
              // entry as well.
              String resourceId101 = N4IconHelper.getIconIDForObject(entry);
              templateCell101.setImage(template.getIdentityImage(), entry, resourceId101);

          }
      }
      {
          // Both status inputs are NONE constants.
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          // chooseValue gets null, NONE and statusValue, which is NONE.
          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, statusValue);
          templateCell102.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, statusLevelValue);
          templateCell102.setStatusLevel(status);
      }
      {
          // Primary info into a fresh builder each update.
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          N4TemplateSpannable spannable102 = builder102.getSpannableText();
          templateCell102.setContent(spannable102);
      }
      {
          // The value cell receives the same status steps.
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, statusValue);
          templateCell103.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, statusLevelValue);
          templateCell103.setStatusLevel(status);
      }
      {
          // Primary value with a null second argument.
          N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(template);
          builder104.appendValue(template.getPrimaryValue(), null);
          N4TemplateSpannable spannable104 = builder104.getSpannableText();
          templateCell103.setContent(spannable104);
      }
      }
    };
  }


  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    // Two-cell, no-image version of EDIT_DOUBLE_LINE; it builds the same cells as
    // EDIT_SINGLE_LINE_NO_IMAGE.
    Context context = templateRowAPI.getViewContext();

    // Build-time cast of the data argument.
    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    // Here templateCell101 is the text cell, not an image.
    N4TemplateTextCellView templateCell101;
    N4TemplateValueCellView templateCell102;

    // A single row with medium spacing.
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        // The left column is auto-size and holds the primary info text.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell101.setLineSpacing(2);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    {
        // The right column is content-size and holds the primary value.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        templateCell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        templateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        templateCell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        templateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell102);
        row3.addCell(cellView);
    }
    // Adds the row; the cells stay without content until the updater runs.
    templateRowAPI.addRow(row3);
    // The updater captures both cells and writes into them on every call.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      // Uses this call's item, not the build-time one.
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      {
          // Fixed NONE inputs for the temporal value and status.
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, statusValue);
          templateCell101.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, statusLevelValue);
          templateCell101.setStatusLevel(status);
      }
      {
          // Primary info builder for the text cell.
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          N4TemplateSpannable spannable102 = builder102.getSpannableText();
          templateCell101.setContent(spannable102);
      }
      {
          // Status setup for the value cell.
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, statusValue);
          templateCell102.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, statusLevelValue);
          templateCell102.setStatusLevel(status);
      }
      {
          // Primary value builder for the value cell.
          N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(template);
          builder103.appendValue(template.getPrimaryValue(), null);
          N4TemplateSpannable spannable103 = builder103.getSpannableText();
          templateCell102.setContent(spannable103);
      }
      }
    };
  }


  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    // EDIT_MULTI_COLUMN_SINGLE_LINE shows a medium auto-size image and the primary info text only;
    // no value cell is built and getPrimaryValue is never called.
    Context context = templateRowAPI.getViewContext();

    // Build-time type check by cast.
    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    // Two captured views: templateCell101 is the image and templateCell102 the text.
    N4TemplateImageCellView templateCell101;
    N4TemplateTextCellView templateCell102;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        // Medium graphic in an auto-size column, as in EDIT_SINGLE_LINE.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        templateCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    {
        // The auto-size text column is the last cell of this row.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell102.setLineSpacing(2);
        templateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell102);
        row3.addCell(cellView);
    }
    // The row has two cells when it is added.
    templateRowAPI.addRow(row3);
    // The updater fills the image and the text only.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      // Casts this call's argument.
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      {
          {
              // The icon id comes from entry; setImage also receives entry and the item's identity
              // image.
              String resourceId101 = N4IconHelper.getIconIDForObject(entry);
              templateCell101.setImage(template.getIdentityImage(), entry, resourceId101);

          }
      }
      {
          // NONE constants for the status inputs.
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, statusValue);
          templateCell102.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, statusLevelValue);
          templateCell102.setStatusLevel(status);
      }
      {
          // The builder appends only the primary info.
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          N4TemplateSpannable spannable102 = builder102.getSpannableText();
          templateCell102.setContent(spannable102);
      }
      }
    };
  }


  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    // Text-only layout: one auto-size primary-info cell in a single row.
    Context context = templateRowAPI.getViewContext();

    // Build-time cast.
    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    // The only captured view, assigned once in the block below.
    N4TemplateTextCellView templateCell101;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        // Auto-size, left-aligned text with line spacing 2.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell101.setLineSpacing(2);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    // The row is added with one empty cell.
    templateRowAPI.addRow(row3);
    // The updater sets status and content on that single cell.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      // Casts the item passed to this call.
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      {
          // Fixed NONE status inputs.
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, statusValue);
          templateCell101.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, statusLevelValue);
          templateCell101.setStatusLevel(status);
      }
      {
          // Primary info is the only data read from the item.
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          N4TemplateSpannable spannable102 = builder102.getSpannableText();
          templateCell101.setContent(spannable102);
      }
      }
    };
  }


  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    // EDIT_MULTI_COLUMN_DOUBLE_LINE: a small fixed-size image plus the text cell, with no value
    // column.
    Context context = templateRowAPI.getViewContext();

    // Build-time cast.
    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    // Image and text views captured by the updater.
    N4TemplateImageCellView templateCell101;
    N4TemplateTextCellView templateCell102;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        // FIX_SIZE column with a small graphic; the single-line multi-column variant uses
        // AUTO_SIZE and medium instead.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        templateCell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        templateCell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    {
        // The auto-size text column holds the primary info.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell102.setLineSpacing(2);
        templateCell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell102);
        row3.addCell(cellView);
    }
    // The row is added with two empty cells.
    templateRowAPI.addRow(row3);
    // The updater writes into the two captured views.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      // Casts this call's argument.
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      {
          {
              // Icon id from entry, passed on to setImage.
              String resourceId101 = N4IconHelper.getIconIDForObject(entry);
              templateCell101.setImage(template.getIdentityImage(), entry, resourceId101);

          }
      }
      {
          // NONE status inputs.
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, statusValue);
          templateCell102.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, statusLevelValue);
          templateCell102.setStatusLevel(status);
      }
      {
          // Only the primary info is appended.
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          N4TemplateSpannable spannable102 = builder102.getSpannableText();
          templateCell102.setContent(spannable102);
      }
      }
    };
  }


  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
  {
    // Text-only counterpart of EDIT_MULTI_COLUMN_DOUBLE_LINE.
    Context context = templateRowAPI.getViewContext();

    // Build-time cast.
    final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
    // Single captured text cell.
    N4TemplateTextCellView templateCell101;

    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    {
        // Auto-size, left-aligned text column.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        templateCell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        templateCell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        templateCell101.setLineSpacing(2);
        templateCell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(templateCell101);
        row3.addCell(cellView);
    }
    // Adds the one-cell row.
    templateRowAPI.addRow(row3);
    // The updater fills the text cell only.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      @Override
      public void updateTemplate(Object templateObject, Object entry, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType)
      {
      // Casts this call's argument.
      final SingleLineTemplateValueWithIdentityImageAndValueColumn template = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateObject;
      {
          // NONE status inputs.
          TemporalValue statusValue = TemporalValue.NONE;
          StatusLevel statusLevelValue = StatusLevel.NONE;

          TemporalValue temporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, statusValue);
          templateCell101.setTemporalValue(temporalValue);
          StatusLevel status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, statusLevelValue);
          templateCell101.setStatusLevel(status);
      }
      {
          // Primary info only.
          N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(template);
          builder102.appendValue(template.getPrimaryInfo(), null);
          N4TemplateSpannable spannable102 = builder102.getSpannableText();
          templateCell101.setContent(spannable102);
      }
      }
    };
  }


	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(final N4TemplateRowAPI api,
			Object dataArg, Object dataRelated, N4TemplateBoxType templateTypeArg, N4BasicTemplateStyleSetType styleSetArg) {
		// Editor-picker single line: medium auto-size image, text and value, like
		// EDIT_SINGLE_LINE. The do { } while (false) blocks run exactly once and only group
		// statements.
		final Context ctx = api.getViewContext();
		// Casting to a final local checks the type at build time; the updater uses its own cast.
		final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg;

		// One row with medium spacing.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// view wraps the image and view2 the text; view4 holds the value, and there is no view3.
		N4TemplateCellView view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Medium graphic, AUTO_SIZE column.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// The loop body runs once because the condition is false; break or continue inside it
		// would only leave this block.
		do { // Start of stanza
			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		// The image content view goes into the first cell container.
		view.setContentView(cell101);
		row.addCell(view);

		// Second cell: auto-size text.
		N4TemplateCellView view2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// final so the updater can capture it.
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		do { // Start of stanza
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view2.setContentView(cell102);
		row.addCell(view2);

		// Third cell: content-size value.
		N4TemplateCellView view4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		do { // Start of stanza
			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			// The value cell starts at M and is capped at L.
			cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view4.setContentView(cell103);
		row.addCell(view4);

		// The row is added with no content in any cell.
		api.addRow(row);

		// The returned provider refills cell101, cell102 and cell103 on each call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataArg1, Object dataRelated, N4TemplateBoxType templateTypeArg1, N4BasicTemplateStyleSetType styleSetArg1) {
				// This data shadows the build-time data, so each update works on its own item.
				final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg1;

				do { // Start of stanza

					// The icon id comes from dataRelated, not from the item.
					String iconId = N4IconHelper.getIconIDForObject(dataRelated);
					// setImage receives the identity image, dataRelated and the computed id.
					cell101.setImage(data.getIdentityImage(), dataRelated, iconId);

				} while (false); // End of stanza

				do { // Start of stanza

					// The arguments null, NONE, NONE bring nothing from the item into the temporal
					// value.
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// The builder is local to this single-pass block, so the value block can
					// declare its own b.
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					// Primary info with a null second argument.
					b.appendValue(data.getPrimaryInfo(), null);
					cell102.setContent(b.getSpannableText());

				} while (false); // End of stanza

				do { // Start of stanza

					// The value cell receives the same status calls.
					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					// The value cell's builder reads getPrimaryValue.
					b.appendValue(data.getPrimaryValue(), null);
					cell103.setContent(b.getSpannableText());

				} while (false); // End of stanza
			}
		};
	} // End of function

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api,
			Object dataArg, Object dataRelated, N4TemplateBoxType templateTypeArg, N4BasicTemplateStyleSetType styleSetArg) {
		// No-image variant of the editor-picker single line: text and value cells only, with no
		// icon or image calls.
		final Context ctx = api.getViewContext();
		// Build-time type check.
		final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// view holds the text cell here and view2 the value cell.
		N4TemplateCellView view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Here cell101 is the text cell, not an image.
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Single-pass block that groups the text cell settings.
		do { // Start of stanza
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view.setContentView(cell101);
		row.addCell(view);

		// Content-size column for the value.
		N4TemplateCellView view2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Right-aligned value cell with a cap of L.
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		do { // Start of stanza
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view2.setContentView(cell102);
		row.addCell(view2);

		// The two-cell row is added empty.
		api.addRow(row);

		// The provider captures cell101 and cell102.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataArg1, Object dataRelated, N4TemplateBoxType templateTypeArg1, N4BasicTemplateStyleSetType styleSetArg1) {
				// Casts the argument of this call.
				final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg1;

				do { // Start of stanza

					// Fixed null, NONE, NONE status inputs for the text cell.
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// A per-block builder holds the primary info.
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryInfo(), null);
					cell101.setContent(b.getSpannableText());

				} while (false); // End of stanza

				do { // Start of stanza

					// The same status calls for the value cell.
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					// Primary value with a null second argument.
					b.appendValue(data.getPrimaryValue(), null);
					cell102.setContent(b.getSpannableText());

				} while (false); // End of stanza
			}
		};
	} // End of function

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(final N4TemplateRowAPI api,
			Object dataArg, Object dataRelated, N4TemplateBoxType templateTypeArg, N4BasicTemplateStyleSetType styleSetArg) {
		// Editor-picker double line: small fixed-size image, text and value.
		final Context ctx = api.getViewContext();
		// Build-time cast.
		final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// FIX_SIZE image column, where the single-line picker uses AUTO_SIZE.
		N4TemplateCellView view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Small graphic, where the single-line picker uses medium.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		do { // Start of stanza
			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view.setContentView(cell101);
		row.addCell(view);

		// Auto-size text column.
		N4TemplateCellView view2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		do { // Start of stanza
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view2.setContentView(cell102);
		row.addCell(view2);

		// Content-size value column.
		N4TemplateCellView view4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		do { // Start of stanza
			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view4.setContentView(cell103);
		row.addCell(view4);

		// Adds the three-cell row.
		api.addRow(row);

		// The updater refills the three captured views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataArg1, Object dataRelated, N4TemplateBoxType templateTypeArg1, N4BasicTemplateStyleSetType styleSetArg1) {
				// Casts this call's argument.
				final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg1;

				do { // Start of stanza

					// Icon id from dataRelated.
					String iconId = N4IconHelper.getIconIDForObject(dataRelated);
					// setImage gets the identity image together with dataRelated and the id.
					cell101.setImage(data.getIdentityImage(), dataRelated, iconId);

				} while (false); // End of stanza

				do { // Start of stanza

					// NONE-only status arguments for the text cell.
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// Fresh builder with the primary info.
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryInfo(), null);
					cell102.setContent(b.getSpannableText());

				} while (false); // End of stanza

				do { // Start of stanza

					// Same status calls on the value cell.
					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// Fresh builder with the primary value.
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryValue(), null);
					cell103.setContent(b.getSpannableText());

				} while (false); // End of stanza
			}
		};
	} // End of function

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api,
			Object dataArg, Object dataRelated, N4TemplateBoxType templateTypeArg, N4BasicTemplateStyleSetType styleSetArg) {
		// No-image editor-picker double line: identical to the single-line no-image variant.
		final Context ctx = api.getViewContext();
		// Build-time cast.
		final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto-size column for the text cell.
		N4TemplateCellView view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		do { // Start of stanza
			cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view.setContentView(cell101);
		row.addCell(view);

		// Content-size column for the value cell.
		N4TemplateCellView view2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		do { // Start of stanza
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view2.setContentView(cell102);
		row.addCell(view2);

		// Adds the two-cell row.
		api.addRow(row);

		// Captures cell101 (text) and cell102 (value).
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataArg1, Object dataRelated, N4TemplateBoxType templateTypeArg1, N4BasicTemplateStyleSetType styleSetArg1) {
				// Per-call cast.
				final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg1;

				do { // Start of stanza

					// null, NONE, NONE status inputs.
					cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// Primary info only.
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryInfo(), null);
					cell101.setContent(b.getSpannableText());

				} while (false); // End of stanza

				do { // Start of stanza

					// Value cell status.
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// Primary value only.
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryValue(), null);
					cell102.setContent(b.getSpannableText());

				} while (false); // End of stanza
			}
		};
	} // End of function

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(final N4TemplateRowAPI api,
			Object dataArg, Object dataRelated, N4TemplateBoxType templateTypeArg, N4BasicTemplateStyleSetType styleSetArg) {
		// OUTPUT_SINGLE_LINE: medium auto-size image, text and value in one row, matching
		// EDIT_SINGLE_LINE.
		final Context ctx = api.getViewContext();
		// Build-time cast of dataArg.
		final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto-size image column.
		N4TemplateCellView view = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The medium graphic is what sets this layout apart from the double-line and list
		// variants.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		do { // Start of stanza
			cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view.setContentView(cell101);
		row.addCell(view);

		// Auto-size text column.
		N4TemplateCellView view2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		do { // Start of stanza
			cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell102.setLineSpacing(2);
			cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view2.setContentView(cell102);
		row.addCell(view2);

		// Content-size value column.
		N4TemplateCellView view4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		do { // Start of stanza
			cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		} while (false); // End of stanza
		view4.setContentView(cell103);
		row.addCell(view4);

		// The row is added with empty cells.
		api.addRow(row);

		// The provider refills the captured cells on each call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object dataArg1, Object dataRelated, N4TemplateBoxType templateTypeArg1, N4BasicTemplateStyleSetType styleSetArg1) {
				// Casts this call's argument.
				final SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn)dataArg1;

				do { // Start of stanza

					// The icon id is derived from dataRelated.
					String iconId = N4IconHelper.getIconIDForObject(dataRelated);
					// setImage gets the identity image, dataRelated and the id.
					cell101.setImage(data.getIdentityImage(), dataRelated, iconId);

				} while (false); // End of stanza

				do { // Start of stanza

					// No item status feeds the text cell.
					cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// Primary info builder.
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryInfo(), null);
					cell102.setContent(b.getSpannableText());

				} while (false); // End of stanza

				do { // Start of stanza

					// Value cell status.
					cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
					cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					// Primary value builder.
					N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
					b.appendValue(data.getPrimaryValue(), null);
					cell103.setContent(b.getSpannableText());

				} while (false); // End of stanza
			}
		};
	} // End of function

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        // Output single line without an image: auto-size info text and content-size value. The
        // updater sets both in one block.
        Context context = api.getViewContext();
        // The build-time cast fails for data of another type.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        // One row with medium spacing.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // final views so the updater can capture infoCell and valueCell.
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        // Info is added first, on the left.
        row.addCell(infoView);
        // Value is added second, right aligned.
        final N4TemplateCellView valueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Size M with a cap of L for the value.
        valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        valueView.setContentView(valueCell);
        row.addCell(valueView);
        // Adds the two-cell row.
        api.addRow(row);
        // The provider fills infoCell and valueCell on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // This item shadows the build-time item.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    // null, NONE, NONE: no item status is applied.
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Builder for the primary info.
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        // The inner braces only scope infoText.
                        N4TemplateSpannable infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                    // Same status calls for the value cell.
                    valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Builder for the primary value.
                    N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(item);
                    valueBuilder.appendValue(item.getPrimaryValue(), null);
                    {
                        N4TemplateSpannable valueText = valueBuilder.getSpannableText();
                        valueCell.setContent(valueText);
                    }
                }
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        // OUTPUT_DOUBLE_LINE: small fixed-size image, info text and value.
        Context context = api.getViewContext();
        // Build-time cast.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // FIX_SIZE image column with a small square graphic.
        final N4TemplateCellView imageView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageView.setContentView(imageCell);
        row.addCell(imageView);
        // Auto-size info column.
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        // Content-size value column.
        final N4TemplateCellView valueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        valueView.setContentView(valueCell);
        row.addCell(valueView);
        // Adds the three-cell row.
        api.addRow(row);
        // The updater reuses imageCell, infoCell and valueCell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // Casts this call's argument.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    // The icon id is derived from the second argument, object.
                    String iconId = N4IconHelper.getIconIDForObject(object);
                    // setImage gets the identity image plus object and the id.
                    imageCell.setImage(item.getIdentityImage(), object, iconId);
                    // Info cell status from null, NONE, NONE.
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Info builder.
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        N4TemplateSpannable infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                    // Value cell status.
                    valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Value builder.
                    N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(item);
                    valueBuilder.appendValue(item.getPrimaryValue(), null);
                    {
                        N4TemplateSpannable valueText = valueBuilder.getSpannableText();
                        valueCell.setContent(valueText);
                    }
                }
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        // Two-cell no-image version of OUTPUT_DOUBLE_LINE, the same as the single-line no-image
        // layout.
        Context context = api.getViewContext();
        // Build-time cast.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The info cell is on the left, auto-size.
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        // The value cell is on the right, content-size.
        final N4TemplateCellView valueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        valueView.setContentView(valueCell);
        row.addCell(valueView);
        // Adds the row.
        api.addRow(row);
        // Captures infoCell and valueCell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    // No item status feeds the info cell.
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Primary info builder.
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        N4TemplateSpannable infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                    // Value cell status.
                    valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Primary value builder.
                    N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(item);
                    valueBuilder.appendValue(item.getPrimaryValue(), null);
                    {
                        N4TemplateSpannable valueText = valueBuilder.getSpannableText();
                        valueCell.setContent(valueText);
                    }
                }
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        // Right-aligned layout: the columns run value, info, image, the mirror of
        // OUTPUT_DOUBLE_LINE. The alignments are swapped to match.
        Context context = api.getViewContext();
        // Build-time cast.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The value column comes first here, content-size.
        final N4TemplateCellView valueView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The value is left aligned, unlike every other value cell in this class.
        valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        valueView.setContentView(valueCell);
        row.addCell(valueView);
        // The info column sits in the middle, auto-size.
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // The info is right aligned, the reverse of the other layouts.
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        // The fixed-size small image is the last column.
        final N4TemplateCellView imageView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageView.setContentView(imageCell);
        row.addCell(imageView);
        // Adds the row with value, info and image, in that order.
        api.addRow(row);
        // The updater fills the captured cells in the same order as the columns.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // Casts this call's argument.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    // Value cell status from null, NONE, NONE.
                    valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Value builder first, matching the column order.
                    N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(item);
                    valueBuilder.appendValue(item.getPrimaryValue(), null);
                    {
                        N4TemplateSpannable valueText = valueBuilder.getSpannableText();
                        valueCell.setContent(valueText);
                    }
                    // Info cell status.
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Info builder.
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        N4TemplateSpannable infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                    // The image is set last; its id comes from object.
                    String iconId = N4IconHelper.getIconIDForObject(object);
                    // setImage gets the identity image, object and the id.
                    imageCell.setImage(item.getIdentityImage(), object, iconId);
                }
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        // OUTPUT_MULTI_COLUMN_SINGLE_LINE: medium auto-size image and info text, with no value
        // cell.
        Context context = api.getViewContext();
        // Build-time cast.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Auto-size image column.
        final N4TemplateCellView imageView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Medium graphic, as in the other single-line image variants.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageView.setContentView(imageCell);
        row.addCell(imageView);
        // Auto-size info column.
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        // Adds the two-cell row.
        api.addRow(row);
        // The updater fills the image and the info only.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // Casts this call's argument.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    // Icon id from object.
                    String iconId = N4IconHelper.getIconIDForObject(object);
                    imageCell.setImage(item.getIdentityImage(), object, iconId);
                    // NONE status for the info cell.
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Info builder; getPrimaryValue is not read in this layout.
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        N4TemplateSpannable infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                }
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object input, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
        // Text-only output layout with a single info cell.
        Context context = api.getViewContext();
        // Build-time cast.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) input;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Auto-size, left-aligned info column.
        final N4TemplateCellView infoView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCell.setLineSpacing(2);
        infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        infoView.setContentView(infoCell);
        row.addCell(infoView);
        // Adds the one-cell row.
        api.addRow(row);
        // The updater fills infoCell only.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object object, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSetType) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn item = (SingleLineTemplateValueWithIdentityImageAndValueColumn) data;
                {
                    // NONE status inputs.
                    infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    // Primary info builder.
                    N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(item);
                    infoBuilder.appendValue(item.getPrimaryInfo(), null);
                    {
                        N4TemplateSpannable infoText = infoBuilder.getSpannableText();
                        infoCell.setContent(infoText);
                    }
                }
            }
        };
    }


	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                                                          final Object typeCompatibleModelObject,
	                                                                                                                                                                                                                          final Object typeCompatibleReuseObject,
	                                                                                                                                                                                                                          final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                                                          final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		// OUTPUT_MULTI_COLUMN_DOUBLE_LINE: small fixed-size image plus info text, no value column.
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		// One row with medium spacing.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// final and assigned once in the block, so the updater can capture it.
		final N4TemplateImageCellView imageCell;
		{
			/* Add image cell: Identity Image */
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			// Square ratio and centring are set before the container is created; the row order
			// depends only on addCell.
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			// FIX_SIZE container for the small image.
			final N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			contentCell.setContentView(imageCell);
			row.addCell(contentCell);
		}
		// The text view is likewise final and assigned once.
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Medium text, primary formatting.
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			// The text column is added after the image.
			row.addCell(cellantCell);
		}
		// Adds the two-cell row.
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The parameters shadow the outer ones of the same names, so the updater reads only
			// its own arguments.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate identity image and primary info from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// The icon id comes from the second argument.
				final String iconID = N4IconHelper.getIconIDForObject(typeCompatibleReuseObject);
				// setImage gets the identity image, that argument and the id.
				imageCell.setImage(modelObject.getIdentityImage(), typeCompatibleReuseObject, iconID);
				// No item status reaches the text cell.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				// The builder is seeded with the item.
				text = new N4TemplatePortionBuilder(modelObject);
				// Only the primary info is appended.
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
			}
		};

	}

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                                                                   final Object typeCompatibleModelObject,
	                                                                                                                                                                                                                                   final Object typeCompatibleReuseObject,
	                                                                                                                                                                                                                                   final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                                                                   final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		// Text-only version of the multi-column double line.
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		// One row, one cell.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The captured text view, assigned once.
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Medium, primary-formatted text cell.
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			// Adds the text column.
			row.addCell(cellantCell);
		}
		// Adds the one-cell row.
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The parameters shadow the fill method's parameters.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate primary info from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// null, NONE, NONE status.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				// The builder holds only the primary info.
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
			}
		};

	}

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                        final Object typeCompatibleModelObject,
	                                                                                                                                                                                        final Object typeCompatibleReuseObject,
	                                                                                                                                                                                        final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                        final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		// OUTPUT_SUMMARY: small fixed image, info text and value, built with the same steps as
		// OUTPUT_LABEL, OUTPUT_BUTTON and OUTPUT_FOOTER.
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		// One row, medium spacing.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image view captured by the updater.
		final N4TemplateImageCellView imageCell;
		{
			/* Add image cell: Identity Image */
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			// Square, vertically centred image.
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			// FIX_SIZE container.
			final N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			contentCell.setContentView(imageCell);
			row.addCell(contentCell);
		}
		// Text view captured by the updater.
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Medium primary text.
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			row.addCell(cellantCell);
		}
		// Value view captured by the updater.
		final N4TemplateValueCellView valueCell;
		{
			/* Add value cell: Primary Value */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Value cell starting at M.
			valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			// Maximum size L.
			valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(valueCell);
			row.addCell(cellantCell);
		}
		// Adds the three-cell row.
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The updater reads only its own arguments.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate identity image, primary info and primary value from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// Icon id from the second argument.
				final String iconID = N4IconHelper.getIconIDForObject(typeCompatibleReuseObject);
				// setImage with the identity image.
				imageCell.setImage(modelObject.getIdentityImage(), typeCompatibleReuseObject, iconID);
				// NONE status for the text cell.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				// Info builder.
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
				// Same status calls for the value cell.
				valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder value;
				// Value builder.
				value = new N4TemplatePortionBuilder(modelObject);
				// Primary value with a null second argument.
				value.appendValue(modelObject.getPrimaryValue(), null);
				valueCell.setContent(value.getSpannableText());
			}
		};

	}

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputLabelOUTPUT_LABELVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                    final Object typeCompatibleModelObject,
	                                                                                                                                                                                    final Object typeCompatibleReuseObject,
	                                                                                                                                                                                    final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                    final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		// OUTPUT_LABEL: the same three cells and update steps as OUTPUT_SUMMARY.
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		// One row, medium spacing.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image view, assigned once.
		final N4TemplateImageCellView imageCell;
		{
			/* Add image cell: Identity Image */
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			// Square and centred.
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			// FIX_SIZE container.
			final N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			contentCell.setContentView(imageCell);
			row.addCell(contentCell);
		}
		// Text view, assigned once.
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Medium primary text cell.
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			row.addCell(cellantCell);
		}
		// Value view, assigned once.
		final N4TemplateValueCellView valueCell;
		{
			/* Add value cell: Primary Value */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Value cell, size M.
			valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			// Capped at L.
			valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(valueCell);
			row.addCell(cellantCell);
		}
		// Adds the row.
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// The updater works from its own arguments.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate identity image, primary info and primary value from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// Icon id from the second argument.
				final String iconID = N4IconHelper.getIconIDForObject(typeCompatibleReuseObject);
				// Sets the identity image.
				imageCell.setImage(modelObject.getIdentityImage(), typeCompatibleReuseObject, iconID);
				// Text cell status.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				// Info builder.
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
				// Value cell status.
				valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder value;
				// Value builder.
				value = new N4TemplatePortionBuilder(modelObject);
				value.appendValue(modelObject.getPrimaryValue(), null);
				valueCell.setContent(value.getSpannableText());
			}
		};

	}

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                      final Object typeCompatibleModelObject,
	                                                                                                                                                                                      final Object typeCompatibleReuseObject,
	                                                                                                                                                                                      final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                      final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		// OUTPUT_BUTTON: the same layout as OUTPUT_SUMMARY.
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		// One row.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image view.
		final N4TemplateImageCellView imageCell;
		{
			/* Add image cell: Identity Image */
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			// Square and centred.
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			// FIX_SIZE container.
			final N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			contentCell.setContentView(imageCell);
			row.addCell(contentCell);
		}
		// Text view.
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Medium primary text.
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			row.addCell(cellantCell);
		}
		// Value view.
		final N4TemplateValueCellView valueCell;
		{
			/* Add value cell: Primary Value */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Value cell, size M.
			valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			// Capped at L.
			valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(valueCell);
			row.addCell(cellantCell);
		}
		// Adds the row.
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Uses its own arguments.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate identity image, primary info and primary value from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// Icon id from the second argument.
				final String iconID = N4IconHelper.getIconIDForObject(typeCompatibleReuseObject);
				// Identity image.
				imageCell.setImage(modelObject.getIdentityImage(), typeCompatibleReuseObject, iconID);
				// Text cell status.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				// Info builder.
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
				// Value cell status.
				valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder value;
				// Value builder.
				value = new N4TemplatePortionBuilder(modelObject);
				value.appendValue(modelObject.getPrimaryValue(), null);
				valueCell.setContent(value.getSpannableText());
			}
		};

	}

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(final N4TemplateRowAPI api,
	                                                                                                                                                                                      final Object typeCompatibleModelObject,
	                                                                                                                                                                                      final Object typeCompatibleReuseObject,
	                                                                                                                                                                                      final N4TemplateBoxType templateBoxType,
	                                                                                                                                                                                      final N4BasicTemplateStyleSetType templateBasicStyleSet) {
		// OUTPUT_FOOTER: the same layout as OUTPUT_SUMMARY.
		final Context context = api.getViewContext();

		//
		//  Check that object reference argument is of expected type.
		//
		SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;

		// One row.
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Image view.
		final N4TemplateImageCellView imageCell;
		{
			/* Add image cell: Identity Image */
			imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);

			// Square and centred.
			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			// FIX_SIZE container.
			final N4TemplateCellView contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
			contentCell.setContentView(imageCell);
			row.addCell(contentCell);
		}
		// Text view.
		final N4TemplateTextCellView textCell;
		{
			/* Add text cell: Primary Info */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Medium primary text.
			textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			textCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			textCell.setLineSpacing(2);
			textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(textCell);
			row.addCell(cellantCell);
		}
		// Value view.
		final N4TemplateValueCellView valueCell;
		{
			/* Add value cell: Primary Value */
			final N4TemplateCellView cellantCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
			// Value cell, size M.
			valueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			// Capped at L.
			valueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cellantCell.setContentView(valueCell);
			row.addCell(cellantCell);
		}
		// Adds the row.
		api.addRow(row);

		//
		//  Returned update provider completes the filling of the layout template view
		//  with content.
		//
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Uses its own arguments.
			@Override
			public void updateTemplate(final Object typeCompatibleModelObject, final Object typeCompatibleReuseObject, final N4TemplateBoxType templateBoxType, final N4BasicTemplateStyleSetType templateBasicStyleSet) {

				//
				//  Populate identity image, primary info and primary value from the model object.
				//
				final SingleLineTemplateValueWithIdentityImageAndValueColumn modelObject = (SingleLineTemplateValueWithIdentityImageAndValueColumn) typeCompatibleModelObject;
				// Icon id from the second argument.
				final String iconID = N4IconHelper.getIconIDForObject(typeCompatibleReuseObject);
				// Identity image.
				imageCell.setImage(modelObject.getIdentityImage(), typeCompatibleReuseObject, iconID);
				// Text cell status.
				textCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder text;
				// Info builder.
				text = new N4TemplatePortionBuilder(modelObject);
				text.appendValue(modelObject.getPrimaryInfo(), null);
				textCell.setContent(text.getSpannableText());
				// Value cell status.
				valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder value;
				// Value builder.
				value = new N4TemplatePortionBuilder(modelObject);
				value.appendValue(modelObject.getPrimaryValue(), null);
				valueCell.setContent(value.getSpannableText());
			}
		};

	}



    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContent, Object valueExpressoinContext, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // OUTPUT_ANCHOR: small fixed image, info text and value, the same three cells as
        // OUTPUT_LIST.
        Context viewContext = templateRowAPI.getViewContext();
        // This cast rejects data of another type at build time; a null argument passes here.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn dataView = (SingleLineTemplateValueWithIdentityImageAndValueColumn) dataContent;
        // One row, medium spacing.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // n4Container2 wraps the image.
        N4TemplateCellView n4Container2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small graphic, captured as final.
        final N4TemplateImageCellView n4CellContent3 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4CellContent3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4CellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4Container2.setContentView(n4CellContent3);
        row.addCell(n4Container2);
        // n4Container4 wraps the text.
        N4TemplateCellView n4Container4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Medium primary text.
        final N4TemplateTextCellView n4CellContent5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4CellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4CellContent5.setLineSpacing(2);
        n4CellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container4.setContentView(n4CellContent5);
        row.addCell(n4Container4);
        // n4Container6 wraps the value.
        N4TemplateCellView n4Container6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell, size M.
        final N4TemplateValueCellView n4CellContent7 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4CellContent7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Capped at L.
        n4CellContent7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        n4CellContent7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container6.setContentView(n4CellContent7);
        row.addCell(n4Container6);
        // Adds the row with three empty cells.
        templateRowAPI.addRow(row);
        // The provider captures n4CellContent3, 5 and 7.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object valueExpressionContex, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // A null value gets past this cast but fails at getIdentityImage. A value of any
                // other type throws ClassCastException here.
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) value;
                // Icon id from valueExpressionContex, the second argument.
                String iconId = N4IconHelper.getIconIDForObject(valueExpressionContex);
                // setImage gets the identity image, that argument and the id.
                n4CellContent3.setImage(typedValue.getIdentityImage(), valueExpressionContex, iconId);
                // No item status for the text.
                n4CellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Info builder.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                builder.appendValue(typedValue.getPrimaryInfo(), null);
                n4CellContent5.setContent(builder.getSpannableText());

                // Status for the value cell.
                n4CellContent7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Value builder.
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(typedValue);
                builder2.appendValue(typedValue.getPrimaryValue(), null);
                n4CellContent7.setContent(builder2.getSpannableText());

            }
        };
    }


    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContent, Object valueExpressoinContext, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // OUTPUT_LIST: small fixed image, info text and value.
        Context viewContext = templateRowAPI.getViewContext();
        // Build-time cast; a null argument gets through.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn dataView = (SingleLineTemplateValueWithIdentityImageAndValueColumn) dataContent;
        // One row.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // FIX_SIZE image container.
        N4TemplateCellView n4Container2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small square image.
        final N4TemplateImageCellView n4CellContent3 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4CellContent3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4CellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4Container2.setContentView(n4CellContent3);
        row.addCell(n4Container2);
        // Auto-size text container.
        N4TemplateCellView n4Container4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Medium primary text.
        final N4TemplateTextCellView n4CellContent5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4CellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4CellContent5.setLineSpacing(2);
        n4CellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container4.setContentView(n4CellContent5);
        row.addCell(n4Container4);
        // Content-size value container.
        N4TemplateCellView n4Container6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell, size M.
        final N4TemplateValueCellView n4CellContent7 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4CellContent7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Capped at L.
        n4CellContent7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        n4CellContent7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container6.setContentView(n4CellContent7);
        row.addCell(n4Container6);
        // Adds the row.
        templateRowAPI.addRow(row);
        // The provider captures the three content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object valueExpressionContex, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // A null value passes the cast and fails at getIdentityImage; any other wrong type
                // throws ClassCastException.
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) value;
                // Icon id from the second argument.
                String iconId = N4IconHelper.getIconIDForObject(valueExpressionContex);
                // Identity image.
                n4CellContent3.setImage(typedValue.getIdentityImage(), valueExpressionContex, iconId);
                // Text cell status.
                n4CellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Info builder.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                builder.appendValue(typedValue.getPrimaryInfo(), null);
                n4CellContent5.setContent(builder.getSpannableText());

                // Value cell status.
                n4CellContent7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Value builder.
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(typedValue);
                builder2.appendValue(typedValue.getPrimaryValue(), null);
                n4CellContent7.setContent(builder2.getSpannableText());

            }
        };
    }


    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContent, Object valueExpressoinContext, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // OUTPUT_LIST_MULTI_COLUMN: small fixed image and info text, no value.
        Context viewContext = templateRowAPI.getViewContext();
        // Build-time cast.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn dataView = (SingleLineTemplateValueWithIdentityImageAndValueColumn) dataContent;
        // One row.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // FIX_SIZE image container.
        N4TemplateCellView n4Container2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small square image.
        final N4TemplateImageCellView n4CellContent3 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4CellContent3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4CellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4Container2.setContentView(n4CellContent3);
        row.addCell(n4Container2);
        // Auto-size text container.
        N4TemplateCellView n4Container4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Medium primary text.
        final N4TemplateTextCellView n4CellContent5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4CellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4CellContent5.setLineSpacing(2);
        n4CellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container4.setContentView(n4CellContent5);
        row.addCell(n4Container4);
        // Adds the two-cell row.
        templateRowAPI.addRow(row);
        // The provider captures the image and the text.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object valueExpressionContex, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) value;
                // Icon id from the second argument.
                String iconId = N4IconHelper.getIconIDForObject(valueExpressionContex);
                // Identity image.
                n4CellContent3.setImage(typedValue.getIdentityImage(), valueExpressionContex, iconId);
                // Text cell status.
                n4CellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Info builder; the value is never read.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                builder.appendValue(typedValue.getPrimaryInfo(), null);
                n4CellContent5.setContent(builder.getSpannableText());

            }
        };
    }


    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContent, Object valueExpressoinContext, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // OUTPUT_NOTIFICATION: the same three cells as OUTPUT_LIST.
        Context viewContext = templateRowAPI.getViewContext();
        // Build-time cast.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn dataView = (SingleLineTemplateValueWithIdentityImageAndValueColumn) dataContent;
        // One row.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // FIX_SIZE image container.
        N4TemplateCellView n4Container2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small image.
        final N4TemplateImageCellView n4CellContent3 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4CellContent3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4CellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4Container2.setContentView(n4CellContent3);
        row.addCell(n4Container2);
        // Text container.
        N4TemplateCellView n4Container4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Medium primary text.
        final N4TemplateTextCellView n4CellContent5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4CellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4CellContent5.setLineSpacing(2);
        n4CellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container4.setContentView(n4CellContent5);
        row.addCell(n4Container4);
        // Value container.
        N4TemplateCellView n4Container6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell, size M.
        final N4TemplateValueCellView n4CellContent7 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4CellContent7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Capped at L.
        n4CellContent7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        n4CellContent7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container6.setContentView(n4CellContent7);
        row.addCell(n4Container6);
        // Adds the row.
        templateRowAPI.addRow(row);
        // Captures the three views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object valueExpressionContex, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) value;
                // Icon id from the second argument.
                String iconId = N4IconHelper.getIconIDForObject(valueExpressionContex);
                // Identity image.
                n4CellContent3.setImage(typedValue.getIdentityImage(), valueExpressionContex, iconId);
                // Text cell status.
                n4CellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Info builder.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                builder.appendValue(typedValue.getPrimaryInfo(), null);
                n4CellContent5.setContent(builder.getSpannableText());

                // Value cell status.
                n4CellContent7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Value builder.
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(typedValue);
                builder2.appendValue(typedValue.getPrimaryValue(), null);
                n4CellContent7.setContent(builder2.getSpannableText());

            }
        };
    }


    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContent, Object valueExpressoinContext, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // OUTPUT_PIXELGRID_ITEM: the same three cells as OUTPUT_LIST.
        Context viewContext = templateRowAPI.getViewContext();
        // Build-time cast.
        final SingleLineTemplateValueWithIdentityImageAndValueColumn dataView = (SingleLineTemplateValueWithIdentityImageAndValueColumn) dataContent;
        // One row.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // FIX_SIZE image container.
        N4TemplateCellView n4Container2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small image.
        final N4TemplateImageCellView n4CellContent3 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        n4CellContent3.setAspectRatio(AspectRatio.SQUARE_RATIO);
        n4CellContent3.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        n4Container2.setContentView(n4CellContent3);
        row.addCell(n4Container2);
        // Text container.
        N4TemplateCellView n4Container4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Medium primary text.
        final N4TemplateTextCellView n4CellContent5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        n4CellContent5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4CellContent5.setLineSpacing(2);
        n4CellContent5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container4.setContentView(n4CellContent5);
        row.addCell(n4Container4);
        // Value container.
        N4TemplateCellView n4Container6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell, size M.
        final N4TemplateValueCellView n4CellContent7 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        n4CellContent7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Capped at L.
        n4CellContent7.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        n4CellContent7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        n4Container6.setContentView(n4CellContent7);
        row.addCell(n4Container6);
        // Adds the row.
        templateRowAPI.addRow(row);
        // Captures the three views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object valueExpressionContex, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn typedValue = (SingleLineTemplateValueWithIdentityImageAndValueColumn) value;
                // Icon id from the second argument.
                String iconId = N4IconHelper.getIconIDForObject(valueExpressionContex);
                // Identity image.
                n4CellContent3.setImage(typedValue.getIdentityImage(), valueExpressionContex, iconId);
                // Text cell status.
                n4CellContent5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Info builder.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(typedValue);
                builder.appendValue(typedValue.getPrimaryInfo(), null);
                n4CellContent5.setContent(builder.getSpannableText());

                // Value cell status.
                n4CellContent7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4CellContent7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Value builder.
                N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(typedValue);
                builder2.appendValue(typedValue.getPrimaryValue(), null);
                n4CellContent7.setContent(builder2.getSpannableText());

            }
        };
    }


    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI rowAPI, Object templateParameters, final Object provider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // OUTPUT_MENUITEM: small fixed image, info text and value in one row; the variable names
        // record the row and cell position.
        Context context = rowAPI.getViewContext();
        // Build-time cast of templateParameters.
        SingleLineTemplateValueWithIdentityImageAndValueColumn templateData = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateParameters;
        // One row.
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Container for cell 1, the image.
        N4TemplateCellView cellView_row_1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small square image, captured as final.
        final N4TemplateImageCellView cell_row_1_cell_1_value = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell_row_1_cell_1_value.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_row_1_cell_1_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_1.setContentView(cell_row_1_cell_1_value);
        row_1.addCell(cellView_row_1_cell_1);
        // Container for cell 2, the text.
        N4TemplateCellView cellView_row_1_cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Medium primary text.
        final N4TemplateTextCellView cell_row_1_cell_2_value = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_row_1_cell_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_row_1_cell_2_value.setLineSpacing(2);
        cell_row_1_cell_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_2.setContentView(cell_row_1_cell_2_value);
        row_1.addCell(cellView_row_1_cell_2);
        // Container for cell 3, the value.
        N4TemplateCellView cellView_row_1_cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell, size M.
        final N4TemplateValueCellView cell_row_1_cell_3_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_row_1_cell_3_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Capped at L.
        cell_row_1_cell_3_value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_row_1_cell_3_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_3.setContentView(cell_row_1_cell_3_value);
        row_1.addCell(cellView_row_1_cell_3);
        // Adds the row.
        rowAPI.addRow(row_1);
        // Captures the three views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemData, Object adapter_data, N4TemplateBoxType _box_, N4BasicTemplateStyleSetType _style_set_) {
                // Per-call cast of itemData.
                SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn) itemData;
                // Icon id from adapter_data, the second argument.
                String iconId = N4IconHelper.getIconIDForObject(adapter_data);
                // setImage gets the identity image, adapter_data and the id.
                cell_row_1_cell_1_value.setImage(data.getIdentityImage(), adapter_data, iconId);
                // Text cell status.
                cell_row_1_cell_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Info builder.
                N4TemplatePortionBuilder portionBuilder_value_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_.appendValue(data.getPrimaryInfo(), null);
                cell_row_1_cell_2_value.setContent(portionBuilder_value_.getSpannableText());
                // Value cell status.
                cell_row_1_cell_3_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_3_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Value builder.
                N4TemplatePortionBuilder portionBuilder_value_1_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_1_.appendValue(data.getPrimaryValue(), null);
                cell_row_1_cell_3_value.setContent(portionBuilder_value_1_.getSpannableText());
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI rowAPI, Object templateParameters, final Object provider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // OUTPUT_TABLEOUTPUTFIELD: no image; an auto-size info cell and a content-size value cell,
        // both right aligned.
        Context context = rowAPI.getViewContext();
        // Build-time cast.
        SingleLineTemplateValueWithIdentityImageAndValueColumn templateData = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateParameters;
        // One row.
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Cell 1 is the text here, not an image.
        N4TemplateCellView cellView_row_1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell_row_1_cell_1_value = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // The info text is right aligned, unlike the left-aligned text in most other layouts.
        cell_row_1_cell_1_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_row_1_cell_1_value.setLineSpacing(2);
        cell_row_1_cell_1_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_1.setContentView(cell_row_1_cell_1_value);
        row_1.addCell(cellView_row_1_cell_1);
        // Cell 2 holds the value.
        N4TemplateCellView cellView_row_1_cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell_row_1_cell_2_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The value is right aligned, size M, capped at L.
        cell_row_1_cell_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_row_1_cell_2_value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_row_1_cell_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_2.setContentView(cell_row_1_cell_2_value);
        row_1.addCell(cellView_row_1_cell_2);
        // Adds the two-cell row.
        rowAPI.addRow(row_1);
        // Captures the text and value views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemData, Object adapter_data, N4TemplateBoxType _box_, N4BasicTemplateStyleSetType _style_set_) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn) itemData;
                // Text cell status; no icon call, since there is no image.
                cell_row_1_cell_1_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_1_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Info builder.
                N4TemplatePortionBuilder portionBuilder_value_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_.appendValue(data.getPrimaryInfo(), null);
                cell_row_1_cell_1_value.setContent(portionBuilder_value_.getSpannableText());
                // Value cell status.
                cell_row_1_cell_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Value builder.
                N4TemplatePortionBuilder portionBuilder_value_1_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_1_.appendValue(data.getPrimaryValue(), null);
                cell_row_1_cell_2_value.setContent(portionBuilder_value_1_.getSpannableText());
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI rowAPI, Object templateParameters, final Object provider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // OUTPUT_TEMPLATE_ACTIONLIST: small fixed image, info text and value.
        Context context = rowAPI.getViewContext();
        // Build-time cast.
        SingleLineTemplateValueWithIdentityImageAndValueColumn templateData = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateParameters;
        // One row.
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Image container.
        N4TemplateCellView cellView_row_1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small image.
        final N4TemplateImageCellView cell_row_1_cell_1_value = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell_row_1_cell_1_value.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_row_1_cell_1_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_1.setContentView(cell_row_1_cell_1_value);
        row_1.addCell(cellView_row_1_cell_1);
        // Text container.
        N4TemplateCellView cellView_row_1_cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Medium primary text.
        final N4TemplateTextCellView cell_row_1_cell_2_value = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_row_1_cell_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_row_1_cell_2_value.setLineSpacing(2);
        cell_row_1_cell_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_2.setContentView(cell_row_1_cell_2_value);
        row_1.addCell(cellView_row_1_cell_2);
        // Value container.
        N4TemplateCellView cellView_row_1_cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell, size M.
        final N4TemplateValueCellView cell_row_1_cell_3_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_row_1_cell_3_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Capped at L.
        cell_row_1_cell_3_value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_row_1_cell_3_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_3.setContentView(cell_row_1_cell_3_value);
        row_1.addCell(cellView_row_1_cell_3);
        // Adds the row.
        rowAPI.addRow(row_1);
        // Captures the three views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemData, Object adapter_data, N4TemplateBoxType _box_, N4BasicTemplateStyleSetType _style_set_) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn) itemData;
                // Icon id from adapter_data.
                String iconId = N4IconHelper.getIconIDForObject(adapter_data);
                // Identity image.
                cell_row_1_cell_1_value.setImage(data.getIdentityImage(), adapter_data, iconId);
                // Text cell status.
                cell_row_1_cell_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Info builder.
                N4TemplatePortionBuilder portionBuilder_value_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_.appendValue(data.getPrimaryInfo(), null);
                cell_row_1_cell_2_value.setContent(portionBuilder_value_.getSpannableText());
                // Value cell status.
                cell_row_1_cell_3_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_3_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Value builder.
                N4TemplatePortionBuilder portionBuilder_value_1_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_1_.appendValue(data.getPrimaryValue(), null);
                cell_row_1_cell_3_value.setContent(portionBuilder_value_1_.getSpannableText());
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(final N4TemplateRowAPI rowAPI, Object templateParameters, final Object provider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // OUTPUT_LIST_ADDITEM: the same three cells as OUTPUT_TEMPLATE_ACTIONLIST.
        Context context = rowAPI.getViewContext();
        // Build-time cast.
        SingleLineTemplateValueWithIdentityImageAndValueColumn templateData = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateParameters;
        // One row.
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Image container.
        N4TemplateCellView cellView_row_1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small image.
        final N4TemplateImageCellView cell_row_1_cell_1_value = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell_row_1_cell_1_value.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_row_1_cell_1_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_1.setContentView(cell_row_1_cell_1_value);
        row_1.addCell(cellView_row_1_cell_1);
        // Text container.
        N4TemplateCellView cellView_row_1_cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Medium primary text.
        final N4TemplateTextCellView cell_row_1_cell_2_value = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_row_1_cell_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_row_1_cell_2_value.setLineSpacing(2);
        cell_row_1_cell_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_2.setContentView(cell_row_1_cell_2_value);
        row_1.addCell(cellView_row_1_cell_2);
        // Value container.
        N4TemplateCellView cellView_row_1_cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell, size M.
        final N4TemplateValueCellView cell_row_1_cell_3_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_row_1_cell_3_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Capped at L.
        cell_row_1_cell_3_value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_row_1_cell_3_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_3.setContentView(cell_row_1_cell_3_value);
        row_1.addCell(cellView_row_1_cell_3);
        // Adds the row.
        rowAPI.addRow(row_1);
        // Captures the three views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemData, Object adapter_data, N4TemplateBoxType _box_, N4BasicTemplateStyleSetType _style_set_) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn) itemData;
                // Icon id from adapter_data.
                String iconId = N4IconHelper.getIconIDForObject(adapter_data);
                // Identity image.
                cell_row_1_cell_1_value.setImage(data.getIdentityImage(), adapter_data, iconId);
                // Text cell status.
                cell_row_1_cell_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Info builder.
                N4TemplatePortionBuilder portionBuilder_value_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_.appendValue(data.getPrimaryInfo(), null);
                cell_row_1_cell_2_value.setContent(portionBuilder_value_.getSpannableText());
                // Value cell status.
                cell_row_1_cell_3_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_3_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Value builder.
                N4TemplatePortionBuilder portionBuilder_value_1_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_1_.appendValue(data.getPrimaryValue(), null);
                cell_row_1_cell_3_value.setContent(portionBuilder_value_1_.getSpannableText());
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI rowAPI, Object templateParameters, final Object provider, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
        // OUTPUT_ACTIVITY_OBJECT: the same three cells as OUTPUT_TEMPLATE_ACTIONLIST.
        Context context = rowAPI.getViewContext();
        // Build-time cast.
        SingleLineTemplateValueWithIdentityImageAndValueColumn templateData = (SingleLineTemplateValueWithIdentityImageAndValueColumn) templateParameters;
        // One row.
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Image container.
        N4TemplateCellView cellView_row_1_cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Small image.
        final N4TemplateImageCellView cell_row_1_cell_1_value = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        cell_row_1_cell_1_value.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell_row_1_cell_1_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_1.setContentView(cell_row_1_cell_1_value);
        row_1.addCell(cellView_row_1_cell_1);
        // Text container.
        N4TemplateCellView cellView_row_1_cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Medium primary text.
        final N4TemplateTextCellView cell_row_1_cell_2_value = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_row_1_cell_2_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_row_1_cell_2_value.setLineSpacing(2);
        cell_row_1_cell_2_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_2.setContentView(cell_row_1_cell_2_value);
        row_1.addCell(cellView_row_1_cell_2);
        // Value container.
        N4TemplateCellView cellView_row_1_cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell, size M.
        final N4TemplateValueCellView cell_row_1_cell_3_value = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_row_1_cell_3_value.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Capped at L.
        cell_row_1_cell_3_value.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell_row_1_cell_3_value.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_row_1_cell_3.setContentView(cell_row_1_cell_3_value);
        row_1.addCell(cellView_row_1_cell_3);
        // Adds the row.
        rowAPI.addRow(row_1);
        // Captures the three views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object itemData, Object adapter_data, N4TemplateBoxType _box_, N4BasicTemplateStyleSetType _style_set_) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn data = (SingleLineTemplateValueWithIdentityImageAndValueColumn) itemData;
                // Icon id from adapter_data.
                String iconId = N4IconHelper.getIconIDForObject(adapter_data);
                // Identity image.
                cell_row_1_cell_1_value.setImage(data.getIdentityImage(), adapter_data, iconId);
                // Text cell status.
                cell_row_1_cell_2_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_2_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Info builder.
                N4TemplatePortionBuilder portionBuilder_value_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_.appendValue(data.getPrimaryInfo(), null);
                cell_row_1_cell_2_value.setContent(portionBuilder_value_.getSpannableText());
                // Value cell status.
                cell_row_1_cell_3_value.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_row_1_cell_3_value.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Value builder.
                N4TemplatePortionBuilder portionBuilder_value_1_ = new N4TemplatePortionBuilder(data);
                portionBuilder_value_1_.appendValue(data.getPrimaryValue(), null);
                cell_row_1_cell_3_value.setContent(portionBuilder_value_1_.getSpannableText());
            }
        };
    }


    // Builds a row of identity image, text and value cells; the returned updater fills them from the column.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI container, Object columnContent, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
    	// The views are created here once; every later update goes through the returned provider.
    	Context ctx = container.getViewContext();
    	// Casting to column checks the type at build time; a null argument passes.
    	final SingleLineTemplateValueWithIdentityImageAndValueColumn column = (SingleLineTemplateValueWithIdentityImageAndValueColumn) columnContent;
				// One row with medium spacing.
				N4TemplateRow rowview102 = new  N4TemplateRow (N4TemplateRow.RowSpacing.M);
				// FIX_SIZE container for the image.
				N4TemplateCellView cellview101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Small square image, final so the updater can capture it.
				final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				cell101.setAspectRatio (AspectRatio.SQUARE_RATIO);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview101.setContentView(cell101);
				rowview102.addCell(cellview101);
				// Auto-size container for the text.
				N4TemplateCellView cellview102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Medium primary text.
				final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview102.setContentView(cell102);
				rowview102.addCell(cellview102);
				// Content-size container for the value.
				N4TemplateCellView cellview103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// Value cell, size M.
				final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				// Capped at L.
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview103.setContentView(cell103);
				rowview102.addCell(cellview103);
				// Adds the row with empty cells.
				container.addRow(rowview102);					
    	
    	// The provider captures cell101, cell102 and cell103.
    	return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object column, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // The parameter named column hides the outer final column, so c is cast from this
                // call's argument.
                SingleLineTemplateValueWithIdentityImageAndValueColumn c = (SingleLineTemplateValueWithIdentityImageAndValueColumn) column;

				// Icon id from multiContentLabels, which also hides the outer parameter of the
				// same name.
				String iconID = N4IconHelper.getIconIDForObject(multiContentLabels);
				// setImage gets the identity image, multiContentLabels and the id.
				cell101.setImage(c.getIdentityImage(), multiContentLabels, iconID);				
				// The explicit type argument matches what Java would infer; the inputs are null,
				// NONE, NONE.
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Info builder.
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(c);
				// cell102Content is always null, so appendValue gets the same second argument as
				// the literal null elsewhere.
				String cell102Content = null;
				cell102PortionBuilder.appendValue(c.getPrimaryInfo(), cell102Content);
				cell102.setContent(cell102PortionBuilder.getSpannableText());
				// Value cell status.
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell103PortionBuilder = new N4TemplatePortionBuilder(c);
				// cell103Content is null as well.
				String cell103Content = null;
				// Value builder.
				cell103PortionBuilder.appendValue(c.getPrimaryValue(), cell103Content);
				cell103.setContent(cell103PortionBuilder.getSpannableText());
			}
						};
    }
    // Builds a row of identity image, text and value cells; the returned updater fills them from the column.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI container, Object columnContent, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
    	// OUTPUT_SELECTION is built exactly like OUTPUT_ACTIVITY_VALUE.
    	Context ctx = container.getViewContext();
    	// Build-time cast.
    	final SingleLineTemplateValueWithIdentityImageAndValueColumn column = (SingleLineTemplateValueWithIdentityImageAndValueColumn) columnContent;
				// One row.
				N4TemplateRow rowview102 = new  N4TemplateRow (N4TemplateRow.RowSpacing.M);
				// Image container.
				N4TemplateCellView cellview101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Small image.
				final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				cell101.setAspectRatio (AspectRatio.SQUARE_RATIO);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview101.setContentView(cell101);
				rowview102.addCell(cellview101);
				// Text container.
				N4TemplateCellView cellview102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Medium primary text.
				final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview102.setContentView(cell102);
				rowview102.addCell(cellview102);
				// Value container.
				N4TemplateCellView cellview103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// Value cell, size M.
				final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				// Capped at L.
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview103.setContentView(cell103);
				rowview102.addCell(cellview103);
				// Adds the row.
				container.addRow(rowview102);					
    	
    	// Captures the three views.
    	return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object column, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // The column parameter shadows the outer local, so the cast uses this call's item.
                SingleLineTemplateValueWithIdentityImageAndValueColumn c = (SingleLineTemplateValueWithIdentityImageAndValueColumn) column;

				// Icon id from multiContentLabels.
				String iconID = N4IconHelper.getIconIDForObject(multiContentLabels);
				// Identity image.
				cell101.setImage(c.getIdentityImage(), multiContentLabels, iconID);				
				// Text cell status.
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Info builder.
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(c);
				// Always null.
				String cell102Content = null;
				cell102PortionBuilder.appendValue(c.getPrimaryInfo(), cell102Content);
				cell102.setContent(cell102PortionBuilder.getSpannableText());
				// Value cell status.
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Value builder.
				N4TemplatePortionBuilder cell103PortionBuilder = new N4TemplatePortionBuilder(c);
				// Always null.
				String cell103Content = null;
				cell103PortionBuilder.appendValue(c.getPrimaryValue(), cell103Content);
				cell103.setContent(cell103PortionBuilder.getSpannableText());
			}
						};
    }
    // Builds a row of identity image, text and value cells; the returned updater fills them from the column.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI container, Object columnContent, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
    	// OUTPUT_SELECTION_CUSTOMIZABLE: the same layout as OUTPUT_SELECTION.
    	Context ctx = container.getViewContext();
    	// Build-time cast.
    	final SingleLineTemplateValueWithIdentityImageAndValueColumn column = (SingleLineTemplateValueWithIdentityImageAndValueColumn) columnContent;
				// One row.
				N4TemplateRow rowview102 = new  N4TemplateRow (N4TemplateRow.RowSpacing.M);
				// Image container.
				N4TemplateCellView cellview101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Small image.
				final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				cell101.setAspectRatio (AspectRatio.SQUARE_RATIO);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview101.setContentView(cell101);
				rowview102.addCell(cellview101);
				// Text container.
				N4TemplateCellView cellview102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Medium primary text.
				final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview102.setContentView(cell102);
				rowview102.addCell(cellview102);
				// Value container.
				N4TemplateCellView cellview103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// Value cell, size M.
				final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				// Capped at L.
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview103.setContentView(cell103);
				rowview102.addCell(cellview103);
				// Adds the row.
				container.addRow(rowview102);					
    	
    	// Captures the three views.
    	return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object column, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // Per-call cast of the shadowing parameter.
                SingleLineTemplateValueWithIdentityImageAndValueColumn c = (SingleLineTemplateValueWithIdentityImageAndValueColumn) column;

				// Icon id from multiContentLabels.
				String iconID = N4IconHelper.getIconIDForObject(multiContentLabels);
				// Identity image.
				cell101.setImage(c.getIdentityImage(), multiContentLabels, iconID);				
				// Text cell status.
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Info builder.
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(c);
				// Always null.
				String cell102Content = null;
				cell102PortionBuilder.appendValue(c.getPrimaryInfo(), cell102Content);
				cell102.setContent(cell102PortionBuilder.getSpannableText());
				// Value cell status.
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Value builder.
				N4TemplatePortionBuilder cell103PortionBuilder = new N4TemplatePortionBuilder(c);
				// Always null.
				String cell103Content = null;
				cell103PortionBuilder.appendValue(c.getPrimaryValue(), cell103Content);
				cell103.setContent(cell103PortionBuilder.getSpannableText());
			}
						};
    }
    // Builds a row of identity image, text and value cells; the returned updater fills them from the column.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI container, Object columnContent, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
    	// OUTPUT_CONVERSATION_HEADER: the same layout as OUTPUT_SELECTION.
    	Context ctx = container.getViewContext();
    	// Build-time cast.
    	final SingleLineTemplateValueWithIdentityImageAndValueColumn column = (SingleLineTemplateValueWithIdentityImageAndValueColumn) columnContent;
				// One row.
				N4TemplateRow rowview102 = new  N4TemplateRow (N4TemplateRow.RowSpacing.M);
				// Image container.
				N4TemplateCellView cellview101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Small image.
				final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				cell101.setAspectRatio (AspectRatio.SQUARE_RATIO);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview101.setContentView(cell101);
				rowview102.addCell(cellview101);
				// Text container.
				N4TemplateCellView cellview102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Medium primary text.
				final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview102.setContentView(cell102);
				rowview102.addCell(cellview102);
				// Value container.
				N4TemplateCellView cellview103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// Value cell, size M.
				final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				// Capped at L.
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview103.setContentView(cell103);
				rowview102.addCell(cellview103);
				// Adds the row.
				container.addRow(rowview102);					
    	
    	// Captures the three views.
    	return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object column, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn c = (SingleLineTemplateValueWithIdentityImageAndValueColumn) column;

				// Icon id from multiContentLabels.
				String iconID = N4IconHelper.getIconIDForObject(multiContentLabels);
				// Identity image.
				cell101.setImage(c.getIdentityImage(), multiContentLabels, iconID);				
				// Text cell status.
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Info builder.
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(c);
				// Always null.
				String cell102Content = null;
				cell102PortionBuilder.appendValue(c.getPrimaryInfo(), cell102Content);
				cell102.setContent(cell102PortionBuilder.getSpannableText());
				// Value cell status.
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Value builder.
				N4TemplatePortionBuilder cell103PortionBuilder = new N4TemplatePortionBuilder(c);
				// Always null.
				String cell103Content = null;
				cell103PortionBuilder.appendValue(c.getPrimaryValue(), cell103Content);
				cell103.setContent(cell103PortionBuilder.getSpannableText());
			}
						};
    }
    // Builds a row of identity image, text and value cells; the returned updater fills them from the column.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImageAndValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI container, Object columnContent, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
    	// The collapsed header builds exactly what the expanded header builds; nothing here marks
    	// it as collapsed.
    	Context ctx = container.getViewContext();
    	// Build-time cast.
    	final SingleLineTemplateValueWithIdentityImageAndValueColumn column = (SingleLineTemplateValueWithIdentityImageAndValueColumn) columnContent;
				// One row.
				N4TemplateRow rowview102 = new  N4TemplateRow (N4TemplateRow.RowSpacing.M);
				// Image container.
				N4TemplateCellView cellview101 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Small image.
				final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				cell101.setAspectRatio (AspectRatio.SQUARE_RATIO);
				cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview101.setContentView(cell101);
				rowview102.addCell(cellview101);
				// Text container.
				N4TemplateCellView cellview102 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// Medium primary text.
				final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				cell102.setLineSpacing(2);
				cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview102.setContentView(cell102);
				rowview102.addCell(cellview102);
				// Value container.
				N4TemplateCellView cellview103 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// Value cell, size M.
				final N4TemplateValueCellView cell103 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				// Capped at L.
				cell103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
				cell103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellview103.setContentView(cell103);
				rowview102.addCell(cellview103);
				// Adds the row.
				container.addRow(rowview102);					
    	
    	// Captures the three views.
    	return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object column, Object multiContentLabels, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // Per-call cast.
                SingleLineTemplateValueWithIdentityImageAndValueColumn c = (SingleLineTemplateValueWithIdentityImageAndValueColumn) column;

				// Icon id from multiContentLabels.
				String iconID = N4IconHelper.getIconIDForObject(multiContentLabels);
				// Identity image.
				cell101.setImage(c.getIdentityImage(), multiContentLabels, iconID);				
				// Text cell status.
				cell102.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Info builder.
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(c);
				// Always null.
				String cell102Content = null;
				cell102PortionBuilder.appendValue(c.getPrimaryInfo(), cell102Content);
				cell102.setContent(cell102PortionBuilder.getSpannableText());
				// Value cell status.
				cell103.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Value builder.
				N4TemplatePortionBuilder cell103PortionBuilder = new N4TemplatePortionBuilder(c);
				// Always null.
				String cell103Content = null;
				cell103PortionBuilder.appendValue(c.getPrimaryValue(), cell103Content);
				cell103.setContent(cell103PortionBuilder.getSpannableText());
			}
						};
    }
}
