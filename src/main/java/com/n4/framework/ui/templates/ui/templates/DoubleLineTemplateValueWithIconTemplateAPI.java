/*
 * Maps a requested template size, and optionally a layout name, to a routine that lays out a
 * DoubleLineTemplateValueWithIcon as a grid of icon and text cells. getTemplateIDFor picks the
 * routine and returns it wrapped in a lambda. When that lambda runs, the routine builds
 * N4TemplateRow objects with their cell views and adds them to the supplied row API, top row
 * first. It then returns a TemplateUpdateProvider whose closure keeps the content views it
 * created. Later updateTemplate calls only refill the icon and the primary and secondary text from
 * the object passed in. Building must therefore come before any update, and every update casts its
 * object to DoubleLineTemplateValueWithIcon.
 */
package com.n4.framework.ui.templates.ui.templates;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateActionCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import java.util.function.Function;

/**
 * Carries no fields and no instance state. Every layout routine is private and static and is
 * reachable only through the lambdas that getTemplateIDFor hands out. Everything a built template
 * needs later lives in the view references captured by its returned updater. Adding a layout means
 * writing a new static routine and a matching size test in getTemplateIDFor; without that test the
 * routine can never be reached.
 */
public class DoubleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	// Picks the fill-view for the template size; a null template type matches any name.
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int mode, String templateSize, int activeSide, String templateType) {
		
		// Each test puts the size constant on the left of equals, so a null templateSize matches
		// no branch and ends at the final return null instead of throwing. A non-null templateType
		// must equal the full layout name exactly, including case; a short form such as
		// asPlacardList alone does not match.
		if ("PLACARD_LIST".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardList"))) {
			// Returns a new lambda on every call. It forwards its five arguments in order (row
			// API, model object, extra data, box type and style set) to the static builder, so no
			// rows are built until the caller invokes the returned filler.
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardListPLACARD_LISTVariant1(api, view, additionalData, object2, object3);
		}
		// PLACARD_LIST is tested twice and the first test wins. With templateType null, the branch
		// above has already returned the plain list, so this edit layout is reached only when
		// templateType names it exactly. Example: (PLACARD_LIST, null) gives asPlacardList.
		// (PLACARD_LIST, n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardListWithEdit)
		// fails the first test on the name and lands here.
		if ("PLACARD_LIST".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardListWithEdit"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardListWithEditPLACARD_LISTVariant1(api, view, additionalData, object2, object3);
		}
		// Every size string from here down appears in a single test, so for those sizes the order
		// of the checks does not change the result; only the PLACARD_LIST pair above depends on
		// order. Moving the edit test above the plain one would make a null templateType pick the
		// edit layout instead.
		if ("PLACARD_CARD".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardCard"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardCardPLACARD_CARDVariant1(api, view, additionalData, object2, object3);
		}
		// A size match paired with a non-null name for a different layout does not fall back to
		// the size-only choice. Example: (PLACARD_HEADER,
		// n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardCard) fails here because the
		// name differs. It then fails every later test because the size differs, and the method
		// returns null.
		if ("PLACARD_HEADER".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardHeader"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardHeaderPLACARD_HEADERVariant1(api, view, additionalData, object2, object3);
		}
		if ("PLACARD_FOOTER".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asPlacardFooter"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardFooterPLACARD_FOOTERVariant1(api, view, additionalData, object2, object3);
		}
		// The EDIT_ sizes come in pairs: the plain size maps to a routine that builds an icon
		// column, and the _NO_IMAGE size to one that builds text cells only. Switching between the
		// two sizes is how a caller drops the icon, because each icon routine sets the icon from
		// getIconIdentifier on every update.
		if ("EDIT_SINGLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditSingleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditSingleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_DOUBLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditDoubleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditDoubleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		// The MULTI_COLUMN edit sizes map to routines with the same cell grid as the matching
		// EDIT_SINGLE_LINE and EDIT_DOUBLE_LINE routines and their _NO_IMAGE forms. The two
		// families differ only in the routine each size reaches, so a change to one grid does not
		// carry over to its twin.
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditMultiColumnSingleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditMultiColumnSingleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditMultiColumnDoubleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditMultiColumnDoubleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		// The EDITOR_PICKER sizes also build the same grids as EDIT_SINGLE_LINE and
		// EDIT_DOUBLE_LINE and their _NO_IMAGE forms: one row of icon and primary text, or two
		// rows with the icon spanning both. Each keeps its own routine and its own views.
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditEditorPickerSingleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditEditorPickerSingleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditEditorPickerDoubleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asEditEditorPickerDoubleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		// From here on come the OUTPUT_ sizes. Most build the two-row grid with a left icon
		// spanning both rows. The exceptions are the single-line and no-image sizes,
		// OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED, which moves the icon to the right, and
		// OUTPUT_TABLEOUTPUTFIELD, which has no icon.
		if ("OUTPUT_SINGLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputSingleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputSingleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_DOUBLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputDoubleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputDoubleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		// This is the only size whose routine puts the icon in the last column. Its two text lines
		// are right-aligned, as are those of OUTPUT_TABLEOUTPUTFIELD; every other routine aligns
		// text LEFT.
		if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputDoubleLineRightAligned"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputMultiColumnSingleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputMultiColumnSingleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputMultiColumnDoubleLine"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputMultiColumnDoubleLineNoImage"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_SUMMARY".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputSummary"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_LABEL".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputLabel"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1(api, view, additionalData, object2, object3);
		}
		// OUTPUT_BUTTON's routine is the only one that builds both rows with RowSpacing.S; every
		// other routine in this class uses RowSpacing.M.
		if ("OUTPUT_BUTTON".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputButton"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_FOOTER".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputFooter"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_ANCHOR".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputAnchor"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_LIST".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputList"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_LIST_MULTI_COLUMN".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputListMultiColumn"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_NOTIFICATION".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputNotification"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_PIXELGRID_ITEM".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputPixelgridItem"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_MENUITEM".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputMenuitem"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, view, additionalData, object2, object3);
		}
		// OUTPUT_TABLEOUTPUTFIELD builds two right-aligned text rows with no icon, so its routine
		// adds no null placeholder cells.
		if ("OUTPUT_TABLEOUTPUTFIELD".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputTableoutputfield"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputTemplateActionlist"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_LIST_ADDITEM".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputListAdditem"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_ACTIVITY_OBJECT".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputActivityObject"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_ACTIVITY_VALUE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputActivityValue"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_SELECTION".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputSelection"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputSelectionCustomizable"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_CONVERSATION_HEADER".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputConversationHeader"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, view, additionalData, object2, object3);
		}
		if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateSize) && (templateType == null || templateType.equals("n4.ui.templates.DoubleLineTemplateValueWithIcon.asOutputConversationHeaderCollapsed"))) {
			return (api, view, additionalData, object2, object3) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, view, additionalData, object2, object3);
		}
		
		// Reached for a size not listed above, for a null size, or when templateType names a
		// layout other than the one tied to the size. Callers get null rather than a default
		// layout and must handle it. The object, mode and activeSide arguments take no part in the
		// choice.
		return null;
	}


    /**
     * Builds the placard list. It is a two-row grid with a small icon in column 0 spanning both
     * rows, primary text in column 1 of the first row and secondary text in column 1 of the
     * second. Both rows are added to the row API during this call, and the returned updater fills
     * the views later. The model is cast here too, so a model of another type throws
     * ClassCastException before any row is added.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardListPLACARD_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object model, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        // Every cell and content view below is created with this one Context taken from the row
        // API.
        Context viewContext = templateRowAPI.getViewContext();
        DoubleLineTemplateValueWithIcon d = (DoubleLineTemplateValueWithIcon) model;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The outer N4TemplateCellView is the grid slot; the icon view set into it is what
        // updateTemplate writes to later. Only the content view is captured by the updater, so the
        // slot needs no name after it is added to the row.
        N4TemplateCellView cell0_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView contentView0_0 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        contentView0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(contentView0_0);
        // A row span of 2 makes the icon cover column 0 of both rows, which is why row1 starts
        // with a null. The span and that null go together; changing one without the other leaves
        // the two rows with different column layouts.
        cell0_0.setRowSpan(2);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY formatting goes to the upper line and SECONDARY to the lower one. updateTemplate
        // pairs getPrimaryInfo with this view and getSecondaryInfo with the SECONDARY view below.
        N4TemplateTextCellView contentView0_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Both text views get LEFT alignment, a line spacing of 2 and TEXT_BASELINE vertical
        // alignment, so the two lines differ only in formatting class and content.
        contentView0_1.setLineSpacing(2);
        contentView0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(contentView0_1);
        row0.addCell(cell0_1);
        // row0 is handed over complete before row1 is built; rows go to the row API top to bottom,
        // matching the order in which the updater fills them.
        templateRowAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for column 0, which the icon's row span already covers, so the secondary
        // text takes column 1 under the primary text.
        row1.addCell(null);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView1_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView1_1.setLineSpacing(2);
        contentView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(contentView1_1);
        row1.addCell(cell1_1);
        templateRowAPI.addRow(row1);
        // The anonymous updater captures contentView0_0, contentView0_1 and contentView1_1, its
        // only links to the views built above. Each updateTemplate call rewrites all three from
        // the object it receives, so one built template can show a different value on every call
        // without rebuilding rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object context,
					N4TemplateBoxType templateBoxType,
					N4BasicTemplateStyleSetType styleSetType) {
				// Casts the object of this call, not the build-time model, so the views show
				// whatever was passed last. A null object makes the getter calls below throw
				// NullPointerException, and an object of another type throws ClassCastException.
				DoubleLineTemplateValueWithIcon t = (DoubleLineTemplateValueWithIcon) object;
                // The icon is taken from getIconIdentifier on each update, so it follows the
                // current object rather than the string given to the icon view's constructor.
                contentView0_0.setIcon(t.getIconIdentifier());
                // The status level here, and the temporal value and status level of the text
                // views, are set on every update with the same fixed chooseValue arguments. Each
                // update therefore leaves these views in the same state, whatever the previous
                // object was.
                contentView0_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                contentView0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each text line gets its own portion builder, constructed with the whole object
                // but fed only that line's field. getSpannableText then becomes the view's
                // content.
                N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(t);
                // appendValue gets the primary info and a null second argument; the secondary line
                // below passes the same null.
                templatePortionBuilder.appendValue(t.getPrimaryInfo(), null);
                contentView0_1.setContent(templatePortionBuilder.getSpannableText());
                contentView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made for the second line because the first one already holds
                // the primary value, and the lower line must carry only getSecondaryInfo.
                templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getSecondaryInfo(), null);
                contentView1_1.setContent(templatePortionBuilder.getSpannableText());
			}
		};
    }

    /**
     * Builds the placard list with an edit action: the icon-and-two-lines grid of the plain
     * placard list plus a third column holding an icon-only action cell that spans both rows.
     * getTemplateIDFor reaches this routine only when called with PLACARD_LIST and this layout's
     * exact name, because a null name selects the plain list first.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardListWithEditPLACARD_LISTVariant1(N4TemplateRowAPI templateRowAPI, Object model, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        DoubleLineTemplateValueWithIcon d = (DoubleLineTemplateValueWithIcon) model;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The icon slot is built exactly as in the plain placard list: FIX_SIZE, small icon,
        // centred, spanning two rows.
        N4TemplateCellView cell0_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView contentView0_0 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        contentView0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(contentView0_0);
        cell0_0.setRowSpan(2);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView0_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView0_1.setLineSpacing(2);
        contentView0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(contentView0_1);
        row0.addCell(cell0_1);
        // CONTENT_SIZE is used only for this action cell in the whole class; the icon cells use
        // FIX_SIZE and the text cells AUTO_SIZE.
        N4TemplateCellView cell0_2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The anonymous Function is applied at once with a null argument and is not kept, so it
        // only builds one N4TemplateAction inline. Its Void parameter, named context, is never
        // read and is unrelated to the Android Context.
        N4TemplateActionCellView contentView0_2 = new N4TemplateActionCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, new Function<Void, N4TemplateAction>() {
               @Override
               public N4TemplateAction apply(Void context) {
                   // FIRE_EVENT, ICON_ONLY and NORMAL come from the action's own enums. The two
                   // string arguments, the false flags and the nulls are passed as written to the
                   // N4TemplateAction constructor.
                   return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT,
               N4TemplateAction.Variant.ICON_ONLY, null, "Edit", false, "edit", false, N4TemplateAction.Type.NORMAL,
               null);
               }
            }.apply(null));
        // The action view uses the same CENTER vertical alignment as the icon in column 0; both
        // are the cells that span the two rows.
        contentView0_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_2.setContentView(contentView0_2);
        // Spanning both rows puts the action in column 2 of row0 and of row1, which is why row1
        // ends with a second null.
        cell0_2.setRowSpan(2);
        row0.addCell(cell0_2);
        templateRowAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 0 of row1 is left empty for the icon's span.
        row1.addCell(null);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView1_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView1_1.setLineSpacing(2);
        contentView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(contentView1_1);
        row1.addCell(cell1_1);
        // Column 2 of row1 stays empty for the action's span. Both rows then have three slots:
        // row0 holds icon, primary text and action; row1 holds null, secondary text and null.
        row1.addCell(null);
        templateRowAPI.addRow(row1);
        // Captures four content views: the icon, the primary text, the action and the secondary
        // text. An update refreshes all of them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object context,
					N4TemplateBoxType templateBoxType,
					N4BasicTemplateStyleSetType styleSetType) {
				// Taken from this call's first argument; the build-time d is not used by the
				// updater.
				DoubleLineTemplateValueWithIcon t = (DoubleLineTemplateValueWithIcon) object;
                contentView0_0.setIcon(t.getIconIdentifier());
                contentView0_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                contentView0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getPrimaryInfo(), null);
                contentView0_1.setContent(templatePortionBuilder.getSpannableText());
                // The action view gets the second argument of this updateTemplate call, which
                // shadows the builder's context parameter; it is neither the model object nor the
                // Android view context. It is written between the two text lines, so each update
                // refreshes all four content views.
                contentView0_2.setValue(context);
                contentView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getSecondaryInfo(), null);
                contentView1_1.setContent(templatePortionBuilder.getSpannableText());
			}
		};
    }

    /**
     * Builds the placard card with the same grid and update steps as the placard list. The icon
     * spans two rows in column 0, the primary text sits beside it, and the secondary text sits
     * below behind a null placeholder. Each routine builds its own views, so editing this one
     * leaves the list, header and footer layouts unchanged.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardCardPLACARD_CARDVariant1(N4TemplateRowAPI templateRowAPI, Object model, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        DoubleLineTemplateValueWithIcon d = (DoubleLineTemplateValueWithIcon) model;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView contentView0_0 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        contentView0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(contentView0_0);
        // The span of 2 pairs with the null that row1 adds first; change them together.
        cell0_0.setRowSpan(2);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView0_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView0_1.setLineSpacing(2);
        contentView0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(contentView0_1);
        row0.addCell(cell0_1);
        templateRowAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Empty slot under the spanning icon, keeping the secondary text in column 1.
        row1.addCell(null);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView1_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView1_1.setLineSpacing(2);
        contentView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(contentView1_1);
        row1.addCell(cell1_1);
        templateRowAPI.addRow(row1);
        // Captures the icon view and both text views. Later updates only write to these three
        // views and never add or remove rows.
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object context,
					N4TemplateBoxType templateBoxType,
					N4BasicTemplateStyleSetType styleSetType) {
				// The object of this call is cast afresh; an object of another type throws
				// ClassCastException and a null one fails at the first getter.
				DoubleLineTemplateValueWithIcon t = (DoubleLineTemplateValueWithIcon) object;
                contentView0_0.setIcon(t.getIconIdentifier());
                contentView0_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                contentView0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getPrimaryInfo(), null);
                // getSpannableText turns the appended primary value into the content of the upper
                // line.
                contentView0_1.setContent(templatePortionBuilder.getSpannableText());
                contentView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder, so the lower line holds only getSecondaryInfo and not the
                // primary value appended above.
                templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getSecondaryInfo(), null);
                contentView1_1.setContent(templatePortionBuilder.getSpannableText());
			}
		};
    }

    /**
     * Builds the placard header: two rows, with the icon spanning both in column 0, primary text
     * on the first row and secondary text on the second. Apart from its name it matches the
     * placard list and card builders line for line, and getTemplateIDFor reaches it only for
     * PLACARD_HEADER.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI templateRowAPI, Object model, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        DoubleLineTemplateValueWithIcon d = (DoubleLineTemplateValueWithIcon) model;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView contentView0_0 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        contentView0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(contentView0_0);
        // Span 2 lets the icon occupy column 0 of both rows; row1's leading null keeps the columns
        // aligned.
        cell0_0.setRowSpan(2);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView0_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView0_1.setLineSpacing(2);
        contentView0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(contentView0_1);
        row0.addCell(cell0_1);
        templateRowAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Column 0 of the second row is covered by the icon span, so nothing is placed there.
        row1.addCell(null);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView1_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView1_1.setLineSpacing(2);
        contentView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(contentView1_1);
        row1.addCell(cell1_1);
        templateRowAPI.addRow(row1);
        // The updater holds contentView0_0, contentView0_1 and contentView1_1 and rewrites each
        // one on every call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object context,
					N4TemplateBoxType templateBoxType,
					N4BasicTemplateStyleSetType styleSetType) {
				// Each update works from its own argument, so one built header can be refilled
				// with any DoubleLineTemplateValueWithIcon.
				DoubleLineTemplateValueWithIcon t = (DoubleLineTemplateValueWithIcon) object;
                contentView0_0.setIcon(t.getIconIdentifier());
                contentView0_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                contentView0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getPrimaryInfo(), null);
                contentView0_1.setContent(templatePortionBuilder.getSpannableText());
                contentView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Second builder for the lower line; the first already contains the primary value.
                templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getSecondaryInfo(), null);
                contentView1_1.setContent(templatePortionBuilder.getSpannableText());
			}
		};
    }

    /**
     * Builds the placard footer with the same icon-spanning two-row grid as the other placard
     * routines; getTemplateIDFor reaches it only for PLACARD_FOOTER. Both rows are added during
     * this call, and the returned updater refills the icon and both text lines from whatever
     * object it is given.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI templateRowAPI, Object model, Object context, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewContext = templateRowAPI.getViewContext();
        DoubleLineTemplateValueWithIcon d = (DoubleLineTemplateValueWithIcon) model;
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0_0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView contentView0_0 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
        contentView0_0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell0_0.setContentView(contentView0_0);
        // The row span and the null added first to row1 must change together, or the secondary
        // text leaves column 1.
        cell0_0.setRowSpan(2);
        row0.addCell(cell0_0);
        N4TemplateCellView cell0_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView0_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        contentView0_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView0_1.setLineSpacing(2);
        contentView0_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell0_1.setContentView(contentView0_1);
        row0.addCell(cell0_1);
        templateRowAPI.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder slot under the spanning icon.
        row1.addCell(null);
        N4TemplateCellView cell1_1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView contentView1_1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        contentView1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contentView1_1.setLineSpacing(2);
        contentView1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1_1.setContentView(contentView1_1);
        row1.addCell(cell1_1);
        templateRowAPI.addRow(row1);
        // Captures the three content views built above; the cell slots are not needed after
        // building.
        return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(
					Object object,
					Object context,
					N4TemplateBoxType templateBoxType,
					N4BasicTemplateStyleSetType styleSetType) {
				// Cast per update; a value of another type throws ClassCastException here rather
				// than at build time.
				DoubleLineTemplateValueWithIcon t = (DoubleLineTemplateValueWithIcon) object;
                contentView0_0.setIcon(t.getIconIdentifier());
                contentView0_0.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                contentView0_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView0_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getPrimaryInfo(), null);
                contentView0_1.setContent(templatePortionBuilder.getSpannableText());
                contentView1_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                contentView1_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder so the secondary line is built from getSecondaryInfo alone.
                templatePortionBuilder = new N4TemplatePortionBuilder(t);
                templatePortionBuilder.appendValue(t.getSecondaryInfo(), null);
                contentView1_1.setContent(templatePortionBuilder.getSpannableText());
			}
		};
    }

    
    /**
     * Builds the single-line edit layout: one row with a small icon followed by the primary text.
     * There is no row span because there is no second row. getSecondaryInfo is never read, so only
     * the icon and the primary value appear.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Kept final so the anonymous updater can capture it. The wrapping cell100 is not captured,
    // because updates write only to content views.
    final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell100.setContentView(cell101);
    /* add cells to row */
    row.addCell(cell100);
    /* create cells */
    N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // cell103 is the text view inside cell102. The numbering counts wrappers and content views
    // together, so cell101 and cell103 are the two views refreshed later.
    final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell103.setLineSpacing(2);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell102.setContentView(cell103);
    /* add cells to row */
    row.addCell(cell102);
    /* add row */
    api.addRow(row);
    // The updater captures cell101 and cell103 and refreshes both on every call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
