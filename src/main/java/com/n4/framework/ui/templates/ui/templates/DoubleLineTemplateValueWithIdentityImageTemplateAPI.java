/*
 * Maps a requested presentation of a DoubleLineTemplateValueWithIdentityImage onto code that lays
 * out and fills template cells. getTemplateIDFor compares an action id, and optionally a qualified
 * context string, against a fixed set of presentations, and returns a lambda that calls the
 * matching private static fill method when invoked. Each fill method works in two phases. It first
 * creates rows of image and text cells and adds them to the N4TemplateRowAPI it is given. It then
 * returns a TemplateUpdateProvider that keeps those cell views and writes the identity image,
 * primary info and secondary info into them on every updateTemplate call, so the build must run
 * once before any update, and later updates reuse the same cells with whatever value they receive.
 */
package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateProvider;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Picks the template fill handler for a given template id and variant, returning a matching
 * handler or null.
 */
public class DoubleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Returns a handler for the branch whose action id equals actionID exactly and whose context
	 * is either null or the one fully qualified variant name tied to that action id; returns null
	 * when nothing matches. Because each literal sits on the left of equals, a null actionID fails
	 * every test and ends at the null return instead of throwing. Example: actionID OUTPUT_LABEL
	 * with a null context yields the label handler, while OUTPUT_LABEL with the asOutputButton
	 * context string fails its own branch and matches no other, so null comes back.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object outputType, int nanoLevel, String actionID, int idx,
			String context) {
		// A null context acts as a wildcard. A non-null one must equal the whole string, and
		// String.equals is case-sensitive, so a prefix, a different case or extra whitespace does
		// not match.
		if ("PLACARD_LIST".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asPlacardList"))) {
			// The lambda only defers the call: no rows are built until the framework invokes the
			// returned handler. Its five arguments reach the fill method in the same order, so the
			// third one arrives there as the context object. The lambda parameters must not reuse
			// getTemplateIDFor's own parameter names, such as context, or the code would not
			// compile, and these names avoid them.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardListPLACARD_LISTVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("PLACARD_CARD".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asPlacardCard"))) {
			// Both strings are compared for exact equality, and no action id string equals more
			// than one of the literals here, so at most one branch can match a given call and the
			// order of the branches gives none of them priority.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardCardPLACARD_CARDVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("PLACARD_HEADER".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asPlacardHeader"))) {
			// Header and footer placards go to separate methods even though the layouts those
			// methods build are the same, so a caller can tell them apart only by the action id or
			// context given here.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardHeaderPLACARD_HEADERVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("PLACARD_FOOTER".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asPlacardFooter"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardFooterPLACARD_FOOTERVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_SINGLE_LINE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditSingleLine"))) {
			// EDIT_SINGLE_LINE does not also catch EDIT_SINGLE_LINE_NO_IMAGE, because equals
			// compares whole strings rather than prefixes. The two ids reach different fill
			// methods, one with an image cell and one without.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditSingleLineEDIT_SINGLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditSingleLineNoImage"))) {
			// Each NO_IMAGE action id selects a fill method that creates no image cell at all, so
			// the identity image of the value is never read on those paths.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_DOUBLE_LINE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditDoubleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditDoubleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditMultiColumnSingleLine"))) {
			// The multi-column edit ids lead to layouts that match their plain edit counterparts.
			// For example, EDIT_MULTI_COLUMN_SINGLE_LINE and EDIT_SINGLE_LINE both build one row
			// holding an image and the primary text.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditMultiColumnSingleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditMultiColumnDoubleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditMultiColumnDoubleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditEditorPickerSingleLine"))) {
			// The editor-picker single-line handler builds the same one-row image and primary-text
			// layout as the other single-line edit handlers.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditEditorPickerSingleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditEditorPickerDoubleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asEditEditorPickerDoubleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_SINGLE_LINE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputSingleLine"))) {
			// OUTPUT_SINGLE_LINE leads to a one-row layout: an image slot with no row span beside
			// the primary text.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputSingleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_DOUBLE_LINE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputDoubleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputDoubleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputDoubleLineRightAligned"))) {
			// OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED is the only handler here that places the image
			// after the text, in the second column, and it right-aligns both text lines.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputMultiColumnSingleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputMultiColumnSingleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputMultiColumnDoubleLine"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputMultiColumnDoubleLineNoImage"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_SUMMARY".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputSummary"))) {
			// The summary handler and the label, button and footer handlers after it build the
			// two-row grid with a spanning image column. They differ only in the button's row
			// spacing.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSummaryOUTPUT_SUMMARYVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_LABEL".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputLabel"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputLabelOUTPUT_LABELVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_BUTTON".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputButton"))) {
			// OUTPUT_BUTTON's layout matches the summary, label and footer layouts, except that
			// both of its rows use the S row spacing instead of M.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputButtonOUTPUT_BUTTONVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_FOOTER".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputFooter"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputFooterOUTPUT_FOOTERVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_ANCHOR".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputAnchor"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputAnchorOUTPUT_ANCHORVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_LIST".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputList"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListOUTPUT_LISTVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_LIST_MULTI_COLUMN".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputListMultiColumn"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_NOTIFICATION".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputNotification"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_PIXELGRID_ITEM".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputPixelgridItem"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_MENUITEM".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputMenuitem"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMenuitemOUTPUT_MENUITEMVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_TABLEOUTPUTFIELD".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputTableoutputfield"))) {
			// OUTPUT_TABLEOUTPUTFIELD yields two right-aligned text rows with no image, unlike the
			// menu item and action list handlers on either side of it, which both include the
			// spanning image.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(actionID) && (context == null || context
				.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputTemplateActionlist"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_LIST_ADDITEM".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputListAdditem"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_ACTIVITY_OBJECT".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputActivityObject"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_ACTIVITY_VALUE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputActivityValue"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_SELECTION".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputSelection"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSelectionOUTPUT_SELECTIONVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputSelectionCustomizable"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_CONVERSATION_HEADER".equals(actionID) && (context == null
				|| context.equals("n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputConversationHeader"))) {
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		} else if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(actionID) && (context == null || context.equals(
				"n4.ui.templates.DoubleLineTemplateValueWithIdentityImage.asOutputConversationHeaderCollapsed"))) {
			// The collapsed conversation header builds exactly the same layout as the expanded
			// one. Nothing in this class makes the collapsed form smaller.
			return (api, outputObj, nanoApi, type, fillTemplateType) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(
					api, outputObj, nanoApi, type, fillTemplateType);
		}
		// Reached when no action id matched or when the context string named a different variant.
		// The caller receives null rather than a default layout, so invoking the result without a
		// check would throw NullPointerException.
		return null;
	}

    /**
     * Builds the placard-list layout into api and returns the updater for it. Row one holds an
     * image slot that spans two rows plus the primary text slot. Row two holds a null placeholder
     * plus the secondary text slot, so the grid is two columns by two rows: [image | primary] over
     * [image | secondary]. The returned provider captures the three content views and is the only
     * path by which data reaches them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI api, final Object object, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        // Every view below is created with this one context, taken from the row API that the
        // layout is being added to.
        final Context viewContext = api.getViewContext();
        // A value of another type fails this cast with ClassCastException before any row reaches
        // the API. A null value passes the cast.
        final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
        //Row:1 Cell:1 - Image
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // Declared final because the anonymous updater returned at the end reads it. The holder
        // created just above is a separate object that only carries this view into the row.
        final N4TemplateImageCellView cellInstance = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellInstance.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellInstance.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // The content view goes into its holder before the holder is placed in the row, so the row
        // receives a fully assembled slot.
        cell.setContentView(cellInstance);
        // A span of 2 extends this slot over the next row as well. The second row therefore starts
        // with a null, so its text falls into the second column under the primary text.
        cell.setRowSpan(2);
        row.addCell(cell);
        
        //Row:1 Cell:2 - Text1
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // PRIMARY marks this view as the first text line. The view on row two is configured the
        // same way except for SECONDARY.
        final N4TemplateTextCellView cellInstance2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellInstance2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Alignment, line spacing 2 and baseline alignment are all fixed here at build time. The
        // updater changes only the content, temporal value and status level.
        cellInstance2.setLineSpacing(2);
        cellInstance2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance2);
        row.addCell(cell);
        // Row one is added once both of its slots are filled in. Row two is constructed and added
        // after this.
        api.addRow(row);
        //Row:2 Cell:1 - empty for image spacing 
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Dropping this null would let the secondary text take the first column, which the
        // spanning image already covers.
        row.addCell(null);
        //Row:2 Cell:2 - Text2
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // Built like the primary view with SECONDARY as the formatting class, and final for the
        // same capture reason.
        final N4TemplateTextCellView cellInstance3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellInstance3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance3.setLineSpacing(2);
        cellInstance3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance3);
        row.addCell(cell);
        // After this call both rows belong to the API. The method keeps only the three final
        // content views, for the updater.
        api.addRow(row);
        //Update method that fills the cells built above
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // This cast reads the object passed to updateTemplate, which shadows the
                // build-time parameter, so the cells show the value from the latest update. A null
                // value passes the cast and then throws NullPointerException at getIdentityImage.
                final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
                //Row:1 Cell:1 - Image
                String iconObjectId = N4IconHelper.getIconIDForObject(context);
                // The icon id comes from the update's context argument rather than from the value.
                // That same context object is passed to setImage together with the identity image.
                cellInstance.setImage(backingObject.getIdentityImage(), context, iconObjectId);
                
                //Row:1 Cell:2 - Text1
                cellInstance2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Both chooseValue calls pass null as the first argument and NONE as the other
                // two, so neither the temporal value nor the status level depends on the value
                // object.
                cellInstance2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder = new N4TemplatePortionBuilder(backingObject);
                // A new builder is made for each line on each update, so parts appended during an
                // earlier update are not carried into this one. The primary info is the only part
                // appended.
                labelPartBuilder.appendValue(backingObject.getPrimaryInfo(), null);
                // The builder's spannable text is what the view receives. The builder is a local
                // and is not kept after this update.
                cellInstance2.setContent(labelPartBuilder.getSpannableText());
                 
                //Row:2 Cell:2 - Text2
                cellInstance3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder2 = new N4TemplatePortionBuilder(backingObject);
                // The secondary line repeats the same steps with its own builder, so the two lines
                // never share a builder instance.
                labelPartBuilder2.appendValue(backingObject.getSecondaryInfo(), null);
                cellInstance3.setContent(labelPartBuilder2.getSpannableText());
                 
            }
        };
    }
;
    
    /**
     * Builds the placard-card layout, which matches the placard-list layout line for line: an
     * image spanning two rows beside primary and secondary text. The placard methods are
     * independent of each other, so a change made to one placard layout does not reach the others.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI api, final Object object, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context viewContext = api.getViewContext();
        // This cast result is not carried into the updater. The updater casts its own argument
        // again, so a different value can be supplied at each update.
        final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
        //Row:1 Cell:1 - Image
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // The two null constructor arguments are passed as they are. The image content itself
        // arrives only through setImage in the updater.
        final N4TemplateImageCellView cellInstance = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellInstance.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellInstance.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cellInstance);
        // The row span here and the null slot at the start of row two go together. Removing one
        // without the other shifts the secondary text into the wrong column.
        cell.setRowSpan(2);
        row.addCell(cell);
        
        //Row:1 Cell:2 - Text1
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellInstance2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance2.setLineSpacing(2);
        cellInstance2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance2);
        row.addCell(cell);
        // Row one is complete at this point, and its primary view is also captured for the
        // updater.
        api.addRow(row);
        //Row:2 Cell:1 - empty for image spacing 
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        //Row:2 Cell:2 - Text2
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // The secondary view differs from the primary view only in its formatting class, so both
        // lines share size, alignment and spacing.
        final N4TemplateTextCellView cellInstance3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellInstance3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance3.setLineSpacing(2);
        cellInstance3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance3);
        row.addCell(cell);
        api.addRow(row);
        //Update method that fills the cells built above
        return new N4TemplateProvider.TemplateUpdateProvider(){
            // Runs after the layout exists. It touches only the captured views and creates no new
            // rows or cells.
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
                //Row:1 Cell:1 - Image
                String iconObjectId = N4IconHelper.getIconIDForObject(context);
                // The identity image is shown with the icon id computed from context on the line
                // above, so both depend on the same update argument.
                cellInstance.setImage(backingObject.getIdentityImage(), context, iconObjectId);
                
                //Row:1 Cell:2 - Text1
                cellInstance2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The chooseValue arguments are the same constants on every update, independent of
                // the value shown.
                cellInstance2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder = new N4TemplatePortionBuilder(backingObject);
                labelPartBuilder.appendValue(backingObject.getPrimaryInfo(), null);
                cellInstance2.setContent(labelPartBuilder.getSpannableText());
                 
                //Row:2 Cell:2 - Text2
                cellInstance3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder2 = new N4TemplatePortionBuilder(backingObject);
                // getSecondaryInfo supplies the second row's text, just as getPrimaryInfo above
                // supplies the first row's.
                labelPartBuilder2.appendValue(backingObject.getSecondaryInfo(), null);
                cellInstance3.setContent(labelPartBuilder2.getSpannableText());
                 
            }
        };
    }
;
    
    /**
     * Builds the placard-header layout, which is again the two-row grid of image and text used by
     * the list and card placards, and returns the updater that fills it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, final Object object, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context viewContext = api.getViewContext();
        final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
        //Row:1 Cell:1 - Image
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // As in the other placard methods, this image view is created once per build and reused by
        // every later update.
        final N4TemplateImageCellView cellInstance = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellInstance.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellInstance.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cellInstance);
        // Spanning two rows places the image beside both text lines. Row two reserves the first
        // column for it with a null cell.
        cell.setRowSpan(2);
        row.addCell(cell);
        
        //Row:1 Cell:2 - Text1
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellInstance2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance2.setLineSpacing(2);
        cellInstance2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance2);
        row.addCell(cell);
        api.addRow(row);
        //Row:2 Cell:1 - empty for image spacing 
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        //Row:2 Cell:2 - Text2
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellInstance3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance3.setLineSpacing(2);
        cellInstance3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance3);
        row.addCell(cell);
        api.addRow(row);
        //Update method that fills the cells built above
        return new N4TemplateProvider.TemplateUpdateProvider(){
            // The override must keep this four-argument signature from TemplateUpdateProvider. Its
            // parameters shadow those of the enclosing method.
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
                //Row:1 Cell:1 - Image
                String iconObjectId = N4IconHelper.getIconIDForObject(context);
                // setImage takes the identity image, the context and the derived icon id, and only
                // the image comes from the value object.
                cellInstance.setImage(backingObject.getIdentityImage(), context, iconObjectId);
                
                //Row:1 Cell:2 - Text1
                cellInstance2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder = new N4TemplatePortionBuilder(backingObject);
                // Only the primary info goes into this builder, so the first line shows that one
                // value and nothing else.
                labelPartBuilder.appendValue(backingObject.getPrimaryInfo(), null);
                cellInstance2.setContent(labelPartBuilder.getSpannableText());
                 
                //Row:2 Cell:2 - Text2
                cellInstance3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder2 = new N4TemplatePortionBuilder(backingObject);
                // Second line: secondary info only, built the same way as the first line.
                labelPartBuilder2.appendValue(backingObject.getSecondaryInfo(), null);
                cellInstance3.setContent(labelPartBuilder2.getSpannableText());
                 
            }
        };
    }
;
    
    /**
     * Builds the placard-footer layout: an image column spanning two rows, primary text on row one
     * and secondary text on row two. It returns an updater that fills all three views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI api, final Object object, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context viewContext = api.getViewContext();
        final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
        //Row:1 Cell:1 - Image
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // Final so that the updater can set the image later. It is created with the view context
        // read at the top of the method.
        final N4TemplateImageCellView cellInstance = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellInstance.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellInstance.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cellInstance);
        // Two-row span. The null in row two below keeps the grid aligned with it.
        cell.setRowSpan(2);
        row.addCell(cell);
        
        //Row:1 Cell:2 - Text1
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellInstance2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance2.setLineSpacing(2);
        cellInstance2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance2);
        row.addCell(cell);
        api.addRow(row);
        //Row:2 Cell:1 - empty for image spacing 
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row.addCell(null);
        //Row:2 Cell:2 - Text2
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        final N4TemplateTextCellView cellInstance3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellInstance3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance3.setLineSpacing(2);
        cellInstance3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance3);
        row.addCell(cell);
        api.addRow(row);
        //Update method that fills the cells built above
        return new N4TemplateProvider.TemplateUpdateProvider(){
            // Called after the build, possibly many times. Each call sets the image, then the
            // primary line, then the secondary line.
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // A value that is not a DoubleLineTemplateValueWithIdentityImage fails here with
                // ClassCastException during the update, even if the build succeeded with a value
                // of the right type.
                final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
                //Row:1 Cell:1 - Image
                String iconObjectId = N4IconHelper.getIconIDForObject(context);
                // The icon id and the context are passed with the image. A change of context
                // between updates can therefore change what the image cell receives, even for the
                // same value.
                cellInstance.setImage(backingObject.getIdentityImage(), context, iconObjectId);
                
                //Row:1 Cell:2 - Text1
                cellInstance2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder = new N4TemplatePortionBuilder(backingObject);
                // Primary info of the current update value, not of the value given at build time.
                labelPartBuilder.appendValue(backingObject.getPrimaryInfo(), null);
                cellInstance2.setContent(labelPartBuilder.getSpannableText());
                 
                //Row:2 Cell:2 - Text2
                cellInstance3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cellInstance3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder2 = new N4TemplatePortionBuilder(backingObject);
                // The secondary info is read from the same update value as the primary info, so
                // both lines describe one object.
                labelPartBuilder2.appendValue(backingObject.getSecondaryInfo(), null);
                cellInstance3.setContent(labelPartBuilder2.getSpannableText());
                 
            }
        };
    }
;
    
    /**
     * Builds a single row with an image slot and the primary text slot. There is no second row, no
     * secondary text and no row span. The returned updater fills only these two views, so the
     * secondary info of the value is never read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api, final Object object, final Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
        final Context viewContext = api.getViewContext();
        // Casting here rejects a value of the wrong type before the single row is added.
        final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
        //Row:1 Cell:1 - Image
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // The updater captures this image view, so it is final.
        final N4TemplateImageCellView cellInstance = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cellInstance.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cellInstance.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(cellInstance);
        // There is no setRowSpan call here. With only one row, the image covers just its own slot,
        // unlike the image in the double-line layouts.
        row.addCell(cell);
        
        //Row:1 Cell:2 - Text1
        cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); //Holder is auto-sizable
        // The primary text view is the only text view in this layout.
        final N4TemplateTextCellView cellInstance2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellInstance2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellInstance2.setLineSpacing(2);
        cellInstance2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cellInstance2);
        row.addCell(cell);
        // This single row is the whole layout, and nothing else is added to the API after it.
        api.addRow(row);
        //Update method that fills the cells built above
        return new N4TemplateProvider.TemplateUpdateProvider(){
            // The updater sets the image first and then the primary line. There is no secondary
            // view for it to touch.
            @Override
            public void updateTemplate(Object object, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType){
                // Shadows the build-time backingObject, so the cells display the update argument.
                final DoubleLineTemplateValueWithIdentityImage backingObject = (DoubleLineTemplateValueWithIdentityImage)object;
                //Row:1 Cell:1 - Image
                String iconObjectId = N4IconHelper.getIconIDForObject(context);
                // Whatever getIdentityImage returns, including null, is handed to setImage
                // unchanged. This method does not check it.
                cellInstance.setImage(backingObject.getIdentityImage(), context, iconObjectId);
                
                //Row:1 Cell:2 - Text1
                cellInstance2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The arguments are constant here too, so the status level never follows the
                // value.
                cellInstance2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        
                //Construct the info spanable                  
                N4TemplatePortionBuilder labelPartBuilder = new N4TemplatePortionBuilder(backingObject);
                // Primary info only, the one text line this layout shows.
                labelPartBuilder.appendValue(backingObject.getPrimaryInfo(), null);
                cellInstance2.setContent(labelPartBuilder.getSpannableText());
                 
            }
        };
    }
;


	


	/**
	 * Builds one row that holds only the primary text view: no image slot and no second row. The
	 * updater reads nothing but the primary info of the value, so the value's identity image has
	 * no effect on this layout.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		// The updater captures only cell101, because its own parameters shadow every parameter
		// declared here.
		final Context context =  templateRowAPI.getViewContext(); 

		// Build-time cast only. The updater casts its own argument again.
		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		// A single row with M spacing, and the only row this method adds.
		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// cell101 is final because the updater writes to it. templateCell10 only holds it in the
		// row.
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		// The left alignment, line spacing 2 and baseline alignment match the primary line of the
		// image variants, so leaving out the image does not change how the text is formatted.
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell10.setContentView(cell101);
		// The holder enters the row only after its content view is set.
		templateRow0.addCell(templateCell10);

		// After this single addRow call the layout is complete.
		templateRowAPI.addRow(templateRow0);

		// The provider captures only cell101, since no image view exists for it to update.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				// Redeclaring templateValue and the parameters compiles because this anonymous
				// class opens its own scope. A lambda body could not redeclare them.
				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				// The temporal value is set before the status level and the content, the same
				// order every updater in this class uses.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				// The builder is seeded with the value and then given the primary info. The null
				// second argument is passed straight to appendValue.
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				// The content comes from the builder's spannable text, built fresh for this
				// update.
				cell101.setContent(tb.getSpannableText());


			}

		};

	}


	/**
	 * Builds the two-row edit layout: an image spanning both rows in the first column, primary
	 * text beside it on row one and secondary text on row two. The updater fills the image, the
	 * primary line and the secondary line from the object passed to each call.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		// The context comes from the row API, and all three content views and their holders use
		// it.
		final Context context =  templateRowAPI.getViewContext(); 

		// Build-time cast. A value of the wrong type stops the method here, before any row exists.
		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		// First of two rows, both with M spacing.
		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// The updater captures this image view, so it is final.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);


		// The square ratio and centre alignment are set before the view is placed in its holder.
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		templateCell10.setContentView(cell101);
		// Two-row span, which is why templateRow1 begins with a null cell below.
		templateCell10.setRowSpan(2);
		// The image slot is the first cell of row one, so the primary text takes the second
		// column.
		templateRow0.addCell(templateCell10);

		N4TemplateCellView templateCell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Primary text view for the second column of row one.
		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell11.setContentView(cell102);
		// Row one now has two slots: the spanning image and the primary text.
		templateRow0.addCell(templateCell11);

		// Row one is added before row two is even created.
		templateRowAPI.addRow(templateRow0);

		// Row two uses the same M spacing as row one.
		N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		// the image cell above spans both rows, so this row leaves its first cell empty
		templateRow1.addCell(null);

		// Holder for the secondary text, which goes into the second column of row two.
		N4TemplateCellView templateCell21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Only the SECONDARY formatting class sets this view apart from cell102.
		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);


		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell21.setContentView(cell202);
		templateRow1.addCell(templateCell21);

		// Both rows are now in the API, and the method returns next.
		templateRowAPI.addRow(templateRow1);

		// The updater fills the image, then row one's text, then row two's text, each time from
		// the object passed to it.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				// A null value passes this cast and then throws NullPointerException at
				// getIdentityImage.
				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				// userObject, the update's second argument, decides the icon id. The build-time
				// userObject is shadowed and plays no part here.
				String iconID = N4IconHelper.getIconIDForObject(userObject);
				// The same userObject goes to setImage together with the icon id derived from it.
				cell101.setImage(templateValue.getIdentityImage(), userObject, iconID);


				// Constant chooseValue arguments, as in every text view here.
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// tb exists only for this update, and a new builder is made on each call.
				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				cell102.setContent(tb.getSpannableText());


				// The second line uses its own builder, tb1, so its content is independent of
				// tb's.
				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder tb1 = new N4TemplatePortionBuilder(templateValue);
				tb1.appendValue(templateValue.getSecondaryInfo(), null);

				// Row two's text is set last, after the image and the primary line.
				cell202.setContent(tb1.getSpannableText());


			}

		};

	}


	/**
	 * Builds two rows of one text slot each, primary above secondary, with no image column.
	 * Because no slot spans rows, row two needs no null placeholder, and the updater never reads
	 * the identity image.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		final Context context =  templateRowAPI.getViewContext(); 

		// A value of the wrong type fails here at build time, before either row is added.
		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Primary view for the only column of row one.
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell10.setContentView(cell101);
		templateRow0.addCell(templateCell10);

		// Row one holds a single slot, the primary text.
		templateRowAPI.addRow(templateRow0);

		// Row two is a separate one-column row.
		N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		// Holder for the secondary text, which is the first and only cell of row two.
		N4TemplateCellView templateCell20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// SECONDARY formatting, otherwise configured exactly like cell101.
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);


		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell20.setContentView(cell201);
		templateRow1.addCell(templateCell20);

		// Second and last addRow call of this layout.
		templateRowAPI.addRow(templateRow1);

		// The updater captures only cell101 and cell201.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				// Each update reads the value again, so both lines reflect the same object.
				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A fresh builder seeded with the value, then given the primary info.
				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				cell101.setContent(tb.getSpannableText());


				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// A separate builder for the secondary info.
				N4TemplatePortionBuilder tb1 = new N4TemplatePortionBuilder(templateValue);
				tb1.appendValue(templateValue.getSecondaryInfo(), null);

				// Row two's content is set last.
				cell201.setContent(tb1.getSpannableText());


			}

		};

	}


	/**
	 * Builds one row with the identity image and the primary text side by side. The image has no
	 * row span because no row lies below it. This matches the plain single-line edit layout, and
	 * the updater fills only these two views.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		final Context context =  templateRowAPI.getViewContext(); 

		// A value of the wrong type stops the build with ClassCastException.
		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Image view with CellSize.M, captured for later setImage calls.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);


		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		templateCell10.setContentView(cell101);
		// The image slot is added first and the text slot second, so the image sits in the first
		// column.
		templateRow0.addCell(templateCell10);

		N4TemplateCellView templateCell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell11.setContentView(cell102);
		templateRow0.addCell(templateCell11);

		// Single addRow call, since the layout has only one row.
		templateRowAPI.addRow(templateRow0);

		// Later calls fill the row through this provider, and the layout itself is not changed
		// again.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				// The icon id is looked up from userObject on each call, so it can differ between
				// updates.
				String iconID = N4IconHelper.getIconIDForObject(userObject);
				// Identity image of the update value, not of the value given at build time.
				cell101.setImage(templateValue.getIdentityImage(), userObject, iconID);


				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				// Only the primary info is shown, because this layout has no slot for the
				// secondary info.
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				cell102.setContent(tb.getSpannableText());


			}

		};

	}


	/**
	 * Builds one row that contains only the primary text view and returns an updater that fills
	 * it. Like the plain single-line no-image edit layout, it has no image slot and no second
	 * line.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		final Context context =  templateRowAPI.getViewContext(); 

		// A value of the wrong type fails at build time. A null value passes the cast.
		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// The only text view in this layout, final so the updater can capture it.
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell10.setContentView(cell101);
		templateRow0.addCell(templateCell10);

		// The layout is complete after this single row.
		templateRowAPI.addRow(templateRow0);

		// The updater captures cell101 and nothing else.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				// Casts the update's own argument again.
				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				// The primary info is appended with a null second argument, and no other part is
				// appended.
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				// Row one's text is the only thing an update changes here.
				cell101.setContent(tb.getSpannableText());


			}

		};

	}


	/**
	 * Builds the two-row grid with the image spanning both rows in the first column, primary text
	 * on row one and secondary text on row two. This is the same arrangement as the plain
	 * double-line edit layout. The updater fills the image, the primary line and the secondary
	 * line in that order.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(
			final 	N4TemplateRowAPI templateRowAPI,
			final	Object value, 
			final 	Object userObject,
			final	N4TemplateBoxType boxType,
			final	N4BasicTemplateStyleSetType styleSet) {


		final Context context =  templateRowAPI.getViewContext(); 

		// A value of the wrong type fails here, before the first row is created.
		final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;


		N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		N4TemplateCellView templateCell10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Final image view, filled only by the updater.
		final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);


		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		templateCell10.setContentView(cell101);
		// Two-row span, paired with the null first cell of templateRow1.
		templateCell10.setRowSpan(2);
		templateRow0.addCell(templateCell10);

		N4TemplateCellView templateCell11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);


		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell102.setLineSpacing(2);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell11.setContentView(cell102);
		templateRow0.addCell(templateCell11);

		// Row one goes to the API with its image slot and its primary slot.
		templateRowAPI.addRow(templateRow0);

		// Row two starts here, and its first column belongs to the spanning image.
		N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 

		// the image cell above spans both rows, so this row leaves its first cell empty
		templateRow1.addCell(null);

		// Holder for the secondary text, which is the second cell of row two.
		N4TemplateCellView templateCell21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);


		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell202.setLineSpacing(2);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		templateCell21.setContentView(cell202);
		templateRow1.addCell(templateCell21);

		// Last addRow call, so the layout now has both rows.
		templateRowAPI.addRow(templateRow1);

		// The updater keeps cell101, cell102 and cell202 and fills them on each call.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(

					final 	Object value, 
					final	Object userObject, 
					final	N4TemplateBoxType boxType,
					final	N4BasicTemplateStyleSetType styleSet) {


				final DoubleLineTemplateValueWithIdentityImage templateValue = (DoubleLineTemplateValueWithIdentityImage) value;

				// The icon id depends on userObject, the update's second argument.
				String iconID = N4IconHelper.getIconIDForObject(userObject);
				// The image is set from the update value's identity image.
				cell101.setImage(templateValue.getIdentityImage(), userObject, iconID);


				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder tb = new N4TemplatePortionBuilder(templateValue);
				tb.appendValue(templateValue.getPrimaryInfo(), null);

				cell102.setContent(tb.getSpannableText());


				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				// The secondary line gets its own builder, tb1.
				N4TemplatePortionBuilder tb1 = new N4TemplatePortionBuilder(templateValue);
				tb1.appendValue(templateValue.getSecondaryInfo(), null);

				cell202.setContent(tb1.getSpannableText());


			}

		};

	}



    /**
     * Builds two one-column rows, primary text above secondary text, with no image and no null
     * slot, then returns an updater for the two text views. The locals row and outerCell are
     * reused for both rows, and only cellView101 and cellView201 reach the updater.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        // Build-time cast. The updater repeats the cast on its own argument.
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        // row is reassigned for the second row, which is allowed because no inner class reads it.
        N4TemplateRow row;
        // outerCell is reused as the holder of each text view in turn.
        N4TemplateCellView outerCell;
        // Declared final without a value and assigned exactly once below, so the updater may
        // capture it. A second assignment would not compile.
        final  N4TemplateTextCellView cellView101;
        final  N4TemplateTextCellView cellView201;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        // Left alignment, spacing 2 and baseline alignment, the same settings as the secondary
        // view below.
        cellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView101.setLineSpacing(2);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView101); 

        // row still refers to the first row here. Pointing row at a new object after addRow does
        // not take the first row back out of the API.
        row.addCell(outerCell);

        // The first row is handed over before row and outerCell are pointed at new objects.
        caller.addRow(row);


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView201 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        // Same formatting as cellView101 except for SECONDARY.
        cellView201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView201.setLineSpacing(2);

        cellView201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView201); 

        // outerCell now refers to the second holder. The first holder is already in row one.
        row.addCell(outerCell);

        // Second row added, so the layout is complete.
        caller.addRow(row);

        // The updater captures cellView101 and cellView201, both blank finals assigned above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           // The update argument shadows the parameter of the enclosing method, so the value shown
           // is the one passed to this call.
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            // The status and temporal values are computed into locals first. They are still
            // applied to the view temporal value first and status level second.
            final StatusLevel statusLevel101 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView101.setTemporalValue(temporalValue101);
            cellView101.setStatusLevel(statusLevel101);
            // Builder seeded with the value, then given the primary info.
            final N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder101.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            // Row one's content.
            cellView101.setContent(portionBuilder101.getSpannableText());
            // The second text view repeats the same computation independently.
            final StatusLevel statusLevel201 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue201 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView201.setTemporalValue(temporalValue201);
            cellView201.setStatusLevel(statusLevel201);
            final N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder201.appendValue(doubleLineTemplateValueWithIdentityImage.getSecondaryInfo(), null);
            // Row two's content, set last.
            cellView201.setContent(portionBuilder201.getSpannableText());

         }
        };

    }


    /**
     * Builds one row with an image slot and the primary text slot, with no row span and no second
     * row, and returns an updater that sets the image and the primary line. This matches the
     * single-line edit layouts.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        // row and outerCell are plain locals reused as the method goes on. The captured views are
        // cellView101 and cellView102.
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        // Blank final, assigned once below and then read by the updater.
        final N4TemplateImageCellView cellView101;
        final  N4TemplateTextCellView cellView102;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateImageCellView(context , N4TemplateCellGraphicAPI.CellSize.M,null,null);

        // The square ratio is set before the view goes into its holder.
        cellView101.setAspectRatio(AspectRatio.SQUARE_RATIO);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        //inner cell
        outerCell.setContentView(cellView101); 

        // The image slot is first in the row. There is no setRowSpan call because this layout has
        // only one row.
        row.addCell(outerCell);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView102 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        // The text view sits in the second column, beside the image.
        cellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cellView102.setLineSpacing(2);

        cellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView102); 

        row.addCell(outerCell);

        // The single row is added, and nothing follows it.
        caller.addRow(row);


        // Updater for the image and the primary text.
        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           // An update value of the wrong type fails here with ClassCastException.
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            // The icon id comes from convenienceContext, the update's second argument.
            final String iconType101 = N4IconHelper.getIconIDForObject(convenienceContext);
            // setImage receives the value's identity image plus that same context and the icon id.
            cellView101.setImage(doubleLineTemplateValueWithIdentityImage.getIdentityImage(), convenienceContext, iconType101);
            // The status and temporal values use constant arguments.
            final StatusLevel statusLevel102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue102 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView102.setTemporalValue(temporalValue102);
            cellView102.setStatusLevel(statusLevel102);
            final N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder102.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            // The primary line's content is set last.
            cellView102.setContent(portionBuilder102.getSpannableText());

         }
        };

    }


    /**
     * Builds a single row with only the primary text view. No image slot is created, so the
     * updater never reads the identity image. It matches the other single-line no-image layouts.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        // The only captured view, assigned once below.
        final  N4TemplateTextCellView cellView101;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cellView101.setLineSpacing(2);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView101); 

        // The only cell in the only row.
        row.addCell(outerCell);

        // The layout is complete after this addRow call.
        caller.addRow(row);

 
        // The updater writes only to cellView101.
        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           // Casts the update argument again.
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            final StatusLevel statusLevel101 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView101.setTemporalValue(temporalValue101);
            cellView101.setStatusLevel(statusLevel101);
            final N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            // Primary info only.
            portionBuilder101.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            cellView101.setContent(portionBuilder101.getSpannableText());

         }
        };

    }


    /**
     * Builds the two-row grid: an image spanning both rows in column one, primary text on row one,
     * and on row two an explicit null first cell followed by the secondary text. The updater fills
     * the three captured views in the order image, primary, secondary.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        final N4TemplateImageCellView cellView101;
        final  N4TemplateTextCellView cellView102;
        // Three blank finals, one per content view. Each is assigned exactly once so the updater
        // can read it.
        final  N4TemplateTextCellView cellView202;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateImageCellView(context , N4TemplateCellGraphicAPI.CellSize.M,null,null);

        cellView101.setAspectRatio(AspectRatio.SQUARE_RATIO);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        //inner cell
        outerCell.setContentView(cellView101); 

        // The span is set on the holder after its content view, because the holder, not the image
        // view, is what occupies the grid.
        outerCell.setRowSpan(2);

        // outerCell is reassigned right after this, and the row keeps the image holder it has just
        // received.
        row.addCell(outerCell);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView102 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView102.setLineSpacing(2);

        cellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView102); 

        row.addCell(outerCell);

        // Row one is complete. Row two is built next with the same locals.
        caller.addRow(row);


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //Empty slot under the image cell that spans two rows
        outerCell = null;

        // outerCell is null at this point, so the row receives a null first cell, the placeholder
        // the spanning image needs.
        row.addCell(outerCell);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView202 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        // Secondary view with the same settings as cellView102 apart from the formatting class.
        cellView202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView202.setLineSpacing(2);

        cellView202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView202); 

        // Second cell of row two, next to the placeholder.
        row.addCell(outerCell);

        // Both rows added.
        caller.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            // The icon id comes from the update's convenienceContext.
            final String iconType101 = N4IconHelper.getIconIDForObject(convenienceContext);
            cellView101.setImage(doubleLineTemplateValueWithIdentityImage.getIdentityImage(), convenienceContext, iconType101);
            final StatusLevel statusLevel102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue102 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView102.setTemporalValue(temporalValue102);
            cellView102.setStatusLevel(statusLevel102);
            // Builder for the primary line.
            final N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder102.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            cellView102.setContent(portionBuilder102.getSpannableText());
            final StatusLevel statusLevel202 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue202 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView202.setTemporalValue(temporalValue202);
            cellView202.setStatusLevel(statusLevel202);
            // Builder for the secondary line, separate from the primary one.
            final N4TemplatePortionBuilder portionBuilder202 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder202.appendValue(doubleLineTemplateValueWithIdentityImage.getSecondaryInfo(), null);
            cellView202.setContent(portionBuilder202.getSpannableText());

         }
        };

    }


    /**
     * Builds two one-column rows, primary text above secondary text, with no image and no
     * placeholder cell. Its updater fills only the two text views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        final  N4TemplateTextCellView cellView101;
        // Blank finals, each assigned once, and both captured by the updater.
        final  N4TemplateTextCellView cellView201;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView101.setLineSpacing(2);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView101); 

        row.addCell(outerCell);

        // The first row is added before row is reassigned to the second.
        caller.addRow(row);


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView201 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        // Secondary view configured like cellView101 except for the formatting class.
        cellView201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView201.setLineSpacing(2);

        cellView201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView201); 

        row.addCell(outerCell);

        // Last row, so the layout has exactly two.
        caller.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           // The update argument is cast again on each call.
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            final StatusLevel statusLevel101 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView101.setTemporalValue(temporalValue101);
            cellView101.setStatusLevel(statusLevel101);
            final N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder101.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            // Row one's text.
            cellView101.setContent(portionBuilder101.getSpannableText());
            final StatusLevel statusLevel201 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue201 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView201.setTemporalValue(temporalValue201);
            cellView201.setStatusLevel(statusLevel201);
            final N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder201.appendValue(doubleLineTemplateValueWithIdentityImage.getSecondaryInfo(), null);
            // Row two's text.
            cellView201.setContent(portionBuilder201.getSpannableText());

         }
        };

    }


    /**
     * Builds one row with the image slot and the primary text slot and returns an updater for both
     * views. There is no row span and no secondary line, as in the single-line edit layouts.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        // Captured image view, a blank final assigned once below.
        final N4TemplateImageCellView cellView101;
        final  N4TemplateTextCellView cellView102;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateImageCellView(context , N4TemplateCellGraphicAPI.CellSize.M,null,null);

        cellView101.setAspectRatio(AspectRatio.SQUARE_RATIO);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        //inner cell
        outerCell.setContentView(cellView101); 

        // The image holder is placed first. It has no span because the layout has a single row.
        row.addCell(outerCell);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView102 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView102.setLineSpacing(2);

        cellView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView102); 

        row.addCell(outerCell);

        // The only addRow call of this layout.
        caller.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            // The icon id depends on the update's convenienceContext argument.
            final String iconType101 = N4IconHelper.getIconIDForObject(convenienceContext);
            // Image from the update value.
            cellView101.setImage(doubleLineTemplateValueWithIdentityImage.getIdentityImage(), convenienceContext, iconType101);
            final StatusLevel statusLevel102 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue102 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView102.setTemporalValue(temporalValue102);
            cellView102.setStatusLevel(statusLevel102);
            final N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder102.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            // The primary text is set after the image.
            cellView102.setContent(portionBuilder102.getSpannableText());

         }
        };

    }


    /**
     * Builds one row with only the primary text view and returns an updater that fills it. Nothing
     * in this path reads the identity image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI caller, Object dataValue, Object convenienceContext, N4TemplateBoxType cellSize, N4BasicTemplateStyleSetType styleSet) {
        Context context = caller.getViewContext();
        DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
        N4TemplateRow row;
        N4TemplateCellView outerCell;
        // The single captured view.
        final  N4TemplateTextCellView cellView101;


        //Row
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //CellView included
        outerCell  = new N4TemplateCellView(context , N4TemplateCellView.TemplateType.AUTO_SIZE);

        //CellView included
        cellView101 = new N4TemplateTextCellView(context , N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        cellView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        cellView101.setLineSpacing(2);

        cellView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //inner cell
        outerCell.setContentView(cellView101); 

        row.addCell(outerCell);

        // The layout ends with this single row.
        caller.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
          @Override
          public void updateTemplate(Object dataValue,
                                     Object convenienceContext,
                                     N4TemplateBoxType cellSize,
                                     N4BasicTemplateStyleSetType styleSet) {
           // A null value is not caught by the cast, and the update fails with
           // NullPointerException when getPrimaryInfo is called on it, if it has not failed
           // earlier.
           final DoubleLineTemplateValueWithIdentityImage doubleLineTemplateValueWithIdentityImage = (DoubleLineTemplateValueWithIdentityImage)dataValue;
            final StatusLevel statusLevel101 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
            final TemporalValue temporalValue101 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);

            cellView101.setTemporalValue(temporalValue101);
            cellView101.setStatusLevel(statusLevel101);
            final N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIdentityImage);
            
            portionBuilder101.appendValue(doubleLineTemplateValueWithIdentityImage.getPrimaryInfo(), null);
            // Content of the only text view.
            cellView101.setContent(portionBuilder101.getSpannableText());

         }
        };

    }


    /**
     * Builds the two-row grid with the identity image spanning both rows in the first column,
     * primary text on row one and secondary text on row two, and returns an updater that fills the
     * three views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        // Build-time cast, not captured. The updater declares its own content from the update
        // argument.
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        N4TemplateCellView m_make_row = new N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <image-cell size=M identity-cell>
        N4TemplateImageCellView m_image_cell = new N4TemplateImageCellView(
          _cx,
          N4TemplateCellGraphicAPI.CellSize.M
        , null
        ,null
        );
        // The fully qualified AspectRatio names the same class as the import at the top of the
        // file.
        m_image_cell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        m_image_cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // </image-cell>
        m_make_row.setContentView(m_image_cell);
        // Span of 2 on the holder. Row two opens with a null cell so that its text stays in column
        // two.
        m_make_row.setRowSpan(2);
        // </template-cell>
        m_row.addCell(m_make_row);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_1 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        // Left-aligned primary text with spacing 2 and baseline alignment.
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_1.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row_1);

        // Row one is added with two slots, the spanning image and the primary text.
        rowAPI.addRow(m_row);
        // </template-row>

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell>
        com.n4.framework.view.template.N4TemplateCellView layoutCell2 = null;
        // layoutCell2 is null, so this adds the placeholder under the spanning image.
        m_row2.addCell(layoutCell2);
        // </template-cell>

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_2 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=SECONDARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell2 = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.SECONDARY
        );
        // The secondary view's settings mirror the primary view's.
        m_text_cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell2.setLineSpacing(2);
        m_text_cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_2.setContentView(m_text_cell2);
        // </template-cell>
        m_row2.addCell(m_make_row_2);

        // Second and final row added.
        rowAPI.addRow(m_row2);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            // m_image_cell, m_text_cell and m_text_cell2 are not declared final, so this class can
            // read them only while they stay effectively final. Assigning to any of them again in
            // this method would not compile.
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                // content here is the update's value. It shadows the build-time local of the same
                // name.
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // The icon id comes from displayValue, the update's second argument.
                String iconID = com.n4.framework.util.N4IconHelper.getIconIDForObject(displayValue);
                // The image is set before the text lines.
                m_image_cell.setImage(content.getIdentityImage(),displayValue,iconID);
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                // The primary info is the only part appended to the first line.
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
                // <formatting arg=content>
                m_text_cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(content);
                // Secondary info for row two.
                portionBuilder2.appendValue(content.getSecondaryInfo(), null);
                m_text_cell2.setContent(portionBuilder2.getSpannableText());
                // </formatting>
            }
        };
    }

    /**
     * Builds two rows, the primary text above the secondary text. Its updater never reads the
     * identity image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        // A value of the wrong type fails here, before either row is created.
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        // The primary text formatting matches the image variant, so removing the image column does
        // not change the text style.
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row);

        // There is no image column, so the second row needs no null slot.
        rowAPI.addRow(m_row);
        // </template-row>

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_2 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=SECONDARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell2 = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.SECONDARY
        );
        // Secondary view with the same settings apart from the formatting class.
        m_text_cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell2.setLineSpacing(2);
        m_text_cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_2.setContentView(m_text_cell2);
        // </template-cell>
        m_row2.addCell(m_make_row_2);

        // Second row added, holding a single cell.
        rowAPI.addRow(m_row2);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            // The updater captures only the two text views.
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                // Update argument cast. A null value fails once getPrimaryInfo is called on it.
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                // Row one's text comes from the primary info.
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
                // <formatting arg=content>
                m_text_cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(content);
                // Row two's text comes from the secondary info.
                portionBuilder2.appendValue(content.getSecondaryInfo(), null);
                m_text_cell2.setContent(portionBuilder2.getSpannableText());
                // </formatting>
            }
        };
    }

    /**
     * Mirrors the double-line output with the columns swapped and the text right-aligned. Row one
     * is [primary | image], with the image spanning two rows, and row two is [secondary | null].
     * The updater fills the primary text, then the image, then the secondary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        // Build-time cast only. The updater reads its own argument again.
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=RIGHT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        // RIGHT alignment for the primary line. The secondary view below uses RIGHT as well.
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row);

        // <template-cell type=AUTO_SIZE>
        N4TemplateCellView m_make_row_1 = new N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <image-cell size=M identity-cell>
        N4TemplateImageCellView m_image_cell = new N4TemplateImageCellView(
          _cx,
          N4TemplateCellGraphicAPI.CellSize.M
        , null
        ,null
        );
        // The image is configured like the image in the left-hand variants. Only its column
        // position differs.
        m_image_cell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        m_image_cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // </image-cell>
        m_make_row_1.setContentView(m_image_cell);
        // The spanning image is the second cell of row one, so the null in row two must also be
        // its second cell.
        m_make_row_1.setRowSpan(2);
        // </template-cell>
        m_row.addCell(m_make_row_1);

        // Row one is added with the text first and the image second.
        rowAPI.addRow(m_row);
        // </template-row>

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_2 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=SECONDARY horizAlign=RIGHT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell2 = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.SECONDARY
        );
        // The secondary line is right-aligned like the primary line.
        m_text_cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        m_text_cell2.setLineSpacing(2);
        m_text_cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_2.setContentView(m_text_cell2);
        // </template-cell>
        m_row2.addCell(m_make_row_2);

        // <template-cell>
        N4TemplateCellView layoutCell2 = null;
        // The null placeholder goes after the text, matching the image's second-column position.
        // Placing it first instead would move the secondary text into the image's column.
        m_row2.addCell(layoutCell2);
        // </template-cell>

        rowAPI.addRow(m_row2);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            // The filling order follows the cell order of row one: primary text, then image, then
            // secondary text.
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                // content is the update value, and it shadows the build-time cast.
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                // In this variant the primary line is set before the image.
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
                String iconID_1 = com.n4.framework.util.N4IconHelper.getIconIDForObject(displayValue);
                // The image is filled between the two text lines, with the icon id taken from
                // displayValue.
                m_image_cell.setImage(content.getIdentityImage(),displayValue,iconID_1);
                // <formatting arg=content>
                m_text_cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(content);
                portionBuilder2.appendValue(content.getSecondaryInfo(), null);
                // The secondary line is set last.
                m_text_cell2.setContent(portionBuilder2.getSpannableText());
                // </formatting>
            }
        };
    }

    /**
     * Builds one row with the image slot and the primary text slot, with no row span and no
     * secondary line. Its updater sets the image and then the primary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        // Cast at build time only.
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <image-cell size=M identity-cell>
        N4TemplateImageCellView m_image_cell = new N4TemplateImageCellView(
          _cx,
          N4TemplateCellGraphicAPI.CellSize.M
        , null
        ,null
        );
        m_image_cell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        // The image uses centre vertical alignment, while the text beside it uses baseline
        // alignment.
        m_image_cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // </image-cell>
        m_make_row.setContentView(m_image_cell);
        // </template-cell>
        m_row.addCell(m_make_row);

        // <template-cell type=AUTO_SIZE>
        N4TemplateCellView m_make_row_1 = new N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        // The text goes in the second column, beside the image.
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_1.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row_1);

        // This row is the whole layout.
        rowAPI.addRow(m_row);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // The icon id is taken from displayValue on each call.
                String iconID = com.n4.framework.util.N4IconHelper.getIconIDForObject(displayValue);
                m_image_cell.setImage(content.getIdentityImage(),displayValue,iconID);
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                // The primary text content is set after the image.
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
            }
        };
    }

    /**
     * Builds one row that holds the primary text view alone and returns an updater that fills only
     * that view.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        // A value of the wrong type stops the build before the row is added.
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row);

        // Single row, so the layout is complete.
        rowAPI.addRow(m_row);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                // Each update casts its own argument again.
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                // The only content this updater sets.
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
            }
        };
    }

    /**
     * Builds the two-row grid: an image spanning both rows in column one, primary text on row one
     * and secondary text on row two. The updater fills the image, the primary line and the
     * secondary line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        // If the type is wrong, the cast fails before any row exists.
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <image-cell size=M identity-cell>
        N4TemplateImageCellView m_image_cell = new N4TemplateImageCellView(
          _cx,
          N4TemplateCellGraphicAPI.CellSize.M
        , null
        ,null
        );
        m_image_cell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        m_image_cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // </image-cell>
        m_make_row.setContentView(m_image_cell);
        // Two-row span, matched by the null first cell of m_row2.
        m_make_row.setRowSpan(2);
        // </template-cell>
        m_row.addCell(m_make_row);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_1 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_1.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row_1);

        // Row one added.
        rowAPI.addRow(m_row);
        // </template-row>

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell>
        N4TemplateCellView layoutCell2 = null;
        // Null placeholder in column one of row two.
        m_row2.addCell(layoutCell2);
        // </template-cell>

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_2 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=SECONDARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell2 = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.SECONDARY
        );
        m_text_cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell2.setLineSpacing(2);
        m_text_cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_2.setContentView(m_text_cell2);
        // </template-cell>
        m_row2.addCell(m_make_row_2);

        // Second row added, so the layout is done.
        rowAPI.addRow(m_row2);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // The icon id comes from the update's displayValue.
                String iconID = com.n4.framework.util.N4IconHelper.getIconIDForObject(displayValue);
                m_image_cell.setImage(content.getIdentityImage(),displayValue,iconID);
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                // Row one's text.
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
                // <formatting arg=content>
                m_text_cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(content);
                portionBuilder2.appendValue(content.getSecondaryInfo(), null);
                // Row two's text.
                m_text_cell2.setContent(portionBuilder2.getSpannableText());
                // </formatting>
            }
        };
    }


    /**
     * Builds two single-column rows, primary text above secondary text, with no image and no
     * placeholder, and returns an updater that fills the two text views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
            N4TemplateRowAPI rowAPI, Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();
            // Build-time cast. The updater uses myTypedModel, cast from its own argument.
            final DoubleLineTemplateValueWithIdentityImage myModel = (DoubleLineTemplateValueWithIdentityImage) model;

            /*
             * <row rs="M">
             * Row-Spacing set to M
             */

            N4TemplateRow row12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

            // Starts as null and is replaced by the holder created just below.
            N4TemplateCellView cell12 = null;


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <text-cell cs="M" fc="primary" (primaryInfo)>
             * Font-Size set to M
             * Content-Style set to primary
             */

            final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



            /*
             * </text-cell>
             */


                cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell101.setLineSpacing(2);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            // The holder receives the primary view before it joins the row.
            cell12.setContentView(cell101);


            /*
             * </auto-size-cell>
             */

            row12.addCell(cell12);


            /*
             * </row>
             */

        rowAPI.addRow(row12);

        /*
         * <row rs="M">
         * Row-Spacing set to M
         */

        N4TemplateRow row13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

        // Row two's holder, which is also replaced right away.
        N4TemplateCellView cell13 = null;


        /*
         * <auto-size-cell>
         * Automatic size for inner content.
         */

        cell13 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



        /*
         * <text-cell cs="M" fc="secondary" (secondaryInfo)>
         * Font-Size set to M
         * Content-Style set to secondary
         */

            final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



        /*
         * </text-cell>
         */


                cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell201.setLineSpacing(2);
                cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // The secondary view is placed in its holder.
        cell13.setContentView(cell201);


        /*
         * </auto-size-cell>
         */

        row13.addCell(cell13);


        /*
         * </row>
         */

    rowAPI.addRow(row13);



        // The updater reads cell101 and cell201, both of which are final.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                // The update argument is cast on every call.
                DoubleLineTemplateValueWithIdentityImage myTypedModel = (DoubleLineTemplateValueWithIdentityImage) model;


                /*
                 * <text-cell cs="M" fc="primary" (primaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to primary
                 */


                cell101.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                // The explicit type arguments on chooseValue only spell out the generic type. The
                // call is the same as the one in the other updaters.
                cell101.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(myTypedModel);
                // Primary info appended.
                builder101.appendValue( myTypedModel.getPrimaryInfo(), null );
                cell101.setContent(builder101.getSpannableText());

                /*
                 * </text-cell>
                 */




                /*
                 * <text-cell cs="M" fc="secondary" (secondaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to secondary
                 */


                cell201.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell201.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder201 = new N4TemplatePortionBuilder(myTypedModel);
                // The secondary info is appended to its own builder.
                builder201.appendValue( myTypedModel.getSecondaryInfo(), null );
                cell201.setContent(builder201.getSpannableText());

                /*
                 * </text-cell>
                 */




            }
        };

    }

    /**
     * Builds the summary layout: a two-row grid with M spacing, the image spanning both rows in
     * column one, primary text on row one and secondary text on row two. The updater fills the
     * image, the primary line and the secondary line in that order.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSummaryOUTPUT_SUMMARYVariant1(
            N4TemplateRowAPI rowAPI, Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();
            // A value of the wrong type fails here, before row17 is created.
            final DoubleLineTemplateValueWithIdentityImage myModel = (DoubleLineTemplateValueWithIdentityImage) model;

            /*
             * <row rs="M">
             * Row-Spacing set to M
             */

            N4TemplateRow row17 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

            // cell17 is reused for both slots of row one.
            N4TemplateCellView cell17 = null;


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <img-cell cs="M" rat="sqr">
             * Cell-Size set to M
             * Aspect-Ratio set to sqr
             */

            final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);



            /*
             * </img-cell>
             */


                cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            // The image view is placed in the holder before the span is set.
            cell17.setContentView(cell101);


            /*
             * </auto-size-cell>
             */


            cell17.setRowSpan(2);


            // row17 takes the current holder, so pointing cell17 at a new holder just below leaves
            // this image slot in the row.
            row17.addCell(cell17);


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell17 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <text-cell cs="M" fc="primary" (primaryInfo)>
             * Font-Size set to M
             * Content-Style set to primary
             */

            final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



            /*
             * </text-cell>
             */


                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            // The second holder of row one receives the primary view.
            cell17.setContentView(cell102);


            /*
             * </auto-size-cell>
             */

            row17.addCell(cell17);


            /*
             * </row>
             */

        rowAPI.addRow(row17);

        /*
         * <row rs="M">
         * Row-Spacing set to M
         */

        N4TemplateRow row18 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

        // cell28 starts as null and stays null for the first add.
        N4TemplateCellView cell28 = null;


        /*
         * <empty-cell>
         * Empty cell as placeholder exactly one row.
         */

        cell28 = null;

        // Null first cell under the spanning image.
        row18.addCell(cell28);

        /*
         * </empty-cell>
         */



        /*
         * <auto-size-cell>
         * Automatic size for inner content.
         */

        cell28 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



        /*
         * <text-cell cs="M" fc="secondary" (secondaryInfo)>
         * Font-Size set to M
         * Content-Style set to secondary
         */

            final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



        /*
         * </text-cell>
         */


                cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell202.setLineSpacing(2);
                cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // cell28 now refers to the new holder, which receives the secondary view.
        cell28.setContentView(cell202);


        /*
         * </auto-size-cell>
         */

        row18.addCell(cell28);


        /*
         * </row>
         */

    rowAPI.addRow(row18);



        // The updater captures cell101, cell102 and cell202.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIdentityImage myTypedModel = (DoubleLineTemplateValueWithIdentityImage) model;


                /*
                 * <img-cell cs="M" rat="sqr">
                 * Cell-Size set to M
                 * Aspect-Ratio set to sqr
                 */

                String cell101uiri = N4IconHelper.getIconIDForObject(modifier);
                // The image comes from the update value, with the icon id computed from modifier.
                cell101.setImage(myTypedModel.getIdentityImage(), modifier, cell101uiri);

                /*
                 * </img-cell>
                 */




                /*
                 * <text-cell cs="M" fc="primary" (primaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to primary
                 */


                cell102.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell102.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(myTypedModel);
                // Only the primary info goes into row one.
                builder102.appendValue( myTypedModel.getPrimaryInfo(), null );
                cell102.setContent(builder102.getSpannableText());

                /*
                 * </text-cell>
                 */




                /*
                 * <text-cell cs="M" fc="secondary" (secondaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to secondary
                 */


                cell202.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell202.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(myTypedModel);
                // Secondary info for row two.
                builder202.appendValue( myTypedModel.getSecondaryInfo(), null );
                cell202.setContent(builder202.getSpannableText());

                /*
                 * </text-cell>
                 */




            }
        };

    }

    /**
     * Builds the label layout, which has the same structure as the summary layout: an image
     * spanning two rows, primary text on row one, and a placeholder plus secondary text on row
     * two, all with M spacing.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputLabelOUTPUT_LABELVariant1(
            N4TemplateRowAPI rowAPI, Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();
            // This cast checks the type at build time.
            final DoubleLineTemplateValueWithIdentityImage myModel = (DoubleLineTemplateValueWithIdentityImage) model;

            /*
             * <row rs="M">
             * Row-Spacing set to M
             */

            N4TemplateRow row24 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

            // cell110 is reused for both slots of row one.
            N4TemplateCellView cell110 = null;


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <img-cell cs="M" rat="sqr">
             * Cell-Size set to M
             * Aspect-Ratio set to sqr
             */

            final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);



            /*
             * </img-cell>
             */


                cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            // The holder receives the image view, and the span is set after it.
            cell110.setContentView(cell101);


            /*
             * </auto-size-cell>
             */


            cell110.setRowSpan(2);


            // The row keeps this holder even though cell110 is reassigned next.
            row24.addCell(cell110);


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <text-cell cs="M" fc="primary" (primaryInfo)>
             * Font-Size set to M
             * Content-Style set to primary
             */

            final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



            /*
             * </text-cell>
             */


                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell110.setContentView(cell102);


            /*
             * </auto-size-cell>
             */

            row24.addCell(cell110);


            /*
             * </row>
             */

        rowAPI.addRow(row24);

        /*
         * <row rs="M">
         * Row-Spacing set to M
         */

        N4TemplateRow row25 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

        // cell210 is null for the placeholder add.
        N4TemplateCellView cell210 = null;


        /*
         * <empty-cell>
         * Empty cell as placeholder exactly one row.
         */

        cell210 = null;

        // Placeholder in column one of row two.
        row25.addCell(cell210);

        /*
         * </empty-cell>
         */



        /*
         * <auto-size-cell>
         * Automatic size for inner content.
         */

        cell210 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



        /*
         * <text-cell cs="M" fc="secondary" (secondaryInfo)>
         * Font-Size set to M
         * Content-Style set to secondary
         */

            final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



        /*
         * </text-cell>
         */


                cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell202.setLineSpacing(2);
                cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // The secondary view is placed in the second holder of row two.
        cell210.setContentView(cell202);


        /*
         * </auto-size-cell>
         */

        row25.addCell(cell210);


        /*
         * </row>
         */

    rowAPI.addRow(row25);



        // Updater for the three captured views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIdentityImage myTypedModel = (DoubleLineTemplateValueWithIdentityImage) model;


                /*
                 * <img-cell cs="M" rat="sqr">
                 * Cell-Size set to M
                 * Aspect-Ratio set to sqr
                 */

                String cell101uiri = N4IconHelper.getIconIDForObject(modifier);
                // The image is set from the update value's identity image.
                cell101.setImage(myTypedModel.getIdentityImage(), modifier, cell101uiri);

                /*
                 * </img-cell>
                 */




                /*
                 * <text-cell cs="M" fc="primary" (primaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to primary
                 */


                cell102.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell102.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(myTypedModel);
                // Row one's text.
                builder102.appendValue( myTypedModel.getPrimaryInfo(), null );
                cell102.setContent(builder102.getSpannableText());

                /*
                 * </text-cell>
                 */




                /*
                 * <text-cell cs="M" fc="secondary" (secondaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to secondary
                 */


                cell202.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell202.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(myTypedModel);
                // Row two's text.
                builder202.appendValue( myTypedModel.getSecondaryInfo(), null );
                cell202.setContent(builder202.getSpannableText());

                /*
                 * </text-cell>
                 */




            }
        };

    }

    /**
     * Builds the button layout. It is the same two-row grid of image and text as the summary and
     * label layouts, but both rows use the S row spacing instead of M.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputButtonOUTPUT_BUTTONVariant1(
            N4TemplateRowAPI rowAPI, Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();
            final DoubleLineTemplateValueWithIdentityImage myModel = (DoubleLineTemplateValueWithIdentityImage) model;

            /*
             * <row rs="S">
             * Row-Spacing set to S
             */

            N4TemplateRow row31 = new N4TemplateRow(N4TemplateRow.RowSpacing.S );

            // cell31 is reused for each slot of row one.
            N4TemplateCellView cell31 = null;


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <img-cell cs="M" rat="sqr">
             * Cell-Size set to M
             * Aspect-Ratio set to sqr
             */

            final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);



            /*
             * </img-cell>
             */


                cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cell31.setContentView(cell101);


            /*
             * </auto-size-cell>
             */


            cell31.setRowSpan(2);


            // The image holder is added, and cell31 is pointed at a new holder after this.
            row31.addCell(cell31);


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <text-cell cs="M" fc="primary" (primaryInfo)>
             * Font-Size set to M
             * Content-Style set to primary
             */

            final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



            /*
             * </text-cell>
             */


                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell31.setContentView(cell102);


            /*
             * </auto-size-cell>
             */

            row31.addCell(cell31);


            /*
             * </row>
             */

        rowAPI.addRow(row31);

        /*
         * <row rs="S">
         * Row-Spacing set to S
         */

        N4TemplateRow row32 = new N4TemplateRow(N4TemplateRow.RowSpacing.S );

        // cell32 begins as null for the placeholder.
        N4TemplateCellView cell32 = null;


        /*
         * <empty-cell>
         * Empty cell as placeholder exactly one row.
         */

        cell32 = null;

        // Null placeholder under the spanning image.
        row32.addCell(cell32);

        /*
         * </empty-cell>
         */



        /*
         * <auto-size-cell>
         * Automatic size for inner content.
         */

        cell32 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



        /*
         * <text-cell cs="M" fc="secondary" (secondaryInfo)>
         * Font-Size set to M
         * Content-Style set to secondary
         */

            final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



        /*
         * </text-cell>
         */


                cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell202.setLineSpacing(2);
                cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // The secondary view is set into the row-two holder.
        cell32.setContentView(cell202);


        /*
         * </auto-size-cell>
         */

        row32.addCell(cell32);


        /*
         * </row>
         */

    rowAPI.addRow(row32);



        // This updater does the same work as the summary layout's. Only the build differs, by its
        // row spacing.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIdentityImage myTypedModel = (DoubleLineTemplateValueWithIdentityImage) model;


                /*
                 * <img-cell cs="M" rat="sqr">
                 * Cell-Size set to M
                 * Aspect-Ratio set to sqr
                 */

                String cell101uiri = N4IconHelper.getIconIDForObject(modifier);
                // The image comes from the update value, with the icon id derived from modifier.
                cell101.setImage(myTypedModel.getIdentityImage(), modifier, cell101uiri);

                /*
                 * </img-cell>
                 */




                /*
                 * <text-cell cs="M" fc="primary" (primaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to primary
                 */


                cell102.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell102.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(myTypedModel);
                // Primary info appended for row one.
                builder102.appendValue( myTypedModel.getPrimaryInfo(), null );
                cell102.setContent(builder102.getSpannableText());

                /*
                 * </text-cell>
                 */




                /*
                 * <text-cell cs="M" fc="secondary" (secondaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to secondary
                 */


                cell202.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell202.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(myTypedModel);
                // Secondary info appended for row two.
                builder202.appendValue( myTypedModel.getSecondaryInfo(), null );
                cell202.setContent(builder202.getSpannableText());

                /*
                 * </text-cell>
                 */




            }
        };

    }

    /**
     * Builds the footer layout: two rows with M spacing, an image spanning both rows in column
     * one, primary text on row one and secondary text on row two.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputFooterOUTPUT_FOOTERVariant1(
            N4TemplateRowAPI rowAPI, Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();
            final DoubleLineTemplateValueWithIdentityImage myModel = (DoubleLineTemplateValueWithIdentityImage) model;

            /*
             * <row rs="M">
             * Row-Spacing set to M
             */

            N4TemplateRow row37 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

            // cell37 is reused for both slots of row one.
            N4TemplateCellView cell37 = null;


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell37 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <img-cell cs="M" rat="sqr">
             * Cell-Size set to M
             * Aspect-Ratio set to sqr
             */

            final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);



            /*
             * </img-cell>
             */


                cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cell37.setContentView(cell101);


            /*
             * </auto-size-cell>
             */


            cell37.setRowSpan(2);


            // The row keeps this image holder after cell37 is reassigned.
            row37.addCell(cell37);


            /*
             * <auto-size-cell>
             * Automatic size for inner content.
             */

            cell37 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



            /*
             * <text-cell cs="M" fc="primary" (primaryInfo)>
             * Font-Size set to M
             * Content-Style set to primary
             */

            final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



            /*
             * </text-cell>
             */


                cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell102.setLineSpacing(2);
                cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cell37.setContentView(cell102);


            /*
             * </auto-size-cell>
             */

            row37.addCell(cell37);


            /*
             * </row>
             */

        rowAPI.addRow(row37);

        /*
         * <row rs="M">
         * Row-Spacing set to M
         */

        N4TemplateRow row38 = new N4TemplateRow(N4TemplateRow.RowSpacing.M );

        // cell46 is null for the first add of row two.
        N4TemplateCellView cell46 = null;


        /*
         * <empty-cell>
         * Empty cell as placeholder exactly one row.
         */

        cell46 = null;

        // Placeholder under the spanning image.
        row38.addCell(cell46);

        /*
         * </empty-cell>
         */



        /*
         * <auto-size-cell>
         * Automatic size for inner content.
         */

        cell46 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



        /*
         * <text-cell cs="M" fc="secondary" (secondaryInfo)>
         * Font-Size set to M
         * Content-Style set to secondary
         */

            final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



        /*
         * </text-cell>
         */


                cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cell202.setLineSpacing(2);
                cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // The second holder of row two receives the secondary view.
        cell46.setContentView(cell202);


        /*
         * </auto-size-cell>
         */

        row38.addCell(cell46);


        /*
         * </row>
         */

    rowAPI.addRow(row38);



        // The updater fills the image, the primary line and the secondary line.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modifier, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIdentityImage myTypedModel = (DoubleLineTemplateValueWithIdentityImage) model;


                /*
                 * <img-cell cs="M" rat="sqr">
                 * Cell-Size set to M
                 * Aspect-Ratio set to sqr
                 */

                String cell101uiri = N4IconHelper.getIconIDForObject(modifier);
                // The image comes from the update value, with the icon id derived from modifier.
                cell101.setImage(myTypedModel.getIdentityImage(), modifier, cell101uiri);

                /*
                 * </img-cell>
                 */




                /*
                 * <text-cell cs="M" fc="primary" (primaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to primary
                 */


                cell102.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell102.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(myTypedModel);
                // Row one's text.
                builder102.appendValue( myTypedModel.getPrimaryInfo(), null );
                cell102.setContent(builder102.getSpannableText());

                /*
                 * </text-cell>
                 */




                /*
                 * <text-cell cs="M" fc="secondary" (secondaryInfo)>
                 * Font-Size set to M
                 * Content-Style set to secondary
                 */


                cell202.setTemporalValue( N4TemplateBuilderBase.< TemporalValue >chooseValue( (TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE ) );
                cell202.setStatusLevel( N4TemplateBuilderBase.< StatusLevel >chooseValue( (StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE ) );
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(myTypedModel);
                // Row two's text.
                builder202.appendValue( myTypedModel.getSecondaryInfo(), null );
                cell202.setContent(builder202.getSpannableText());

                /*
                 * </text-cell>
                 */




            }
        };

    }


    /**
     * Builds the anchor layout as a compact sequence of calls: row1 is [image spanning two rows |
     * primary] and row2 is [null | secondary], both with M spacing. cell11, cell12 and cell21 are
     * effectively final and captured by the updater.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputAnchorOUTPUT_ANCHORVariant1(
    		N4TemplateRowAPI templateAPI, Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = templateAPI.getViewContext();
        // value is cast at build time, and the updater declares its own value from its argument.
        DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell11View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11View.setContentView(cell11);
        // Span of 2 on the image holder, so row2 opens with null for it.
        cell11View.setRowSpan(2);
        row1.addCell(cell11View);
        N4TemplateCellView cell12View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell12.setLineSpacing(2);
        cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12View.setContentView(cell12);
        row1.addCell(cell12View);
        // row1 added with both slots.
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null first cell, aligned under the spanning image.
        row2.addCell(null);
        N4TemplateCellView cell21View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21.setLineSpacing(2);
        cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21View.setContentView(cell21);
        row2.addCell(cell21View);
        // Second row added.
        templateAPI.addRow(row2);
        // This is an anonymous class, so redeclaring value and the parameters inside it compiles.
        // A lambda body could not do that.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
                // The icon id comes from displayConfiguration, the update's second argument.
                String anchorIconID = N4IconHelper.getIconIDForObject(displayConfiguration);
                // Image from the update value.
                cell11.setImage(value.getIdentityImage(), displayConfiguration, anchorIconID);
                cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(value);
                portionBuilder12.appendValue(value.getPrimaryInfo(), null);
                // Row one's text.
                cell12.setContent(portionBuilder12.getSpannableText());
                cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder21 = new N4TemplatePortionBuilder(value);
                portionBuilder21.appendValue(value.getSecondaryInfo(), null);
                // Row two's text.
                cell21.setContent(portionBuilder21.getSpannableText());
            }
        };
    }

    /**
     * Builds the output-list layout, which matches the anchor layout call for call: a spanning
     * image with primary and secondary text in two rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListOUTPUT_LISTVariant1(
    		N4TemplateRowAPI templateAPI, Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = templateAPI.getViewContext();
        // The cast fails at build time for a value of another type.
        DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell11View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11View.setContentView(cell11);
        // Two-row span on the image holder.
        cell11View.setRowSpan(2);
        row1.addCell(cell11View);
        N4TemplateCellView cell12View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell12.setLineSpacing(2);
        cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12View.setContentView(cell12);
        row1.addCell(cell12View);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder so the secondary text lands in column two.
        row2.addCell(null);
        N4TemplateCellView cell21View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21.setLineSpacing(2);
        cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21View.setContentView(cell21);
        row2.addCell(cell21View);
        // Both rows are now added.
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
                // The icon id comes from the update's displayConfiguration.
                String anchorIconID = N4IconHelper.getIconIDForObject(displayConfiguration);
                cell11.setImage(value.getIdentityImage(), displayConfiguration, anchorIconID);
                cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(value);
                portionBuilder12.appendValue(value.getPrimaryInfo(), null);
                // Row one's content.
                cell12.setContent(portionBuilder12.getSpannableText());
                cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder21 = new N4TemplatePortionBuilder(value);
                portionBuilder21.appendValue(value.getSecondaryInfo(), null);
                // Row two's content.
                cell21.setContent(portionBuilder21.getSpannableText());
            }
        };
    }

    /**
     * Builds the multi-column list layout, which is the same two-row grid of image and text as the
     * single-column list. Nothing here adds columns beyond the image column and the text column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(
    		N4TemplateRowAPI templateAPI, Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = templateAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell11View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11View.setContentView(cell11);
        // Two-row span on the image holder.
        cell11View.setRowSpan(2);
        row1.addCell(cell11View);
        N4TemplateCellView cell12View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell12.setLineSpacing(2);
        cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12View.setContentView(cell12);
        row1.addCell(cell12View);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder in column one of row2.
        row2.addCell(null);
        N4TemplateCellView cell21View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21.setLineSpacing(2);
        cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21View.setContentView(cell21);
        row2.addCell(cell21View);
        // Second row added.
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
                // Icon id derived from displayConfiguration.
                String anchorIconID = N4IconHelper.getIconIDForObject(displayConfiguration);
                cell11.setImage(value.getIdentityImage(), displayConfiguration, anchorIconID);
                cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(value);
                portionBuilder12.appendValue(value.getPrimaryInfo(), null);
                cell12.setContent(portionBuilder12.getSpannableText());
                cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder21 = new N4TemplatePortionBuilder(value);
                portionBuilder21.appendValue(value.getSecondaryInfo(), null);
                // Secondary text content.
                cell21.setContent(portionBuilder21.getSpannableText());
            }
        };
    }

    /**
     * Builds the notification layout: an image spanning two rows with primary and secondary text
     * and M spacing, filled by the returned updater.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(
    		N4TemplateRowAPI templateAPI, Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = templateAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell11View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11View.setContentView(cell11);
        // Two-row span on the image holder.
        cell11View.setRowSpan(2);
        row1.addCell(cell11View);
        N4TemplateCellView cell12View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell12.setLineSpacing(2);
        cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12View.setContentView(cell12);
        row1.addCell(cell12View);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null first cell for row2.
        row2.addCell(null);
        N4TemplateCellView cell21View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21.setLineSpacing(2);
        cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21View.setContentView(cell21);
        row2.addCell(cell21View);
        // Second row added.
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
                // Icon id derived from displayConfiguration.
                String anchorIconID = N4IconHelper.getIconIDForObject(displayConfiguration);
                cell11.setImage(value.getIdentityImage(), displayConfiguration, anchorIconID);
                cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(value);
                portionBuilder12.appendValue(value.getPrimaryInfo(), null);
                cell12.setContent(portionBuilder12.getSpannableText());
                cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder21 = new N4TemplatePortionBuilder(value);
                portionBuilder21.appendValue(value.getSecondaryInfo(), null);
                // Secondary text content.
                cell21.setContent(portionBuilder21.getSpannableText());
            }
        };
    }

    /**
     * Builds the pixel-grid item layout. It is the same two-row grid as the list and notification
     * layouts, and its updater fills the image, the primary line and the secondary line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(
    		N4TemplateRowAPI templateAPI, Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        Context context = templateAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell11View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell11 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell11.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell11View.setContentView(cell11);
        // Two-row span on the image holder.
        cell11View.setRowSpan(2);
        row1.addCell(cell11View);
        N4TemplateCellView cell12View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell12 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell12.setLineSpacing(2);
        cell12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell12View.setContentView(cell12);
        row1.addCell(cell12View);
        templateAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder in column one of row2.
        row2.addCell(null);
        N4TemplateCellView cell21View = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell21 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell21.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell21.setLineSpacing(2);
        cell21.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell21View.setContentView(cell21);
        row2.addCell(cell21View);
        // Second row added.
        templateAPI.addRow(row2);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object content, Object displayConfiguration, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                DoubleLineTemplateValueWithIdentityImage value = (DoubleLineTemplateValueWithIdentityImage)content;
                // Icon id derived from displayConfiguration.
                String anchorIconID = N4IconHelper.getIconIDForObject(displayConfiguration);
                cell11.setImage(value.getIdentityImage(), displayConfiguration, anchorIconID);
                cell12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(value);
                portionBuilder12.appendValue(value.getPrimaryInfo(), null);
                cell12.setContent(portionBuilder12.getSpannableText());
                cell21.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell21.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder21 = new N4TemplatePortionBuilder(value);
                portionBuilder21.appendValue(value.getSecondaryInfo(), null);
                // Secondary text content.
                cell21.setContent(portionBuilder21.getSpannableText());
            }
        };
    }

    /**
     * Builds the menu-item layout: [image spanning two rows | primary] over [null | secondary].
     * imageCell, primaryCell and secondaryCell are the captured views, and the other locals are
     * holders and rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMenuitemOUTPUT_MENUITEMVariant1(
        N4TemplateRowAPI templateRowAPI
        , Object modelObject
        , Object styleContextObject
        , N4TemplateBoxType templateBoxType
        , N4BasicTemplateStyleSetType templateStyleSet)
    {
        Context viewContext = templateRowAPI.getViewContext();
        // The cast fails at build time for a value of the wrong type.
        final DoubleLineTemplateValueWithIdentityImage typedObject = (DoubleLineTemplateValueWithIdentityImage)modelObject;
        N4TemplateRow templateRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_3.setContentView(imageCell);
        // Two-row span on the image holder.
        templateCellView_3.setRowSpan(2);
        templateRow_2.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(primaryCell);
        templateRow_2.addCell(templateCellView_5);
        // First row added with its image and primary slots.
        templateRowAPI.addRow(templateRow_2);
        N4TemplateRow templateRow_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the spanning image.
        templateRow_7.addCell(null);
        N4TemplateCellView templateCellView_8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_8.setContentView(secondaryCell);
        templateRow_7.addCell(templateCellView_8);
        // Second row added.
        templateRowAPI.addRow(templateRow_7);
        // The updater fills the three captured views.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object modelObject
                , Object styleContextObject
                , N4TemplateBoxType templateBoxType
                , N4BasicTemplateStyleSetType templateStyleSet)
            {
                // The update argument is cast again on each call.
                final DoubleLineTemplateValueWithIdentityImage typedValue = (DoubleLineTemplateValueWithIdentityImage)modelObject;
                // The icon id comes from styleContextObject, the update's second argument.
                String iconName = N4IconHelper.getIconIDForObject(styleContextObject);
                imageCell.setImage(typedValue.getIdentityImage(), styleContextObject, iconName);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The builder is created and given the primary info in a single statement line.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue); portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                primaryCell.setContent(portionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder for the secondary info.
                N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(typedValue); portionBuilder_2.appendValue(typedValue.getSecondaryInfo(), null);
                secondaryCell.setContent(portionBuilder_2.getSpannableText());
            }
        };
    }

    /**
     * Builds two single-column rows of right-aligned text, primary above secondary, with no image
     * cell and no placeholder. The updater fills only the two text views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(
        N4TemplateRowAPI templateRowAPI
        , Object modelObject
        , Object styleContextObject
        , N4TemplateBoxType templateBoxType
        , N4BasicTemplateStyleSetType templateStyleSet)
    {
        Context viewContext = templateRowAPI.getViewContext();
        final DoubleLineTemplateValueWithIdentityImage typedObject = (DoubleLineTemplateValueWithIdentityImage)modelObject;
        N4TemplateRow templateRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // RIGHT alignment for the primary line. The secondary line below uses it as well.
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_3.setContentView(primaryCell);
        // The only cell of the first row.
        templateRow_2.addCell(templateCellView_3);
        // First row added.
        templateRowAPI.addRow(templateRow_2);
        // Second row with a single slot, so it needs no null cell.
        N4TemplateRow templateRow_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // The secondary line is right-aligned like the primary line.
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_6.setContentView(secondaryCell);
        templateRow_5.addCell(templateCellView_6);
        // Second row added.
        templateRowAPI.addRow(templateRow_5);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object modelObject
                , Object styleContextObject
                , N4TemplateBoxType templateBoxType
                , N4BasicTemplateStyleSetType templateStyleSet)
            {
                // The update value is cast, and a null value fails once getPrimaryInfo is called
                // on it.
                final DoubleLineTemplateValueWithIdentityImage typedValue = (DoubleLineTemplateValueWithIdentityImage)modelObject;
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Primary info for row one.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue); portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                primaryCell.setContent(portionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Secondary info for row two.
                N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(typedValue); portionBuilder_2.appendValue(typedValue.getSecondaryInfo(), null);
                secondaryCell.setContent(portionBuilder_2.getSpannableText());
            }
        };
    }

    /**
     * Builds the action-list layout: an image spanning two rows, primary text on the first row,
     * and a null placeholder plus secondary text on the second. It is the same arrangement as the
     * menu-item layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(
        N4TemplateRowAPI templateRowAPI
        , Object modelObject
        , Object styleContextObject
        , N4TemplateBoxType templateBoxType
        , N4BasicTemplateStyleSetType templateStyleSet)
    {
        Context viewContext = templateRowAPI.getViewContext();
        // Build-time cast check.
        final DoubleLineTemplateValueWithIdentityImage typedObject = (DoubleLineTemplateValueWithIdentityImage)modelObject;
        N4TemplateRow templateRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_3.setContentView(imageCell);
        // Two-row span on the image holder.
        templateCellView_3.setRowSpan(2);
        templateRow_2.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(primaryCell);
        templateRow_2.addCell(templateCellView_5);
        // First row added.
        templateRowAPI.addRow(templateRow_2);
        N4TemplateRow templateRow_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the spanning image.
        templateRow_7.addCell(null);
        N4TemplateCellView templateCellView_8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_8.setContentView(secondaryCell);
        templateRow_7.addCell(templateCellView_8);
        // Second row added.
        templateRowAPI.addRow(templateRow_7);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object modelObject
                , Object styleContextObject
                , N4TemplateBoxType templateBoxType
                , N4BasicTemplateStyleSetType templateStyleSet)
            {
                final DoubleLineTemplateValueWithIdentityImage typedValue = (DoubleLineTemplateValueWithIdentityImage)modelObject;
                // Icon id from styleContextObject.
                String iconName = N4IconHelper.getIconIDForObject(styleContextObject);
                imageCell.setImage(typedValue.getIdentityImage(), styleContextObject, iconName);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Primary line builder.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue); portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                primaryCell.setContent(portionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Secondary line builder.
                N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(typedValue); portionBuilder_2.appendValue(typedValue.getSecondaryInfo(), null);
                secondaryCell.setContent(portionBuilder_2.getSpannableText());
            }
        };
    }

    /**
     * Builds the add-item list layout, the same two-row grid of image and text as the action-list
     * and menu-item layouts, and returns an updater for its three views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(
        N4TemplateRowAPI templateRowAPI
        , Object modelObject
        , Object styleContextObject
        , N4TemplateBoxType templateBoxType
        , N4BasicTemplateStyleSetType templateStyleSet)
    {
        Context viewContext = templateRowAPI.getViewContext();
        // A value of another type fails here at build time.
        final DoubleLineTemplateValueWithIdentityImage typedObject = (DoubleLineTemplateValueWithIdentityImage)modelObject;
        N4TemplateRow templateRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_3.setContentView(imageCell);
        // Two-row span on the image holder.
        templateCellView_3.setRowSpan(2);
        templateRow_2.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(primaryCell);
        templateRow_2.addCell(templateCellView_5);
        // First row added.
        templateRowAPI.addRow(templateRow_2);
        N4TemplateRow templateRow_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the spanning image.
        templateRow_7.addCell(null);
        N4TemplateCellView templateCellView_8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_8.setContentView(secondaryCell);
        templateRow_7.addCell(templateCellView_8);
        // Second row added.
        templateRowAPI.addRow(templateRow_7);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object modelObject
                , Object styleContextObject
                , N4TemplateBoxType templateBoxType
                , N4BasicTemplateStyleSetType templateStyleSet)
            {
                final DoubleLineTemplateValueWithIdentityImage typedValue = (DoubleLineTemplateValueWithIdentityImage)modelObject;
                // Icon id from styleContextObject.
                String iconName = N4IconHelper.getIconIDForObject(styleContextObject);
                imageCell.setImage(typedValue.getIdentityImage(), styleContextObject, iconName);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Primary line content.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue); portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                primaryCell.setContent(portionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Secondary line content.
                N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(typedValue); portionBuilder_2.appendValue(typedValue.getSecondaryInfo(), null);
                secondaryCell.setContent(portionBuilder_2.getSpannableText());
            }
        };
    }

    /**
     * Builds the activity-object layout: an image spanning two rows beside the primary text, with
     * the secondary text under it, and an updater that fills the image, the primary line and the
     * secondary line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(
        N4TemplateRowAPI templateRowAPI
        , Object modelObject
        , Object styleContextObject
        , N4TemplateBoxType templateBoxType
        , N4BasicTemplateStyleSetType templateStyleSet)
    {
        Context viewContext = templateRowAPI.getViewContext();
        // Build-time cast check.
        final DoubleLineTemplateValueWithIdentityImage typedObject = (DoubleLineTemplateValueWithIdentityImage)modelObject;
        N4TemplateRow templateRow_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView templateCellView_3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        templateCellView_3.setContentView(imageCell);
        // Two-row span on the image holder.
        templateCellView_3.setRowSpan(2);
        templateRow_2.addCell(templateCellView_3);
        N4TemplateCellView templateCellView_5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_5.setContentView(primaryCell);
        templateRow_2.addCell(templateCellView_5);
        // First row added.
        templateRowAPI.addRow(templateRow_2);
        N4TemplateRow templateRow_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the spanning image.
        templateRow_7.addCell(null);
        N4TemplateCellView templateCellView_8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        templateCellView_8.setContentView(secondaryCell);
        templateRow_7.addCell(templateCellView_8);
        // Second row added.
        templateRowAPI.addRow(templateRow_7);
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            @Override
            public void updateTemplate(Object modelObject
                , Object styleContextObject
                , N4TemplateBoxType templateBoxType
                , N4BasicTemplateStyleSetType templateStyleSet)
            {
                final DoubleLineTemplateValueWithIdentityImage typedValue = (DoubleLineTemplateValueWithIdentityImage)modelObject;
                // Icon id from styleContextObject.
                String iconName = N4IconHelper.getIconIDForObject(styleContextObject);
                imageCell.setImage(typedValue.getIdentityImage(), styleContextObject, iconName);
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Primary line content.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue); portionBuilder.appendValue(typedValue.getPrimaryInfo(), null);
                primaryCell.setContent(portionBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Secondary line content.
                N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(typedValue); portionBuilder_2.appendValue(typedValue.getSecondaryInfo(), null);
                secondaryCell.setContent(portionBuilder_2.getSpannableText());
            }
        };
    }


    /**
     * Builds the activity-value layout: [image spanning two rows | primary] over [null |
     * secondary]. row and cellView are reused locals that the updater never reads, while
     * imageCellView and the two text views are final and captured.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        // All views are created with this context.
        final Context context = templateRowAPI.getViewContext();
        // row is reassigned for the second row, which is allowed because no inner class reads it.
        N4TemplateRow row;
        // Build-time cast. The updater redeclares entity from its own argument.
        final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // cellView is reused as the holder for each slot in turn.
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // Two-row span set on the holder.
        cellView.setRowSpan(2);
        // The row takes the current holder, so reassigning cellView next leaves this slot in
        // place.
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoTextCellView.setLineSpacing(2);
        primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(primaryInfoTextCellView);
        row.addCell(cellView);


        // First row handed over before row is pointed at the second.
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the spanning image.
        row.addCell(null);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoTextCellView.setLineSpacing(2);
        secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(secondaryInfoTextCellView);
        row.addCell(cellView);

        // Second row added.
        templateRowAPI.addRow(row);

        // The updater fills the image, the primary line and the secondary line on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // A null item passes this cast and then throws NullPointerException at
                // getIdentityImage.
                final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;

                // The icon id comes from filterOptions, the update's second argument.
                String iconId = N4IconHelper.getIconIDForObject(filterOptions);
                // Image from the update value.
                imageCellView.setImage(entity.getIdentityImage(), filterOptions, iconId);


                primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoPortion = new N4TemplatePortionBuilder(entity);
                // Primary info appended.
                primaryInfoPortion.appendValue(entity.getPrimaryInfo(), null);
                primaryInfoTextCellView.setContent(primaryInfoPortion.getSpannableText());

                secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoPortion = new N4TemplatePortionBuilder(entity);
                // Secondary info appended.
                secondaryInfoPortion.appendValue(entity.getSecondaryInfo(), null);
                secondaryInfoTextCellView.setContent(secondaryInfoPortion.getSpannableText());

            }
        };


    }
    /**
     * Builds the selection layout, the same two-row grid of image and text as the activity-value
     * layout, and returns an updater that fills its three views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        final Context context = templateRowAPI.getViewContext();
        N4TemplateRow row;
        // Build-time cast check.
        final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // Two-row span on the image holder.
        cellView.setRowSpan(2);
        // The row keeps this holder after cellView is reassigned.
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoTextCellView.setLineSpacing(2);
        primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(primaryInfoTextCellView);
        row.addCell(cellView);


        // First row added.
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the spanning image.
        row.addCell(null);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoTextCellView.setLineSpacing(2);
        secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(secondaryInfoTextCellView);
        row.addCell(cellView);

        // Second row added.
        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;

                // Icon id from filterOptions.
                String iconId = N4IconHelper.getIconIDForObject(filterOptions);
                imageCellView.setImage(entity.getIdentityImage(), filterOptions, iconId);


                primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoPortion = new N4TemplatePortionBuilder(entity);
                // Primary info appended.
                primaryInfoPortion.appendValue(entity.getPrimaryInfo(), null);
                primaryInfoTextCellView.setContent(primaryInfoPortion.getSpannableText());

                secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoPortion = new N4TemplatePortionBuilder(entity);
                // Secondary info appended.
                secondaryInfoPortion.appendValue(entity.getSecondaryInfo(), null);
                secondaryInfoTextCellView.setContent(secondaryInfoPortion.getSpannableText());

            }
        };


    }
    /**
     * Builds the customizable selection layout. Its build and update match the plain selection
     * layout, and no option here changes the arrangement.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        final Context context = templateRowAPI.getViewContext();
        N4TemplateRow row;
        // Build-time cast check.
        final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // Two-row span on the image holder.
        cellView.setRowSpan(2);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoTextCellView.setLineSpacing(2);
        primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(primaryInfoTextCellView);
        row.addCell(cellView);


        // First row added.
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the spanning image.
        row.addCell(null);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoTextCellView.setLineSpacing(2);
        secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(secondaryInfoTextCellView);
        row.addCell(cellView);

        // Second row added.
        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;

                // Icon id from filterOptions.
                String iconId = N4IconHelper.getIconIDForObject(filterOptions);
                imageCellView.setImage(entity.getIdentityImage(), filterOptions, iconId);


                primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoPortion = new N4TemplatePortionBuilder(entity);
                // Primary info appended.
                primaryInfoPortion.appendValue(entity.getPrimaryInfo(), null);
                primaryInfoTextCellView.setContent(primaryInfoPortion.getSpannableText());

                secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoPortion = new N4TemplatePortionBuilder(entity);
                // Secondary info appended.
                secondaryInfoPortion.appendValue(entity.getSecondaryInfo(), null);
                secondaryInfoTextCellView.setContent(secondaryInfoPortion.getSpannableText());

            }
        };


    }
    /**
     * Builds the conversation-header layout: an image spanning two rows beside the primary text,
     * with the secondary text under it, and an updater that fills all three views.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        final Context context = templateRowAPI.getViewContext();
        N4TemplateRow row;
        // Build-time cast check.
        final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // Two-row span on the image holder.
        cellView.setRowSpan(2);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoTextCellView.setLineSpacing(2);
        primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(primaryInfoTextCellView);
        row.addCell(cellView);


        // First row added.
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the spanning image.
        row.addCell(null);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoTextCellView.setLineSpacing(2);
        secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(secondaryInfoTextCellView);
        row.addCell(cellView);

        // Second row added.
        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;

                // Icon id from filterOptions.
                String iconId = N4IconHelper.getIconIDForObject(filterOptions);
                imageCellView.setImage(entity.getIdentityImage(), filterOptions, iconId);


                primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoPortion = new N4TemplatePortionBuilder(entity);
                // Primary info appended.
                primaryInfoPortion.appendValue(entity.getPrimaryInfo(), null);
                primaryInfoTextCellView.setContent(primaryInfoPortion.getSpannableText());

                secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoPortion = new N4TemplatePortionBuilder(entity);
                // Secondary info appended.
                secondaryInfoPortion.appendValue(entity.getSecondaryInfo(), null);
                secondaryInfoTextCellView.setContent(secondaryInfoPortion.getSpannableText());

            }
        };


    }
    /**
     * Builds the collapsed conversation-header layout, which matches the expanded header call for
     * call: two rows, a spanning image, primary and secondary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI templateRowAPI, Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
    {
        final Context context = templateRowAPI.getViewContext();
        N4TemplateRow row;
        // Build-time cast check.
        final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateImageCellView imageCellView = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cellView.setContentView(imageCellView);
        // Two-row span on the image holder.
        cellView.setRowSpan(2);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView primaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoTextCellView.setLineSpacing(2);
        primaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(primaryInfoTextCellView);
        row.addCell(cellView);


        // First row added.
        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder under the spanning image.
        row.addCell(null);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView secondaryInfoTextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryInfoTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoTextCellView.setLineSpacing(2);
        secondaryInfoTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(secondaryInfoTextCellView);
        row.addCell(cellView);

        // Second row added.
        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object filterOptions, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType)
            {
                // A null item passes this cast and then throws NullPointerException at
                // getIdentityImage.
                final DoubleLineTemplateValueWithIdentityImage entity = (DoubleLineTemplateValueWithIdentityImage) item;

                // Icon id from filterOptions.
                String iconId = N4IconHelper.getIconIDForObject(filterOptions);
                imageCellView.setImage(entity.getIdentityImage(), filterOptions, iconId);


                primaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoPortion = new N4TemplatePortionBuilder(entity);
                // Primary info appended.
                primaryInfoPortion.appendValue(entity.getPrimaryInfo(), null);
                primaryInfoTextCellView.setContent(primaryInfoPortion.getSpannableText());

                secondaryInfoTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfoPortion = new N4TemplatePortionBuilder(entity);
                // Secondary info appended, in the last update step of this class.
                secondaryInfoPortion.appendValue(entity.getSecondaryInfo(), null);
                secondaryInfoTextCellView.setContent(secondaryInfoPortion.getSpannableText());

            }
        };


    }
}
