/*
 * Maps a template type and an optional variant id to a routine that lays out a
 * TripleLineTemplateValue as rows of text cells and then fills those cells. getTemplateIDFor walks
 * a fixed chain of type tests and returns a lambda that forwards its five arguments, in order, to
 * one private static filler. Each filler works in two phases: when called it builds one to three
 * rows through the given N4TemplateRowAPI, then it returns a TemplateUpdateProvider whose
 * updateTemplate writes the value's primary info, secondary info and context into the cells it
 * captured. The layout must therefore be built before any update, and each update reads only the
 * object handed to it, not the one seen at build time. The class keeps no fields, so nothing is
 * shared between fillers or between calls beyond the cells each provider holds.
 */
package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValue;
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
 * Declares no fields, so getTemplateIDFor depends only on its arguments and each filler only on
 * its own; getTemplateIDFor is the only N4TemplateAPIBase member overridden here, and every filler
 * below is private and reachable only through it.
 */
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {

	// Picks the fill function for a template type; a null variant matches the first entry of that type.
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object context, int index, String templateType, int flags, String variant) {

		// ret is assigned inside a condition only after that condition's type test has passed; it
		// ends up null when the variant does not match, which makes the condition false and sends
		// control on to the next test.
		N4TemplateAPIFillTemplateView ret = null;

		// Every test has the same shape: the type must equal the constant, then the variant must
		// be null or the exact, case-sensitive id string, and only then is a lambda built and
		// assigned; the non-null check turns that assignment into the branch condition. Since &&
		// short-circuits, a wrong type never touches ret, and since || does too, variant.equals
		// runs only on a non-null variant. Example: type PLACARD_LIST with variant
		// ...asPlacardCard sets ret to null here, fails, and falls through every later test to the
		// final null.
		if("PLACARD_LIST".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asPlacardList")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardListPLACARD_LISTVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// PLACARD_LIST resolves to a filler that stacks primary, secondary and context text in
			// three single-cell rows. The lambda's second parameter is passed in the filler's
			// value position, so the caller must supply the TripleLineTemplateValue there.
			return ret;
		}
		else if("PLACARD_CARD".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asPlacardCard")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardCardPLACARD_CARDVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// PLACARD_CARD resolves to the same three-row primary, secondary and context layout as
			// PLACARD_LIST, built by its own copy of the code.
			return ret;
		}
		else if("PLACARD_HEADER".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asPlacardHeader")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// PLACARD_HEADER also yields three left-aligned rows: primary, secondary, context.
			return ret;
		}
		else if("PLACARD_FOOTER".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asPlacardFooter")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardFooterPLACARD_FOOTERVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// PLACARD_FOOTER yields the same three-row layout; a change to one placard filler is
			// not picked up by the others.
			return ret;
		}
		else if("EDIT_SINGLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditSingleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditSingleLineEDIT_SINGLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_SINGLE_LINE yields a single row holding only the primary text; secondary info
			// and context are never read by that filler.
			return ret;
		}
		else if("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditSingleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_SINGLE_LINE_NO_IMAGE also yields one primary row only.
			return ret;
		}
		else if("EDIT_DOUBLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditDoubleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_DOUBLE_LINE yields two rows, primary then secondary; context is not shown.
			return ret;
		}
		else if("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditDoubleNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditDoubleNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_DOUBLE_LINE_NO_IMAGE is matched by the id ending asEditDoubleNoImage exactly; a
			// caller passing the id ending asEditDoubleLineNoImage gets no match here and ends
			// with null. The filler builds primary and secondary rows.
			return ret;
		}
		else if("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditMultiColumnSingleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_MULTI_COLUMN_SINGLE_LINE yields one row with one primary cell.
			return ret;
		}
		else if("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditMultiColumnSingleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE yields one row with one primary cell.
			return ret;
		}
		else if("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditMultiColumnDoubleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_MULTI_COLUMN_DOUBLE_LINE yields two single-cell rows, primary then secondary.
			return ret;
		}
		else if("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditMultiColumnDoubleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE yields two single-cell rows, primary then
			// secondary.
			return ret;
		}
		else if("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditEditorPickerSingleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_EDITOR_PICKER_SINGLE_LINE yields one primary row.
			return ret;
		}
		else if("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditEditorPickerSingleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE yields one primary row.
			return ret;
		}
		else if("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditEditorPickerDouebleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerDouebleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_EDITOR_PICKER_DOUBLE_LINE is matched by the id ending
			// asEditEditorPickerDouebleLine spelled exactly so; any other spelling of the variant
			// returns null unless the variant is null. The filler builds primary and secondary
			// rows.
			return ret;
		}
		else if("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asEditEditorPickerDoubleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE yields primary and secondary rows.
			return ret;
		}
		else if("OUTPUT_SINGLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSingleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_SINGLE_LINE yields one primary row.
			return ret;
		}
		else if("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSingleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_SINGLE_LINE_NO_IMAGE yields one primary row.
			return ret;
		}
		else if("OUTPUT_DOUBLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputDoubleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_DOUBLE_LINE yields primary and secondary rows, both left-aligned.
			return ret;
		}
		else if("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputDoubleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_DOUBLE_LINE_NO_IMAGE yields primary and secondary rows, both left-aligned.
			return ret;
		}
		else if("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputDoubleLineRightAligned")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED yields the same two rows as OUTPUT_DOUBLE_LINE
			// except that both cells are aligned RIGHT.
			return ret;
		}
		else if("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputMultiColumnSingleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_MULTI_COLUMN_SINGLE_LINE yields one row with a single primary cell.
			return ret;
		}
		else if("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputMultiColumnSingleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE yields one row with a single primary cell.
			return ret;
		}
		else if("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputMultiColumnDoubleLine")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_MULTI_COLUMN_DOUBLE_LINE yields two rows, each with one cell.
			return ret;
		}
		else if("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputMultiColumnDoubleLineNoImage")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE yields two rows, each with one cell.
			return ret;
		}
		else if("OUTPUT_SUMMARY".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSummary")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSummaryOUTPUT_SUMMARYVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_SUMMARY yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_LABEL".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputLabel")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputLabelOUTPUT_LABELVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_LABEL yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_BUTTON".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputButton")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputButtonOUTPUT_BUTTONVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_BUTTON yields two rows, primary and secondary, and is the only filler whose
			// rows use RowSpacing.S.
			return ret;
		}
		else if("OUTPUT_FOOTER".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputFooter")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputFooterOUTPUT_FOOTERVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_FOOTER yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_ANCHOR".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputAnchor")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputAnchorOUTPUT_ANCHORVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_ANCHOR yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_LIST".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputList")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListOUTPUT_LISTVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_LIST yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_LIST_MULTI_COLUMN".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputListMultiColumn")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_LIST_MULTI_COLUMN yields three single-cell rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_NOTIFICATION".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputNotification")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_NOTIFICATION yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_PIXELGRID_ITEM".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputPixelgridItem")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_PIXELGRID_ITEM yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_MENUITEM".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputMenuitem")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMenuitemOUTPUT_MENUITEMVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_MENUITEM yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_TABLEOUTPUTFIELD".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputTableoutputfield")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_TABLEOUTPUTFIELD yields three rows like the others but with every cell
			// aligned RIGHT.
			return ret;
		}
		else if("OUTPUT_TEMPLATE_ACTIONLIST".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputTemplateActionlist")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_TEMPLATE_ACTIONLIST yields three left-aligned rows: primary, secondary,
			// context.
			return ret;
		}
		else if("OUTPUT_LIST_ADDITEM".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputListAdditem")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_LIST_ADDITEM yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_ACTIVITY_OBJECT".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputActivityObject")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_ACTIVITY_OBJECT yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_ACTIVITY_VALUE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputActivityValue")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_ACTIVITY_VALUE yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_SELECTION".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSelection")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// For OUTPUT_SELECTION a null variant always stops here and gets the three-row layout;
			// the two-column entry further down is reached only with its own explicit id, because
			// this branch is tested first.
			return ret;
		}
		else if("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSelectionCustomizable")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_SELECTION_CUSTOMIZABLE yields three single-cell rows: primary, secondary,
			// context.
			return ret;
		}
		else if("OUTPUT_SELECTION".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputSelectionTwoColumns")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionTwoColumnsOUTPUT_SELECTIONVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// Reached only when the type is OUTPUT_SELECTION and the variant equals the id ending
			// asOutputSelectionTwoColumns: a null variant already returned above and the earlier
			// OUTPUT_SELECTION branch rejects this id. Its filler puts primary and secondary side
			// by side in the first row and context in the second.
			return ret;
		}
		else if("OUTPUT_CONVERSATION_HEADER".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputConversationHeader")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_CONVERSATION_HEADER yields three rows: primary, secondary, context.
			return ret;
		}
		else if("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateType) && ((ret = (variant == null || variant.equals("n4.ui.templates.TripleLineTemplateValue.asOutputConversationHeaderCollapsed")) ? (
			(api,target,source,type,subType)->fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api,target,source,type,subType)
			) : null) != null)) {
			// OUTPUT_CONVERSATION_HEADER_COLLAPSED yields the same three rows as
			// OUTPUT_CONVERSATION_HEADER, from its own copy of the code.
			return ret;
		}

		// Reached for any type not listed, or for a listed type whose variant is non-null and
		// matches none of that type's ids. Example: OUTPUT_SELECTION with variant ...asOutputList
		// fails both OUTPUT_SELECTION tests and ends here, so callers must handle null.
		return null;
	}


    /**
     * Builds three rows, each holding one AUTO_SIZE wrapper around a size-M text cell, for primary
     * (PRIMARY formatting), secondary (SECONDARY) and context (CONTEXT) text, all left-aligned.
     * The cells start empty; they receive text only when the returned provider's updateTemplate
     * runs, which writes them in the same primary, secondary, context order.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardListPLACARD_LISTVariant1(
            N4TemplateRowAPI templateRowAPI, final Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // Fetched once and passed to all six views of this layout, so every cell and wrapper is
        // created against the same Android Context.
        Context viewContext = templateRowAPI.getViewContext();
        // The cast checks the type at build time: a value that is not a TripleLineTemplateValue
        // throws ClassCastException before any row is added, while null passes. Content is not
        // taken from this variable; updateTemplate casts its own argument.
        final TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;

        // RowSpacing.M for all three rows; the OUTPUT_BUTTON filler is the only place in this file
        // that uses S.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cellView is the wrapper that goes into the row and primaryCell the text view inside it;
        // setContentView joins them before the wrapper is added to the row.
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        // Horizontal alignment, the line spacing of 2 and baseline vertical alignment are set once
        // here; updateTemplate changes only temporal value, status level and content, so layout
        // styling never varies with the data.
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        templateRow.addCell(cellView);
        // First of three addRow calls, made in primary, secondary, context order.
        templateRowAPI.addRow(templateRow);

        // templateRow and cellView are rebound for the second row; the first row was already
        // passed to addRow and still holds its own wrapper, so only the local variable changes.
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Declared final, as are primaryCell and contextCell, so the anonymous provider below can
        // capture it.
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The third line uses CONTEXT formatting, and in updateTemplate its status and temporal
        // inputs differ from those of the other two cells.
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);


        // The provider captures the three cells and nothing else it reads, so each update draws
        // its text only from the object it is given; calling it on a fresh value rewrites all
        // three cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Primary cell value
                TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;
                // The beanValue cast just above shadows the build-time one. chooseValue receives
                // null first and TemporalValue.NONE twice, inputs that never depend on the value,
                // so nothing in the temporal setting varies with the data.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Status level follows the same pattern, with StatusLevel.NONE in both trailing
                // positions.
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder per cell on every update: it is built from the whole value and
                // then given only the one field this cell shows.
                N4TemplatePortionBuilder primaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // The second argument is null here, as in every appendValue call in this file; the
                // additem fillers mark that position as style. A null value passed to
                // updateTemplate makes this getter call throw NullPointerException.
                primaryContentBuilder.appendValue(beanValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryContentBuilder.getSpannableText());

                // Secondary cell value
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Same null, NONE, NONE inputs as the primary cell, so primary and secondary lines
                // get identical status handling.
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // The secondary line shows getSecondaryInfo; swapping the getters here and above
                // would swap the text while the PRIMARY and SECONDARY formatting stayed put.
                secondaryContentBuilder.appendValue(beanValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryContentBuilder.getSpannableText());

                // Context cell value
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The context cell passes null in the second position as well as the first for
                // both temporal value and status level, leaving only the trailing NONE; the
                // primary and secondary cells pass NONE there.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // getContext is read from the value; it is unrelated to the Android Context held
                // in viewContext.
                contextContentBuilder.appendValue(beanValue.getContext(), null);
                contextCell.setContent(contextContentBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the same three left-aligned rows as the PLACARD_LIST filler (primary, secondary,
     * context, size M, AUTO_SIZE wrappers) and returns a provider that fills them the same way. It
     * is a separate copy, so edits to either placard filler must be repeated here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardCardPLACARD_CARDVariant1(
            N4TemplateRowAPI templateRowAPI, final Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // One Android Context for every view this method creates.
        Context viewContext = templateRowAPI.getViewContext();
        // Throws ClassCastException for a value of the wrong type before any row is added; null
        // passes, and the text itself comes from updateTemplate's own argument.
        final TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;

        // All three rows use RowSpacing.M.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        // Styling is fixed at build time: left alignment, line spacing 2 and baseline alignment,
        // none of which the update touches.
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        // Rebinding templateRow and cellView leaves the first row, already added, unchanged.
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        // The third row carries the CONTEXT-formatted cell.
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextCell);
        templateRow.addCell(cellView);
        // Last addRow; after this the API holds three rows for this layout, in primary, secondary,
        // context order.
        templateRowAPI.addRow(templateRow);


        // The returned provider holds the three final cells; the caller must keep it and call
        // updateTemplate to put text into them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Primary cell value
                TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;
                // Temporal value and status level are derived from constant inputs only (null,
                // NONE, NONE), not from the value.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                primaryContentBuilder.appendValue(beanValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryContentBuilder.getSpannableText());

                // Secondary cell value
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The secondary line uses the same constant inputs as the primary line.
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // A new builder per update means no portion from an earlier value is carried into
                // this one.
                secondaryContentBuilder.appendValue(beanValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryContentBuilder.getSpannableText());

                // Context cell value
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Context cell: null in both leading positions, NONE only in the last, for status
                // as for temporal value.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // Context text comes from the value's getContext getter.
                contextContentBuilder.appendValue(beanValue.getContext(), null);
                contextCell.setContent(contextContentBuilder.getSpannableText());
            }
        };
    }

    /**
     * Third copy of the three-row placard layout: primary, secondary and context cells, one per
     * row, all size M and left-aligned, filled by the returned provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardHeaderPLACARD_HEADERVariant1(
            N4TemplateRowAPI templateRowAPI, final Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        Context viewContext = templateRowAPI.getViewContext();
        // The cast fails fast on a wrong type; content is always read from updateTemplate's own
        // argument.
        final TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;

        // Every row in this layout uses RowSpacing.M and holds one AUTO_SIZE wrapper.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        // The second row is built exactly like the first except for SECONDARY formatting.
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        // The third row differs only by CONTEXT formatting.
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextCell);
        templateRow.addCell(cellView);
        // Rows were added primary, secondary, context; updateTemplate writes them in that same
        // order.
        templateRowAPI.addRow(templateRow);


        // Captures primaryCell, secondaryCell and contextCell; the build-time beanValue is
        // shadowed inside and never read there.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Primary cell value
                TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;
                // Constant chooseValue inputs, so the primary cell's temporal value does not
                // follow the data.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // Primary text is the value's getPrimaryInfo, appended with a null second
                // argument.
                primaryContentBuilder.appendValue(beanValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryContentBuilder.getSpannableText());

                // Secondary cell value
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // Secondary text is the value's getSecondaryInfo.
                secondaryContentBuilder.appendValue(beanValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryContentBuilder.getSpannableText());

                // Context cell value
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Context status level passes null, null, NONE, unlike the NONE, NONE used for the
                // first two cells.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // Context text is the value's getContext.
                contextContentBuilder.appendValue(beanValue.getContext(), null);
                contextCell.setContent(contextContentBuilder.getSpannableText());
            }
        };
    }

    /**
     * Fourth copy of the placard layout: three single-cell rows for primary, secondary and context
     * text, left-aligned at size M, with a provider that fills them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asPlacardFooterPLACARD_FOOTERVariant1(
            N4TemplateRowAPI templateRowAPI, final Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        Context viewContext = templateRowAPI.getViewContext();
        // ClassCastException here for a value of the wrong type; null only fails later, inside
        // updateTemplate.
        final TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;

        // First row: PRIMARY-formatted cell in an AUTO_SIZE wrapper.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        // Second row: same construction with SECONDARY formatting.
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(secondaryCell);
        templateRow.addCell(cellView);
        templateRowAPI.addRow(templateRow);

        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Third cell uses CONTEXT formatting and later gets the null, null, NONE inputs.
        final N4TemplateTextCellView contextCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(contextCell);
        templateRow.addCell(cellView);
        // Final addRow; the API now holds the three rows in order.
        templateRowAPI.addRow(templateRow);


        // Each call of updateTemplate rebuilds all three texts from its argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Primary cell value
                TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;
                // Primary cell temporal value from constant inputs.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // Builder seeded with the value, then given the primary info.
                primaryContentBuilder.appendValue(beanValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryContentBuilder.getSpannableText());

                // Secondary cell value
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // Secondary cell text from getSecondaryInfo.
                secondaryContentBuilder.appendValue(beanValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryContentBuilder.getSpannableText());

                // Context cell value
                contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // Context status uses null in the second position, as its temporal value does.
                contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextContentBuilder = new N4TemplatePortionBuilder(beanValue);
                // Context cell text from getContext.
                contextContentBuilder.appendValue(beanValue.getContext(), null);
                contextCell.setContent(contextContentBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds one row holding one left-aligned, size-M PRIMARY text cell and returns a provider
     * that writes only getPrimaryInfo into it; secondary info and context are never read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditSingleLineEDIT_SINGLE_LINEVariant1(
            N4TemplateRowAPI templateRowAPI, final Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        Context viewContext = templateRowAPI.getViewContext();
        // Cast to check the type at build time; the text comes from updateTemplate's argument.
        final TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;

        // The only row of this layout, RowSpacing.M.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        // Styling set once: left alignment, spacing 2, baseline.
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(primaryCell);
        templateRow.addCell(cellView);
        // Single addRow; the API receives exactly one row from this filler.
        templateRowAPI.addRow(templateRow);


        // The provider captures only primaryCell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
                // Primary cell value
                TripleLineTemplateValue beanValue = (TripleLineTemplateValue)data;
                // Primary temporal value from the constant null, NONE, NONE inputs.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per update, built from the value passed in now.
                N4TemplatePortionBuilder primaryContentBuilder = new N4TemplatePortionBuilder(beanValue);
                primaryContentBuilder.appendValue(beanValue.getPrimaryInfo(), null);
                // Only the primary cell's content is set; nothing else in the layout exists to
                // update.
                primaryCell.setContent(primaryContentBuilder.getSpannableText());
            }
        };
    }


    /**
     * Builds one row with a single left-aligned PRIMARY text cell of size M and returns a provider
     * that shows getPrimaryInfo there; the layout matches the EDIT_SINGLE_LINE filler.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        // Every view below is created against this context.
        final Context context = rowAPI.getViewContext();
        // Throws ClassCastException at build time if modelObject is of another type; model itself
        // is not read again.
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

		// row100, cellView100 and cell101 are just this filler's local names; the row holds one
		// AUTO_SIZE wrapper.
		final N4TemplateRow row100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell101 is final so the anonymous provider can capture it.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            // The braces only group the styling calls; they open no scope that matters to the
            // captured cell.
            cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell101.setLineSpacing(2);
			cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        // The wrapper must receive its content view before it is added to the row, as everywhere
        // in this file.
        cellView100.setContentView(cell101);
        row100.addCell(cellView100);
        // The only addRow call here.
        rowAPI.addRow(row100);
        // The provider ignores its user-data, box-type and style-set arguments and reads only
        // modelObject.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                // Casts the update's own argument; a wrong type throws ClassCastException and null
                // throws NullPointerException at the getter below.
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                // Constant inputs, so temporal value and status level never depend on the value.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    // A builder scoped to this block and rebuilt on every update.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getPrimaryInfo(), null);
					// The cell's content becomes the text built from getPrimaryInfo alone.
					cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds two single-cell rows, primary (PRIMARY) above secondary (SECONDARY), both
     * left-aligned at size M, and returns a provider that fills them from getPrimaryInfo and
     * getSecondaryInfo; context is not shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

        // First row of two, RowSpacing.M.
        final N4TemplateRow row200 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell201 holds the primary text.
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell201.setLineSpacing(2);
			cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView200.setContentView(cell201);
        row200.addCell(cellView200);
        // Primary row added before the secondary one.
        rowAPI.addRow(row200);
        // Second row, built the same way with SECONDARY formatting.
        final N4TemplateRow row300 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView300 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell301 holds the secondary text.
        final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        {
            cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell301.setLineSpacing(2);
			cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView300.setContentView(cell301);
        row300.addCell(cellView300);
        // Second and last addRow.
        rowAPI.addRow(row300);
        // Captures cell201 and cell301 and fills them in that order.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                // Fresh cast of the update's argument; the build-time model is not used for
                // content.
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                // Constant chooseValue inputs for the primary cell.
                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    // This builder exists only inside the block, so the next block can reuse the
                    // name builder.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell201.setContent(builder.getSpannableText());
                }
                // Secondary cell gets the same constant temporal and status inputs as the primary.
                cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    // A second, independent builder for the secondary text.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					// Secondary text from getSecondaryInfo.
					builder.appendValue(model1.getSecondaryInfo(), null);
					cell301.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Same two-row primary and secondary layout as the EDIT_DOUBLE_LINE filler, all cells
     * left-aligned at size M; the returned provider fills both rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditDoubleNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

        // First row, primary text.
        final N4TemplateRow row400 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView400 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell401.setLineSpacing(2);
			cell401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView400.setContentView(cell401);
        row400.addCell(cellView400);
        // Primary row added first.
        rowAPI.addRow(row400);
        // Second row, secondary text.
        final N4TemplateRow row500 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView500 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        {
            cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell501.setLineSpacing(2);
			cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView500.setContentView(cell501);
        row500.addCell(cellView500);
        // Second and last addRow.
        rowAPI.addRow(row500);
        // The provider updates cell401 then cell501 from its argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                // Update-time cast; a value of the wrong type fails here.
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    // Builder for the primary line.
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell401.setContent(builder.getSpannableText());
                }
                // Secondary cell uses the same constant inputs.
                cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					// Secondary text from getSecondaryInfo.
					builder.appendValue(model1.getSecondaryInfo(), null);
					cell501.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds a single row with one primary text cell (one cell only) and returns a provider that
     * shows getPrimaryInfo.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

		// The only row of the layout.
		final N4TemplateRow row600 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView600 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Size-M PRIMARY cell, left-aligned.
        final N4TemplateTextCellView cell601 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell601.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell601.setLineSpacing(2);
			cell601.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView600.setContentView(cell601);
        row600.addCell(cellView600);
        // One addRow; no secondary or context row follows.
        rowAPI.addRow(row600);
        // The provider captures only cell601.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                // Constant temporal and status inputs.
                cell601.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell601.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					// Primary info is the only field read from the value.
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell601.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * One row, one primary text cell, filled with getPrimaryInfo; same construction as the
     * EDIT_MULTI_COLUMN_SINGLE_LINE filler.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

        // The only row, RowSpacing.M.
        final N4TemplateRow row700 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView700 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell701.setLineSpacing(2);
			cell701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView700.setContentView(cell701);
        row700.addCell(cellView700);
        // Single addRow.
        rowAPI.addRow(row700);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                // Casts its own argument at each update.
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                cell701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                // Status level from constant inputs.
                cell701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					// Primary info appended with a null second argument.
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell701.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Builds two single-cell rows, primary then secondary, left-aligned at size M, and returns a
     * provider that fills both; context is not shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

        // First row, primary cell.
        final N4TemplateRow row800 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView800 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell801 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell801.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell801.setLineSpacing(2);
			cell801.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView800.setContentView(cell801);
        row800.addCell(cellView800);
        rowAPI.addRow(row800);
        // Second row, secondary cell.
        final N4TemplateRow row900 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView900 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell901 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        {
            cell901.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell901.setLineSpacing(2);
			cell901.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView900.setContentView(cell901);
        row900.addCell(cellView900);
        // Second and last addRow.
        rowAPI.addRow(row900);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                // Cast of the update argument.
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                cell801.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell801.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					// Primary text from getPrimaryInfo.
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell801.setContent(builder.getSpannableText());
                }
                // Secondary cell, same constant inputs as the primary.
                cell901.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell901.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					// Secondary text from getSecondaryInfo.
					builder.appendValue(model1.getSecondaryInfo(), null);
					cell901.setContent(builder.getSpannableText());
                }
            }
        };
    }

    /**
     * Two single-cell rows, primary above secondary, filled by the returned provider; same
     * construction as the EDIT_MULTI_COLUMN_DOUBLE_LINE filler.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, final Object modelObject, final Object modelUserData, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
        final Context context = rowAPI.getViewContext();
        final TripleLineTemplateValue model = (TripleLineTemplateValue)modelObject;

        // First row, primary cell.
        final N4TemplateRow row1000 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView1000 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1001 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        {
            cell1001.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell1001.setLineSpacing(2);
			cell1001.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView1000.setContentView(cell1001);
        row1000.addCell(cellView1000);
        rowAPI.addRow(row1000);
        // Second row, secondary cell.
        final N4TemplateRow row1100 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView1100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell1101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        {
            cell1101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell1101.setLineSpacing(2);
			cell1101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        }
        cellView1100.setContentView(cell1101);
        row1100.addCell(cellView1100);
        // Last addRow of this layout.
        rowAPI.addRow(row1100);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject, Object modelUserData1, N4TemplateBoxType boxType1, N4BasicTemplateStyleSetType styleSetType1) {
                // Update-time cast.
                final TripleLineTemplateValue model1 = (TripleLineTemplateValue) modelObject;
                cell1001.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell1001.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					// Primary text appended.
					builder.appendValue(model1.getPrimaryInfo(), null);
					cell1001.setContent(builder.getSpannableText());
                }
                // Secondary cell constant inputs.
                cell1101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell1101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                {
                    final N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(model1);
					// Secondary text appended.
					builder.appendValue(model1.getSecondaryInfo(), null);
					cell1101.setContent(builder.getSpannableText());
                }
            }
        };
    }



    /**
     * Builds one row with a single left-aligned PRIMARY text cell of size M and returns a provider
     * that fills it with getPrimaryInfo; the other two fields are not shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		// Context for both views built below.
		final Context context = templateAPI.getViewContext();
		
		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
		
		//primary row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The text view is final so the provider can capture it; cellView_primary is final too but
		// only used during the build.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_primary.setContentView(textCellView_primary);
		
		
		// The wrapper already holds its content view when it joins the row.
		row_primaryRow.addCell(cellView_primary);
			
		
		// The only addRow.
		templateAPI.addRow(row_primaryRow);
			
		
			
		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Parameters shadow the outer ones; only object is read.
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				// Cast of the update argument, separate from the build-time
				// tripleLineTemplateValue it shadows.
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
	
				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	
				// Constant status inputs, same as the temporal ones above.
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
				// Fresh builder per update.
				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				// The primary cell's content is set from the builder's spannable text.
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());
	
					
			}
		};
	}

	/**
	 * One row with a single PRIMARY text cell, filled with getPrimaryInfo by the returned
	 * provider; same construction as the EDIT_EDITOR_PICKER_SINGLE_LINE filler.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		// Context for the two views of this layout.
		final Context context = templateAPI.getViewContext();
		
		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
		
		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Size-M PRIMARY cell, final for capture.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_primary.setContentView(textCellView_primary);
		
		
		// Wrapper added to the row after its content is set.
		row_primaryRow.addCell(cellView_primary);
			
		
		// Single addRow.
		templateAPI.addRow(row_primaryRow);
			
		
			
		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Only the first argument is used.
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				// Update-time cast.
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
	
				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	
				// Constant status inputs.
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				// Primary info appended with a null second argument.
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());
	
					
			}
		};
	}

	/**
	 * Builds two single-cell rows, primary then secondary, left-aligned at size M, and returns a
	 * provider that fills both from getPrimaryInfo and getSecondaryInfo.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerDouebleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		// One context for all four views.
		final Context context = templateAPI.getViewContext();

		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;

		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary text view, final for capture.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView_primary.setContentView(textCellView_primary);


		row_primaryRow.addCell(cellView_primary);


		// Primary row added first.
		templateAPI.addRow(row_primaryRow);

		//Secondary row
		N4TemplateRow row_secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		//secondary cell
		final N4TemplateCellView cellView_secondary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary text view with SECONDARY formatting, final for capture.
		final N4TemplateTextCellView textCellView_secondary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		textCellView_secondary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_secondary.setLineSpacing(2);
		textCellView_secondary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView_secondary.setContentView(textCellView_secondary);


		row_secondaryRow.addCell(cellView_secondary);


		// Secondary row added second.
		templateAPI.addRow(row_secondaryRow);




		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Fills primary then secondary from the object passed in.
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				// Update-time cast shadows the build-time variable.
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;

				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				// Constant status inputs for the primary cell.
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				// Primary info appended.
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());

				// secondary cell building
				textCellView_secondary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				// Secondary cell status uses the same constant inputs.
				textCellView_secondary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder_secondaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				// Secondary info appended.
				builder_secondaryportionBuilder.appendValue(tripleLineTemplateValue.getSecondaryInfo(), null);
				textCellView_secondary.setContent(builder_secondaryportionBuilder.getSpannableText());



			}
		};
	}

	/**
	 * Two single-cell rows, primary above secondary, filled by the returned provider; same
	 * construction as the EDIT_EDITOR_PICKER_DOUBLE_LINE filler.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		final Context context = templateAPI.getViewContext();

		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;

		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary text view.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView_primary.setContentView(textCellView_primary);


		row_primaryRow.addCell(cellView_primary);


		// First addRow.
		templateAPI.addRow(row_primaryRow);

		//Secondary row
		N4TemplateRow row_secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		//secondary cell
		final N4TemplateCellView cellView_secondary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary text view.
		final N4TemplateTextCellView textCellView_secondary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		textCellView_secondary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_secondary.setLineSpacing(2);
		textCellView_secondary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		cellView_secondary.setContentView(textCellView_secondary);


		row_secondaryRow.addCell(cellView_secondary);


		// Second and last addRow.
		templateAPI.addRow(row_secondaryRow);




		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Only object is read.
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;

				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				// Constant status inputs.
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				// Primary text.
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());

				// secondary cell building
				textCellView_secondary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

				// Secondary status inputs match the primary cell's.
				textCellView_secondary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				N4TemplatePortionBuilder builder_secondaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				// Secondary text.
				builder_secondaryportionBuilder.appendValue(tripleLineTemplateValue.getSecondaryInfo(), null);
				textCellView_secondary.setContent(builder_secondaryportionBuilder.getSpannableText());



			}
		};
	}

	/**
	 * Builds one row with a left-aligned PRIMARY text cell of size M and returns a provider that
	 * writes getPrimaryInfo into it.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		// Context for the row's views.
		final Context context = templateAPI.getViewContext();
		
		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
		
		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The captured text view.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_primary.setContentView(textCellView_primary);
		
		
		row_primaryRow.addCell(cellView_primary);
			
		
		// The only addRow.
		templateAPI.addRow(row_primaryRow);
			
		
			
		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Reads only its first argument.
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
	
				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	
				// Status inputs are constants.
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				// Primary info is the only field shown.
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());
	
					
			}
		};
	}

	/**
	 * One row with one primary text cell; same construction as the OUTPUT_SINGLE_LINE filler.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		final Context context = templateAPI.getViewContext();
		
		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
		
		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The captured text view, size M.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_primary.setContentView(textCellView_primary);
		
		
		row_primaryRow.addCell(cellView_primary);
			
		
		// Single addRow.
		templateAPI.addRow(row_primaryRow);
			
		
			
		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Reads only its first argument.
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
	
				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	
				// Constant status inputs.
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				// Primary info appended.
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());
	
					
			}
		};
	}

	/**
	 * Builds two left-aligned single-cell rows, primary then secondary, and returns a provider
	 * that fills them; context is not shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object object, Object item, N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styles)
	{
		final Context context = templateAPI.getViewContext();
		
		//Assign the correct object
		final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
		
		//Primary Row
		N4TemplateRow row_primaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//Primary cell
		final N4TemplateCellView cellView_primary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Primary text view.
		final N4TemplateTextCellView textCellView_primary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
		textCellView_primary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_primary.setLineSpacing(2);
		textCellView_primary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_primary.setContentView(textCellView_primary);
		
		
		row_primaryRow.addCell(cellView_primary);
			
		
		// Primary row added first.
		templateAPI.addRow(row_primaryRow);
			
		//Secondary Row
		N4TemplateRow row_secondaryRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		//secondary cell
		final N4TemplateCellView cellView_secondary = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Secondary text view, SECONDARY formatting.
		final N4TemplateTextCellView textCellView_secondary = new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
		textCellView_secondary.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_secondary.setLineSpacing(2);
		textCellView_secondary.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		cellView_secondary.setContentView(textCellView_secondary);
		
		
		row_secondaryRow.addCell(cellView_secondary);
			
		
		// Secondary row added second.
		templateAPI.addRow(row_secondaryRow);
			
	
		
			
		//Return the template provider
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// Fills both cells from the object given.
			public void updateTemplate(Object object, Object item, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
			{
				final TripleLineTemplateValue tripleLineTemplateValue = (TripleLineTemplateValue) object;
	
				// primary cell building
				textCellView_primary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
	
				// Constant status inputs for the primary cell.
				textCellView_primary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
	
				N4TemplatePortionBuilder builder_primaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				// Primary info appended.
				builder_primaryportionBuilder.appendValue(tripleLineTemplateValue.getPrimaryInfo(), null);
				textCellView_primary.setContent(builder_primaryportionBuilder.getSpannableText());
	
					
				// secondary cell building
				textCellView_secondary.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				
				// Secondary status inputs match the primary cell's.
				textCellView_secondary.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				N4TemplatePortionBuilder builder_secondaryportionBuilder = new N4TemplatePortionBuilder(tripleLineTemplateValue);
				// Secondary info appended.
				builder_secondaryportionBuilder.appendValue(tripleLineTemplateValue.getSecondaryInfo(), null);
				textCellView_secondary.setContent(builder_secondaryportionBuilder.getSpannableText());
				
				
					
			}
		};
	}


    /**
     * Builds two single-cell rows, primary then secondary, both left-aligned at size M, and
     * returns a provider that fills them from getPrimaryInfo and getSecondaryInfo.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        // Not final because nothing after the build needs it.
        Context context = api.getViewContext();

        // Throws ClassCastException for a wrong type before any row is built.
        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        // Both row variables are declared up front and assigned further down.
        N4TemplateRow row1;
        N4TemplateRow row2;

        // First row, RowSpacing.M.
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        // cell1 is a final variable assigned once, so the provider can capture it even though the
        // assignment is separate from the declaration.
        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        // Styling set once at build time.
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        // Primary row added first.
        api.addRow(row1);

        // Second row, built the same way.
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
                

        N4TemplateCellView layout2 ;

        layout2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell2;


        // cell2, also final and assigned once.
        cell2= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);    
            

        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2.setLineSpacing(2);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout2.setContentView(cell2);
        
        row2.addCell(layout2);

        // Second and last addRow.
        api.addRow(row2);


        // Captures cell1 and cell2.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                // Update-time cast, separate from tValue.
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                // Primary info appended with a null second argument.
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());


                // Secondary cell uses the same constant inputs.
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(tLineVal);
                // Secondary info appended.
                cell2Builder.appendValue(tLineVal.getSecondaryInfo(),null);
                cell2.setContent(cell2Builder.getSpannableText());
            }
        };

    }

    /**
     * Builds the same two rows as the OUTPUT_DOUBLE_LINE_NO_IMAGE filler, primary and secondary,
     * except that both cells are aligned RIGHT; the returned provider fills them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;
        N4TemplateRow row2;

        // First row, RowSpacing.M.
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        // RIGHT rather than the LEFT used by most cells in this file; this is the only difference
        // from the no-image double-line filler.
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        // Primary row added first.
        api.addRow(row1);

        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
                

        N4TemplateCellView layout2 ;

        layout2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell2;


        // Secondary text cell, SECONDARY formatting.
        cell2= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);    
            

        // The secondary line is aligned RIGHT as well.
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2.setLineSpacing(2);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout2.setContentView(cell2);
        
        row2.addCell(layout2);

        // Second and last addRow.
        api.addRow(row2);


        // Fills cell1 then cell2 from its argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                // Update-time cast.
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                // Primary info appended.
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());


                // Constant inputs for the secondary cell.
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(tLineVal);
                // Secondary info appended.
                cell2Builder.appendValue(tLineVal.getSecondaryInfo(),null);
                cell2.setContent(cell2Builder.getSpannableText());
            }
        };

    }

    /**
     * Builds one row with a single left-aligned primary text cell and returns a provider that
     * shows getPrimaryInfo.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;

        // The only row.
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        // Styling set once: left, spacing 2, baseline.
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        // Single addRow.
        api.addRow(row1);


        // Captures cell1 only.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                // Update-time cast.
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                // Primary info is the only field shown.
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());

            }
        };

    }

    /**
     * One row, one primary text cell, filled with getPrimaryInfo; same construction as the
     * OUTPUT_MULTI_COLUMN_SINGLE_LINE filler.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;

        // The only row.
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        // Single addRow.
        api.addRow(row1);


        // Captures cell1.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                // Update-time cast.
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                // Primary info appended.
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());

            }
        };

    }

    /**
     * Builds two single-cell rows, primary above secondary, left-aligned at size M, and returns a
     * provider that fills them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;
        N4TemplateRow row2;

        // First row.
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        // Primary row added first.
        api.addRow(row1);

        // Second row.
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
                

        N4TemplateCellView layout2 ;

        layout2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell2;


        cell2= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);    
            

        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2.setLineSpacing(2);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout2.setContentView(cell2);
        
        row2.addCell(layout2);

        // Second and last addRow.
        api.addRow(row2);


        // Captures cell1 and cell2.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                // Update-time cast.
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                // Primary info appended.
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());


                // Secondary cell constant inputs.
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(tLineVal);
                // Secondary info appended.
                cell2Builder.appendValue(tLineVal.getSecondaryInfo(),null);
                cell2.setContent(cell2Builder.getSpannableText());
            }
        };

    }

    /**
     * Two single-cell rows, primary then secondary; same construction as the
     * OUTPUT_MULTI_COLUMN_DOUBLE_LINE filler.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(
        final N4TemplateRowAPI api, final Object templateValue, final Object field, final N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
        Context context = api.getViewContext();

        final TripleLineTemplateValue tValue = (TripleLineTemplateValue)templateValue;

        N4TemplateRow row1;
        N4TemplateRow row2;

        // First row.
        row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
        

        N4TemplateCellView layout1 ;

        layout1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell1;


        cell1= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);    
            

        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout1.setContentView(cell1);
        
        row1.addCell(layout1);

        // Primary row added first.
        api.addRow(row1);

        // Second row.
        row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
                

        N4TemplateCellView layout2 ;

        layout2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);


        final N4TemplateTextCellView cell2;


        cell2= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);    
            

        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2.setLineSpacing(2);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        layout2.setContentView(cell2);
        
        row2.addCell(layout2);

        // Second and last addRow.
        api.addRow(row2);


        // Captures cell1 and cell2.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object templateValue, Object field, N4TemplateBoxType n4TemplateBoxType,  N4BasicTemplateStyleSetType templateStyleSet) {
                // Update-time cast.
                TripleLineTemplateValue tLineVal = (TripleLineTemplateValue)templateValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(tLineVal);
                // Primary info appended.
                cell1Builder.appendValue(tLineVal.getPrimaryInfo(),null);
                cell1.setContent(cell1Builder.getSpannableText());


                // Secondary cell constant inputs.
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(tLineVal);
                // Secondary info appended.
                cell2Builder.appendValue(tLineVal.getSecondaryInfo(),null);
                cell2.setContent(cell2Builder.getSpannableText());
            }
        };

    }



    // variants for OUTPUT_SUMMARY
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI templateRowAPI, Object valueObject/* TripleLineTemplateValue */, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
        // Builds three single-cell rows, primary, secondary and context, left-aligned at size M,
        // and returns a provider that fills them in that order.
        Context context = templateRowAPI.getViewContext();
        // The cast checks the value's type before any row is built; null passes.
        TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;
        // row and cellView are reused for all three rows; each earlier row is already in the API
        // when they are rebound.
        N4TemplateRow row;
        N4TemplateCellView cellView;
        // textCellView is declared final; textCellView1 and textCellView2 are not, but each is
        // assigned exactly once, so they are effectively final and the provider may still capture
        // them. A second assignment to either would stop compilation.
        final N4TemplateTextCellView textCellView;
        // Effectively final, see above; keep it to a single assignment.
        N4TemplateTextCellView textCellView1;
        N4TemplateTextCellView textCellView2;
        // First row, RowSpacing.M.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
        );
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView);
        row.addCell(cellView);
        // Primary row added first.
        templateRowAPI.addRow(row);
        // Second row starts; the first row keeps its own wrapper.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView1 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
        );
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        // Secondary row added second.
        templateRowAPI.addRow(row);
        // Third row, for the context cell.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView2 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT
        );
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);
        // Third and last addRow.
        templateRowAPI.addRow(row);
        // Captures textCellView, textCellView1 and textCellView2.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
                // Update-time cast shadows the build-time value.
                TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;

                // Constant temporal inputs for the primary cell.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder = new N4TemplatePortionBuilder(value);
                // Primary info appended.
                textPortionBuilder.appendValue(value.getPrimaryInfo(), null);
                textCellView.setContent(textPortionBuilder.getSpannableText());
                // Secondary cell uses the same constant inputs.
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder1 = new N4TemplatePortionBuilder(value);
                // Secondary info appended.
                textPortionBuilder1.appendValue(value.getSecondaryInfo(), null);
                textCellView1.setContent(textPortionBuilder1.getSpannableText());
                // Context cell passes null in the second position for both temporal value and
                // status level.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder2 = new N4TemplatePortionBuilder(value);
                // Context text from getContext.
                textPortionBuilder2.appendValue(value.getContext(), null);
                textCellView2.setContent(textPortionBuilder2.getSpannableText());

            }
        };
    }

    // variants for OUTPUT_LABEL
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI templateRowAPI, Object valueObject/* TripleLineTemplateValue */, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
        // Builds three single-cell rows, primary, secondary and context, the same as the
        // OUTPUT_SUMMARY filler, and returns a provider that fills them.
        Context context = templateRowAPI.getViewContext();
        TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;
        // row and cellView are rebound for each of the three rows.
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView1;
        N4TemplateTextCellView textCellView2;
        // First row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
        );
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        // Second row; the first is already added.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView1 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
        );
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        // Third row, context.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView2 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT
        );
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);
        // Third and last addRow.
        templateRowAPI.addRow(row);
        // Captures the three text views; the two not marked final are effectively final.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
                // Update-time cast.
                TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;

                // Constant primary temporal inputs.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder = new N4TemplatePortionBuilder(value);
                textPortionBuilder.appendValue(value.getPrimaryInfo(), null);
                textCellView.setContent(textPortionBuilder.getSpannableText());
                // Secondary cell constant inputs.
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder1 = new N4TemplatePortionBuilder(value);
                textPortionBuilder1.appendValue(value.getSecondaryInfo(), null);
                textCellView1.setContent(textPortionBuilder1.getSpannableText());
                // Context temporal inputs: null, null, NONE.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder2 = new N4TemplatePortionBuilder(value);
                // Context text appended.
                textPortionBuilder2.appendValue(value.getContext(), null);
                textCellView2.setContent(textPortionBuilder2.getSpannableText());

            }
        };
    }

    // variants for OUTPUT_BUTTON
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI templateRowAPI, Object valueObject/* TripleLineTemplateValue */, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
        // Builds two rows, primary then secondary, with RowSpacing.S instead of M, and returns a
        // provider that fills them; context is not shown.
        Context context = templateRowAPI.getViewContext();
        TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView textCellView;
        // Not final but assigned once, so it is effectively final and capturable by the provider.
        N4TemplateTextCellView textCellView1;
        // RowSpacing.S, the only use of S in this file.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
        );
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        // The second row also uses S.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView1 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
        );
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        // Second and last addRow.
        templateRowAPI.addRow(row);
        // Captures textCellView and textCellView1.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
                // Update-time cast.
                TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;

                // Constant inputs for the primary cell.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder = new N4TemplatePortionBuilder(value);
                textPortionBuilder.appendValue(value.getPrimaryInfo(), null);
                textCellView.setContent(textPortionBuilder.getSpannableText());
                // Same constant inputs for the secondary cell.
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder1 = new N4TemplatePortionBuilder(value);
                // Secondary info appended.
                textPortionBuilder1.appendValue(value.getSecondaryInfo(), null);
                textCellView1.setContent(textPortionBuilder1.getSpannableText());

            }
        };
    }

    // variants for OUTPUT_FOOTER
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI templateRowAPI, Object valueObject/* TripleLineTemplateValue */, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
        // Builds three single-cell rows, primary, secondary and context, left-aligned at size M,
        // and returns a provider that fills them.
        Context context = templateRowAPI.getViewContext();
        TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;
        N4TemplateRow row;
        N4TemplateCellView cellView;
        final N4TemplateTextCellView textCellView;
        N4TemplateTextCellView textCellView1;
        // Effectively final by single assignment, which the provider relies on.
        N4TemplateTextCellView textCellView2;
        // First row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
        );
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        // Second row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView1 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
        );
        textCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView1.setLineSpacing(2);
        textCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView1);
        row.addCell(cellView);
        templateRowAPI.addRow(row);
        // Third row, context.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        textCellView2 = new N4TemplateTextCellView(
                context,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.CONTEXT
        );
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);
        // Last addRow.
        templateRowAPI.addRow(row);
        // Fills the three captured views from its argument.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object extraInformation, N4TemplateBoxType rowTemplateAreaType, N4BasicTemplateStyleSetType rowTemplateStyleSet) {
                // Update-time cast.
                TripleLineTemplateValue value = (TripleLineTemplateValue) valueObject;

                // Primary cell constant inputs.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder = new N4TemplatePortionBuilder(value);
                textPortionBuilder.appendValue(value.getPrimaryInfo(), null);
                textCellView.setContent(textPortionBuilder.getSpannableText());
                // Secondary cell constant inputs.
                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder1 = new N4TemplatePortionBuilder(value);
                textPortionBuilder1.appendValue(value.getSecondaryInfo(), null);
                textCellView1.setContent(textPortionBuilder1.getSpannableText());
                // Context cell: null, null, NONE.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder textPortionBuilder2 = new N4TemplatePortionBuilder(value);
                // Context text appended.
                textPortionBuilder2.appendValue(value.getContext(), null);
                textCellView2.setContent(textPortionBuilder2.getSpannableText());

            }
        };
    }

	/**
	 * Builds three single-cell rows, primary, secondary and context, and returns a provider that
	 * fills them; the irregular indentation below does not affect structure.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputAnchorOUTPUT_ANCHORVariant1(
		N4TemplateRowAPI templateRowAPI, Object valueType, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
	{
		// Context for every view of the three rows.
		final Context ctx = templateRowAPI.getViewContext();

		// Throws ClassCastException before building on a wrong type.
		final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType;

		// Row
		final N4TemplateRow templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
			N4TemplateCellView templateCellView1 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
					// textCellView is not final but is assigned once, so the provider can capture
					// it; the same goes for textCellView2 and textCellView3.
					N4TemplateTextCellView textCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					textCellView.setLineSpacing(2);
				textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView1.setContentView(textCellView);
		templateRow0.addCell(templateCellView1);

		// First addRow.
		templateRowAPI.addRow(templateRow0);

		// Row
		final N4TemplateRow templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				// Secondary text view, effectively final.
				N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView2.setLineSpacing(2);
				textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView2.setContentView(textCellView2);
		templateRow1.addCell(templateCellView2);

		// Second addRow.
		templateRowAPI.addRow(templateRow1);

		// Row
		final N4TemplateRow templateRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView3 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				// Context text view, effectively final.
				N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView3.setLineSpacing(2);
				textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView3.setContentView(textCellView3);
		templateRow2.addCell(templateCellView3);

		// Third and last addRow.
		templateRowAPI.addRow(templateRow2);

		// Its parameter names shadow the method's; only valueType1 is read.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object valueType1, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
			{
				// Update-time cast.
				final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType1;

				// Constant primary inputs.
				textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder3 = new N4TemplatePortionBuilder(t);
				valueBuilder3.appendValue(t.getPrimaryInfo(), null);
				 textCellView.setContent(valueBuilder3.getSpannableText());

				// Secondary cell constant inputs.
				textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder2 = new N4TemplatePortionBuilder(t);
				valueBuilder2.appendValue(t.getSecondaryInfo(), null);
				 textCellView2.setContent(valueBuilder2.getSpannableText());

				// Context cell passes null, null, NONE.
				textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
				textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(t);
				// Context text appended.
				valueBuilder.appendValue(t.getContext(), null);
				 textCellView3.setContent(valueBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds three single-cell rows, primary, secondary and context, and returns a provider that
	 * fills them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListOUTPUT_LISTVariant1(
		N4TemplateRowAPI templateRowAPI, Object valueType, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
	{
		final Context ctx = templateRowAPI.getViewContext();

		// Build-time cast.
		final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType;

		// Row
		final N4TemplateRow templateRow4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
			N4TemplateCellView templateCellView5 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
					// Primary text view, effectively final.
					N4TemplateTextCellView textCellView4 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					textCellView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					textCellView4.setLineSpacing(2);
				textCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView5.setContentView(textCellView4);
		templateRow4.addCell(templateCellView5);

		// First addRow.
		templateRowAPI.addRow(templateRow4);

		// Row
		final N4TemplateRow templateRow5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView7 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				// Secondary text view.
				N4TemplateTextCellView textCellView5 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				textCellView5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView5.setLineSpacing(2);
				textCellView5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView7.setContentView(textCellView5);
		templateRow5.addCell(templateCellView7);

		// Second addRow.
		templateRowAPI.addRow(templateRow5);

		// Row
		final N4TemplateRow templateRow6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView9 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				// Context text view.
				N4TemplateTextCellView textCellView6 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				textCellView6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView6.setLineSpacing(2);
				textCellView6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView9.setContentView(textCellView6);
		templateRow6.addCell(templateCellView9);

		// Third addRow.
		templateRowAPI.addRow(templateRow6);

		// Captures textCellView4, 5 and 6.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object valueType1, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
			{
				// Update-time cast.
				final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType1;

				// Constant primary inputs.
				textCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder7 = new N4TemplatePortionBuilder(t);
				valueBuilder7.appendValue(t.getPrimaryInfo(), null);
				 textCellView4.setContent(valueBuilder7.getSpannableText());

				// Secondary cell constant inputs.
				textCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder6 = new N4TemplatePortionBuilder(t);
				valueBuilder6.appendValue(t.getSecondaryInfo(), null);
				 textCellView5.setContent(valueBuilder6.getSpannableText());

				// Context inputs with null in the second position.
				textCellView6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
				textCellView6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder5 = new N4TemplatePortionBuilder(t);
				// Context text appended.
				valueBuilder5.appendValue(t.getContext(), null);
				 textCellView6.setContent(valueBuilder5.getSpannableText());
			}
		};
	}

	/**
	 * Builds three single-cell rows, primary, secondary and context; each row holds one cell, and
	 * the provider fills all three.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(
		N4TemplateRowAPI templateRowAPI, Object valueType, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
	{
		final Context ctx = templateRowAPI.getViewContext();

		// Build-time cast.
		final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType;

		// Row
		final N4TemplateRow templateRow8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
			N4TemplateCellView templateCellView11 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
					// Primary view, effectively final.
					N4TemplateTextCellView textCellView7 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					textCellView7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					textCellView7.setLineSpacing(2);
				textCellView7.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView11.setContentView(textCellView7);
		templateRow8.addCell(templateCellView11);

		// First addRow.
		templateRowAPI.addRow(templateRow8);

		// Row
		final N4TemplateRow templateRow9 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView13 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				// Secondary view.
				N4TemplateTextCellView textCellView8 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				textCellView8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView8.setLineSpacing(2);
				textCellView8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView13.setContentView(textCellView8);
		templateRow9.addCell(templateCellView13);

		// Second addRow.
		templateRowAPI.addRow(templateRow9);

		// Row
		final N4TemplateRow templateRow10 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView15 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				// Context view.
				N4TemplateTextCellView textCellView9 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				textCellView9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView9.setLineSpacing(2);
				textCellView9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView15.setContentView(textCellView9);
		templateRow10.addCell(templateCellView15);

		// Third addRow.
		templateRowAPI.addRow(templateRow10);

		// Captures textCellView7, 8 and 9.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object valueType1, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
			{
				// Update-time cast.
				final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType1;

				// Primary constant inputs.
				textCellView7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder11 = new N4TemplatePortionBuilder(t);
				valueBuilder11.appendValue(t.getPrimaryInfo(), null);
				 textCellView7.setContent(valueBuilder11.getSpannableText());

				// Secondary constant inputs.
				textCellView8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder10 = new N4TemplatePortionBuilder(t);
				valueBuilder10.appendValue(t.getSecondaryInfo(), null);
				 textCellView8.setContent(valueBuilder10.getSpannableText());

				// Context inputs: null, null, NONE.
				textCellView9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
				textCellView9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder9 = new N4TemplatePortionBuilder(t);
				// Context text appended.
				valueBuilder9.appendValue(t.getContext(), null);
				 textCellView9.setContent(valueBuilder9.getSpannableText());
			}
		};
	}

	/**
	 * Builds three single-cell rows, primary, secondary and context, and returns a provider that
	 * fills them.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(
		N4TemplateRowAPI templateRowAPI, Object valueType, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
	{
		final Context ctx = templateRowAPI.getViewContext();

		final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType;

		// Row
		final N4TemplateRow templateRow12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
			N4TemplateCellView templateCellView17 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
					// Primary view, effectively final.
					N4TemplateTextCellView textCellView10 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					textCellView10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					textCellView10.setLineSpacing(2);
				textCellView10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView17.setContentView(textCellView10);
		templateRow12.addCell(templateCellView17);

		// First addRow.
		templateRowAPI.addRow(templateRow12);

		// Row
		final N4TemplateRow templateRow13 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView19 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				// Secondary view.
				N4TemplateTextCellView textCellView11 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				textCellView11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView11.setLineSpacing(2);
				textCellView11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView19.setContentView(textCellView11);
		templateRow13.addCell(templateCellView19);

		// Second addRow.
		templateRowAPI.addRow(templateRow13);

		// Row
		final N4TemplateRow templateRow14 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Auto
		N4TemplateCellView templateCellView21 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE );
				// Context view.
				N4TemplateTextCellView textCellView12 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
				textCellView12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				textCellView12.setLineSpacing(2);
				textCellView12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			templateCellView21.setContentView(textCellView12);
		templateRow14.addCell(templateCellView21);

		// Third addRow.
		templateRowAPI.addRow(templateRow14);

		// Captures textCellView10, 11 and 12.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(Object valueType1, Object styleSet, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
			{
				// Update-time cast.
				final TripleLineTemplateValue t = (TripleLineTemplateValue) valueType1;

				// Primary constant inputs.
				textCellView10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder15 = new N4TemplatePortionBuilder(t);
				valueBuilder15.appendValue(t.getPrimaryInfo(), null);
				 textCellView10.setContent(valueBuilder15.getSpannableText());

				// Secondary constant inputs.
				textCellView11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				textCellView11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder14 = new N4TemplatePortionBuilder(t);
				valueBuilder14.appendValue(t.getSecondaryInfo(), null);
				 textCellView11.setContent(valueBuilder14.getSpannableText());

				// Context inputs: null, null, NONE.
				textCellView12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null , TemporalValue.NONE));
				textCellView12.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null , StatusLevel.NONE));
				N4TemplatePortionBuilder valueBuilder13 = new N4TemplatePortionBuilder(t);
				// Context text appended.
				valueBuilder13.appendValue(t.getContext(), null);
				 textCellView12.setContent(valueBuilder13.getSpannableText());
			}
		};
	}


    /**
     * Builds three single-cell rows, primary, secondary and context, left-aligned at size M, and
     * returns a provider that fills them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1( N4TemplateRowAPI templateAPI, Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
    {
        // Context for all six views.
        Context context = templateAPI.getViewContext();
        // Build-time cast; text comes from the update's argument.
        final TripleLineTemplateValue userValue = (TripleLineTemplateValue) value;
        // First row.
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto1 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        // Primary view, final for capture.
        final N4TemplateTextCellView text1 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
            text1.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text1.setLineSpacing( 2 );
            text1.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto1.setContentView( text1 );
        row1.addCell( auto1 );
        // First addRow.
        templateAPI.addRow( row1 );
        // Second row.
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto2 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text2 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
            text2.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text2.setLineSpacing( 2 );
            text2.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto2.setContentView( text2 );
        row2.addCell( auto2 );
        // Second addRow.
        templateAPI.addRow( row2 );
        // Third row.
        N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto3 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
            text3.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text3.setLineSpacing( 2 );
            text3.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto3.setContentView( text3 );
        row3.addCell( auto3 );
        // Third and last addRow.
        templateAPI.addRow( row3 );
        // Captures text1, text2 and text3.
        return new N4TemplateProvider.TemplateUpdateProvider()
            {
                @Override
                public void updateTemplate( Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
                {
                    // Update-time cast.
                    TripleLineTemplateValue tripleValue = (TripleLineTemplateValue)value;
                    // The explicit type argument fixes chooseValue's generic parameter to
                    // TemporalValue, where most fillers leave it to inference.
                    text1.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null
                        , TemporalValue.NONE, TemporalValue.NONE ) );
                    text1.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    primaryBuilder.appendValue( tripleValue.getPrimaryInfo(), null );
                    text1.setContent( primaryBuilder.getSpannableText() );
                    // Secondary cell constant inputs.
                    text2.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    text2.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    secondaryBuilder.appendValue( tripleValue.getSecondaryInfo(), null );
                    text2.setContent( secondaryBuilder.getSpannableText() );
                    // Context inputs: null, null, NONE.
                    text3.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    text3.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        , null,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder( tripleValue );
                    // Context text appended.
                    contextBuilder.appendValue( tripleValue.getContext(), null );
                    text3.setContent( contextBuilder.getSpannableText() );
                }
            };
    }
    /**
     * Builds three single-cell rows, primary, secondary and context, the same as the
     * OUTPUT_PIXELGRID_ITEM filler, and returns a provider that fills them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputMenuitemOUTPUT_MENUITEMVariant1( N4TemplateRowAPI templateAPI, Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
    {
        Context context = templateAPI.getViewContext();
        // Build-time cast.
        final TripleLineTemplateValue userValue = (TripleLineTemplateValue) value;
        // First row.
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto1 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text1 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
            text1.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text1.setLineSpacing( 2 );
            text1.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto1.setContentView( text1 );
        row1.addCell( auto1 );
        // First addRow.
        templateAPI.addRow( row1 );
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto2 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text2 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
            text2.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text2.setLineSpacing( 2 );
            text2.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto2.setContentView( text2 );
        row2.addCell( auto2 );
        // Second addRow.
        templateAPI.addRow( row2 );
        N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto3 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
            text3.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text3.setLineSpacing( 2 );
            text3.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto3.setContentView( text3 );
        row3.addCell( auto3 );
        // Third addRow.
        templateAPI.addRow( row3 );
        // Captures text1, text2 and text3.
        return new N4TemplateProvider.TemplateUpdateProvider()
            {
                @Override
                public void updateTemplate( Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
                {
                    // Update-time cast.
                    TripleLineTemplateValue tripleValue = (TripleLineTemplateValue)value;
                    // Explicit TemporalValue type argument.
                    text1.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null
                        , TemporalValue.NONE, TemporalValue.NONE ) );
                    text1.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    primaryBuilder.appendValue( tripleValue.getPrimaryInfo(), null );
                    text1.setContent( primaryBuilder.getSpannableText() );
                    // Secondary constant inputs.
                    text2.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    text2.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    secondaryBuilder.appendValue( tripleValue.getSecondaryInfo(), null );
                    text2.setContent( secondaryBuilder.getSpannableText() );
                    // Context inputs: null, null, NONE.
                    text3.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    text3.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        , null,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder( tripleValue );
                    // Context text appended.
                    contextBuilder.appendValue( tripleValue.getContext(), null );
                    text3.setContent( contextBuilder.getSpannableText() );
                }
            };
    }
    /**
     * Builds three single-cell rows, primary, secondary and context, with every cell aligned
     * RIGHT, and returns a provider that fills them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1( N4TemplateRowAPI templateAPI, Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
    {
        Context context = templateAPI.getViewContext();
        final TripleLineTemplateValue userValue = (TripleLineTemplateValue) value;
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto1 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text1 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
            // RIGHT, like the two cells below; that is the only difference from the
            // OUTPUT_MENUITEM filler.
            text1.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            text1.setLineSpacing( 2 );
            text1.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto1.setContentView( text1 );
        row1.addCell( auto1 );
        // First addRow.
        templateAPI.addRow( row1 );
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto2 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text2 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
            // Secondary cell also aligned RIGHT.
            text2.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            text2.setLineSpacing( 2 );
            text2.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto2.setContentView( text2 );
        row2.addCell( auto2 );
        // Second addRow.
        templateAPI.addRow( row2 );
        N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto3 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
            // Context cell also aligned RIGHT.
            text3.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
            text3.setLineSpacing( 2 );
            text3.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto3.setContentView( text3 );
        row3.addCell( auto3 );
        // Third addRow.
        templateAPI.addRow( row3 );
        // Captures text1, text2 and text3.
        return new N4TemplateProvider.TemplateUpdateProvider()
            {
                @Override
                public void updateTemplate( Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
                {
                    // Update-time cast.
                    TripleLineTemplateValue tripleValue = (TripleLineTemplateValue)value;
                    text1.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null
                        , TemporalValue.NONE, TemporalValue.NONE ) );
                    text1.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    primaryBuilder.appendValue( tripleValue.getPrimaryInfo(), null );
                    // Primary text set.
                    text1.setContent( primaryBuilder.getSpannableText() );
                    text2.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    text2.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    secondaryBuilder.appendValue( tripleValue.getSecondaryInfo(), null );
                    // Secondary text set.
                    text2.setContent( secondaryBuilder.getSpannableText() );
                    text3.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    text3.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        , null,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder( tripleValue );
                    contextBuilder.appendValue( tripleValue.getContext(), null );
                    // Context text set.
                    text3.setContent( contextBuilder.getSpannableText() );
                }
            };
    }
    /**
     * Builds three left-aligned single-cell rows, primary, secondary and context, and returns a
     * provider that fills them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1( N4TemplateRowAPI templateAPI, Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
    {
        Context context = templateAPI.getViewContext();
        final TripleLineTemplateValue userValue = (TripleLineTemplateValue) value;
        // First row.
        N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto1 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text1 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY );
            text1.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text1.setLineSpacing( 2 );
            text1.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto1.setContentView( text1 );
        row1.addCell( auto1 );
        // First addRow.
        templateAPI.addRow( row1 );
        N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto2 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text2 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY );
            text2.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text2.setLineSpacing( 2 );
            text2.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto2.setContentView( text2 );
        row2.addCell( auto2 );
        // Second addRow.
        templateAPI.addRow( row2 );
        N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        N4TemplateCellView auto3 = new N4TemplateCellView( context, N4TemplateCellView.TemplateType.AUTO_SIZE );
        final N4TemplateTextCellView text3 = new N4TemplateTextCellView( context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT );
            text3.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
            text3.setLineSpacing( 2 );
            text3.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        auto3.setContentView( text3 );
        row3.addCell( auto3 );
        // Third addRow.
        templateAPI.addRow( row3 );
        // Captures text1, text2 and text3.
        return new N4TemplateProvider.TemplateUpdateProvider()
            {
                @Override
                public void updateTemplate( Object value, Object ext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet )
                {
                    // Update-time cast.
                    TripleLineTemplateValue tripleValue = (TripleLineTemplateValue)value;
                    // Explicit TemporalValue type argument.
                    text1.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null
                        , TemporalValue.NONE, TemporalValue.NONE ) );
                    text1.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    primaryBuilder.appendValue( tripleValue.getPrimaryInfo(), null );
                    text1.setContent( primaryBuilder.getSpannableText() );
                    // Secondary constant inputs.
                    text2.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                    text2.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        ,  StatusLevel.NONE,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder( tripleValue );
                    secondaryBuilder.appendValue( tripleValue.getSecondaryInfo(), null );
                    text2.setContent( secondaryBuilder.getSpannableText() );
                    // Context inputs: null, null, NONE.
                    text3.setTemporalValue( N4TemplateBuilderBase.<TemporalValue>chooseValue( null, null, TemporalValue.NONE ) );
                    text3.setStatusLevel( N4TemplateBuilderBase.<StatusLevel>chooseValue( null
                        , null,  StatusLevel.NONE ) );
                    N4TemplatePortionBuilder contextBuilder = new N4TemplatePortionBuilder( tripleValue );
                    // Context text appended.
                    contextBuilder.appendValue( tripleValue.getContext(), null );
                    text3.setContent( contextBuilder.getSpannableText() );
                }
            };
    }

	
/**********************************************************************************************************************
* The private methods to set up template views sorted by output variant.
*/

	/**
	 * @param api N4TemplateRowAPI the facade to add rows and cells to
	 * @param item Object the TripleLineTemplateValue value to show
	 * @param modelObject Object the modelObject of the current context
	 * @param filler N4TemplateBoxType the box that is filled by this template
	 * @param styleSet N4BasicTemplateStyleSetType the style set used for the template
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(
		N4TemplateRowAPI api,
		Object item,
		Object modelObject,
		N4TemplateBoxType filler,
		N4BasicTemplateStyleSetType styleSet)
	{
		// Builds three single-cell rows, primary, secondary and context, and returns a provider
		// that fills them; the item must be a TripleLineTemplateValue.
		final Context context = api.getViewContext();

		// cast to correct type
		final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;

		// create row
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// ROW primaryTemporal
		// create cell
		final N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Styling set once at build time.
		content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content.setLineSpacing(2);
	    
		// add content to cell
		content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// Wrapper gets its content before joining the row.
		cellView.setContentView(content);
		row.addCell(cellView);
		// First addRow.
		api.addRow(row);
	    // ROW secondaryTemporal
		// create row
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Wrapper for the secondary row.
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content2.setLineSpacing(2);
	    
		// add content to cell
		content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(content2);
		row1.addCell(cellView2);
		// Second addRow.
		api.addRow(row1);
	    // ROW 3

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create cell
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		// Context cell styling.
		content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content3.setLineSpacing(2);
	    
		// add content to cell
		content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(content3);
		row2.addCell(cellView3);
		// Third addRow.
		api.addRow(row2);
	    
		/* create the template update provider to be returned to set the content on an instance of the template */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object modelObject, N4TemplateBoxType filler, N4BasicTemplateStyleSetType styleSet) {
				// refresh the template based on the item
				// cast to correct type
				final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;
				
				// ROW primaryTemporal
				// update content
		      	content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	// Constant status inputs with an explicit type argument.
		      	content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateItem);
		      	// Primary info appended.
		      	builder.appendValue(templateItem.getPrimaryInfo(), null/*style*/);
		      	
		      	content.setContent(builder.getSpannableText());
		    // ROW secondaryTemporal
				// update content
		      	content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	// Secondary status inputs.
		      	content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateItem);
		      	// Secondary info appended.
		      	builder2.appendValue(templateItem.getSecondaryInfo(), null/*style*/);
		      	
		      	content2.setContent(builder2.getSpannableText());
		    // ROW 3
				// update content
		      	content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
		      	// Context status: null, null, NONE.
		      	content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateItem);
		      	// Context text appended.
		      	builder3.appendValue(templateItem.getContext(), null/*style*/);
		      	
		      	content3.setContent(builder3.getSpannableText());
		    }
	};
}
	/**
	 * @param api N4TemplateRowAPI the facade to add rows and cells to
	 * @param item Object the TripleLineTemplateValue value to show
	 * @param modelObject Object the modelObject of the current context
	 * @param filler N4TemplateBoxType the box that is filled by this template
	 * @param styleSet N4BasicTemplateStyleSetType the style set used for the template
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(
		N4TemplateRowAPI api,
		Object item,
		Object modelObject,
		N4TemplateBoxType filler,
		N4BasicTemplateStyleSetType styleSet)
	{
		// Builds three single-cell rows, primary, secondary and context, the same as the
		// OUTPUT_LIST_ADDITEM filler, and returns a provider that fills them.
		final Context context = api.getViewContext();

		// cast to correct type
		final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;

		// create row
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// ROW primaryTemporal
		// create cell
		final N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Styling set once.
		content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content.setLineSpacing(2);
	    
		// add content to cell
		content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(content);
		row.addCell(cellView);
		// First addRow.
		api.addRow(row);
	    // ROW secondaryTemporal
		// create row
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Secondary wrapper.
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content2.setLineSpacing(2);
	    
		// add content to cell
		content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(content2);
		row1.addCell(cellView2);
		// Second addRow.
		api.addRow(row1);
	    // ROW 3

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create cell
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		// Context styling.
		content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content3.setLineSpacing(2);
	    
		// add content to cell
		content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(content3);
		row2.addCell(cellView3);
		// Third addRow.
		api.addRow(row2);
	    
		/* create the template update provider to be returned to set the content on an instance of the template */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object modelObject, N4TemplateBoxType filler, N4BasicTemplateStyleSetType styleSet) {
				// refresh the template based on the item
				// cast to correct type
				final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;
				
				// ROW primaryTemporal
				// update content
		      	content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	// Primary status inputs.
		      	content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateItem);
		      	// Primary info appended.
		      	builder.appendValue(templateItem.getPrimaryInfo(), null/*style*/);
		      	
		      	content.setContent(builder.getSpannableText());
		    // ROW secondaryTemporal
				// update content
		      	content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	// Secondary status inputs.
		      	content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateItem);
		      	// Secondary info appended.
		      	builder2.appendValue(templateItem.getSecondaryInfo(), null/*style*/);
		      	
		      	content2.setContent(builder2.getSpannableText());
		    // ROW 3
				// update content
		      	content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
		      	// Context status: null, null, NONE.
		      	content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateItem);
		      	// Context text appended.
		      	builder3.appendValue(templateItem.getContext(), null/*style*/);
		      	
		      	content3.setContent(builder3.getSpannableText());
		    }
	};
}
	/**
	 * @param api N4TemplateRowAPI the facade to add rows and cells to
	 * @param item Object the TripleLineTemplateValue value to show
	 * @param modelObject Object the modelObject of the current context
	 * @param filler N4TemplateBoxType the box that is filled by this template
	 * @param styleSet N4BasicTemplateStyleSetType the style set used for the template
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(
		N4TemplateRowAPI api,
		Object item,
		Object modelObject,
		N4TemplateBoxType filler,
		N4BasicTemplateStyleSetType styleSet)
	{
		// Builds three single-cell rows, primary, secondary and context, and returns a provider
		// that fills them.
		final Context context = api.getViewContext();

		// cast to correct type
		final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;

		// create row
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// ROW primaryTemporal
		// create cell
		final N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Styling set once.
		content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content.setLineSpacing(2);
	    
		// add content to cell
		content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(content);
		row.addCell(cellView);
		// First addRow.
		api.addRow(row);
	    // ROW secondaryTemporal
		// create row
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Secondary wrapper.
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content2.setLineSpacing(2);
	    
		// add content to cell
		content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(content2);
		row1.addCell(cellView2);
		// Second addRow.
		api.addRow(row1);
	    // ROW 3

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create cell
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		// Context styling.
		content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content3.setLineSpacing(2);
	    
		// add content to cell
		content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(content3);
		row2.addCell(cellView3);
		// Third addRow.
		api.addRow(row2);
	    
		/* create the template update provider to be returned to set the content on an instance of the template */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object modelObject, N4TemplateBoxType filler, N4BasicTemplateStyleSetType styleSet) {
				// refresh the template based on the item
				// cast to correct type
				final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;
				
				// ROW primaryTemporal
				// update content
		      	content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	// Primary status inputs.
		      	content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateItem);
		      	// Primary info appended.
		      	builder.appendValue(templateItem.getPrimaryInfo(), null/*style*/);
		      	
		      	content.setContent(builder.getSpannableText());
		    // ROW secondaryTemporal
				// update content
		      	content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	// Secondary status inputs.
		      	content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateItem);
		      	// Secondary info appended.
		      	builder2.appendValue(templateItem.getSecondaryInfo(), null/*style*/);
		      	
		      	content2.setContent(builder2.getSpannableText());
		    // ROW 3
				// update content
		      	content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
		      	// Context status: null, null, NONE.
		      	content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateItem);
		      	// Context text appended.
		      	builder3.appendValue(templateItem.getContext(), null/*style*/);
		      	
		      	content3.setContent(builder3.getSpannableText());
		    }
	};
}
	/**
	 * @param api N4TemplateRowAPI the facade to add rows and cells to
	 * @param item Object the TripleLineTemplateValue value to show
	 * @param modelObject Object the modelObject of the current context
	 * @param filler N4TemplateBoxType the box that is filled by this template
	 * @param styleSet N4BasicTemplateStyleSetType the style set used for the template
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1(
		N4TemplateRowAPI api,
		Object item,
		Object modelObject,
		N4TemplateBoxType filler,
		N4BasicTemplateStyleSetType styleSet)
	{
		// The layout a null variant gets for OUTPUT_SELECTION: three single-cell rows, primary,
		// secondary and context, filled by the returned provider.
		final Context context = api.getViewContext();

		// cast to correct type
		final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;

		// create row
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// ROW primaryTemporal
		// create cell
		final N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Styling set once.
		content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content.setLineSpacing(2);
	    
		// add content to cell
		content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(content);
		row.addCell(cellView);
		// First addRow.
		api.addRow(row);
	    // ROW secondaryTemporal
		// create row
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// Secondary wrapper.
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content2.setLineSpacing(2);
	    
		// add content to cell
		content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(content2);
		row1.addCell(cellView2);
		// Second addRow.
		api.addRow(row1);
	    // ROW 3

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create cell
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		// Context styling.
		content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content3.setLineSpacing(2);
	    
		// add content to cell
		content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(content3);
		row2.addCell(cellView3);
		// Third addRow.
		api.addRow(row2);
	    
		/* create the template update provider to be returned to set the content on an instance of the template */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object modelObject, N4TemplateBoxType filler, N4BasicTemplateStyleSetType styleSet) {
				// refresh the template based on the item
				// cast to correct type
				final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;
				
				// ROW primaryTemporal
				// update content
		      	content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	// Primary status inputs.
		      	content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateItem);
		      	// Primary info appended.
		      	builder.appendValue(templateItem.getPrimaryInfo(), null/*style*/);
		      	
		      	content.setContent(builder.getSpannableText());
		    // ROW secondaryTemporal
				// update content
		      	content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	// Secondary status inputs.
		      	content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateItem);
		      	// Secondary info appended.
		      	builder2.appendValue(templateItem.getSecondaryInfo(), null/*style*/);
		      	
		      	content2.setContent(builder2.getSpannableText());
		    // ROW 3
				// update content
		      	content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
		      	// Context status: null, null, NONE.
		      	content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateItem);
		      	// Context text appended.
		      	builder3.appendValue(templateItem.getContext(), null/*style*/);
		      	
		      	content3.setContent(builder3.getSpannableText());
		    }
	};
}


    /** Primary cell (M), secondary cell (M), context cell (M), one per row. */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
        N4TemplateRowAPI outRow,
        Object object,
        Object extra,
        N4TemplateBoxType boxType,
        N4BasicTemplateStyleSetType styleSet
    ) {
        // Context for all six views.
        final Context context = outRow.getViewContext();
        // Build-time cast.
        final TripleLineTemplateValue state = (TripleLineTemplateValue) object;
        // row and cellView are rebound for each row.
        N4TemplateRow row;
        N4TemplateCellView cellView;

        // First row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // content1 is final for capture.
        final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content1);
        row.addCell(cellView);
        // First addRow.
        outRow.addRow(row);

        // Second row; the first is already added.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content2.setLineSpacing(2);
        content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content2);
        row.addCell(cellView);
        outRow.addRow(row);

        // Third row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content3.setLineSpacing(2);
        content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content3);
        row.addCell(cellView);
        // Third and last addRow.
        outRow.addRow(row);

        // Captures content1, content2 and content3.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Update-time cast.
                final TripleLineTemplateValue state = (TripleLineTemplateValue) object;

                // Primary constant inputs.
                content1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(state);
                portionBuilder1.appendValue(state.getPrimaryInfo(), null);
                content1.setContent(portionBuilder1.getSpannableText());

                // Secondary constant inputs.
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(state);
                portionBuilder2.appendValue(state.getSecondaryInfo(), null);
                content2.setContent(portionBuilder2.getSpannableText());

                // Context inputs: null, null, NONE.
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(state);
                // Context text appended.
                portionBuilder3.appendValue(state.getContext(), null);
                content3.setContent(portionBuilder3.getSpannableText());
            }
        };
    }

    /** Primary cell (L) and secondary cell (M) in the first row, context cell (M) in the second. */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionTwoColumnsOUTPUT_SELECTIONVariant1(
        N4TemplateRowAPI outRow,
        Object object,
        Object extra,
        N4TemplateBoxType boxType,
        N4BasicTemplateStyleSetType styleSet
    ) {
        // Context for the five views.
        final Context context = outRow.getViewContext();
        final TripleLineTemplateValue state = (TripleLineTemplateValue) object;
        N4TemplateRow row;
        N4TemplateCellView cellView;

        // The first row holds two cells.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // FIX_SIZE, the only such wrapper in this file.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // Size L, the only L cell in this file.
        final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.L, N4TemplateFormattingClass.PRIMARY);

        // Primary aligned RIGHT.
        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content1);
        // Primary cell added first.
        row.addCell(cellView);

        // Second wrapper in the same row.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        // Secondary aligned LEFT.
        content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content2.setLineSpacing(2);
        content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content2);
        // Secondary added second.
        row.addCell(cellView);

        // One addRow for both cells.
        outRow.addRow(row);

        // Second row, context only.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content3.setLineSpacing(2);
        content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content3);
        row.addCell(cellView);
        // Last addRow.
        outRow.addRow(row);

        // Captures content1, content2 and content3.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                final TripleLineTemplateValue state = (TripleLineTemplateValue) object;

                // Primary constant inputs.
                content1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(state);
                // Primary info appended.
                portionBuilder1.appendValue(state.getPrimaryInfo(), null);
                content1.setContent(portionBuilder1.getSpannableText());

                // Secondary constant inputs.
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(state);
                portionBuilder2.appendValue(state.getSecondaryInfo(), null);
                content2.setContent(portionBuilder2.getSpannableText());

                // Context inputs: null, null, NONE.
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(state);
                // Context text appended.
                portionBuilder3.appendValue(state.getContext(), null);
                content3.setContent(portionBuilder3.getSpannableText());
            }
        };
    }

    /** Primary cell (M), secondary cell (M), context cell (M), one per row. */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(
        N4TemplateRowAPI outRow,
        Object object,
        Object extra,
        N4TemplateBoxType boxType,
        N4BasicTemplateStyleSetType styleSet
    ) {
        // Context for all views.
        final Context context = outRow.getViewContext();
        final TripleLineTemplateValue state = (TripleLineTemplateValue) object;
        N4TemplateRow row;
        N4TemplateCellView cellView;

        // First row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content1);
        row.addCell(cellView);
        // First addRow.
        outRow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content2.setLineSpacing(2);
        content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content2);
        row.addCell(cellView);
        // Second addRow.
        outRow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content3.setLineSpacing(2);
        content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content3);
        row.addCell(cellView);
        // Third addRow.
        outRow.addRow(row);

        // Captures the three cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Update-time cast.
                final TripleLineTemplateValue state = (TripleLineTemplateValue) object;

                // Primary constant inputs.
                content1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(state);
                portionBuilder1.appendValue(state.getPrimaryInfo(), null);
                content1.setContent(portionBuilder1.getSpannableText());

                // Secondary constant inputs.
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(state);
                portionBuilder2.appendValue(state.getSecondaryInfo(), null);
                content2.setContent(portionBuilder2.getSpannableText());

                // Context inputs: null, null, NONE.
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(state);
                // Context text appended.
                portionBuilder3.appendValue(state.getContext(), null);
                content3.setContent(portionBuilder3.getSpannableText());
            }
        };
    }

    /** Primary cell (M), secondary cell (M), context cell (M), one per row. */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(
        N4TemplateRowAPI outRow,
        Object object,
        Object extra,
        N4TemplateBoxType boxType,
        N4BasicTemplateStyleSetType styleSet
    ) {
        // Context for all views.
        final Context context = outRow.getViewContext();
        final TripleLineTemplateValue state = (TripleLineTemplateValue) object;
        N4TemplateRow row;
        N4TemplateCellView cellView;

        // First row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content1);
        row.addCell(cellView);
        // First addRow.
        outRow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content2.setLineSpacing(2);
        content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content2);
        row.addCell(cellView);
        // Second addRow.
        outRow.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content3.setLineSpacing(2);
        content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView.setContentView(content3);
        row.addCell(cellView);
        // Third addRow.
        outRow.addRow(row);

        // Captures the three cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object object, Object extra, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Update-time cast.
                final TripleLineTemplateValue state = (TripleLineTemplateValue) object;

                // Primary constant inputs.
                content1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(state);
                portionBuilder1.appendValue(state.getPrimaryInfo(), null);
                content1.setContent(portionBuilder1.getSpannableText());

                // Secondary constant inputs.
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(state);
                portionBuilder2.appendValue(state.getSecondaryInfo(), null);
                content2.setContent(portionBuilder2.getSpannableText());

                // Context inputs: null, null, NONE.
                content3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                content3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(state);
                // Context text appended.
                portionBuilder3.appendValue(state.getContext(), null);
                content3.setContent(portionBuilder3.getSpannableText());
            }
        };
    }
}