// This local shadows the build-time cast of the same name. It comes from the updateTemplate
// argument, so the views show the object passed to this call.
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setIcon(valueWithIcon.getIconIdentifier());
cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// The builder is created per update from the current object, so the text set below comes only from
// this call's getPrimaryInfo.
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell103.setContent(builder.getSpannableText());
      }
    };
  }

    /**
     * Builds the single-line edit layout without an icon: one AUTO_SIZE cell holding the primary
     * text. Neither getIconIdentifier nor getSecondaryInfo is read, so only the primary value
     * appears.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The only view captured by the updater; cell100 is the slot that wraps it.
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell100.setContentView(cell101);
    /* add cells to row */
    row.addCell(cell100);
    /* add row */
    api.addRow(row);
    // Each update resets the temporal value and status level and rebuilds the primary text for the
    // object passed in.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// The builder receives the whole object; appendValue then adds only getPrimaryInfo to it.
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell101.setContent(builder.getSpannableText());
      }
    };
  }

    /**
     * Builds the two-line edit layout: icon in column 0 spanning both rows, primary text beside
     * it, and secondary text in row two behind a null placeholder. The row variable is reused for
     * the second row after the first has been added, so api.addRow must run before the
     * reassignment or the first row would be lost.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell100.setContentView(cell101);
    // Span 2 pairs with cell200, the null placed first in the second row.
    cell100.setRowSpan(2);
    /* add cells to row */
    row.addCell(cell100);
    /* create cells */
    N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell103.setLineSpacing(2);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell102.setContentView(cell103);
    /* add cells to row */
    row.addCell(cell102);
    /* add row */
    api.addRow(row);
    /* create row */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell200 = null;
    // cell200 is a named null added as column 0 of the second row, the slot the icon already
    // covers; the secondary text then sits in column 1.
    row.addCell(cell200);
    /* create cells */
    N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // SECONDARY formatting for the lower line, which the updater fills from getSecondaryInfo.
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell201.setContentView(cell202);
    /* add cells to row */
    row.addCell(cell201);
    /* add row */
    api.addRow(row);
    // Captures cell101, cell103 and cell202. An update rewrites all three and leaves the row
    // structure as built.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setIcon(valueWithIcon.getIconIdentifier());
cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell103.setContent(builder.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// builder1 is a second, empty builder, so the lower line holds only getSecondaryInfo.
N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(valueWithIcon);
builder1.appendValue(valueWithIcon.getSecondaryInfo(), null);
cell202.setContent(builder1.getSpannableText());
      }
    };
  }

    /**
     * Builds the two-line edit layout without an icon: two rows of one text cell each. No
     * placeholder is needed because nothing spans rows, so the secondary text sits in column 0
     * under the primary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell100.setContentView(cell101);
    /* add cells to row */
    row.addCell(cell100);
    /* add row */
    api.addRow(row);
    /* create row */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell200 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Declared final for capture by the updater; it receives getSecondaryInfo on each update.
    final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell201.setLineSpacing(2);
    cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell200.setContentView(cell201);
    /* add cells to row */
    row.addCell(cell200);
    /* add row */
    api.addRow(row);
    // Refreshes the two text views in row order, first primary and then secondary, from the object
    // of this call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell101.setContent(builder.getSpannableText());
cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// A separate builder keeps the primary value out of the lower line.
N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(valueWithIcon);
builder1.appendValue(valueWithIcon.getSecondaryInfo(), null);
cell201.setContent(builder1.getSpannableText());
      }
    };
  }

    /**
     * Builds the multi-column single-line edit layout. Its grid matches EDIT_SINGLE_LINE: icon
     * then primary text in one row, no span and no secondary line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Captured by the updater, which sets its icon from getIconIdentifier on every call.
    final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell100.setContentView(cell101);
    /* add cells to row */
    row.addCell(cell100);
    /* create cells */
    N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell103.setLineSpacing(2);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell102.setContentView(cell103);
    /* add cells to row */
    row.addCell(cell102);
    /* add row */
    api.addRow(row);
    // Two captured views, cell101 for the icon and cell103 for the primary text, are rewritten on
    // each update.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setIcon(valueWithIcon.getIconIdentifier());
cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// The builder is made from this call's object, so the content reflects the latest value only.
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell103.setContent(builder.getSpannableText());
      }
    };
  }

    /**
     * Builds the multi-column single-line edit layout without an icon: one row, one AUTO_SIZE text
     * cell. Only getPrimaryInfo is read on update.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The sole captured view; its level fields and content are reset on every update.
    final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell101.setLineSpacing(2);
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell100.setContentView(cell101);
    /* add cells to row */
    row.addCell(cell100);
    /* add row */
    api.addRow(row);
    // Updates write only to cell101, so the layout stays a single text cell whatever object is
    // passed.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// Fresh builder per call; it holds only the primary info of the current object.
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell101.setContent(builder.getSpannableText());
      }
    };
  }

    /**
     * Builds the multi-column two-line edit layout with the same grid as EDIT_DOUBLE_LINE. The
     * icon spans two rows in column 0, the primary text sits in row one, and the secondary text in
     * row two follows a null placeholder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
    final Context viewContext = api.getViewContext();
    final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
    /* create row */
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell100 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateIconCellView cell101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
    cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell100.setContentView(cell101);
    // The span of 2 is what makes cell200, the null below, a valid empty slot rather than a
    // missing cell.
    cell100.setRowSpan(2);
    /* add cells to row */
    row.addCell(cell100);
    /* create cells */
    N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell103 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell103.setLineSpacing(2);
    cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell102.setContentView(cell103);
    /* add cells to row */
    row.addCell(cell102);
    /* add row */
    api.addRow(row);
    /* create row */
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    /* create cells */
    N4TemplateCellView cell200 = null;
    // The null keeps column 0 of the second row empty under the spanning icon, so cell201 becomes
    // column 1.
    row.addCell(cell200);
    /* create cells */
    N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell201.setContentView(cell202);
    /* add cells to row */
    row.addCell(cell201);
    /* add row */
    api.addRow(row);
    // The updater captures the icon and both text views and refreshes all three per call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override public void updateTemplate(Object viewModel, Object spec, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
final DoubleLineTemplateValueWithIcon valueWithIcon = (DoubleLineTemplateValueWithIcon)viewModel;
cell101.setIcon(valueWithIcon.getIconIdentifier());
cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(valueWithIcon);
builder.appendValue(valueWithIcon.getPrimaryInfo(), null);
cell103.setContent(builder.getSpannableText());
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
// Second builder for the lower line, built from the same object but fed getSecondaryInfo.
N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(valueWithIcon);
builder1.appendValue(valueWithIcon.getSecondaryInfo(), null);
cell202.setContent(builder1.getSpannableText());
      }
    };
  }

	/**
	 * Builds the multi-column two-line edit layout without an icon: primary and secondary text in
	 * two single-cell rows. Inside the updater, parameters of the same names shadow the p-prefixed
	 * parameters, so pAuthorValue there is the object of the update call.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		// Cast at build time; a model of another type throws ClassCastException before any row is
		// added.
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View0Content.setLineSpacing(2);
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		// The first row is added before the second is built. Each row has one cell and needs no
		// placeholder, because nothing spans rows.
		pTemplate.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell1View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1View0Content.setLineSpacing(2);
		cell1View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1View0.setContentView(cell1View0Content);
		row1.addCell(cell1View0);
		pTemplate.addRow(row1);
		// Captures cell0View0Content and cell1View0Content, the two text views; the slots around
		// them are not kept.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				// Uses the update's own argument, not the build-time tAuthorValue.
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell0View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View0Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View0Content.setContent(cell0View0Builder.getSpannableText());
				cell1View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A separate builder gives the lower line only getSecondaryInfo.
				N4TemplatePortionBuilder cell1View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell1View0Builder.appendValue(tAuthorValue.getSecondaryInfo(), null);
				cell1View0Content.setContent(cell1View0Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the editor-picker single-line layout: one row with an icon followed by the primary
	 * text. There is no row span, and getSecondaryInfo is not read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Final so the updater can capture it; cell0View0, the slot around it, is not needed after
		// building.
		final N4TemplateIconCellView cell0View0Content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		N4TemplateCellView cell0View1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View1Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View1Content.setLineSpacing(2);
		cell0View1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View1.setContentView(cell0View1Content);
		row0.addCell(cell0View1);
		pTemplate.addRow(row0);
		// Refreshes the icon and the primary text on each call from the object passed in.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				// A null pAuthorValue makes getIconIdentifier below throw NullPointerException.
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setIcon(tAuthorValue.getIconIdentifier());
				cell0View0Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell0View1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The builder starts from the current object and is discarded after its text is
				// taken.
				N4TemplatePortionBuilder cell0View1Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View1Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View1Content.setContent(cell0View1Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the editor-picker single-line layout without an icon: one row, one AUTO_SIZE text
	 * cell for the primary value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The only captured view; updates reset its level fields and content.
		final N4TemplateTextCellView cell0View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View0Content.setLineSpacing(2);
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		pTemplate.addRow(row0);
		// The update writes to a single view, so the template stays one text line.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Built per update, so the content reflects the object of this call only.
				N4TemplatePortionBuilder cell0View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View0Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View0Content.setContent(cell0View0Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the editor-picker two-line layout. The icon spans two rows in column 0, primary text
	 * sits on row one, and secondary text sits on row two after an empty slot. The grid matches
	 * EDIT_DOUBLE_LINE but is built by its own routine.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateIconCellView cell0View0Content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0View0.setContentView(cell0View0Content);
		// The span of 2 is what the null at the start of row1 below relies on.
		cell0View0.setRowSpan(2);
		row0.addCell(cell0View0);
		N4TemplateCellView cell0View1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View1Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View1Content.setLineSpacing(2);
		cell0View1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View1.setContentView(cell0View1Content);
		row0.addCell(cell0View1);
		pTemplate.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// empty slot under the icon cell, which spans both rows
		row1.addCell(null);
		N4TemplateCellView cell1View1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// SECONDARY formatting marks the lower line, which gets getSecondaryInfo.
		final N4TemplateTextCellView cell1View1Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1View1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1View1Content.setLineSpacing(2);
		cell1View1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1View1.setContentView(cell1View1Content);
		row1.addCell(cell1View1);
		pTemplate.addRow(row1);
		// Captures the icon view and both text views; each update rewrites all three.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setIcon(tAuthorValue.getIconIdentifier());
				cell0View0Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell0View1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell0View1Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View1Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View1Content.setContent(cell0View1Builder.getSpannableText());
				cell1View1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1View1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A second builder keeps the lower line free of the primary value.
				N4TemplatePortionBuilder cell1View1Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell1View1Builder.appendValue(tAuthorValue.getSecondaryInfo(), null);
				cell1View1Content.setContent(cell1View1Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the editor-picker two-line layout without an icon: two single-cell text rows, with no
	 * placeholder needed because nothing spans rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View0Content.setLineSpacing(2);
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		pTemplate.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell1View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Second text view, captured for the secondary line.
		final N4TemplateTextCellView cell1View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell1View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1View0Content.setLineSpacing(2);
		cell1View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell1View0.setContentView(cell1View0Content);
		row1.addCell(cell1View0);
		pTemplate.addRow(row1);
		// Refreshes the primary line and then the secondary line from the object passed in.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell0View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View0Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View0Content.setContent(cell0View0Builder.getSpannableText());
				cell1View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A separate builder, so only getSecondaryInfo reaches the lower view.
				N4TemplatePortionBuilder cell1View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell1View0Builder.appendValue(tAuthorValue.getSecondaryInfo(), null);
				cell1View0Content.setContent(cell1View0Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the single-line output layout: one row with a small icon and then the primary text,
	 * no span and no secondary line.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		// Captured by the updater, which replaces its icon from getIconIdentifier on each call.
		final N4TemplateIconCellView cell0View0Content = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		N4TemplateCellView cell0View1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View1Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View1Content.setLineSpacing(2);
		cell0View1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View1.setContentView(cell0View1Content);
		row0.addCell(cell0View1);
		pTemplate.addRow(row0);
		// The updater writes the icon and the primary text; nothing from getSecondaryInfo is
		// shown.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setIcon(tAuthorValue.getIconIdentifier());
				cell0View0Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				cell0View1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The builder is created per call from the object passed in.
				N4TemplatePortionBuilder cell0View1Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View1Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View1Content.setContent(cell0View1Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the single-line output layout without an icon: one row with one AUTO_SIZE text cell
	 * for the primary value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI pTemplate, Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
	{
		Context viewContext = pTemplate.getViewContext();
		DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell0View0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell0View0Content = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell0View0Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell0View0Content.setLineSpacing(2);
		cell0View0Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell0View0.setContentView(cell0View0Content);
		row0.addCell(cell0View0);
		pTemplate.addRow(row0);
		// The only captured view is cell0View0Content; each update resets its level fields and
		// content.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object pAuthorValue, Object pIntentValue, N4TemplateBoxType pTemplateBoxType, N4BasicTemplateStyleSetType pStyleSet)
			{
				DoubleLineTemplateValueWithIcon tAuthorValue = (DoubleLineTemplateValueWithIcon)pAuthorValue;
				cell0View0Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell0View0Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder per call holds only the current primary info.
				N4TemplatePortionBuilder cell0View0Builder = new N4TemplatePortionBuilder(tAuthorValue);
				cell0View0Builder.appendValue(tAuthorValue.getPrimaryInfo(), null);
				cell0View0Content.setContent(cell0View0Builder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the two-line output layout: icon spanning both rows in column 0, primary text beside
	 * it, and secondary text below after a null placeholder. Each row and cell is built in its own
	 * block scope, so the short names row and cellView can be reused without clashing.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		// Blank finals are assigned inside the blocks below. The compiler checks that each is
		// assigned exactly once before the anonymous updater captures it, so moving the return
		// above an assignment fails to compile.
		final N4TemplateIconCellView iconCellView;
		final N4TemplateTextCellView primaryCellView;
		final N4TemplateTextCellView secondaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				iconCellView = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
				iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(iconCellView);
				// The span of 2 pairs with the null added at the start of the second row.
				cellView.setRowSpan(2);
				row.addCell(cellView);
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Empty column 0 under the spanning icon, so the secondary text sits in column 1.
			row.addCell(null);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				secondaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				secondaryCellView.setLineSpacing(2);
				secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(secondaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		
		// Captures iconCellView, primaryCellView and secondaryCellView and rewrites them on each
		// call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					// Shadows the outer cast; the update always uses its own modelData argument.
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						iconCellView.setIcon(combinedValue.getIconIdentifier());
						// The explicit type arguments on chooseValue name the generic result type;
						// other routines in this class call the same method without them.
						iconCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					}
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// A builder scoped to this block; the secondary block below declares its
						// own builder under the same name.
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
					{
						secondaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						secondaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getSecondaryInfo(), null);
						}
						secondaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * This is the no-image output: two single-cell rows, primary text above secondary text. The
	 * icon identifier is never read, even though the model carries it.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		// Blank finals for the two text views, assigned once in the blocks below and then captured
		// by the updater.
		final N4TemplateTextCellView primaryCellView;
		final N4TemplateTextCellView secondaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			// The first row is added before the second row is built; neither row needs a
			// placeholder.
			templateRow.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				secondaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				secondaryCellView.setLineSpacing(2);
				secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(secondaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		
		// The updater writes only the two text views; no icon view exists here.
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					// The object of this call is cast; a null one fails at getPrimaryInfo below.
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
					{
						secondaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						secondaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// A separate builder so the lower line carries only getSecondaryInfo.
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getSecondaryInfo(), null);
						}
						secondaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * Builds the right-aligned two-line output layout. The primary text is in column 0, the icon
	 * in column 1 spans both rows, and the second row holds the secondary text in column 0 with a
	 * null after it. Both text lines are right-aligned, and this is the only routine whose icon
	 * sits in the last column.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		final N4TemplateTextCellView primaryCellView;
		// Declared in cell order, text first and then icon, matching the left-to-right build
		// below.
		final N4TemplateIconCellView iconCellView;
		final N4TemplateTextCellView secondaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				// RIGHT alignment is set on both text views, unlike the LEFT used elsewhere.
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				iconCellView = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
				iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(iconCellView);
				// The span of 2 covers column 1 of both rows; the second row therefore ends with a
				// null instead of starting with one.
				cellView.setRowSpan(2);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				secondaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				secondaryCellView.setLineSpacing(2);
				secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(secondaryCellView);
				row.addCell(cellView);
			}
			// The trailing null fills column 1 under the icon. The placeholder comes after the
			// text because the spanning cell is the last column here.
			row.addCell(null);
			templateRow.addRow(row);
		}
		
		// Captures the primary text, icon and secondary text views and refreshes all three per
		// call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
					{
						// Updates run in the same order the cells were built: primary text, icon,
						// secondary text.
						iconCellView.setIcon(combinedValue.getIconIdentifier());
						iconCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					}
					{
						secondaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						secondaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getSecondaryInfo(), null);
						}
						secondaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * Builds the multi-column single-line output layout: one row with an icon followed by the
	 * primary text, no row span and no secondary line.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		// Blank finals for the icon and primary text, each assigned once below.
		final N4TemplateIconCellView iconCellView;
		final N4TemplateTextCellView primaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				iconCellView = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
				iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(iconCellView);
				row.addCell(cellView);
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		
		// The updater rewrites the icon and the primary text from the object passed to each call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						iconCellView.setIcon(combinedValue.getIconIdentifier());
						iconCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					}
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// A builder per call, fed only getPrimaryInfo.
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * Builds the multi-column single-line output layout without an icon: one row, one AUTO_SIZE
	 * text cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		final N4TemplateTextCellView primaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		
		// Only primaryCellView is captured and refreshed.
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// A fresh builder per call holds just the current primary info.
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}

	/**
	 * Builds the multi-column two-line output layout with the same grid as OUTPUT_DOUBLE_LINE. The
	 * icon spans two rows in column 0, the primary text sits on row one, and the secondary text
	 * sits on row two after a null.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateRow, Object modelData, Object modelPriorData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
		final Context viewContext = templateRow.getViewContext();
		
		final DoubleLineTemplateValueWithIcon modelDataCasted = (DoubleLineTemplateValueWithIcon)modelData;
		final N4TemplateIconCellView iconCellView;
		final N4TemplateTextCellView primaryCellView;
		final N4TemplateTextCellView secondaryCellView;
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				iconCellView = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
				iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cellView.setContentView(iconCellView);
				// Span 2 pairs with the null added first to the second row.
				cellView.setRowSpan(2);
				row.addCell(cellView);
			}
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				primaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				primaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				primaryCellView.setLineSpacing(2);
				primaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(primaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		{
			N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// Empty slot under the spanning icon; without it the secondary text would start in
			// column 0.
			row.addCell(null);
			{
				N4TemplateCellView cellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				secondaryCellView = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				secondaryCellView.setLineSpacing(2);
				secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cellView.setContentView(secondaryCellView);
				row.addCell(cellView);
			}
			templateRow.addRow(row);
		}
		
		// Captures all three content views and refreshes each on every call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
		
			@Override
			public void updateTemplate(Object modelData, Object workspaceData, N4TemplateBoxType desiredTemplateBox, N4BasicTemplateStyleSetType styleSetOverride) {
				{
					final DoubleLineTemplateValueWithIcon combinedValue = (DoubleLineTemplateValueWithIcon)modelData;
					{
						iconCellView.setIcon(combinedValue.getIconIdentifier());
						iconCellView.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
					}
					{
						primaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						primaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getPrimaryInfo(), null);
						}
						primaryCellView.setContent(templateBuilder.getSpannableText());
					}
					{
						secondaryCellView.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						secondaryCellView.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// A second builder keeps the primary value out of the lower line.
						N4TemplatePortionBuilder templateBuilder = new N4TemplatePortionBuilder(combinedValue);
						{
							templateBuilder.appendValue(combinedValue.getSecondaryInfo(), null);
						}
						secondaryCellView.setContent(templateBuilder.getSpannableText());
					}
				}
			}
		};
	}


	/**
	 * Builds the multi-column two-line output layout without an icon: two single-cell text rows,
	 * with no placeholder because nothing spans rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI builder, Object referenceData, Object originalContent, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
		final Context context = builder.getViewContext();
		final DoubleLineTemplateValueWithIcon templateData = (DoubleLineTemplateValueWithIcon) referenceData;
		// Types are written fully qualified here. They are the same classes as the imports, so
		// this style has no effect on behaviour.
		com.n4.framework.view.template.N4TemplateRow row0 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		com.n4.framework.view.template.N4TemplateCellView cellView1 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell3 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
		templateCell3.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell3.setLineSpacing(2);
		templateCell3.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView1.setContentView(templateCell3);
		row0.addCell(cellView1);
		// The first row goes to the row API before the second is built.
		builder.addRow(row0);
		com.n4.framework.view.template.N4TemplateRow row4 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		com.n4.framework.view.template.N4TemplateCellView cellView5 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell7 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
		templateCell7.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell7.setLineSpacing(2);
		templateCell7.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView5.setContentView(templateCell7);
		row4.addCell(cellView5);
		builder.addRow(row4);
		
		
		// Captures templateCell3 and templateCell7, the two text views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object referenceDataDyn, Object originalContentDyn, N4TemplateBoxType boxStyleDyn, N4BasicTemplateStyleSetType styleSetDyn) {
				// The Dyn suffix separates these update parameters from the build-time names;
				// templateDataDyn is the object of this call, not referenceData.
				DoubleLineTemplateValueWithIcon templateDataDyn = (DoubleLineTemplateValueWithIcon) referenceDataDyn;
				templateCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder0.appendValue(templateDataDyn.getPrimaryInfo(), null);
				templateCell3.setContent(portionBuilder0.getSpannableText());
				templateCell7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				// A separate builder for the lower line, fed only getSecondaryInfo.
				N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder4.appendValue(templateDataDyn.getSecondaryInfo(), null);
				templateCell7.setContent(portionBuilder4.getSpannableText());
			}
		};
	}
	

	/**
	 * Builds the output summary layout: icon spanning two rows in column 0, primary text beside
	 * it, and secondary text on the second row after a null. The variable numbers count every
	 * created element, so templateCell3, 6 and 11 are the captured views.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSummaryOUTPUT_SUMMARYVariant1(final N4TemplateRowAPI builder, Object referenceData, Object originalContent, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
		final Context context = builder.getViewContext();
		final DoubleLineTemplateValueWithIcon templateData = (DoubleLineTemplateValueWithIcon) referenceData;
		com.n4.framework.view.template.N4TemplateRow row0 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		com.n4.framework.view.template.N4TemplateCellView cellView1 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.FIX_SIZE);
		final com.n4.framework.view.template.N4TemplateIconCellView templateCell3 = new com.n4.framework.view.template.N4TemplateIconCellView(context, com.n4.framework.view.template.N4TemplateCellIconAPI.CellSize.S, "null");
		templateCell3.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.CENTER);
		cellView1.setContentView(templateCell3);
		// The span of 2 is matched by the null added first to row7.
		cellView1.setRowSpan(2);
		row0.addCell(cellView1);
		com.n4.framework.view.template.N4TemplateCellView cellView4 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell6 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
		templateCell6.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell6.setLineSpacing(2);
		templateCell6.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(templateCell6);
		row0.addCell(cellView4);
		builder.addRow(row0);
		com.n4.framework.view.template.N4TemplateRow row7 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		// Column 0 of the second row stays empty under the icon.
		row7.addCell(null);
		com.n4.framework.view.template.N4TemplateCellView cellView9 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell11 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
		templateCell11.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell11.setLineSpacing(2);
		templateCell11.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(templateCell11);
		row7.addCell(cellView9);
		builder.addRow(row7);
		
		
		// Captures templateCell3 for the icon and templateCell6 and templateCell11 for the two
		// lines.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object referenceDataDyn, Object originalContentDyn, N4TemplateBoxType boxStyleDyn, N4BasicTemplateStyleSetType styleSetDyn) {
				DoubleLineTemplateValueWithIcon templateDataDyn = (DoubleLineTemplateValueWithIcon) referenceDataDyn;
				// The icon is set from the object of this call on every update.
				templateCell3.setIcon(templateDataDyn.getIconIdentifier());
				templateCell3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				templateCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder5.appendValue(templateDataDyn.getPrimaryInfo(), null);
				templateCell6.setContent(portionBuilder5.getSpannableText());
				templateCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				// portionBuilder10 is separate from portionBuilder5, so the lower line holds only
				// the secondary value.
				N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder10.appendValue(templateDataDyn.getSecondaryInfo(), null);
				templateCell11.setContent(portionBuilder10.getSpannableText());
			}
		};
	}
	

	/**
	 * Builds the output label layout, the same two-row icon-spanning grid as the summary layout,
	 * reached only for OUTPUT_LABEL.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputLabelOUTPUT_LABELVariant1(final N4TemplateRowAPI builder, Object referenceData, Object originalContent, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
		final Context context = builder.getViewContext();
		final DoubleLineTemplateValueWithIcon templateData = (DoubleLineTemplateValueWithIcon) referenceData;
		com.n4.framework.view.template.N4TemplateRow row0 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		com.n4.framework.view.template.N4TemplateCellView cellView1 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.FIX_SIZE);
		final com.n4.framework.view.template.N4TemplateIconCellView templateCell3 = new com.n4.framework.view.template.N4TemplateIconCellView(context, com.n4.framework.view.template.N4TemplateCellIconAPI.CellSize.S, "null");
		templateCell3.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.CENTER);
		cellView1.setContentView(templateCell3);
		// The span of 2 pairs with the null at the start of row7.
		cellView1.setRowSpan(2);
		row0.addCell(cellView1);
		com.n4.framework.view.template.N4TemplateCellView cellView4 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell6 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
		templateCell6.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell6.setLineSpacing(2);
		templateCell6.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(templateCell6);
		row0.addCell(cellView4);
		builder.addRow(row0);
		com.n4.framework.view.template.N4TemplateRow row7 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		// Empty slot under the spanning icon.
		row7.addCell(null);
		com.n4.framework.view.template.N4TemplateCellView cellView9 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell11 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
		templateCell11.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell11.setLineSpacing(2);
		templateCell11.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(templateCell11);
		row7.addCell(cellView9);
		builder.addRow(row7);
		
		
		// Refreshes the icon and both text lines from the object passed to each call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object referenceDataDyn, Object originalContentDyn, N4TemplateBoxType boxStyleDyn, N4BasicTemplateStyleSetType styleSetDyn) {
				DoubleLineTemplateValueWithIcon templateDataDyn = (DoubleLineTemplateValueWithIcon) referenceDataDyn;
				templateCell3.setIcon(templateDataDyn.getIconIdentifier());
				templateCell3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				templateCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder5.appendValue(templateDataDyn.getPrimaryInfo(), null);
				templateCell6.setContent(portionBuilder5.getSpannableText());
				templateCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				// A separate builder for the secondary line.
				N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder10.appendValue(templateDataDyn.getSecondaryInfo(), null);
				templateCell11.setContent(portionBuilder10.getSpannableText());
			}
		};
	}
	

	/**
	 * Builds the output button layout, the same icon-spanning two-row grid as the summary layout
	 * but with RowSpacing.S on both rows. It is the only routine in this class that does not use
	 * RowSpacing.M.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputButtonOUTPUT_BUTTONVariant1(final N4TemplateRowAPI builder, Object referenceData, Object originalContent, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
		final Context context = builder.getViewContext();
		final DoubleLineTemplateValueWithIcon templateData = (DoubleLineTemplateValueWithIcon) referenceData;
		// RowSpacing.S here; the second row below uses S as well, so both rows keep the same
		// spacing.
		com.n4.framework.view.template.N4TemplateRow row0 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.S);
		com.n4.framework.view.template.N4TemplateCellView cellView1 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.FIX_SIZE);
		final com.n4.framework.view.template.N4TemplateIconCellView templateCell3 = new com.n4.framework.view.template.N4TemplateIconCellView(context, com.n4.framework.view.template.N4TemplateCellIconAPI.CellSize.S, "null");
		templateCell3.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.CENTER);
		cellView1.setContentView(templateCell3);
		// The span of 2 pairs with the null added first to row7.
		cellView1.setRowSpan(2);
		row0.addCell(cellView1);
		com.n4.framework.view.template.N4TemplateCellView cellView4 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell6 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
		templateCell6.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell6.setLineSpacing(2);
		templateCell6.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(templateCell6);
		row0.addCell(cellView4);
		builder.addRow(row0);
		// Also RowSpacing.S, matching row0.
		com.n4.framework.view.template.N4TemplateRow row7 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.S);
		row7.addCell(null);
		com.n4.framework.view.template.N4TemplateCellView cellView9 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell11 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
		templateCell11.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell11.setLineSpacing(2);
		templateCell11.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(templateCell11);
		row7.addCell(cellView9);
		builder.addRow(row7);
		
		
		// Captures the icon and both text views; updates do not touch the row spacing set at build
		// time.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object referenceDataDyn, Object originalContentDyn, N4TemplateBoxType boxStyleDyn, N4BasicTemplateStyleSetType styleSetDyn) {
				DoubleLineTemplateValueWithIcon templateDataDyn = (DoubleLineTemplateValueWithIcon) referenceDataDyn;
				templateCell3.setIcon(templateDataDyn.getIconIdentifier());
				templateCell3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				templateCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder5.appendValue(templateDataDyn.getPrimaryInfo(), null);
				templateCell6.setContent(portionBuilder5.getSpannableText());
				templateCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				// A separate builder keeps the lower line to getSecondaryInfo.
				N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder10.appendValue(templateDataDyn.getSecondaryInfo(), null);
				templateCell11.setContent(portionBuilder10.getSpannableText());
			}
		};
	}
	

	/**
	 * Builds the output footer layout, the same two-row icon-spanning grid with RowSpacing.M,
	 * reached only for OUTPUT_FOOTER.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputFooterOUTPUT_FOOTERVariant1(final N4TemplateRowAPI builder, Object referenceData, Object originalContent, N4TemplateBoxType boxStyle, N4BasicTemplateStyleSetType styleSet) {
		final Context context = builder.getViewContext();
		final DoubleLineTemplateValueWithIcon templateData = (DoubleLineTemplateValueWithIcon) referenceData;
		com.n4.framework.view.template.N4TemplateRow row0 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		com.n4.framework.view.template.N4TemplateCellView cellView1 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.FIX_SIZE);
		final com.n4.framework.view.template.N4TemplateIconCellView templateCell3 = new com.n4.framework.view.template.N4TemplateIconCellView(context, com.n4.framework.view.template.N4TemplateCellIconAPI.CellSize.S, "null");
		templateCell3.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.CENTER);
		cellView1.setContentView(templateCell3);
		// The span of 2 pairs with the null added first to row7.
		cellView1.setRowSpan(2);
		row0.addCell(cellView1);
		com.n4.framework.view.template.N4TemplateCellView cellView4 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell6 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.PRIMARY);
		templateCell6.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell6.setLineSpacing(2);
		templateCell6.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(templateCell6);
		row0.addCell(cellView4);
		builder.addRow(row0);
		com.n4.framework.view.template.N4TemplateRow row7 = new com.n4.framework.view.template.N4TemplateRow(com.n4.framework.view.template.N4TemplateRow.RowSpacing.M);
		// Empty column 0 under the icon.
		row7.addCell(null);
		com.n4.framework.view.template.N4TemplateCellView cellView9 = new com.n4.framework.view.template.N4TemplateCellView(context, com.n4.framework.view.template.N4TemplateCellView.TemplateType.AUTO_SIZE);
		final com.n4.framework.view.template.N4TemplateTextCellView templateCell11 = new com.n4.framework.view.template.N4TemplateTextCellView(context, com.n4.framework.view.template.N4TemplateCellBaseContentAPI.CellSize.M, com.n4.framework.view.template.N4TemplateFormattingClass.SECONDARY);
		templateCell11.setHorizontalAlignment(com.n4.framework.view.template.N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		templateCell11.setLineSpacing(2);
		templateCell11.setVerticalAlignment(com.n4.framework.view.template.N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(templateCell11);
		row7.addCell(cellView9);
		builder.addRow(row7);
		
		
		// The updater rewrites templateCell3, templateCell6 and templateCell11 on each call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object referenceDataDyn, Object originalContentDyn, N4TemplateBoxType boxStyleDyn, N4BasicTemplateStyleSetType styleSetDyn) {
				DoubleLineTemplateValueWithIcon templateDataDyn = (DoubleLineTemplateValueWithIcon) referenceDataDyn;
				templateCell3.setIcon(templateDataDyn.getIconIdentifier());
				templateCell3.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				templateCell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder5.appendValue(templateDataDyn.getPrimaryInfo(), null);
				templateCell6.setContent(portionBuilder5.getSpannableText());
				templateCell11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				templateCell11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
				// The second builder holds only the secondary value.
				N4TemplatePortionBuilder portionBuilder10 = new N4TemplatePortionBuilder(templateDataDyn);
				portionBuilder10.appendValue(templateDataDyn.getSecondaryInfo(), null);
				templateCell11.setContent(portionBuilder10.getSpannableText());
			}
		};
	}


  /**
   * OUTPUT_ANCHOR="Variant1"
   **/
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI rowAPI, Object value, Object secondaryValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType basic) {
    // CONTEXT VARIABLES //
    final Context context = rowAPI.getViewContext();
    // Cast at build time, so a model of another type throws ClassCastException before any row is
    // built.
    final DoubleLineTemplateValueWithIcon modelData = (DoubleLineTemplateValueWithIcon) value;

    // ROW 1 //
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // The slot itself is not captured; only contentIcon is written after building.
    N4TemplateCellView icon;
    final N4TemplateIconCellView contentIcon;
    {
      icon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      contentIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      contentIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      icon.setContentView(contentIcon);
      // The span of 2 pairs with the null added first to row2 below.
      icon.setRowSpan(2);
      row1.addCell(icon);
    }

    final N4TemplateCellView row11;
    final N4TemplateTextCellView row11Content;
    {
      row11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      row11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row11Content.setLineSpacing(2);
      row11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row11.setContentView(row11Content);
      row1.addCell(row11);
    }

    rowAPI.addRow(row1);

    // ROW 2 //
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Column 0 of row2 is left empty for the spanning icon, so row21 becomes column 1.
    row2.addCell(null);

    final N4TemplateCellView row21;
    final N4TemplateTextCellView row21Content;
    {
      row21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      row21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row21Content.setLineSpacing(2);
      row21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row21.setContentView(row21Content);
      row2.addCell(row21);
    }

    rowAPI.addRow(row2);

    // Returned as a lambda, which compiles only because TemplateUpdateProvider has a single
    // abstract method. The four parameters match updateTemplate's, and the lambda captures
    // contentIcon, row11Content and row21Content.
    return (value1, secondaryValue1, box1, basic1) -> {
      // The update's own first argument is cast; a null one fails at getIconIdentifier.
      final DoubleLineTemplateValueWithIcon doubleLineTemplateValueWithIcon = (DoubleLineTemplateValueWithIcon) value1;

      contentIcon.setIcon(doubleLineTemplateValueWithIcon.getIconIdentifier());
      contentIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      row11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getPrimaryInfo(), null);
      row11Content.setContent(builder.getSpannableText());

      row21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // builder is reassigned to a new instance, so the secondary line does not carry the primary
      // value already appended.
      builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getSecondaryInfo(), null);
      row21Content.setContent(builder.getSpannableText());
    };
  }


  /**
   * OUTPUT_LIST="Variant1"
   **/
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI rowAPI, Object value, Object secondaryValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType basic) {
    // CONTEXT VARIABLES //
    final Context context = rowAPI.getViewContext();
    // Cast at build time; a wrong model type throws ClassCastException before any row is added.
    final DoubleLineTemplateValueWithIcon modelData = (DoubleLineTemplateValueWithIcon) value;

    // ROW 1 //
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView icon;
    final N4TemplateIconCellView contentIcon;
    {
      icon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      contentIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      contentIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      icon.setContentView(contentIcon);
      // The span of 2 pairs with the null at the start of row2.
      icon.setRowSpan(2);
      row1.addCell(icon);
    }

    final N4TemplateCellView row11;
    final N4TemplateTextCellView row11Content;
    {
      row11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      row11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row11Content.setLineSpacing(2);
      row11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row11.setContentView(row11Content);
      row1.addCell(row11);
    }

    rowAPI.addRow(row1);

    // ROW 2 //
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Empty slot under the spanning icon.
    row2.addCell(null);

    final N4TemplateCellView row21;
    final N4TemplateTextCellView row21Content;
    {
      row21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      row21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row21Content.setLineSpacing(2);
      row21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row21.setContentView(row21Content);
      row2.addCell(row21);
    }

    rowAPI.addRow(row2);

    // A lambda stands in for the anonymous class; it captures the icon view and both text views.
    return (value1, secondaryValue1, box1, basic1) -> {
      final DoubleLineTemplateValueWithIcon doubleLineTemplateValueWithIcon = (DoubleLineTemplateValueWithIcon) value1;

      contentIcon.setIcon(doubleLineTemplateValueWithIcon.getIconIdentifier());
      contentIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      row11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getPrimaryInfo(), null);
      row11Content.setContent(builder.getSpannableText());

      row21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // A new builder for the lower line, so it shows only getSecondaryInfo.
      builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getSecondaryInfo(), null);
      row21Content.setContent(builder.getSpannableText());
    };
  }


  /**
   * OUTPUT_LIST_MULTI_COLUMN="Variant1"
   **/
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI rowAPI, Object value, Object secondaryValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType basic) {
    // CONTEXT VARIABLES //
    final Context context = rowAPI.getViewContext();
    // Cast at build time; the updater casts its own argument again on every call.
    final DoubleLineTemplateValueWithIcon modelData = (DoubleLineTemplateValueWithIcon) value;

    // ROW 1 //
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView icon;
    final N4TemplateIconCellView contentIcon;
    {
      icon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      contentIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      contentIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      icon.setContentView(contentIcon);
      // The span of 2 lets the icon cover column 0 of both rows.
      icon.setRowSpan(2);
      row1.addCell(icon);
    }

    final N4TemplateCellView row11;
    final N4TemplateTextCellView row11Content;
    {
      row11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      row11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row11Content.setLineSpacing(2);
      row11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row11.setContentView(row11Content);
      row1.addCell(row11);
    }

    rowAPI.addRow(row1);

    // ROW 2 //
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Placeholder for column 0 of row2, covered by the icon.
    row2.addCell(null);

    final N4TemplateCellView row21;
    final N4TemplateTextCellView row21Content;
    {
      row21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      row21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row21Content.setLineSpacing(2);
      row21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row21.setContentView(row21Content);
      row2.addCell(row21);
    }

    rowAPI.addRow(row2);

    // The lambda updater refreshes the icon and both lines per call.
    return (value1, secondaryValue1, box1, basic1) -> {
      final DoubleLineTemplateValueWithIcon doubleLineTemplateValueWithIcon = (DoubleLineTemplateValueWithIcon) value1;

      contentIcon.setIcon(doubleLineTemplateValueWithIcon.getIconIdentifier());
      contentIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      row11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getPrimaryInfo(), null);
      row11Content.setContent(builder.getSpannableText());

      row21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // A fresh builder keeps the secondary line separate.
      builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getSecondaryInfo(), null);
      row21Content.setContent(builder.getSpannableText());
    };
  }


  /**
   * OUTPUT_NOTIFICATION="Variant1"
   **/
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI rowAPI, Object value, Object secondaryValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType basic) {
    // CONTEXT VARIABLES //
    final Context context = rowAPI.getViewContext();
    // Cast at build time; a model of another type fails here.
    final DoubleLineTemplateValueWithIcon modelData = (DoubleLineTemplateValueWithIcon) value;

    // ROW 1 //
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView icon;
    final N4TemplateIconCellView contentIcon;
    {
      icon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      contentIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      contentIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      icon.setContentView(contentIcon);
      // The span of 2 pairs with the null added to row2.
      icon.setRowSpan(2);
      row1.addCell(icon);
    }

    final N4TemplateCellView row11;
    final N4TemplateTextCellView row11Content;
    {
      row11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      row11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row11Content.setLineSpacing(2);
      row11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row11.setContentView(row11Content);
      row1.addCell(row11);
    }

    rowAPI.addRow(row1);

    // ROW 2 //
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Column 0 of row2 stays empty under the icon.
    row2.addCell(null);

    final N4TemplateCellView row21;
    final N4TemplateTextCellView row21Content;
    {
      row21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      row21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row21Content.setLineSpacing(2);
      row21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row21.setContentView(row21Content);
      row2.addCell(row21);
    }

    rowAPI.addRow(row2);

    // The lambda captures three content views and rewrites them from each call's object.
    return (value1, secondaryValue1, box1, basic1) -> {
      final DoubleLineTemplateValueWithIcon doubleLineTemplateValueWithIcon = (DoubleLineTemplateValueWithIcon) value1;

      contentIcon.setIcon(doubleLineTemplateValueWithIcon.getIconIdentifier());
      contentIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      row11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getPrimaryInfo(), null);
      row11Content.setContent(builder.getSpannableText());

      row21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // A new builder for the second line's text.
      builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getSecondaryInfo(), null);
      row21Content.setContent(builder.getSpannableText());
    };
  }


  /**
   * OUTPUT_PIXELGRID_ITEM="Variant1"
   **/
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI rowAPI, Object value, Object secondaryValue, N4TemplateBoxType box, N4BasicTemplateStyleSetType basic) {
    // CONTEXT VARIABLES //
    final Context context = rowAPI.getViewContext();
    // Cast at build time; the lambda below casts its own argument separately.
    final DoubleLineTemplateValueWithIcon modelData = (DoubleLineTemplateValueWithIcon) value;

    // ROW 1 //
    final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView icon;
    final N4TemplateIconCellView contentIcon;
    {
      icon = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
      contentIcon = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
      contentIcon.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      icon.setContentView(contentIcon);
      // The span of 2 pairs with the null at the start of row2.
      icon.setRowSpan(2);
      row1.addCell(icon);
    }

    final N4TemplateCellView row11;
    final N4TemplateTextCellView row11Content;
    {
      row11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row11Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      row11Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row11Content.setLineSpacing(2);
      row11Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row11.setContentView(row11Content);
      row1.addCell(row11);
    }

    rowAPI.addRow(row1);

    // ROW 2 //
    final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    // Empty slot under the spanning icon.
    row2.addCell(null);

    final N4TemplateCellView row21;
    final N4TemplateTextCellView row21Content;
    {
      row21 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      row21Content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      row21Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      row21Content.setLineSpacing(2);
      row21Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      row21.setContentView(row21Content);
      row2.addCell(row21);
    }

    rowAPI.addRow(row2);

    // The lambda refreshes the icon, primary and secondary views on every call.
    return (value1, secondaryValue1, box1, basic1) -> {
      final DoubleLineTemplateValueWithIcon doubleLineTemplateValueWithIcon = (DoubleLineTemplateValueWithIcon) value1;

      contentIcon.setIcon(doubleLineTemplateValueWithIcon.getIconIdentifier());
      contentIcon.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      row11Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row11Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getPrimaryInfo(), null);
      row11Content.setContent(builder.getSpannableText());

      row21Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      row21Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      // A new builder, so only getSecondaryInfo reaches the lower line.
      builder = new N4TemplatePortionBuilder(doubleLineTemplateValueWithIcon);

      builder.appendValue(doubleLineTemplateValueWithIcon.getSecondaryInfo(), null);
      row21Content.setContent(builder.getSpannableText());
    };
  }


    /**
     * Builds the menu item layout: icon spanning two rows in column 0, primary text beside it, and
     * secondary text on the second row after a null. Every parameter is final, and the updater
     * declares parameters of the same names that shadow them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI calleeRef,final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {
        // this is non-composite ui template for type DoubleLineTemplateValueWithIcon
        final Context ctx = calleeRef.getViewContext();
        //-- fetch parent object according to type an cast
        final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

        // Composite Root Element to be rendered as: 'N4TemplateRow'
        final N4TemplateRow uiReferenceObjectRoot1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Captured by the updater, which replaces the icon from getIconIdentifier on each call.
        final com.n4.framework.view.template.N4TemplateIconCellView uiReferenceTemplate1_node1Content = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.S,"null");
        uiReferenceTemplate1_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        uiReferenceTemplate1_node1.setContentView(uiReferenceTemplate1_node1Content);

        // firstRow, rowspan=2
        uiReferenceTemplate1_node1.setRowSpan((int)(2d/1d));

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node1);

        // End of child 1 for parent 'root1'

        // Start child 2 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node2 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate1_node2Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        uiReferenceTemplate1_node2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        // (int)(2d/1d) divides 2.0 by 1.0 and truncates 2.0 to the int 2, the same line spacing
        // the other routines pass as a literal; the row span above works out to 2 the same way.
        uiReferenceTemplate1_node2Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate1_node2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate1_node2.setContentView(uiReferenceTemplate1_node2Content);

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node2);

        // End of child 2 for parent 'root1'

        calleeRef.addRow(uiReferenceObjectRoot1);

        // This is the end of root 'root1'

        final N4TemplateRow uiReferenceObjectRoot2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root2'
        // left empty, the icon of the first row spans it
        uiReferenceObjectRoot2.addCell(null);

        // End of child 1 for parent 'root2'

        // Start child 2 for parent 'root2'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate2_node4 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // SECONDARY view for the lower line, captured by the updater.
        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate2_node4Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        uiReferenceTemplate2_node4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate2_node4Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate2_node4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate2_node4.setContentView(uiReferenceTemplate2_node4Content);

        uiReferenceObjectRoot2.addCell(uiReferenceTemplate2_node4);

        // End of child 2 for parent 'root2'

        calleeRef.addRow(uiReferenceObjectRoot2);

        // Captures the icon view and both text views; the slots and rows are not kept.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {

                // Shadows the build-time myAPIObject; the update uses its own parentObject.
                final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

                uiReferenceTemplate1_node1Content.setIcon(myAPIObject.getIconIdentifier());

                uiReferenceTemplate1_node1Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                uiReferenceTemplate1_node2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate1_node2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(myAPIObject);
                builder1.appendValue(myAPIObject.getPrimaryInfo(),null);
                uiReferenceTemplate1_node2Content.setContent(builder1.getSpannableText());

                uiReferenceTemplate2_node4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate2_node4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // builder2 is separate from builder1, so the lower line holds only the secondary
                // value.
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(myAPIObject);
                builder2.appendValue(myAPIObject.getSecondaryInfo(),null);
                uiReferenceTemplate2_node4Content.setContent(builder2.getSpannableText());
            }
        };
    }
    /**
     * Builds the table output field layout: two single-cell rows of right-aligned text, primary
     * above secondary, with no icon. Nothing spans rows, so no null placeholder is added, and
     * getIconIdentifier is never read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI calleeRef,final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {
        // this is non-composite ui template for type DoubleLineTemplateValueWithIcon
        final Context ctx = calleeRef.getViewContext();
        //-- fetch parent object according to type an cast
        final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

        // Composite Root Element to be rendered as: 'N4TemplateRow'
        final N4TemplateRow uiReferenceObjectRoot1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate1_node1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        // firstRow
        uiReferenceTemplate1_node1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        // (int)(2d/1d) evaluates to 2, the same line spacing used elsewhere.
        uiReferenceTemplate1_node1Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate1_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate1_node1.setContentView(uiReferenceTemplate1_node1Content);

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node1);

        // End of child 1 for parent 'root1'

        calleeRef.addRow(uiReferenceObjectRoot1);

        // This is the end of root 'root1'

        final N4TemplateRow uiReferenceObjectRoot2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root2'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate2_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The second row's text view, also RIGHT-aligned so both lines share one edge.
        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate2_node1Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        uiReferenceTemplate2_node1Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        uiReferenceTemplate2_node1Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate2_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate2_node1.setContentView(uiReferenceTemplate2_node1Content);

        uiReferenceObjectRoot2.addCell(uiReferenceTemplate2_node1);

        // End of child 1 for parent 'root2'

        calleeRef.addRow(uiReferenceObjectRoot2);

        // Captures only the two text views, since this layout has no icon.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {

                final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

                uiReferenceTemplate1_node1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate1_node1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(myAPIObject);
                builder1.appendValue(myAPIObject.getPrimaryInfo(),null);
                uiReferenceTemplate1_node1Content.setContent(builder1.getSpannableText());

                uiReferenceTemplate2_node1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate2_node1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // A separate builder for the lower line.
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(myAPIObject);
                builder2.appendValue(myAPIObject.getSecondaryInfo(),null);
                uiReferenceTemplate2_node1Content.setContent(builder2.getSpannableText());
            }
        };
    }
    /**
     * Builds the template action list layout, the same icon-spanning two-row grid as the menu item
     * layout, reached only for OUTPUT_TEMPLATE_ACTIONLIST.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI calleeRef,final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {
        // this is non-composite ui template for type DoubleLineTemplateValueWithIcon
        final Context ctx = calleeRef.getViewContext();
        //-- fetch parent object according to type an cast
        final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

        // Composite Root Element to be rendered as: 'N4TemplateRow'
        final N4TemplateRow uiReferenceObjectRoot1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Captured icon view; its icon is set per update from getIconIdentifier.
        final com.n4.framework.view.template.N4TemplateIconCellView uiReferenceTemplate1_node1Content = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.S,"null");
        uiReferenceTemplate1_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        uiReferenceTemplate1_node1.setContentView(uiReferenceTemplate1_node1Content);

        // firstRow, rowspan=2
        uiReferenceTemplate1_node1.setRowSpan((int)(2d/1d));

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node1);

        // End of child 1 for parent 'root1'

        // Start child 2 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node2 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate1_node2Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        uiReferenceTemplate1_node2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate1_node2Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate1_node2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate1_node2.setContentView(uiReferenceTemplate1_node2Content);

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node2);

        // End of child 2 for parent 'root1'

        calleeRef.addRow(uiReferenceObjectRoot1);

        // This is the end of root 'root1'

        final N4TemplateRow uiReferenceObjectRoot2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root2'
        // left empty, the icon of the first row spans it
        uiReferenceObjectRoot2.addCell(null);

        // End of child 1 for parent 'root2'

        // Start child 2 for parent 'root2'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate2_node4 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate2_node4Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        uiReferenceTemplate2_node4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate2_node4Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate2_node4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate2_node4.setContentView(uiReferenceTemplate2_node4Content);

        uiReferenceObjectRoot2.addCell(uiReferenceTemplate2_node4);

        // End of child 2 for parent 'root2'

        calleeRef.addRow(uiReferenceObjectRoot2);

        // The updater rewrites the icon and both text views for each object passed in.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {

                final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

                uiReferenceTemplate1_node1Content.setIcon(myAPIObject.getIconIdentifier());

                uiReferenceTemplate1_node1Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                uiReferenceTemplate1_node2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate1_node2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // builder1 starts from this call's object and receives only getPrimaryInfo.
                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(myAPIObject);
                builder1.appendValue(myAPIObject.getPrimaryInfo(),null);
                uiReferenceTemplate1_node2Content.setContent(builder1.getSpannableText());

                uiReferenceTemplate2_node4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate2_node4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(myAPIObject);
                builder2.appendValue(myAPIObject.getSecondaryInfo(),null);
                uiReferenceTemplate2_node4Content.setContent(builder2.getSpannableText());
            }
        };
    }
    /**
     * Builds the list add-item layout with the same icon-spanning two-row grid as the menu item
     * layout, reached only for OUTPUT_LIST_ADDITEM.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(final N4TemplateRowAPI calleeRef,final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {
        // this is non-composite ui template for type DoubleLineTemplateValueWithIcon
        final Context ctx = calleeRef.getViewContext();
        //-- fetch parent object according to type an cast
        final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

        // Composite Root Element to be rendered as: 'N4TemplateRow'
        final N4TemplateRow uiReferenceObjectRoot1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Captured icon view, set per update.
        final com.n4.framework.view.template.N4TemplateIconCellView uiReferenceTemplate1_node1Content = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.S,"null");
        uiReferenceTemplate1_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        uiReferenceTemplate1_node1.setContentView(uiReferenceTemplate1_node1Content);

        // firstRow, rowspan=2
        uiReferenceTemplate1_node1.setRowSpan((int)(2d/1d));

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node1);

        // End of child 1 for parent 'root1'

        // Start child 2 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node2 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate1_node2Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        uiReferenceTemplate1_node2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        // (int)(2d/1d) gives the int 2.
        uiReferenceTemplate1_node2Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate1_node2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate1_node2.setContentView(uiReferenceTemplate1_node2Content);

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node2);

        // End of child 2 for parent 'root1'

        calleeRef.addRow(uiReferenceObjectRoot1);

        // This is the end of root 'root1'

        final N4TemplateRow uiReferenceObjectRoot2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root2'
        // left empty, the icon of the first row spans it
        uiReferenceObjectRoot2.addCell(null);

        // End of child 1 for parent 'root2'

        // Start child 2 for parent 'root2'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate2_node4 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate2_node4Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        uiReferenceTemplate2_node4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate2_node4Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate2_node4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate2_node4.setContentView(uiReferenceTemplate2_node4Content);

        uiReferenceObjectRoot2.addCell(uiReferenceTemplate2_node4);

        // End of child 2 for parent 'root2'

        calleeRef.addRow(uiReferenceObjectRoot2);

        // Captures three content views and refreshes each on every call.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {

                final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

                uiReferenceTemplate1_node1Content.setIcon(myAPIObject.getIconIdentifier());

                uiReferenceTemplate1_node1Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                uiReferenceTemplate1_node2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate1_node2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(myAPIObject);
                builder1.appendValue(myAPIObject.getPrimaryInfo(),null);
                uiReferenceTemplate1_node2Content.setContent(builder1.getSpannableText());

                uiReferenceTemplate2_node4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate2_node4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // A second builder keeps the secondary line separate.
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(myAPIObject);
                builder2.appendValue(myAPIObject.getSecondaryInfo(),null);
                uiReferenceTemplate2_node4Content.setContent(builder2.getSpannableText());
            }
        };
    }
    /**
     * Builds the activity object layout, again the icon-spanning two-row grid, reached only for
     * OUTPUT_ACTIVITY_OBJECT.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI calleeRef,final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {
        // this is non-composite ui template for type DoubleLineTemplateValueWithIcon
        final Context ctx = calleeRef.getViewContext();
        //-- fetch parent object according to type an cast
        final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

        // Composite Root Element to be rendered as: 'N4TemplateRow'
        final N4TemplateRow uiReferenceObjectRoot1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node1 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The icon view the updater writes to.
        final com.n4.framework.view.template.N4TemplateIconCellView uiReferenceTemplate1_node1Content = new N4TemplateIconCellView(ctx, N4TemplateCellIconAPI.CellSize.S,"null");
        uiReferenceTemplate1_node1Content.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        uiReferenceTemplate1_node1.setContentView(uiReferenceTemplate1_node1Content);

        // firstRow, rowspan=2
        uiReferenceTemplate1_node1.setRowSpan((int)(2d/1d));

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node1);

        // End of child 1 for parent 'root1'

        // Start child 2 for parent 'root1'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate1_node2 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate1_node2Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        uiReferenceTemplate1_node2Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate1_node2Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate1_node2Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate1_node2.setContentView(uiReferenceTemplate1_node2Content);

        uiReferenceObjectRoot1.addCell(uiReferenceTemplate1_node2);

        // End of child 2 for parent 'root1'

        calleeRef.addRow(uiReferenceObjectRoot1);

        // This is the end of root 'root1'

        final N4TemplateRow uiReferenceObjectRoot2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Start child 1 for parent 'root2'
        // left empty, the icon of the first row spans it
        uiReferenceObjectRoot2.addCell(null);

        // End of child 1 for parent 'root2'

        // Start child 2 for parent 'root2'
        final com.n4.framework.view.template.N4TemplateCellView uiReferenceTemplate2_node4 = new com.n4.framework.view.template.N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final com.n4.framework.view.template.N4TemplateTextCellView uiReferenceTemplate2_node4Content = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        uiReferenceTemplate2_node4Content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        uiReferenceTemplate2_node4Content.setLineSpacing((int)(2d/1d));

        uiReferenceTemplate2_node4Content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        uiReferenceTemplate2_node4.setContentView(uiReferenceTemplate2_node4Content);

        uiReferenceObjectRoot2.addCell(uiReferenceTemplate2_node4);

        // End of child 2 for parent 'root2'

        calleeRef.addRow(uiReferenceObjectRoot2);

        // The updater refreshes the icon and both lines from the object passed to each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object parentObject,final Object parentIndex, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType styleset) {

                final DoubleLineTemplateValueWithIcon myAPIObject = (DoubleLineTemplateValueWithIcon)parentObject;

                uiReferenceTemplate1_node1Content.setIcon(myAPIObject.getIconIdentifier());

                uiReferenceTemplate1_node1Content.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                uiReferenceTemplate1_node2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate1_node2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(myAPIObject);
                builder1.appendValue(myAPIObject.getPrimaryInfo(),null);
                uiReferenceTemplate1_node2Content.setContent(builder1.getSpannableText());

                uiReferenceTemplate2_node4Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));

                uiReferenceTemplate2_node4Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));

                // A separate builder for getSecondaryInfo.
                final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(myAPIObject);
                builder2.appendValue(myAPIObject.getSecondaryInfo(),null);
                uiReferenceTemplate2_node4Content.setContent(builder2.getSpannableText());
            }
        };
    }


    /**
     * Builds the activity value layout: icon spanning two rows in column 0, primary text beside
     * it, and secondary text on the second row after a null. Nested blocks scope each row and
     * slot, so templateRow and cellView can be reused as names.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI rowAPI, Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();

        DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

        // Blank finals assigned once inside the blocks below; the compiler rejects a path that
        // leaves one unassigned before capture.
        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryCell;
        final N4TemplateTextCellView secondaryCell;

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                    iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

                    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView.setContentView(iconCell);

                    // The span of 2 pairs with the null slot built first in the second row.
                    cellView.setRowSpan(2);
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryCell.setLineSpacing(2);
                    primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(primaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // empty slot below the icon, which spans both rows
                {
                    // The null is given a name only to be added as column 0 of the second row.
                    N4TemplateCellView cellView = null;

                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryCell.setLineSpacing(2);
                    secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(secondaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        // Captures iconCell, primaryCell and secondaryCell and rewrites all three per call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

                // The update's own argument; a null one fails at getIconIdentifier.
                DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

                {
                    {
                        iconCell.setIcon(templateValue.getIconIdentifier());

                        iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                }

                {
                    {
                        primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getPrimaryInfo(), null);

                        primaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }

                {
                    {
                        secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        // A second builder so the lower line shows only getSecondaryInfo.
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getSecondaryInfo(), null);

                        secondaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }
            }

        };

    }

    /**
     * Builds the selection layout, identical in grid and update steps to the activity value
     * layout, reached only for OUTPUT_SELECTION.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI rowAPI, Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();

        DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryCell;
        final N4TemplateTextCellView secondaryCell;

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                    iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

                    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView.setContentView(iconCell);

                    // The span of 2 pairs with the null slot in the second row.
                    cellView.setRowSpan(2);
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryCell.setLineSpacing(2);
                    primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(primaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // empty slot below the icon, which spans both rows
                {
                    N4TemplateCellView cellView = null;

                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryCell.setLineSpacing(2);
                    secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(secondaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        // Captures the icon view and both text views for later updates.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

                {
                    {
                        iconCell.setIcon(templateValue.getIconIdentifier());

                        iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                }

                {
                    {
                        primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getPrimaryInfo(), null);

                        primaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }

                {
                    {
                        secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        // A separate builder for the secondary line.
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getSecondaryInfo(), null);

                        secondaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }
            }

        };

    }

    /**
     * Builds the customizable selection layout, the same two-row icon-spanning grid, reached only
     * for OUTPUT_SELECTION_CUSTOMIZABLE.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI rowAPI, Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();

        DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryCell;
        final N4TemplateTextCellView secondaryCell;

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                    iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

                    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView.setContentView(iconCell);

                    // The span of 2 pairs with the null slot in the second row.
                    cellView.setRowSpan(2);
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryCell.setLineSpacing(2);
                    primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(primaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // empty slot below the icon, which spans both rows
                {
                    N4TemplateCellView cellView = null;

                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryCell.setLineSpacing(2);
                    secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(secondaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        // Refreshes the icon and both lines from each call's object.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

                {
                    {
                        iconCell.setIcon(templateValue.getIconIdentifier());

                        iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                }

                {
                    {
                        primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getPrimaryInfo(), null);

                        primaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }

                {
                    {
                        secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        // A fresh builder keeps the lower line separate from the upper one.
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getSecondaryInfo(), null);

                        secondaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }
            }

        };

    }

    /**
     * Builds the conversation header layout with the same icon-spanning two-row grid, reached only
     * for OUTPUT_CONVERSATION_HEADER.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI rowAPI, Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();

        DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryCell;
        final N4TemplateTextCellView secondaryCell;

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                    iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

                    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView.setContentView(iconCell);

                    // The span of 2 pairs with the null slot in the second row.
                    cellView.setRowSpan(2);
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryCell.setLineSpacing(2);
                    primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(primaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // empty slot below the icon, which spans both rows
                {
                    N4TemplateCellView cellView = null;

                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryCell.setLineSpacing(2);
                    secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(secondaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        // Captures three content views and rewrites each on every call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

                {
                    {
                        iconCell.setIcon(templateValue.getIconIdentifier());

                        iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                }

                {
                    {
                        primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getPrimaryInfo(), null);

                        primaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }

                {
                    {
                        secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        // A separate builder for the secondary line.
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getSecondaryInfo(), null);

                        secondaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }
            }

        };

    }

    /**
     * Builds the collapsed conversation header layout. It uses the same two rows as the expanded
     * header; nothing in this routine hides the second line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIcon_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI rowAPI, Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

        Context context = rowAPI.getViewContext();

        DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

        final N4TemplateIconCellView iconCell;
        final N4TemplateTextCellView primaryCell;
        final N4TemplateTextCellView secondaryCell;

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

                    iconCell = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");

                    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView.setContentView(iconCell);

                    // The span of 2 pairs with the null slot in the second row.
                    cellView.setRowSpan(2);
                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryCell.setLineSpacing(2);
                    primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(primaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        {
            N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // empty slot below the icon, which spans both rows
                {
                    N4TemplateCellView cellView = null;

                    templateRow.addCell(cellView);
                }

                {
                    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

                    secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryCell.setLineSpacing(2);
                    secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView.setContentView(secondaryCell);

                    templateRow.addCell(cellView);
                }
            }
            rowAPI.addRow(templateRow);
        }

        // The updater fills the icon and both text lines on every call, as the expanded header
        // does.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object obj, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {

                DoubleLineTemplateValueWithIcon templateValue = (DoubleLineTemplateValueWithIcon) value;

                {
                    {
                        iconCell.setIcon(templateValue.getIconIdentifier());

                        iconCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                }

                {
                    {
                        primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getPrimaryInfo(), null);

                        primaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }

                {
                    {
                        secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));

                        secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    }
                    {
                        // A separate builder, so only getSecondaryInfo reaches the lower view.
                        N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(templateValue);

                        valueBuilder.appendValue(templateValue.getSecondaryInfo(), null);

                        secondaryCell.setContent(valueBuilder.getSpannableText());
                    }
                }
            }

        };

    }
}
