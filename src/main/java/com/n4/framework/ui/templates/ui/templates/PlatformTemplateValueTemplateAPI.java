/*
 * Chooses and builds the row-and-cell layouts that show a PlatformTemplateValue in each named
 * display mode. getTemplateIDFor compares a mode key and an optional template id against a fixed
 * list. On a match it returns a lambda that calls one private static builder; with no match it
 * returns null. Each builder runs once per view: it takes the Context from the row API, creates
 * rows of cell views, adds them to that API and returns a TemplateUpdateProvider. That provider
 * holds the created cells and refills them from the PlatformTemplateValue passed to each
 * updateTemplate call, so a builder must run before any update.
 */
package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateAction;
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
import java.util.function.Function;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import java.util.List;

/**
 * Template API for the PlatformTemplateValue type. It declares no fields. All per-view state lives
 * in the cells held by the providers its builders return. The rawtypes suppression applies to the
 * whole class, including every builder below.
 */
@SuppressWarnings("rawtypes")
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase{
	/**
	 * Maps a mode key and an optional template id to a fill function. The branches are tested top
	 * to bottom and the first match returns. A null modulKey matches no branch, because each test
	 * calls equals on the literal, so the method returns null. A non-null templateId must equal
	 * the branch literal exactly, case included. A null templateId takes the first branch whose
	 * key matches. For example, PLACARD_HEADER with a null id yields the dummy placard header
	 * layout and never the status variant further down.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int option, String modulKey, int typeOfTemplate, String templateId){
		// EDIT_DOUBLE_LINE. The null test on templateId runs before equals, so a null id never
		// reaches equals and simply accepts this branch. It leads to two rows with an image
		// spanning both, beside primary and secondary text.
		if ("EDIT_DOUBLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_double_line"))){
			// Nothing is built here; the lambda only defers the call. Its five arguments are
			// passed on in the same order. The builder takes the first as its N4TemplateRowAPI,
			// the second as the value to cast, the third as its data object, then the box type and
			// the style set.
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_double_lineEDIT_DOUBLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_DOUBLE_LINE_NO_IMAGE: the same two text lines as above with no image column, so the
		// second row needs no placeholder cell.
		if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_double_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_double_line_no_imageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_MULTI_COLUMN_DOUBLE_LINE leads to a builder whose cells match EDIT_DOUBLE_LINE one
		// for one: an image spanning two rows beside primary and secondary text.
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_multi_column_double_line"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_double_lineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE: primary text stacked over secondary text, with
		// no image.
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_multi_column_double_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_double_line_no_imageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_MULTI_COLUMN_SINGLE_LINE: one row holding a centred image and the primary text.
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_multi_column_single_line"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_single_lineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE: one row holding only the primary text.
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_multi_column_single_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_single_line_no_imageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_SINGLE_LINE: one row of image and primary text, built through a local holder class
		// for the cell references.
		if ("EDIT_SINGLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_single_line"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_single_lineEDIT_SINGLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_SINGLE_LINE_NO_IMAGE: a single primary text cell in a single row.
		if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_single_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_single_line_no_imageEDIT_SINGLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_EDITOR_PICKER_SINGLE_LINE: the same cells and content as EDIT_SINGLE_LINE.
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_editor_picker_single_line"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_single_lineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE: only the primary text cell.
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_editor_picker_single_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_single_line_no_imageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_EDITOR_PICKER_DOUBLE_LINE: an image with row span 2 on the left, primary text in
		// row one and secondary text in row two.
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_editor_picker_double_line"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_double_lineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE: primary and secondary text in two single-cell
		// rows.
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_editor_picker_double_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_double_line_no_imageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_ANCHOR: one row with a centred image and the primary text.
		if ("OUTPUT_ANCHOR".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_anchor"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_anchorOUTPUT_ANCHORVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_BUTTON: the only layout in this class built with RowSpacing.S instead of M. Its
		// second text line uses the ADDITIONAL formatting class rather than SECONDARY.
		if ("OUTPUT_BUTTON".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_button"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_buttonOUTPUT_BUTTONVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_DOUBLE_LINE: an image spanning two rows beside primary and secondary text.
		if ("OUTPUT_DOUBLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_double_line"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_lineOUTPUT_DOUBLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_DOUBLE_LINE_NO_IMAGE: primary over secondary text, both left aligned.
		if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_double_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_line_no_imageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED: the no-image double line, but with both text cells
		// aligned right.
		if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_double_line_right_aligned"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_line_right_alignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_FOOTER: a single row of a centred image and the primary text.
		if ("OUTPUT_FOOTER".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_footer"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_footerOUTPUT_FOOTERVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_LABEL: a single primary text cell and nothing else.
		if ("OUTPUT_LABEL".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_label"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_labelOUTPUT_LABELVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_LIST: an image spanning two rows, with primary text in row one and secondary text
		// in row two.
		if ("OUTPUT_LIST".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_list"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_listOUTPUT_LISTVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_LIST_ADDITEM leads to a builder with the same cells and content as OUTPUT_LIST.
		if ("OUTPUT_LIST_ADDITEM".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_list_additem"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_list_additemOUTPUT_LIST_ADDITEMVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_LIST_MULTI_COLUMN: one row with a centred image and the primary text.
		if ("OUTPUT_LIST_MULTI_COLUMN".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_list_multi_column"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_list_multi_columnOUTPUT_LIST_MULTI_COLUMNVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_MENUITEM: one row with a centred image and the primary text.
		if ("OUTPUT_MENUITEM".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_menuitem"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_menuitemOUTPUT_MENUITEMVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_MULTI_COLUMN_DOUBLE_LINE: an image spanning two rows with primary and secondary
		// text.
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_multi_column_double_line"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_double_lineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_ACTIVITY_OBJECT. The id literal spells the word as activty. A non-null templateId
		// must match that spelling letter for letter; with a null id the key alone decides.
		if ("OUTPUT_ACTIVITY_OBJECT".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_activty_object"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_activty_objectOUTPUT_ACTIVITY_OBJECTVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_ACTIVITY_VALUE. The same spelling rule applies to its id literal, and it leads to
		// the same two-row image layout as the activity object.
		if ("OUTPUT_ACTIVITY_VALUE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_activty_value"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_activty_valueOUTPUT_ACTIVITY_VALUEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE: two single-cell text rows.
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_multi_column_double_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_double_line_no_imageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_MULTI_COLUMN_SINGLE_LINE: a centred image and the primary text in one row.
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_multi_column_single_line"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_single_lineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE: one primary text cell.
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_multi_column_single_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_single_line_no_imageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_NOTIFICATION: a centred image beside the primary text.
		if ("OUTPUT_NOTIFICATION".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_notification"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_notificationOUTPUT_NOTIFICATIONVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_PIXELGRID_ITEM: a centred image beside the primary text.
		if ("OUTPUT_PIXELGRID_ITEM".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_pixelgrid_item"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_pixelgrid_itemOUTPUT_PIXELGRID_ITEMVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_SINGLE_LINE: a centred image beside the primary text.
		if ("OUTPUT_SINGLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_single_line"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_single_lineOUTPUT_SINGLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_SINGLE_LINE_NO_IMAGE: the primary text alone.
		if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_single_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_single_line_no_imageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_SUMMARY: a centred image beside the primary text.
		if ("OUTPUT_SUMMARY".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_summary"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_summaryOUTPUT_SUMMARYVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_TABLEOUTPUTFIELD: a centred image beside the primary text.
		if ("OUTPUT_TABLEOUTPUTFIELD".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_tableoutputfield"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_tableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_TEMPLATE_ACTIONLIST: a centred image beside the primary text.
		if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_template_actionlist"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_template_actionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_SELECTION: an image spanning two rows with primary and secondary text.
		if ("OUTPUT_SELECTION".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_selection"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_selectionOUTPUT_SELECTIONVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_SELECTION_CUSTOMIZABLE leads to a builder with the same cells as
		// OUTPUT_SELECTION.
		if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_selection_customizable"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_selection_customizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_CONVERSATION_HEADER: an image spanning two rows with primary and secondary text.
		if ("OUTPUT_CONVERSATION_HEADER".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_conversation_header"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_conversation_headerOUTPUT_CONVERSATION_HEADERVariant1(context, res, userData, position, modulKey1);
			};
		}
		// OUTPUT_CONVERSATION_HEADER_COLLAPSED builds the same cells as the expanded conversation
		// header.
		if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_conversation_header_collapsed"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_conversation_header_collapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(context, res, userData, position, modulKey1);
			};
		}
		// PLACARD_CARD: an image spanning two rows with primary and secondary text.
		if ("PLACARD_CARD".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_placard_card"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_cardPLACARD_CARDVariant1(context, res, userData, position, modulKey1);
			};
		}
		// PLACARD_FOOTER: the same two-row shape as the placard card.
		if ("PLACARD_FOOTER".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_placard_footer"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_footerPLACARD_FOOTERVariant1(context, res, userData, position, modulKey1);
			};
		}
		// PLACARD_HEADER, dummy variant: three rows, an image spanning all three, and value cells
		// on the right. Because this branch comes first, a null templateId always lands here for
		// this key.
		if ("PLACARD_HEADER".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_placard_header"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_headerPLACARD_HEADERVariant1(context, res, userData, position, modulKey1);
			};
		}
		// PLACARD_HEADER, status variant. It is reached only when templateId equals the
		// asPlacardHeaderWithStatus literal: a null id is taken by the branch above, and any other
		// id fails both tests.
		if ("PLACARD_HEADER".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.asPlacardHeaderWithStatus"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_asPlacardHeaderWithStatusPLACARD_HEADERVariant1(context, res, userData, position, modulKey1);
			};
		}
		// PLACARD_LIST: three rows with an image spanning them, value cells in the first two rows
		// and additional info in the third.
		if ("PLACARD_LIST".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_placard_list"))){
			return (context, res, userData, position, modulKey1) -> {
				return fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_listPLACARD_LISTVariant1(context, res, userData, position, modulKey1);
			};
		}
		// No key and id pair matched. This covers a null modulKey, an unknown key, and an id that
		// belongs to another key, such as OUTPUT_LABEL with the OUTPUT_LIST id. Callers get null
		// and must handle the missing fill function.
		return null;	
	}


    /**
     * Builds EDIT_DOUBLE_LINE. Row one holds a square image with row span 2 and the primary text;
     * row two holds a null placeholder and the secondary text. The returned provider keeps the
     * image cell and both text cells. Each updateTemplate call rewrites all three, so the same
     * rows can show a new value without being rebuilt.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_double_lineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        // The cast runs at build time. A non-null object of another type fails here with
        // ClassCastException, while null passes the cast.
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_31081055 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell of size M with both trailing constructor arguments null. The picture itself
        // arrives only through setImage during an update.
        N4TemplateImageCellView cell_31081055 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell_31081055.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The tap action is wrapped in a Function that is applied at once with null. The result is
        // one N4TemplateAction created at build time and kept by the cell across all later
        // updates. It fires the event named editIdentityImage with the TEXT_ONLY variant and the
        // NORMAL type.
        Function<Void, N4TemplateAction> staticAction = new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void ignore) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT,
                        N4TemplateAction.Variant.TEXT_ONLY,
                        null,
                        null,
                        false,
                        "editIdentityImage",
                        false,
                        N4TemplateAction.Type.NORMAL,
                        null);
                }};
        cell_31081055.setActions(staticAction.apply(null), null);
        // TOP alignment for the image, which spans two rows here; the single-row layouts in this
        // class use CENTER instead.
        cell_31081055.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        view_31081055.setContentView(cell_31081055);
        // Row span 2 makes this cell cover column one of both rows, which is why row two starts
        // with a null cell. Changing the span means adding or removing those placeholders in the
        // same step.
        view_31081055.setRowSpan(2);
        row1.addCell(view_31081055);
        N4TemplateCellView view_2984518 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY formatting for the first text line; the second line below uses SECONDARY.
        N4TemplateTextCellView cell_2984518 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_2984518.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // A line spacing of 2 is set on every text cell this class creates.
        cell_2984518.setLineSpacing(2);
        cell_2984518.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_2984518.setContentView(cell_2984518);
        row1.addCell(view_2984518);
        // Rows appear in the order they are added, so this becomes row one. Row two must be added
        // after it for its placeholder to sit under the image.
        template_provider_root_view.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // empty cell below the image, which spans both rows
        row2.addCell(null);
        N4TemplateCellView view_14363920 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_14363920 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_14363920.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_14363920.setLineSpacing(2);
        cell_14363920.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_14363920.setContentView(cell_14363920);
        row2.addCell(view_14363920);
        template_provider_root_view.addRow(row2);
        // The provider captures the image cell and both text cells, which are effectively final
        // locals. It never adds rows, so repeated updateTemplate calls replace content instead of
        // growing the layout.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                // The item must be a non-null PlatformTemplateValue. Another type throws
                // ClassCastException here, and null throws NullPointerException at the next
                // getter.
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                // The fallback icon id is read first and passed to setImage along with the
                // identity image and this call's data object.
                String fallbackIconName = value.getFallbackIconID();
                cell_31081055.setImage(value.getIdentityImage(), dataObject, fallbackIconName);
                // The cell's value is the data object given to this update, not anything from
                // build time.
                cell_31081055.setValue(dataObject);
                // chooseValue receives null first and NONE for both other candidates. The status
                // level on the next line is chosen the same way, so no value-specific state is
                // offered to this cell.
                cell_2984518.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_2984518.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is created on each update, so text from an earlier item
                // never carries into this one.
                N4TemplatePortionBuilder builder_2984518 = new N4TemplatePortionBuilder(value);
                builder_2984518.appendValue(value.getPrimaryInfo(), null);
                cell_2984518.setContent(builder_2984518.getSpannableText());
                cell_14363920.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_14363920.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_14363920 = new N4TemplatePortionBuilder(value);
                // The secondary line gets getSecondaryInfo through the same steps as the primary
                // line.
                builder_14363920.appendValue(value.getSecondaryInfo(), null);
                cell_14363920.setContent(builder_14363920.getSpannableText());
            }
        };
    }
    /**
     * Builds EDIT_DOUBLE_LINE_NO_IMAGE: two single-cell rows with primary text over secondary
     * text. With no spanning image, row two needs no null placeholder, and its text cell sits in
     * column one like the cell above it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_double_line_no_imageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_9342091 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Text cell of size M with PRIMARY formatting. Only its content changes later; alignment
        // and spacing stay fixed from here on.
        N4TemplateTextCellView cell_9342091 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_9342091.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_9342091.setLineSpacing(2);
        cell_9342091.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_9342091.setContentView(cell_9342091);
        row1.addCell(view_9342091);
        template_provider_root_view.addRow(row1);
        // Row two is created after row one has been added, keeping primary text on top.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_29334050 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_29334050 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_29334050.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_29334050.setLineSpacing(2);
        cell_29334050.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_29334050.setContentView(cell_29334050);
        row2.addCell(view_29334050);
        template_provider_root_view.addRow(row2);
        // The provider keeps the two text cells and, on each call, rebuilds both contents from the
        // item passed in.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                // Casting here also fixes the precondition for updates: the item must be a
                // non-null PlatformTemplateValue.
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                // Only null and NONE are offered to chooseValue for both the temporal value and
                // the status level.
                cell_9342091.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_9342091.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A portion builder bound to the item is created for each update; appendValue adds
                // the primary info with a null second argument.
                N4TemplatePortionBuilder builder_9342091 = new N4TemplatePortionBuilder(value);
                builder_9342091.appendValue(value.getPrimaryInfo(), null);
                cell_9342091.setContent(builder_9342091.getSpannableText());
                cell_29334050.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_29334050.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_29334050 = new N4TemplatePortionBuilder(value);
                // getSecondaryInfo feeds the second row. Swapping it with getPrimaryInfo would
                // swap the two lines on screen.
                builder_29334050.appendValue(value.getSecondaryInfo(), null);
                cell_29334050.setContent(builder_29334050.getSpannableText());
            }
        };
    }
    /**
     * Builds EDIT_MULTI_COLUMN_DOUBLE_LINE with exactly the cells of EDIT_DOUBLE_LINE: an image
     * spanning rows one and two, primary text beside it in row one, secondary text in row two
     * behind a null placeholder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_double_lineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_31081048 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The image cell starts empty; identity image, fallback icon and value are all supplied by
        // updateTemplate.
        N4TemplateImageCellView cell_31081048 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell_31081048.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // Applied once with null, so a single action object firing editIdentityImage is built and
        // set on the cell.
        Function<Void, N4TemplateAction> staticAction = new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void ignore) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT,
                        N4TemplateAction.Variant.TEXT_ONLY,
                        null,
                        null,
                        false,
                        "editIdentityImage",
                        false,
                        N4TemplateAction.Type.NORMAL,
                        null);
                }};
        cell_31081048.setActions(staticAction.apply(null), null);
        // TOP alignment, matching the other image cells that span two rows.
        cell_31081048.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        view_31081048.setContentView(cell_31081048);
        // The span of 2 must match the single null placeholder added to row two below.
        view_31081048.setRowSpan(2);
        row1.addCell(view_31081048);
        N4TemplateCellView view_518733 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_518733 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_518733.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_518733.setLineSpacing(2);
        cell_518733.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_518733.setContentView(cell_518733);
        row1.addCell(view_518733);
        template_provider_root_view.addRow(row1);
        // Row two. Its first slot is left to the spanning image, so the secondary text becomes its
        // second cell.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // empty cell below the image, which spans both rows
        row2.addCell(null);
        N4TemplateCellView view_311910 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_311910 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_311910.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_311910.setLineSpacing(2);
        cell_311910.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_311910.setContentView(cell_311910);
        row2.addCell(view_311910);
        template_provider_root_view.addRow(row2);
        // Each update writes the image and both text cells. Nothing here reads state from earlier
        // updates.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                // A null item or an item of another type fails here or at the next getter call.
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                String fallbackIconName = value.getFallbackIconID();
                // setImage takes the identity image, the update's data object and the fallback
                // icon id read just above.
                cell_31081048.setImage(value.getIdentityImage(), dataObject, fallbackIconName);
                cell_31081048.setValue(dataObject);
                // chooseValue gets null and two NONE candidates for the temporal value; the status
                // level follows the same pattern.
                cell_518733.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_518733.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_518733 = new N4TemplatePortionBuilder(value);
                builder_518733.appendValue(value.getPrimaryInfo(), null);
                cell_518733.setContent(builder_518733.getSpannableText());
                cell_311910.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_311910.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The secondary content is built by its own portion builder, so nothing is shared
                // with the primary cell's builder.
                N4TemplatePortionBuilder builder_311910 = new N4TemplatePortionBuilder(value);
                builder_311910.appendValue(value.getSecondaryInfo(), null);
                cell_311910.setContent(builder_311910.getSpannableText());
            }
        };
    }
    /**
     * Builds EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE: primary text alone in row one and secondary
     * text alone in row two. No placeholders are needed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_double_line_no_imageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_20051818 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY formatting, left aligned, with the baseline alignment used by every text cell
        // here.
        N4TemplateTextCellView cell_20051818 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_20051818.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_20051818.setLineSpacing(2);
        cell_20051818.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_20051818.setContentView(cell_20051818);
        row1.addCell(view_20051818);
        template_provider_root_view.addRow(row1);
        // Row two is added after row one, so the secondary line renders below.
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_1995932 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY formatting marks the second line apart from the first.
        N4TemplateTextCellView cell_1995932 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_1995932.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_1995932.setLineSpacing(2);
        cell_1995932.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_1995932.setContentView(cell_1995932);
        row2.addCell(view_1995932);
        template_provider_root_view.addRow(row2);
        // The provider captures the two text cells and fills both on every update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                // Both chooseValue calls get null first and NONE for the other two candidates.
                cell_20051818.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_20051818.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Built fresh each time, so content never accumulates across updates.
                N4TemplatePortionBuilder builder_20051818 = new N4TemplatePortionBuilder(value);
                builder_20051818.appendValue(value.getPrimaryInfo(), null);
                cell_20051818.setContent(builder_20051818.getSpannableText());
                cell_1995932.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_1995932.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder_1995932 = new N4TemplatePortionBuilder(value);
                // Secondary info goes to the second row's cell only.
                builder_1995932.appendValue(value.getSecondaryInfo(), null);
                cell_1995932.setContent(builder_1995932.getSpannableText());
            }
        };
    }
    /**
     * Builds EDIT_MULTI_COLUMN_SINGLE_LINE: one row with a square image and the primary text. The
     * image has no row span, so no second row or placeholder is created.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_single_lineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_610193 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell of size M whose picture is set only on update.
        N4TemplateImageCellView cell_610193 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cell_610193.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The action, which fires editIdentityImage, is produced once here by applying the
        // Function to null.
        Function<Void, N4TemplateAction> staticAction = new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void ignore) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT,
                        N4TemplateAction.Variant.TEXT_ONLY,
                        null,
                        null,
                        false,
                        "editIdentityImage",
                        false,
                        N4TemplateAction.Type.NORMAL,
                        null);
                }};
        cell_610193.setActions(staticAction.apply(null), null);
        // CENTER alignment: with no row span, the image shares its one row with the text.
        cell_610193.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        view_610193.setContentView(cell_610193);
        // The image is added first and so sits in column one.
        row1.addCell(view_610193);
        N4TemplateCellView view_333910 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell_333910 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_333910.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_333910.setLineSpacing(2);
        cell_333910.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_333910.setContentView(cell_333910);
        row1.addCell(view_333910);
        // The only row of this layout.
        template_provider_root_view.addRow(row1);
        // The provider updates the image cell and the primary text cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                // The fallback icon id is read per update, so a new item brings its own.
                String fallbackIconName = value.getFallbackIconID();
                cell_610193.setImage(value.getIdentityImage(), dataObject, fallbackIconName);
                cell_610193.setValue(dataObject);
                // Only null and NONE are passed to chooseValue for this text cell.
                cell_333910.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_333910.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder per update, filled with the primary info.
                N4TemplatePortionBuilder builder_333910 = new N4TemplatePortionBuilder(value);
                builder_333910.appendValue(value.getPrimaryInfo(), null);
                cell_333910.setContent(builder_333910.getSpannableText());
            }
        };
    }
    /**
     * Builds EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE: a single row with one primary text cell and
     * no image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_single_line_no_imageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI template_provider_root_view, Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
        Context context = template_provider_root_view.getViewContext();
        PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView view_404151 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The only content cell in this layout; the provider below writes to it alone.
        N4TemplateTextCellView cell_404151 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_404151.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_404151.setLineSpacing(2);
        cell_404151.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        view_404151.setContentView(cell_404151);
        row1.addCell(view_404151);
        // The single row is added before the provider is returned, so the layout is complete by
        // the time updates can run.
        template_provider_root_view.addRow(row1);
        // The provider rebuilds the one text cell from the item's primary info on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object valueObject, Object dataObject, N4TemplateBoxType box_type, N4BasicTemplateStyleSetType style_type) {
                // The item must be a PlatformTemplateValue and non-null, or this cast or the
                // getter below fails.
                PlatformTemplateValue value = (PlatformTemplateValue) valueObject;
                // chooseValue receives null and NONE, NONE for the temporal value; the next line
                // does the same for status.
                cell_404151.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell_404151.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder each call keeps old text out of the new content.
                N4TemplatePortionBuilder builder_404151 = new N4TemplatePortionBuilder(value);
                builder_404151.appendValue(value.getPrimaryInfo(), null);
                cell_404151.setContent(builder_404151.getSpannableText());
            }
        };
    }


    /**
     * Builds EDIT_SINGLE_LINE: one row of a square image and the primary text. The two content
     * cells are kept in a local holder object, so the scoped blocks below can assign them and the
     * returned provider can still reach them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_single_lineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        // Local holder class. Its fields can be assigned inside the brace blocks, and the holder
        // reference itself is effectively final, which the anonymous provider needs in order to
        // capture it. Both fields stay null until their block runs, and both blocks run before the
        // provider is returned.
        class GeneratedRefs {
            N4TemplateImageCellView cell1_01;
            N4TemplateTextCellView cell1_02;
        }

        Context context = rowAPI.getViewContext();

        // Cast at build time; an object of another type fails here with ClassCastException.
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        // One holder per build, so each built view keeps references to its own cells.
        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            // Each brace block declares its own cellView, so the same name can be reused for the
            // next cell without a clash.
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // Stored in the holder so that updateTemplate can set the image later.
            refs.cell1_01 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            refs.cell1_01.setAspectRatio(AspectRatio.SQUARE_RATIO);
            // An anonymous Function applied on the spot to null. The action that fires
            // editIdentityImage is therefore created once, during the build.
            refs.cell1_01.setActions(new Function<Void, N4TemplateAction>() {
                @Override
                public N4TemplateAction apply(Void value) {
                    return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                }
            }.apply(null), null);
            // CENTER alignment, since the image does not span rows here.
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cellView.setContentView(refs.cell1_01);
            row_0.addCell(cellView);
        }

        {
            // Second block: the text cell that becomes column two of the same row.
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_02 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_02.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_02.setLineSpacing(2);
            refs.cell1_02.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_02);
            row_0.addCell(cellView);
        }

        // The one row is added after both cells are in it.
        rowAPI.addRow(row_0);

        // The provider reads the cells through refs; by this point both fields have been assigned.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                // Each update casts its own first argument, so the value shown comes from this
                // call, not from the build.
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                {
                    // The inner block limits icon_id to the image update.
                    String icon_id = platformTemplateValue.getFallbackIconID();
                    refs.cell1_01.setImage(platformTemplateValue.getIdentityImage(), value, icon_id);
                }

                // The data object becomes the image cell's value after its image is set.
                refs.cell1_01.setValue(value);

                // chooseValue gets null, NONE and NONE for the temporal value, and the same three
                // for the status level.
                refs.cell1_02.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_02.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder per update, holding only the primary info.
                N4TemplatePortionBuilder cell1_02_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_02_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_02.setContent(cell1_02_portionBuilder.getSpannableText());
            }
        };
    }
    
    /**
     * Builds EDIT_SINGLE_LINE_NO_IMAGE: one row with one primary text cell, reached by the
     * provider through a holder object.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_single_line_no_imageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        // Holder with a single field. It lets the brace block assign the cell while the provider
        // captures only the effectively final holder.
        class GeneratedRefs {
            N4TemplateTextCellView cell1_01;
        }

        Context context = rowAPI.getViewContext();

        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        // Created before the block so the block can write into it.
        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            // AUTO_SIZE wrapper that will hold the text cell.
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // The holder's field is null until this assignment, which runs before the provider
            // exists.
            refs.cell1_01 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_01.setLineSpacing(2);
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_01);
            row_0.addCell(cellView);
        }

        rowAPI.addRow(row_0);

        // The provider refills the single cell on every call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                // The item must be a non-null PlatformTemplateValue.
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                // Only null and NONE are given to chooseValue here.
                refs.cell1_01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A builder created per update and filled with getPrimaryInfo.
                N4TemplatePortionBuilder cell1_01_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_01_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_01.setContent(cell1_01_portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds EDIT_EDITOR_PICKER_SINGLE_LINE. The layout matches EDIT_SINGLE_LINE: a square image
     * and primary text in one row, cells reached through a holder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_single_lineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        // Holder for the image cell and the text cell, assigned in the blocks below before the
        // provider is created.
        class GeneratedRefs {
            N4TemplateImageCellView cell1_01;
            N4TemplateTextCellView cell1_02;
        }

        Context context = rowAPI.getViewContext();

        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        // A new holder per build, so separate views never share cells.
        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // Image cell of size M; its image, fallback icon and value come from each update.
            refs.cell1_01 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            refs.cell1_01.setAspectRatio(AspectRatio.SQUARE_RATIO);
            // Applied once to null, giving one action that fires editIdentityImage.
            refs.cell1_01.setActions(new Function<Void, N4TemplateAction>() {
                @Override
                public N4TemplateAction apply(Void value) {
                    return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                }
            }.apply(null), null);
            // CENTER alignment for an image that occupies one row only.
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

            cellView.setContentView(refs.cell1_01);
            row_0.addCell(cellView);
        }

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_02 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_02.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_02.setLineSpacing(2);
            refs.cell1_02.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_02);
            row_0.addCell(cellView);
        }

        // The single row is complete once both cells are in it.
        rowAPI.addRow(row_0);

        // The provider writes the image cell first, then the text.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                {
                    // The fallback icon id comes from the current item and goes to setImage along
                    // with the identity image and data object.
                    String icon_id = platformTemplateValue.getFallbackIconID();
                    refs.cell1_01.setImage(platformTemplateValue.getIdentityImage(), value, icon_id);
                }

                // The data object of this call becomes the cell's value.
                refs.cell1_01.setValue(value);

                refs.cell1_02.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_02.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder per update, so nothing carries over between items.
                N4TemplatePortionBuilder cell1_02_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_02_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_02.setContent(cell1_02_portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE: one row with the primary text and no image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_single_line_no_imageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        // Holder with one text cell field, assigned in the block below.
        class GeneratedRefs {
            N4TemplateTextCellView cell1_01;
        }

        Context context = rowAPI.getViewContext();

        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // PRIMARY formatting, left aligned, baseline aligned, with line spacing 2.
            refs.cell1_01 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_01.setLineSpacing(2);
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_01);
            row_0.addCell(cellView);
        }

        // The one row is added before the provider is returned.
        rowAPI.addRow(row_0);

        // The provider sets the temporal value, the status level and the content of the single
        // cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                // chooseValue gets null first and NONE for the other two candidates.
                refs.cell1_01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder keeps earlier content out of this update.
                N4TemplatePortionBuilder cell1_01_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_01_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_01.setContent(cell1_01_portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds EDIT_EDITOR_PICKER_DOUBLE_LINE. Row one holds an image spanning two rows and the
     * primary text; row two holds a null placeholder and the secondary text. Three holder fields
     * carry the cells to the provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_double_lineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        // Holder for the image and the two text cells. All three are assigned in the blocks below
        // before the provider is created.
        class GeneratedRefs {
            N4TemplateImageCellView cell1_01;
            N4TemplateTextCellView cell1_02;
            N4TemplateTextCellView cell2_02;
        }

        Context context = rowAPI.getViewContext();

        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // Image cell of size M with an empty start; it is filled only on update.
            refs.cell1_01 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
            refs.cell1_01.setAspectRatio(AspectRatio.SQUARE_RATIO);
            refs.cell1_01.setActions(new Function<Void, N4TemplateAction>() {
                @Override
                public N4TemplateAction apply(Void value) {
                    return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
                }
            }.apply(null), null);
            // TOP alignment, because this image spans two rows.
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

            cellView.setContentView(refs.cell1_01);
            // Row span 2 is why row_1 begins with null. The span and the number of placeholders
            // must change together.
            cellView.setRowSpan(2);
            row_0.addCell(cellView);
        }

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            refs.cell1_02 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_02.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_02.setLineSpacing(2);
            refs.cell1_02.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_02);
            row_0.addCell(cellView);
        }

        // Row one must be added before row two for the spanning image to line up with the
        // placeholder.
        rowAPI.addRow(row_0);

        // Second row. Its first slot belongs to the spanning image.
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // first column is covered by the image cell spanning two rows
        row_1.addCell(null);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // SECONDARY formatting for the second line.
            refs.cell2_02 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            refs.cell2_02.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell2_02.setLineSpacing(2);
            refs.cell2_02.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell2_02);
            row_1.addCell(cellView);
        }

        // Row two is added last.
        rowAPI.addRow(row_1);

        // The provider writes the image, then the primary line, then the secondary line.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                {
                    // The fallback icon id is read from this update's item.
                    String icon_id = platformTemplateValue.getFallbackIconID();
                    refs.cell1_01.setImage(platformTemplateValue.getIdentityImage(), value, icon_id);
                }

                // The value comes from this call's data argument.
                refs.cell1_01.setValue(value);

                refs.cell1_02.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_02.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1_02_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_02_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_02.setContent(cell1_02_portionBuilder.getSpannableText());

                // chooseValue gets null and NONE, NONE for the second line as well.
                refs.cell2_02.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell2_02.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder fills the second line from getSecondaryInfo.
                N4TemplatePortionBuilder cell2_02_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell2_02_portionBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                refs.cell2_02.setContent(cell2_02_portionBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE: primary text in row one and secondary text
     * in row two, each alone in its row, held through a two-field holder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_double_line_no_imageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI rowAPI, Object item, Object value, N4TemplateBoxType displayType, N4BasicTemplateStyleSetType defaultStyleType) {

        // Holder for the two text cells.
        class GeneratedRefs {
            N4TemplateTextCellView cell1_01;
            N4TemplateTextCellView cell2_01;
        }

        Context context = rowAPI.getViewContext();

        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

        GeneratedRefs refs = new GeneratedRefs();

        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // PRIMARY text cell; it sits in column one because there is no image.
            refs.cell1_01 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            refs.cell1_01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell1_01.setLineSpacing(2);
            refs.cell1_01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell1_01);
            row_0.addCell(cellView);
        }

        // Row one is added before row two is created.
        rowAPI.addRow(row_0);

        // No null placeholder is needed here, since nothing spans into this row.
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        {
            N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

            // SECONDARY text cell for the second row.
            refs.cell2_01 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            refs.cell2_01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            refs.cell2_01.setLineSpacing(2);
            refs.cell2_01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

            cellView.setContentView(refs.cell2_01);
            row_1.addCell(cellView);
        }

        // The second row is added last, so it renders below.
        rowAPI.addRow(row_1);

        // The provider updates both text cells from the current item.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object value, com.n4.framework.uidl.generated.N4TemplateBoxType displayType, com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType defaultStyleType) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue) item;

                // The first cell's state comes from chooseValue with null and two NONE candidates.
                refs.cell1_01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell1_01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell1_01_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell1_01_portionBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                refs.cell1_01.setContent(cell1_01_portionBuilder.getSpannableText());

                // The second cell gets the same state treatment and then the secondary info.
                refs.cell2_01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                refs.cell2_01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder cell2_01_portionBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                cell2_01_portionBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                refs.cell2_01.setContent(cell2_01_portionBuilder.getSpannableText());
            }
        };
    }


	/**
	 * Builds OUTPUT_ANCHOR: one row with a centred square image and the primary text. The cells
	 * are final locals captured by the provider.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_anchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI api, Object basicObj, Object output, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = api.getViewContext();
		// Cast at build time; a non-null object of another type fails here.
		final PlatformTemplateValue ouputValue = (PlatformTemplateValue) basicObj;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Image cell of size M, final so the anonymous provider below can reach it.
		final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// cell1
		cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The lambda is cast to Function so that apply can be called on it at once. The call
		// yields a single action that fires editIdentityImage.
		cell1.setActions(((Function<Void, N4TemplateAction>) (avoid) -> {
			return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
		}).apply(null), null);
		// CENTER alignment: the image occupies only this row.
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		view1.setContentView(cell1);
		row1.addCell(view1);

		final N4TemplateCellView view2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// PRIMARY text cell, final for capture by the provider.
		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// cell2
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view2.setContentView(cell2);
		row1.addCell(view2);

		// The only row.
		api.addRow(row1);
		// The provider refills the image and the text cell on each call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object basicObject, Object uniqueValue, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetType) {
				// The item must be a non-null PlatformTemplateValue.
				PlatformTemplateValue basic = (PlatformTemplateValue) basicObject;
				String fallbackIconID = basic.getFallbackIconID();

				// setImage takes the identity image, the call's second argument and the fallback
				// icon id.
				cell1.setImage(basic.getIdentityImage(), uniqueValue, fallbackIconID);
				cell1.setValue(uniqueValue);

				// chooseValue gets null, NONE and NONE for both the temporal value and the status
				// level.
				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder per update, holding the primary info.
				N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(basic);
				pb1.appendValue(basic.getPrimaryInfo(), null);
				cell2.setContent(pb1.getSpannableText());

			}
		};
	}

	/**
	 * Builds OUTPUT_BUTTON: an image spanning two rows, primary text in row one, and in row two a
	 * placeholder plus text with the ADDITIONAL formatting class. Both rows use RowSpacing.S,
	 * unlike every other layout in this class.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_buttonOUTPUT_BUTTONVariant1(N4TemplateRowAPI api, Object basicObj, Object output, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = api.getViewContext();
		final PlatformTemplateValue ouputValue = (PlatformTemplateValue) basicObj;
		// RowSpacing.S here; row two below uses the same value.
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);

		final N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// cell1
		cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell1.setActions(((Function<Void, N4TemplateAction>) (avoid) -> {
			return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
		}).apply(null), null);
		// TOP alignment for the spanning image.
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		view1.setContentView(cell1);
		// Row span 2 pairs with the single null cell at the start of row two.
		view1.setRowSpan(2);
		row1.addCell(view1);

		final N4TemplateCellView view2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// cell2
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view2.setContentView(cell2);
		row1.addCell(view2);

		api.addRow(row1);
		// Row two must also use RowSpacing.S to match row one.
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
		// the image cell of the first row spans into this row
		row2.addCell(null);

		final N4TemplateCellView view3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// ADDITIONAL formatting for the second line, where the other double-line layouts use
		// SECONDARY.
		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		// cell3
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view3.setContentView(cell3);
		row2.addCell(view3);

		// Added after row one, so the placeholder lands under the image.
		api.addRow(row2);
		// The provider updates the image and both text cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object basicObject, Object uniqueValue, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetType) {
				PlatformTemplateValue basic = (PlatformTemplateValue) basicObject;
				String fallbackIconID = basic.getFallbackIconID();

				// The image and its value both come from the second argument of this call.
				cell1.setImage(basic.getIdentityImage(), uniqueValue, fallbackIconID);
				cell1.setValue(uniqueValue);

				// The primary line's state uses null, NONE and NONE.
				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(basic);
				pb1.appendValue(basic.getPrimaryInfo(), null);
				cell2.setContent(pb1.getSpannableText());

				// For this cell the second candidate passed to chooseValue is null instead of
				// NONE, leaving NONE only as the last argument. The status level on the next line
				// follows the same pattern.
				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				// A separate builder fills the second line with getSecondaryInfo.
				N4TemplatePortionBuilder pb2 = new N4TemplatePortionBuilder(basic);
				pb2.appendValue(basic.getSecondaryInfo(), null);
				cell3.setContent(pb2.getSpannableText());

			}
		};
	}

	/**
	 * Builds OUTPUT_DOUBLE_LINE: an image spanning two rows, primary text in row one, and a
	 * placeholder plus secondary text in row two.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_lineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object basicObj, Object output, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = api.getViewContext();
		final PlatformTemplateValue ouputValue = (PlatformTemplateValue) basicObj;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Image cell that starts empty and is filled on each update.
		final N4TemplateImageCellView cell1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		// cell1
		cell1.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell1.setActions(((Function<Void, N4TemplateAction>) (avoid) -> {
			return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
		}).apply(null), null);
		// TOP alignment for the two-row image.
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		view1.setContentView(cell1);
		// The span of 2 requires the one null placeholder in row two.
		view1.setRowSpan(2);
		row1.addCell(view1);

		final N4TemplateCellView view2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// cell2
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view2.setContentView(cell2);
		row1.addCell(view2);

		api.addRow(row1);
		// Second row, created after row one has been added.
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// the image cell of the first row spans into this row
		row2.addCell(null);

		final N4TemplateCellView view3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// SECONDARY formatting for the lower line.
		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// cell3
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view3.setContentView(cell3);
		row2.addCell(view3);

		// Row two is added last.
		api.addRow(row2);
		// The provider captures the three final cells and rewrites them on every call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object basicObject, Object uniqueValue, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetType) {
				PlatformTemplateValue basic = (PlatformTemplateValue) basicObject;
				String fallbackIconID = basic.getFallbackIconID();

				// setImage receives this update's data object and fallback icon id.
				cell1.setImage(basic.getIdentityImage(), uniqueValue, fallbackIconID);
				cell1.setValue(uniqueValue);

				// Both state values are chosen from null and NONE.
				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(basic);
				pb1.appendValue(basic.getPrimaryInfo(), null);
				cell2.setContent(pb1.getSpannableText());

				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A builder created for the secondary line only.
				N4TemplatePortionBuilder pb2 = new N4TemplatePortionBuilder(basic);
				pb2.appendValue(basic.getSecondaryInfo(), null);
				cell3.setContent(pb2.getSpannableText());

			}
		};
	}

	/**
	 * Builds OUTPUT_DOUBLE_LINE_NO_IMAGE: two single-cell rows, primary text over secondary text,
	 * left aligned.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_line_no_imageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object basicObj, Object output, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = api.getViewContext();
		final PlatformTemplateValue ouputValue = (PlatformTemplateValue) basicObj;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// PRIMARY text cell in column one, as there is no image.
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// cell1
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view1.setContentView(cell1);
		row1.addCell(view1);

		// Row one is added before row two.
		api.addRow(row1);
		// No placeholder is needed, since no cell spans into this row.
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// SECONDARY text for the second line.
		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// cell2
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view2.setContentView(cell2);
		row2.addCell(view2);

		api.addRow(row2);
		// The provider updates both cells from the item.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object basicObject, Object uniqueValue, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetType) {
				// The item must be a non-null PlatformTemplateValue.
				PlatformTemplateValue basic = (PlatformTemplateValue) basicObject;

				// chooseValue gets null, NONE and NONE.
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(basic);
				pb1.appendValue(basic.getPrimaryInfo(), null);
				cell1.setContent(pb1.getSpannableText());

				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder for the secondary info.
				N4TemplatePortionBuilder pb2 = new N4TemplatePortionBuilder(basic);
				pb2.appendValue(basic.getSecondaryInfo(), null);
				cell2.setContent(pb2.getSpannableText());

			}
		};
	}

	/**
	 * Builds OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED: the same two text rows as the no-image double line,
	 * but both cells are aligned right.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_line_right_alignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, Object basicObj, Object output, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		final Context context = api.getViewContext();
		final PlatformTemplateValue ouputValue = (PlatformTemplateValue) basicObj;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// PRIMARY text cell; its horizontal alignment is set to RIGHT, the only difference from
		// the left-aligned variant.
		final N4TemplateTextCellView cell1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// cell1
		cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell1.setLineSpacing(2);
		cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view1.setContentView(cell1);
		row1.addCell(view1);

		api.addRow(row1);
		// Second row, again with a single cell and no placeholder.
		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView view2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// SECONDARY text cell, also aligned right.
		final N4TemplateTextCellView cell2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// cell2
		cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell2.setLineSpacing(2);
		cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		view2.setContentView(cell2);
		row2.addCell(view2);

		api.addRow(row2);
		// The provider fills both right-aligned cells.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object basicObject, Object uniqueValue, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSetType) {
				PlatformTemplateValue basic = (PlatformTemplateValue) basicObject;

				// chooseValue with null and two NONE candidates, for both temporal value and
				// status.
				cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder pb1 = new N4TemplatePortionBuilder(basic);
				pb1.appendValue(basic.getPrimaryInfo(), null);
				cell1.setContent(pb1.getSpannableText());

				cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The second line is filled from getSecondaryInfo through its own builder.
				N4TemplatePortionBuilder pb2 = new N4TemplatePortionBuilder(basic);
				pb2.appendValue(basic.getSecondaryInfo(), null);
				cell2.setContent(pb2.getSpannableText());

			}
		};
	}

    /**
     * Builds OUTPUT_FOOTER: one row with a centred square image and the primary text. It returns a
     * provider that refills both.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_footerOUTPUT_FOOTERVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        // Context from the row API; every cell below is created with it.
        final Context viewContext = template.getViewContext();
        // Cast at build time; a non-null object of another type fails here.
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <img><heading>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Image*/ final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // Square aspect ratio for the image cell.
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // An anonymous Function applied once to null, producing the single action that fires
        // editIdentityImage.
        cell101.setActions(new Function<Void, N4TemplateAction>() {
                    @Override
                    public N4TemplateAction apply(Void aVoid) {
                        return new N4TemplateAction(
                            N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                            null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null
                        );
                    }
                }.apply(null), null);
        // CENTER alignment, because this image spans only one row.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellview1.setContentView(cell101);
        row1.addCell(cellview1);
        N4TemplateCellView cellview2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Heading*/ final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview2.setContentView(cell102);
        row1.addCell(cellview2);
        // The only row of the footer layout.
        template.addRow(row1);
        // The provider re-casts its own first argument and refills the image and text cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The item must be a non-null PlatformTemplateValue.
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                final String fallbackIcon = webElement_model.getFallbackIconID();
                // setImage takes the identity image, the call's second argument and the fallback
                // icon.
                cell101.setImage(webElement_model.getIdentityImage(), templateValue, fallbackIcon);
                cell101.setValue(templateValue);
                // Null plus two NONE candidates go to chooseValue; the result is set on the text
                // cell.
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell102.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell102.setStatusLevel(calculatedStatusLevelValue);
                // A new builder per update, holding the primary info.
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(webElement_model);
                builder102.appendValue(webElement_model.getPrimaryInfo(), null);
                cell102.setContent(builder102.getSpannableText());
            }
        };
    }

    /**
     * Builds OUTPUT_LABEL: one row with one primary text cell and no image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_labelOUTPUT_LABELVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        // Cast at build time; objects of other types fail here with ClassCastException.
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <label>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*ValueLabel*/ final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        // Baseline alignment and line spacing 2, like every other text cell in this class.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview1.setContentView(cell101);
        row1.addCell(cellview1);
        // The single row is added before the provider is returned.
        template.addRow(row1);
        // The provider refills the one text cell from the item.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Re-cast on each update, so the text always comes from the argument of this call.
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                // chooseValue gets null, NONE and NONE; the status level below does the same.
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell101.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell101.setStatusLevel(calculatedStatusLevelValue);
                // A fresh builder with getPrimaryInfo as its only value.
                N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(webElement_model);
                builder101.appendValue(webElement_model.getPrimaryInfo(), null);
                cell101.setContent(builder101.getSpannableText());
            }
        };
    }

    /**
     * Builds OUTPUT_LIST. Row one holds an image spanning two rows and the primary text; row two
     * holds a null placeholder and the secondary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_listOUTPUT_LISTVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <img><heading>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Image*/ final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // Square image cell, filled only on update.
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setActions(new Function<Void, N4TemplateAction>() {
                    @Override
                    public N4TemplateAction apply(Void aVoid) {
                        return new N4TemplateAction(
                            N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                            null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null
                        );
                    }
                }.apply(null), null);
        // TOP alignment for the spanning image.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellview1.setContentView(cell101);
        // Row span 2 ties this cell to the null placeholder in row two.
        cellview1.setRowSpan(2);
        row1.addCell(cellview1);
        N4TemplateCellView cellview2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Heading*/ final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview2.setContentView(cell102);
        row1.addCell(cellview2);
        // Row one is added first, so the spanning image starts at the top.
        template.addRow(row1);
        // <spacer><details>; the image above spans into the first cell
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The placeholder keeps column one of row two free for the image above.
        row2.addCell(null);
        N4TemplateCellView cellview4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Details*/ final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview4.setContentView(cell202);
        row2.addCell(cellview4);
        // Row two is added after row one.
        template.addRow(row2);
        // The provider rewrites the image and both text cells on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                final String fallbackIcon = webElement_model.getFallbackIconID();
                // setImage gets the identity image, the data argument and the fallback icon.
                cell101.setImage(webElement_model.getIdentityImage(), templateValue, fallbackIcon);
                cell101.setValue(templateValue);
                // The primary line's state is chosen from null and NONE.
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell102.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell102.setStatusLevel(calculatedStatusLevelValue);
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(webElement_model);
                builder102.appendValue(webElement_model.getPrimaryInfo(), null);
                cell102.setContent(builder102.getSpannableText());
                // The second line's state is chosen from the same candidates.
                final TemporalValue calculatedTemporalValue2 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell202.setTemporalValue(calculatedTemporalValue2);
                final StatusLevel calculatedStatusLevelValue2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell202.setStatusLevel(calculatedStatusLevelValue2);
                // A separate builder holds the secondary info.
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(webElement_model);
                builder202.appendValue(webElement_model.getSecondaryInfo(), null);
                cell202.setContent(builder202.getSpannableText());
            }
        };
    }

    /**
     * Builds OUTPUT_LIST_ADDITEM with the same cells, spans and content as OUTPUT_LIST.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_list_additemOUTPUT_LIST_ADDITEMVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <img><heading>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Image*/ final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // Square image cell that starts empty.
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setActions(new Function<Void, N4TemplateAction>() {
                    @Override
                    public N4TemplateAction apply(Void aVoid) {
                        return new N4TemplateAction(
                            N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                            null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null
                        );
                    }
                }.apply(null), null);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellview1.setContentView(cell101);
        // Row span 2, matching the null cell added to row two.
        cellview1.setRowSpan(2);
        row1.addCell(cellview1);
        N4TemplateCellView cellview2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Heading*/ final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview2.setContentView(cell102);
        row1.addCell(cellview2);
        template.addRow(row1);
        // <spacer><details>; the image above spans into the first cell
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The placeholder under the spanning image.
        row2.addCell(null);
        N4TemplateCellView cellview4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Details*/ final N4TemplateTextCellView cell202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell202.setLineSpacing(2);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview4.setContentView(cell202);
        row2.addCell(cellview4);
        // The second row is added last.
        template.addRow(row2);
        // The provider writes the image, the primary text and the secondary text.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                final String fallbackIcon = webElement_model.getFallbackIconID();
                // The image comes from this call's item and data argument.
                cell101.setImage(webElement_model.getIdentityImage(), templateValue, fallbackIcon);
                cell101.setValue(templateValue);
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell102.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell102.setStatusLevel(calculatedStatusLevelValue);
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(webElement_model);
                builder102.appendValue(webElement_model.getPrimaryInfo(), null);
                cell102.setContent(builder102.getSpannableText());
                // chooseValue for the second line receives null, NONE and NONE.
                final TemporalValue calculatedTemporalValue2 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell202.setTemporalValue(calculatedTemporalValue2);
                final StatusLevel calculatedStatusLevelValue2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell202.setStatusLevel(calculatedStatusLevelValue2);
                // A new builder per update, holding the secondary info.
                N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(webElement_model);
                builder202.appendValue(webElement_model.getSecondaryInfo(), null);
                cell202.setContent(builder202.getSpannableText());
            }
        };
    }

    /**
     * Builds OUTPUT_LIST_MULTI_COLUMN: one row with a centred square image and the primary text.
     * It has no second row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_list_multi_columnOUTPUT_LIST_MULTI_COLUMNVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <img><label>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Image*/ final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // Square image cell of size M.
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setActions(new Function<Void, N4TemplateAction>() {
                    @Override
                    public N4TemplateAction apply(Void aVoid) {
                        return new N4TemplateAction(
                            N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                            null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null
                        );
                    }
                }.apply(null), null);
        // CENTER alignment, as this image covers a single row.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellview1.setContentView(cell101);
        row1.addCell(cellview1);
        N4TemplateCellView cellview2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*ValueLabel*/ final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview2.setContentView(cell102);
        row1.addCell(cellview2);
        // The only row.
        template.addRow(row1);
        // The provider refills the image cell and the single text cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                final String fallbackIcon = webElement_model.getFallbackIconID();
                // The image is set from the item and the call's data argument.
                cell101.setImage(webElement_model.getIdentityImage(), templateValue, fallbackIcon);
                cell101.setValue(templateValue);
                // chooseValue receives null and NONE, NONE.
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell102.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell102.setStatusLevel(calculatedStatusLevelValue);
                // A fresh builder holding the primary info.
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(webElement_model);
                builder102.appendValue(webElement_model.getPrimaryInfo(), null);
                cell102.setContent(builder102.getSpannableText());
            }
        };
    }

    /**
     * Builds OUTPUT_MENUITEM: one row with a centred image and the primary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_menuitemOUTPUT_MENUITEMVariant1(
        N4TemplateRowAPI template,
        Object modelObject1,
        Object templateValue,
        N4TemplateBoxType templateBox,
        N4BasicTemplateStyleSetType referenceValue
    ) {
        final Context viewContext = template.getViewContext();
        final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
        // <img><label>
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellview1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*Image*/ final N4TemplateImageCellView cell101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        // Square image cell, filled on each update.
        cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell101.setActions(new Function<Void, N4TemplateAction>() {
                    @Override
                    public N4TemplateAction apply(Void aVoid) {
                        return new N4TemplateAction(
                            N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                            null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null
                        );
                    }
                }.apply(null), null);
        // CENTER alignment for the single-row image.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellview1.setContentView(cell101);
        row1.addCell(cellview1);
        N4TemplateCellView cellview2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        /*ValueLabel*/ final N4TemplateTextCellView cell102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102.setLineSpacing(2);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellview2.setContentView(cell102);
        row1.addCell(cellview2);
        // The menu item layout has just this row.
        template.addRow(row1);
        // The provider updates the image and text cells per call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object modelObject1, Object templateValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final PlatformTemplateValue webElement_model = (PlatformTemplateValue) modelObject1;
                final String fallbackIcon = webElement_model.getFallbackIconID();
                // setImage takes the fallback icon id read on the line above.
                cell101.setImage(webElement_model.getIdentityImage(), templateValue, fallbackIcon);
                cell101.setValue(templateValue);
                // The temporal value is chosen from null, NONE and NONE.
                final TemporalValue calculatedTemporalValue = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                cell102.setTemporalValue(calculatedTemporalValue);
                final StatusLevel calculatedStatusLevelValue = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                cell102.setStatusLevel(calculatedStatusLevelValue);
                // A new builder per update, holding the primary info.
                N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(webElement_model);
                builder102.appendValue(webElement_model.getPrimaryInfo(), null);
                cell102.setContent(builder102.getSpannableText());
            }
        };
    }


    /*
     * Template for multi column double line
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_double_lineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI args, Object tcv, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // An image spanning two rows sits beside primary text in row one, and a placeholder sits
        // beside secondary text in row two. The returned provider refills all three content cells.
        final Context context = args.getViewContext();
        // Cast at build time; a non-null object of another type fails here.
        final PlatformTemplateValue value = (PlatformTemplateValue) tcv;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The action is built once by applying this Function to null, and it fires
        // editIdentityImage.
        imageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // TOP alignment for the spanning image.
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // Row span 2 means secondRow must begin with exactly one null cell.
        imageCellView.setRowSpan(2);
        firstRow.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        firstRow.addCell(primaryCellView);
        args.addRow(firstRow);
        // Created after firstRow has been added, so it renders below.
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder under the image cell, which spans both rows
        secondRow.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text cell for the lower line.
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondRow.addCell(secondaryCellView);
        args.addRow(secondRow);
        // The provider captures the final cells and rewrites them on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object item, final Object itemData, final N4TemplateBoxType itemBoxType, final N4BasicTemplateStyleSetType styleSet) {
                // The item must be a non-null PlatformTemplateValue.
                final PlatformTemplateValue templateValue = (PlatformTemplateValue) item;
                final String fallbackIcon = templateValue.getFallbackIconID();
                // setImage receives the item's identity image, the data argument and the fallback
                // icon.
                imageCell.setImage(templateValue.getIdentityImage(), itemData, fallbackIcon);
                imageCell.setValue(itemData);
                // chooseValue gets null, NONE and NONE for both state values.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(templateValue);
                primaryBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder for the secondary info.
                final N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
            }
        };
    }

    /*
     * Template for activity object
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_activty_objectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI args, Object tcv, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // Builds OUTPUT_ACTIVITY_OBJECT: an image spanning two rows, primary text in row one, and
        // a placeholder plus secondary text in row two.
        final Context context = args.getViewContext();
        final PlatformTemplateValue value = (PlatformTemplateValue) tcv;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell of size M with empty content until the first update.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // TOP alignment for the two-row image.
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // The span must agree with the one null cell in secondRow.
        imageCellView.setRowSpan(2);
        firstRow.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        firstRow.addCell(primaryCellView);
        args.addRow(firstRow);
        // Second row, created after the first has been added.
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder under the image cell, which spans both rows
        secondRow.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondRow.addCell(secondaryCellView);
        args.addRow(secondRow);
        // The provider refills the image and both text cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object item, final Object itemData, final N4TemplateBoxType itemBoxType, final N4BasicTemplateStyleSetType styleSet) {
                // The item must be a non-null PlatformTemplateValue.
                final PlatformTemplateValue templateValue = (PlatformTemplateValue) item;
                final String fallbackIcon = templateValue.getFallbackIconID();
                // The image comes from the item and the call's data argument.
                imageCell.setImage(templateValue.getIdentityImage(), itemData, fallbackIcon);
                imageCell.setValue(itemData);
                // Null plus two NONE candidates for the primary cell's state.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(templateValue);
                primaryBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder for the secondary line.
                final N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
            }
        };
    }

    /*
     * Template for activty value
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_activty_valueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI args, Object tcv, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // Builds OUTPUT_ACTIVITY_VALUE with the same layout and content as the activity object:
        // image over two rows, primary text, then secondary text.
        final Context context = args.getViewContext();
        final PlatformTemplateValue value = (PlatformTemplateValue) tcv;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell filled on each update.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // TOP alignment, because the image spans two rows.
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(imageCell);
        // Row span 2, matched by the null placeholder below.
        imageCellView.setRowSpan(2);
        firstRow.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        firstRow.addCell(primaryCellView);
        args.addRow(firstRow);
        // Second row for the placeholder and the secondary text.
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // placeholder under the image cell, which spans both rows
        secondRow.addCell(null);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondRow.addCell(secondaryCellView);
        args.addRow(secondRow);
        // The provider captures the three final cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object item, final Object itemData, final N4TemplateBoxType itemBoxType, final N4BasicTemplateStyleSetType styleSet) {
                // Re-cast on every update, so the content follows the argument passed in.
                final PlatformTemplateValue templateValue = (PlatformTemplateValue) item;
                final String fallbackIcon = templateValue.getFallbackIconID();
                // setImage with the identity image, data argument and fallback icon.
                imageCell.setImage(templateValue.getIdentityImage(), itemData, fallbackIcon);
                imageCell.setValue(itemData);
                // chooseValue gets null, NONE and NONE.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(templateValue);
                primaryBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder for the secondary info.
                final N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
            }
        };
    }

    /*
     * Template for multi column double line no image
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_double_line_no_imageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI args, Object tcv, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // Builds OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE: primary text alone in the first row and
        // secondary text alone in the second.
        final Context context = args.getViewContext();
        final PlatformTemplateValue value = (PlatformTemplateValue) tcv;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text cell in column one, since there is no image.
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        firstRow.addCell(primaryCellView);
        // The first row is added before the second is created.
        args.addRow(firstRow);
        // No placeholder in this row, since nothing spans into it.
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView secondaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryCellView.setContentView(secondaryCell);
        secondRow.addCell(secondaryCellView);
        args.addRow(secondRow);
        // The provider updates both text cells per call.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object item, final Object itemData, final N4TemplateBoxType itemBoxType, final N4BasicTemplateStyleSetType styleSet) {
                // The item must be a non-null PlatformTemplateValue.
                final PlatformTemplateValue templateValue = (PlatformTemplateValue) item;
                // The state of both cells is chosen from null and NONE candidates.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(templateValue);
                primaryBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
                secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder for the secondary info.
                final N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(templateValue);
                secondaryBuilder.appendValue(templateValue.getSecondaryInfo(), null);
                secondaryCell.setContent(secondaryBuilder.getSpannableText());
            }
        };
    }

    /*
     * Template for multi column single line with image
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_single_lineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI args, Object tcv, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // A centred square image and the primary text share a single row. The provider refills
        // both.
        final Context context = args.getViewContext();
        final PlatformTemplateValue value = (PlatformTemplateValue) tcv;
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView imageCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell of size M, filled only on update.
        final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // CENTER alignment for an image without row span.
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(imageCell);
        firstRow.addCell(imageCellView);
        final N4TemplateCellView primaryCellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryCellView.setContentView(primaryCell);
        firstRow.addCell(primaryCellView);
        // The only row.
        args.addRow(firstRow);
        // The provider writes the image and the text cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(final Object item, final Object itemData, final N4TemplateBoxType itemBoxType, final N4BasicTemplateStyleSetType styleSet) {
                // The item must be a non-null PlatformTemplateValue.
                final PlatformTemplateValue templateValue = (PlatformTemplateValue) item;
                final String fallbackIcon = templateValue.getFallbackIconID();
                // setImage takes this call's data argument and fallback icon id.
                imageCell.setImage(templateValue.getIdentityImage(), itemData, fallbackIcon);
                imageCell.setValue(itemData);
                // chooseValue gets null, NONE and NONE.
                primaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder primaryBuilder = new N4TemplatePortionBuilder(templateValue);
                primaryBuilder.appendValue(templateValue.getPrimaryInfo(), null);
                primaryCell.setContent(primaryBuilder.getSpannableText());
            }
        };
    }

   /**
    * Builds OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE: one row with one primary text cell.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_single_line_no_imageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      // Cast at build time; a non-null object of another type fails here.
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_6lhitJimEeq3gvAjWB_VFg = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_8D6sEJimEeq3gvAjWB_VFg = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // The only content cell, final so the provider can capture it.
      final N4TemplateTextCellView cell_etWz4MQcEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_etWz4MQcEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_etWz4MQcEeqziJn17FNiiA.setLineSpacing(2);
      cell_etWz4MQcEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_8D6sEJimEeq3gvAjWB_VFg.setContentView(cell_etWz4MQcEeqziJn17FNiiA);
      row_6lhitJimEeq3gvAjWB_VFg.addCell(cell_8D6sEJimEeq3gvAjWB_VFg);
      // The single row is added before the provider is returned.
      templateRowAPI.addRow(row_6lhitJimEeq3gvAjWB_VFg);
      // The provider rebuilds the one cell's content on each call.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            // Re-cast from this call's first argument.
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            // chooseValue receives null and two NONE candidates.
            cell_etWz4MQcEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_etWz4MQcEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A fresh builder holding the primary info.
            N4TemplatePortionBuilder multParamsrc_mLrpAJclEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_mLrpAJclEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_etWz4MQcEeqziJn17FNiiA.setContent(multParamsrc_mLrpAJclEeqziJn17FNiiA.getSpannableText());
         }
      };
   }

   /**
    * Builds OUTPUT_NOTIFICATION: one row with a centred square image and the primary text.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_notificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_LH1wEJcsEeqziJn17FNiiA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_ODf0YJcsEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Final image cell of size M, captured by the provider.
      final N4TemplateImageCellView cell_pviCsJcuEeqziJn17FNiiA = new N4TemplateImageCellView(context,  N4TemplateCellGraphicAPI.CellSize.M, null, null);
      cell_pviCsJcuEeqziJn17FNiiA.setAspectRatio(AspectRatio.SQUARE_RATIO);
      // This Function is applied once to null, giving the single editIdentityImage action.
      cell_pviCsJcuEeqziJn17FNiiA.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      // CENTER alignment for the single-row image.
      cell_pviCsJcuEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell_ODf0YJcsEeqziJn17FNiiA.setContentView(cell_pviCsJcuEeqziJn17FNiiA);
      row_LH1wEJcsEeqziJn17FNiiA.addCell(cell_ODf0YJcsEeqziJn17FNiiA);
      N4TemplateCellView cell_ANsooJcuEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_yOC6wJcwEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_yOC6wJcwEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_yOC6wJcwEeqziJn17FNiiA.setLineSpacing(2);
      cell_yOC6wJcwEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_ANsooJcuEeqziJn17FNiiA.setContentView(cell_yOC6wJcwEeqziJn17FNiiA);
      row_LH1wEJcsEeqziJn17FNiiA.addCell(cell_ANsooJcuEeqziJn17FNiiA);
      // The only row of the notification layout.
      templateRowAPI.addRow(row_LH1wEJcsEeqziJn17FNiiA);
      // The provider updates the image and text cells.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            // The item must be a non-null PlatformTemplateValue.
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            String valueID_nItfcJctEeqziJn17FNiiA = platformTemplateValue.getFallbackIconID();
            // setImage takes the identity image, the data argument and the fallback icon id read
            // above.
            cell_pviCsJcuEeqziJn17FNiiA.setImage(platformTemplateValue.getIdentityImage(), additionalData, valueID_nItfcJctEeqziJn17FNiiA);
            cell_pviCsJcuEeqziJn17FNiiA.setValue(additionalData);
            // chooseValue gets null, NONE and NONE.
            cell_yOC6wJcwEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_yOC6wJcwEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A new builder per update, so the text reflects only the current item.
            N4TemplatePortionBuilder multParamsrc_TeMdUJcwEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_TeMdUJcwEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_yOC6wJcwEeqziJn17FNiiA.setContent(multParamsrc_TeMdUJcwEeqziJn17FNiiA.getSpannableText());
         }
      };
   }

   /**
    * Builds OUTPUT_PIXELGRID_ITEM: one row with a centred square image and the primary text.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_pixelgrid_itemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_9yI8UNDZEeq4Qaap9BwrIg = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_sD8msNDZEeq4Qaap9BwrIg = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Final image cell, filled on update.
      final N4TemplateImageCellView cell_sunk0NDZEeq4Qaap9BwrIg = new N4TemplateImageCellView(context,  N4TemplateCellGraphicAPI.CellSize.M, null, null);
      cell_sunk0NDZEeq4Qaap9BwrIg.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_sunk0NDZEeq4Qaap9BwrIg.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      // CENTER alignment, with no row span.
      cell_sunk0NDZEeq4Qaap9BwrIg.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell_sD8msNDZEeq4Qaap9BwrIg.setContentView(cell_sunk0NDZEeq4Qaap9BwrIg);
      row_9yI8UNDZEeq4Qaap9BwrIg.addCell(cell_sD8msNDZEeq4Qaap9BwrIg);
      N4TemplateCellView cell_GfxokNDaEeq4Qaap9BwrIg = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_2aQr8NDZEeq4Qaap9BwrIg = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_2aQr8NDZEeq4Qaap9BwrIg.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_2aQr8NDZEeq4Qaap9BwrIg.setLineSpacing(2);
      cell_2aQr8NDZEeq4Qaap9BwrIg.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_GfxokNDaEeq4Qaap9BwrIg.setContentView(cell_2aQr8NDZEeq4Qaap9BwrIg);
      row_9yI8UNDZEeq4Qaap9BwrIg.addCell(cell_GfxokNDaEeq4Qaap9BwrIg);
      // The single row is added before returning.
      templateRowAPI.addRow(row_9yI8UNDZEeq4Qaap9BwrIg);
      // The provider refills both cells from the item.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            // The item must be a non-null PlatformTemplateValue.
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            String valueID_92XX0tDaEeq4Qaap9BwrIg = platformTemplateValue.getFallbackIconID();
            // The image comes from the item and this call's data argument.
            cell_sunk0NDZEeq4Qaap9BwrIg.setImage(platformTemplateValue.getIdentityImage(), additionalData, valueID_92XX0tDaEeq4Qaap9BwrIg);
            cell_sunk0NDZEeq4Qaap9BwrIg.setValue(additionalData);
            // Null plus two NONE candidates for the text cell's state.
            cell_2aQr8NDZEeq4Qaap9BwrIg.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_2aQr8NDZEeq4Qaap9BwrIg.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A fresh builder holding the primary info.
            N4TemplatePortionBuilder multParamsrc_940n0NDaEeq4Qaap9BwrIg = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_940n0NDaEeq4Qaap9BwrIg.appendValue(platformTemplateValue.getPrimaryInfo() ,null);
            cell_2aQr8NDZEeq4Qaap9BwrIg.setContent(multParamsrc_940n0NDaEeq4Qaap9BwrIg.getSpannableText());
         }
      };
   }

   /**
    * Builds OUTPUT_SINGLE_LINE: one row with a centred square image and the primary text.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_single_lineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_RUrlYJclEeqziJn17FNiiA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_3g3wYJclEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Final image cell of size M.
      final N4TemplateImageCellView cell_9YYjAJcuEeqziJn17FNiiA = new N4TemplateImageCellView(context,  N4TemplateCellGraphicAPI.CellSize.M, null, null);
      cell_9YYjAJcuEeqziJn17FNiiA.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_9YYjAJcuEeqziJn17FNiiA.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      // CENTER alignment for the image.
      cell_9YYjAJcuEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell_3g3wYJclEeqziJn17FNiiA.setContentView(cell_9YYjAJcuEeqziJn17FNiiA);
      row_RUrlYJclEeqziJn17FNiiA.addCell(cell_3g3wYJclEeqziJn17FNiiA);
      N4TemplateCellView cell_DXAfQJclEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_U3hTwJclEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_U3hTwJclEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_U3hTwJclEeqziJn17FNiiA.setLineSpacing(2);
      cell_U3hTwJclEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_DXAfQJclEeqziJn17FNiiA.setContentView(cell_U3hTwJclEeqziJn17FNiiA);
      row_RUrlYJclEeqziJn17FNiiA.addCell(cell_DXAfQJclEeqziJn17FNiiA);
      // The single row.
      templateRowAPI.addRow(row_RUrlYJclEeqziJn17FNiiA);
      // The provider writes the image and the primary text.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            // Re-cast on every update.
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            String valueID_C1PKgJctEeqziJn17FNiiA = platformTemplateValue.getFallbackIconID();
            // setImage with the identity image, data argument and fallback icon.
            cell_9YYjAJcuEeqziJn17FNiiA.setImage(platformTemplateValue.getIdentityImage(), additionalData, valueID_C1PKgJctEeqziJn17FNiiA);
            cell_9YYjAJcuEeqziJn17FNiiA.setValue(additionalData);
            // chooseValue with null, NONE and NONE.
            cell_U3hTwJclEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_U3hTwJclEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A new builder per call, holding the primary info.
            N4TemplatePortionBuilder multParamsrc_xTTDYJclEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_xTTDYJclEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_U3hTwJclEeqziJn17FNiiA.setContent(multParamsrc_xTTDYJclEeqziJn17FNiiA.getSpannableText());
         }
      };
   }

   /**
    * Builds OUTPUT_SINGLE_LINE_NO_IMAGE: one row with only the primary text cell.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_single_line_no_imageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_EYqw8JclEeqziJn17FNiiA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_EDcFUNcbEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Final text cell captured by the provider.
      final N4TemplateTextCellView cell_DjfUUNcbEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_DjfUUNcbEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_DjfUUNcbEeqziJn17FNiiA.setLineSpacing(2);
      cell_DjfUUNcbEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_EDcFUNcbEeqziJn17FNiiA.setContentView(cell_DjfUUNcbEeqziJn17FNiiA);
      row_EYqw8JclEeqziJn17FNiiA.addCell(cell_EDcFUNcbEeqziJn17FNiiA);
      // The only row.
      templateRowAPI.addRow(row_EYqw8JclEeqziJn17FNiiA);
      // The provider rewrites the one text cell per call.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            // The item must be a non-null PlatformTemplateValue.
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            // chooseValue receives null and two NONE candidates.
            cell_DjfUUNcbEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_DjfUUNcbEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A fresh builder holding getPrimaryInfo.
            N4TemplatePortionBuilder multParamsrc_HVMzwNcbEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_HVMzwNcbEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_DjfUUNcbEeqziJn17FNiiA.setContent(multParamsrc_HVMzwNcbEeqziJn17FNiiA.getSpannableText());
         }
      };
   }

   /**
    * Builds OUTPUT_SUMMARY: one row with a centred square image and the primary text.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_summaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_o1xaIJClEeqziJn17FNiiA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_5oQucJClEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Final image cell, empty until the first update.
      final N4TemplateImageCellView cell_qS3p9JCqEeqziJn17FNiiA = new N4TemplateImageCellView(context,  N4TemplateCellGraphicAPI.CellSize.M, null, null);
      cell_qS3p9JCqEeqziJn17FNiiA.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_qS3p9JCqEeqziJn17FNiiA.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      // CENTER alignment for the single-row image.
      cell_qS3p9JCqEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell_5oQucJClEeqziJn17FNiiA.setContentView(cell_qS3p9JCqEeqziJn17FNiiA);
      row_o1xaIJClEeqziJn17FNiiA.addCell(cell_5oQucJClEeqziJn17FNiiA);
      N4TemplateCellView cell_YhlM8JClEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_zBvF0JCqEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_zBvF0JCqEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_zBvF0JCqEeqziJn17FNiiA.setLineSpacing(2);
      cell_zBvF0JCqEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_YhlM8JClEeqziJn17FNiiA.setContentView(cell_zBvF0JCqEeqziJn17FNiiA);
      row_o1xaIJClEeqziJn17FNiiA.addCell(cell_YhlM8JClEeqziJn17FNiiA);
      // The single row.
      templateRowAPI.addRow(row_o1xaIJClEeqziJn17FNiiA);
      // The provider updates the image and the text cell.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            // The item must be a non-null PlatformTemplateValue.
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            String valueID_oKyzcJCqEeqziJn17FNiiA = platformTemplateValue.getFallbackIconID();
            // setImage takes this call's data argument.
            cell_qS3p9JCqEeqziJn17FNiiA.setImage(platformTemplateValue.getIdentityImage(), additionalData, valueID_oKyzcJCqEeqziJn17FNiiA);
            cell_qS3p9JCqEeqziJn17FNiiA.setValue(additionalData);
            // chooseValue gets null, NONE and NONE.
            cell_zBvF0JCqEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_zBvF0JCqEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A new builder per update.
            N4TemplatePortionBuilder multParamsrc_qwl8kJCqEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_qwl8kJCqEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_zBvF0JCqEeqziJn17FNiiA.setContent(multParamsrc_qwl8kJCqEeqziJn17FNiiA.getSpannableText());
         }
      };
   }

   /**
    * Builds OUTPUT_TABLEOUTPUTFIELD: one row with a centred square image and the primary text.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_tableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI templateRowAPI, Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateBasicStyleSetType)
   {
      Context context = templateRowAPI.getViewContext();
      PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
      N4TemplateRow row_glx6AJCxEeqziJn17FNiiA = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cell_wejEMJCxEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      // Final image cell of size M.
      final N4TemplateImageCellView cell_kS0LwJCxEeqziJn17FNiiA = new N4TemplateImageCellView(context,  N4TemplateCellGraphicAPI.CellSize.M, null, null);
      cell_kS0LwJCxEeqziJn17FNiiA.setAspectRatio(AspectRatio.SQUARE_RATIO);
      cell_kS0LwJCxEeqziJn17FNiiA.setActions(new Function<Void, N4TemplateAction>()
      {
         @Override
         public N4TemplateAction apply(Void aVoid)
         {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
         }
      }.apply(null), null);
      // CENTER alignment for the image.
      cell_kS0LwJCxEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cell_wejEMJCxEeqziJn17FNiiA.setContentView(cell_kS0LwJCxEeqziJn17FNiiA);
      row_glx6AJCxEeqziJn17FNiiA.addCell(cell_wejEMJCxEeqziJn17FNiiA);
      N4TemplateCellView cell_QqrD4JCxEeqziJn17FNiiA = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      final N4TemplateTextCellView cell_S8x1IJCxEeqziJn17FNiiA = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell_S8x1IJCxEeqziJn17FNiiA.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell_S8x1IJCxEeqziJn17FNiiA.setLineSpacing(2);
      cell_S8x1IJCxEeqziJn17FNiiA.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cell_QqrD4JCxEeqziJn17FNiiA.setContentView(cell_S8x1IJCxEeqziJn17FNiiA);
      row_glx6AJCxEeqziJn17FNiiA.addCell(cell_QqrD4JCxEeqziJn17FNiiA);
      // The only row.
      templateRowAPI.addRow(row_glx6AJCxEeqziJn17FNiiA);
      // The provider rewrites the image and the primary text.
      return new N4TemplateProvider.TemplateUpdateProvider()
      {

         @Override
         public void updateTemplate(Object objectData, Object additionalData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyleSetType)
         {
            // Re-cast from the first argument of each call.
            PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)objectData;
            String valueID_9ooNAJCxEeqziJn17FNiiA = platformTemplateValue.getFallbackIconID();
            // setImage receives the identity image, data argument and fallback icon.
            cell_kS0LwJCxEeqziJn17FNiiA.setImage(platformTemplateValue.getIdentityImage(), additionalData, valueID_9ooNAJCxEeqziJn17FNiiA);
            cell_kS0LwJCxEeqziJn17FNiiA.setValue(additionalData);
            // chooseValue with null and two NONE candidates.
            cell_S8x1IJCxEeqziJn17FNiiA.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            cell_S8x1IJCxEeqziJn17FNiiA.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // A fresh builder holding the primary info.
            N4TemplatePortionBuilder multParamsrc_2i77EJCxEeqziJn17FNiiA = new N4TemplatePortionBuilder(platformTemplateValue);
            multParamsrc_2i77EJCxEeqziJn17FNiiA.appendValue(platformTemplateValue.getPrimaryInfo(), null);
            cell_S8x1IJCxEeqziJn17FNiiA.setContent(multParamsrc_2i77EJCxEeqziJn17FNiiA.getSpannableText());
         }
      };
   }


    /**
     * Builds OUTPUT_TEMPLATE_ACTIONLIST: one row with a centred square image and the primary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_template_actionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI template,
                                        Object model, Object value, N4TemplateBoxType contextCustomization,
                                        N4BasicTemplateStyleSetType templateStyleSet) {
        Context viewContext = template.getViewContext();
        // Cast at build time; a non-null object of another type fails here.
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
        N4TemplateRow identityRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //image
        N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell of size M with null trailing arguments; its picture is set on update.
        N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext,
                N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // Applied once to null, so the cell gets one editIdentityImage action.
        identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // CENTER alignment, as the image spans a single row.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        imageCellView.setContentView(identityImageCell);
        identityRow.addCell(imageCellView);

        //text
        N4TemplateCellView textCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text cell beside the image.
        N4TemplateTextCellView identityValueCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        identityValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        identityValueCell.setLineSpacing(2);
        identityValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        textCellView.setContentView(identityValueCell);
        identityRow.addCell(textCellView);

        // The only row of this layout.
        template.addRow(identityRow);

        // The provider captures the effectively final image and text cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // The item must be a non-null PlatformTemplateValue.
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
                String fallbackIconID = platformTemplateValue.getFallbackIconID();
                // The image comes from this update's item and data argument.
                identityImageCell.setImage(platformTemplateValue.getIdentityImage(), value, fallbackIconID);
                identityImageCell.setValue(value);

                // chooseValue receives null, NONE and NONE.
                identityValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                identityValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder per update, holding the primary info.
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                primaryInfoBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                identityValueCell.setContent(primaryInfoBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds OUTPUT_SELECTION. Row one holds an image spanning two rows and the primary text; row
     * two holds a placeholder and the secondary text. One local row variable is reused for both
     * rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_selectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI template,
            Object model, Object value, N4TemplateBoxType contextCustomization, N4BasicTemplateStyleSetType templateStyleSet) {
        Context viewContext = template.getViewContext();
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
        N4TemplateRow selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //image
        N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell of size M, filled on each update.
        N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext,
                N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // TOP alignment for the two-row image.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(identityImageCell);
        // Row span 2, paired with the single null cell in row two.
        imageCellView.setRowSpan(2);
        selectionRow.addCell(imageCellView);

        //primary value
        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        selectionRow.addCell(primaryInfoCellView);

        // The first row is added to the template before the variable is reused, so reassigning it
        // does not affect this row.
        template.addRow(selectionRow);

        //secondary row
        selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder under the spanning image, added to the new second row.
        selectionRow.addCell(null);

        //secondary value
        N4TemplateCellView secondaryInfoCV = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text cell for the lower line.
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCV.setContentView(secondaryInfoCell);
        selectionRow.addCell(secondaryInfoCV);

        // The variable now refers to the second row, which is added here.
        template.addRow(selectionRow);

        // The provider captures the cells, not the reused row variable.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // The item must be a non-null PlatformTemplateValue.
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
                String fallbackIconID = platformTemplateValue.getFallbackIconID();
                // setImage with the identity image, the data argument and the fallback icon.
                identityImageCell.setImage(platformTemplateValue.getIdentityImage(), value, fallbackIconID);
                identityImageCell.setValue(value);

                // chooseValue gets null, NONE and NONE for the primary line.
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                primaryInfoBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());

                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder for the secondary info.
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                secondaryInfoBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds OUTPUT_SELECTION_CUSTOMIZABLE with the same cells and row reuse as OUTPUT_SELECTION.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_selection_customizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI template,
            Object model, Object value, N4TemplateBoxType contextCustomization, N4BasicTemplateStyleSetType templateStyleSet) {
        Context viewContext = template.getViewContext();
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
        N4TemplateRow selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //image
        N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell whose content comes only from updates.
        N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext,
                N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // TOP alignment for the spanning image.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(identityImageCell);
        // The span of 2 matches the null cell in the second row.
        imageCellView.setRowSpan(2);
        selectionRow.addCell(imageCellView);

        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        selectionRow.addCell(primaryInfoCellView);

        // Row one is added before the variable is reassigned.
        template.addRow(selectionRow);

        // The variable now points at a new, second row.
        selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The placeholder for column one, covered by the image above.
        selectionRow.addCell(null);

        N4TemplateCellView secondaryInfoCV = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text cell.
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCV.setContentView(secondaryInfoCell);
        selectionRow.addCell(secondaryInfoCV);

        template.addRow(selectionRow);

        // The provider refills the image and both text cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
                String fallbackIconID = platformTemplateValue.getFallbackIconID();
                // The image is set from this call's item and data argument.
                identityImageCell.setImage(platformTemplateValue.getIdentityImage(), value, fallbackIconID);
                identityImageCell.setValue(value);

                // chooseValue with null and two NONE candidates.
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                primaryInfoBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());

                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder for the secondary info.
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                secondaryInfoBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
            }
        };
    }


    /**
     * Builds OUTPUT_CONVERSATION_HEADER: an image spanning two rows, primary text in row one, and
     * a placeholder plus secondary text in row two.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_conversation_headerOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI template,
            Object model, Object value, N4TemplateBoxType contextCustomization, N4BasicTemplateStyleSetType templateStyleSet) {
        Context viewContext = template.getViewContext();
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
        N4TemplateRow selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //image
        N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell of size M, empty until updated.
        N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext,
                N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // TOP alignment for the spanning image.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(identityImageCell);
        // Row span 2; the next row supplies the one placeholder.
        imageCellView.setRowSpan(2);
        selectionRow.addCell(imageCellView);

        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        selectionRow.addCell(primaryInfoCellView);

        // The first row is added before the variable is reused.
        template.addRow(selectionRow);

        // The local variable is reassigned to a new row; the row already added is unaffected.
        selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the image's second row.
        selectionRow.addCell(null);

        N4TemplateCellView secondaryInfoCV = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text cell.
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCV.setContentView(secondaryInfoCell);
        selectionRow.addCell(secondaryInfoCV);

        template.addRow(selectionRow);

        // The provider captures the cells and refills them on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
                String fallbackIconID = platformTemplateValue.getFallbackIconID();
                // setImage receives the call's data argument and fallback icon.
                identityImageCell.setImage(platformTemplateValue.getIdentityImage(), value, fallbackIconID);
                identityImageCell.setValue(value);

                // chooseValue gets null, NONE and NONE.
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                primaryInfoBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());

                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A separate builder for the secondary info.
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                secondaryInfoBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds OUTPUT_CONVERSATION_HEADER_COLLAPSED with the same cells and content as the expanded
     * conversation header.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_conversation_header_collapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI template,
            Object model, Object value, N4TemplateBoxType contextCustomization, N4BasicTemplateStyleSetType templateStyleSet) {
        Context viewContext = template.getViewContext();
        PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
        N4TemplateRow selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        //image
        N4TemplateCellView imageCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image cell filled on update.
        N4TemplateImageCellView identityImageCell = new N4TemplateImageCellView(viewContext,
                N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        identityImageCell.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void v) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                        null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // TOP alignment for the two-row image.
        identityImageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellView.setContentView(identityImageCell);
        // The span of 2 is matched by the null cell below.
        imageCellView.setRowSpan(2);
        selectionRow.addCell(imageCellView);

        N4TemplateCellView primaryInfoCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY);
        primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryInfoCell.setLineSpacing(2);
        primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCellView.setContentView(primaryInfoCell);
        selectionRow.addCell(primaryInfoCellView);

        // Row one is added before reuse of the variable.
        template.addRow(selectionRow);

        // A new row object for the second line.
        selectionRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder in column one.
        selectionRow.addCell(null);

        N4TemplateCellView secondaryInfoCV = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text cell.
        N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY);
        secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryInfoCell.setLineSpacing(2);
        secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCV.setContentView(secondaryInfoCell);
        selectionRow.addCell(secondaryInfoCV);

        template.addRow(selectionRow);

        // The provider rewrites the image and both lines per call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                PlatformTemplateValue platformTemplateValue = (PlatformTemplateValue)model;
                String fallbackIconID = platformTemplateValue.getFallbackIconID();
                // The image comes from this update's item and data argument.
                identityImageCell.setImage(platformTemplateValue.getIdentityImage(), value, fallbackIconID);
                identityImageCell.setValue(value);

                // chooseValue with null, NONE and NONE.
                primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                primaryInfoBuilder.appendValue(platformTemplateValue.getPrimaryInfo(), null);
                primaryInfoCell.setContent(primaryInfoBuilder.getSpannableText());

                secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A fresh builder for the secondary info.
                N4TemplatePortionBuilder secondaryInfoBuilder = new N4TemplatePortionBuilder(platformTemplateValue);
                secondaryInfoBuilder.appendValue(platformTemplateValue.getSecondaryInfo(), null);
                secondaryInfoCell.setContent(secondaryInfoBuilder.getSpannableText());
            }
        };
    }


    /* ************************************************
     * #########################################
     *     Static Builder Utility Functions
     * #########################################
     * ************************************************
     */

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_cardPLACARD_CARDVariant1(N4TemplateRowAPI rowTemplate, Object valuesProvider, Object list, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        // Builds PLACARD_CARD: an image spanning two rows, primary text in row one, and a
        // placeholder plus secondary text in row two. The provider refills all three cells.
        Context context = rowTemplate.getViewContext();

        // Cast at build time; a non-null object of another type fails here.
        PlatformTemplateValue platformValue = (PlatformTemplateValue) valuesProvider;

        /* First Row layout */
        final N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        /* Identity Image */
        final N4TemplateCellView identityImageTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Final image cell of size M, captured by the provider.
        final N4TemplateImageCellView identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImage.setAspectRatio( AspectRatio.SQUARE_RATIO);
        // Applied once to null, so a single editIdentityImage action is set on the cell.
        identityImage.setActions( new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction( N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // TOP alignment for the spanning image.
        identityImage.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
        identityImageTemplate.setContentView( identityImage );
        // Row span 2 is what the null cell in row two makes room for.
        identityImageTemplate.setRowSpan(2);
        row1.addCell( identityImageTemplate );

        final N4TemplateCellView primaryTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        primaryTemplate.setContentView( primaryCell );
        row1.addCell( primaryTemplate );

        // Row one is added before row two is created.
        rowTemplate.addRow( row1 );

        /* Second Row Layout */
        final N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        row2.addCell( null ); // place holder for merged identity image

        final N4TemplateCellView secondaryTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text cell for the lower line.
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        secondaryTemplate.setContentView( secondaryCell );
        row2.addCell( secondaryTemplate );

        // Row two is added last.
        rowTemplate.addRow( row2 );

        // The provider captures the final cells and refills them on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o, Object o1, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // The item must be a non-null PlatformTemplateValue.
                PlatformTemplateValue singleValue = (PlatformTemplateValue) o;

                String fallbackIconID = singleValue.getFallbackIconID();
                // setImage receives the identity image, the call's second argument and the
                // fallback icon.
                identityImage.setImage(singleValue.getIdentityImage(), o1, fallbackIconID);
                identityImage.setValue( o1 );

                /* Build values into primary cell */
                primaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                // The status level is chosen from null, NONE and NONE.
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                // A new builder per update, holding the primary info.
                N4TemplatePortionBuilder primaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                primaryValuesBuilder.appendValue( singleValue.getPrimaryInfo(), null );

                primaryCell.setContent( primaryValuesBuilder.getSpannableText() );

                /* Build values into secondary cell */
                secondaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                secondaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                N4TemplatePortionBuilder secondaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                // The secondary info goes through its own builder.
                secondaryValuesBuilder.appendValue( singleValue.getSecondaryInfo(), null );
                secondaryCell.setContent( secondaryValuesBuilder.getSpannableText() );
            }
        };
    }

    /**
     * Builds PLACARD_FOOTER with the same two-row shape as the placard card: a spanning image,
     * primary text, then secondary text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_footerPLACARD_FOOTERVariant1(N4TemplateRowAPI rowTemplate, Object valuesProvider, Object list, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowTemplate.getViewContext();

        PlatformTemplateValue platformValue = (PlatformTemplateValue) valuesProvider;

        /* First Row layout */
        final N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        /* Identity Image */
        final N4TemplateCellView identityImageTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Final image cell, empty until the first update.
        final N4TemplateImageCellView identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImage.setAspectRatio( AspectRatio.SQUARE_RATIO);
        identityImage.setActions( new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction( N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        // TOP alignment for the two-row image.
        identityImage.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
        identityImageTemplate.setContentView( identityImage );
        // Row span 2, matched by the one placeholder in row two.
        identityImageTemplate.setRowSpan( 2 );
        row1.addCell( identityImageTemplate );

        final N4TemplateCellView primaryLabelTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        primaryLabelTemplate.setContentView( primaryCell );

        row1.addCell( primaryLabelTemplate );

        // Row one is added first.
        rowTemplate.addRow( row1 );

        /* Second Row Layout */
        final N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        row2.addCell( null ); /* place holder for merged identity image */

        final N4TemplateCellView secondaryLabelTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text cell beside the placeholder.
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        secondaryLabelTemplate.setContentView( secondaryCell );
        row2.addCell( secondaryLabelTemplate );

        // Row two is added last.
        rowTemplate.addRow( row2 );

        // The provider refills the image and both text cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o, Object o1, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // The item must be a non-null PlatformTemplateValue.
                PlatformTemplateValue singleValue = (PlatformTemplateValue) o;

                String fallbackIconID = singleValue.getFallbackIconID();
                // The image comes from this call's item and second argument.
                identityImage.setImage(singleValue.getIdentityImage(), o1, fallbackIconID);
                identityImage.setValue( o1 );

                /* Build values into primary cell */
                primaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                // chooseValue with null and two NONE candidates.
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                N4TemplatePortionBuilder primaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                primaryValuesBuilder.appendValue( singleValue.getPrimaryInfo(), null );

                primaryCell.setContent( primaryValuesBuilder.getSpannableText() );

                /* Build values into secondary cell */
                secondaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                secondaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                // A separate builder for the secondary info.
                N4TemplatePortionBuilder secondaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                secondaryValuesBuilder.appendValue( singleValue.getSecondaryInfo(), null );
                secondaryCell.setContent( secondaryValuesBuilder.getSpannableText() );
            }
        };
    }

    /**
     * Builds the dummy PLACARD_HEADER: three rows with a square image spanning all of them. Row
     * one has primary text and a right-aligned value cell, row two has secondary text and a second
     * value cell, and row three has an additional-info line. On update, each value cell shows a
     * label followed by joined values, and the additional line shows joined infos with a
     * translated separator.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_headerPLACARD_HEADERVariant1(N4TemplateRowAPI rowTemplate, Object valuesProvider, Object list, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet) {
        Context context = rowTemplate.getViewContext();

        // Cast at build time; a non-null object of another type fails here.
        PlatformTemplateValue platformValue = (PlatformTemplateValue) valuesProvider;

        /* First Row layout */
        final N4TemplateRow row1 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        /* Identity Image */
        final N4TemplateCellView identityImageTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Final image cell of size M, captured by the provider.
        final N4TemplateImageCellView identityImage = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        identityImage.setAspectRatio( AspectRatio.SQUARE_RATIO);
        identityImage.setActions( new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction( N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
            }
        }.apply(null), null);
        identityImage.setVerticalAlignment( N4TemplateVerticalAlignment.TOP );
        identityImageTemplate.setContentView( identityImage );
        // Row span 3: the image covers column one of all three rows, so rows two and three each
        // begin with a null placeholder. Changing the span means changing those placeholders too.
        identityImageTemplate.setRowSpan(3);
        row1.addCell( identityImageTemplate );

        final N4TemplateCellView primaryLabelTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView primaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        primaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryCell.setLineSpacing(2);
        primaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        primaryLabelTemplate.setContentView( primaryCell );
        row1.addCell( primaryLabelTemplate );

        // CONTENT_SIZE for the right-hand value column, where the text columns use AUTO_SIZE.
        final N4TemplateCellView primaryValuesTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A value cell rather than a text cell, using the FormattingClass enum of
        // N4TemplateValueCellView; no line spacing is set on it.
        final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // RIGHT alignment keeps the values on the right edge, opposite the left-aligned label
        // text.
        primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        primaryValuesTemplate.setContentView( primaryValueCell );
        row1.addCell( primaryValuesTemplate );

        // Row one now has three cells: image, primary text and value.
        rowTemplate.addRow( row1 );

        /* Second Row Layout */
        final N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );

        row2.addCell( null ); /* add row placeholder for identity Image */

        final N4TemplateCellView secondaryLabelTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        secondaryLabelTemplate.setContentView( secondaryCell );
        row2.addCell( secondaryLabelTemplate );

        // The second value column, also CONTENT_SIZE.
        final N4TemplateCellView secondaryValuesTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // SECONDARY formatting for the second value cell.
        final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCell.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        secondaryValuesTemplate.setContentView( secondaryValueCell );
        row2.addCell( secondaryValuesTemplate );

        // Row two is added after row one, under the same spanning image.
        rowTemplate.addRow( row2 );

        /* Third row */
        final N4TemplateRow row3 = new N4TemplateRow( N4TemplateRow.RowSpacing.M );
        row3.addCell( null ); /* add row placeholder for identity Image */

        final N4TemplateCellView additionalInfoTemplate = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting for the third-row text. This row has no value cell after it.
        final N4TemplateTextCellView additionalInfo = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL );
        additionalInfo.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalInfo.setLineSpacing(2);
        additionalInfo.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE );
        additionalInfoTemplate.setContentView( additionalInfo );
        row3.addCell( additionalInfoTemplate );

        // The third row is added last.
        rowTemplate.addRow( row3 );

        // The provider fills all six content cells from the item on every call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object o, Object o1, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // The item must be a non-null PlatformTemplateValue.
                PlatformTemplateValue singleValue = (PlatformTemplateValue) o;

                String fallbackIconID = singleValue.getFallbackIconID();
                // The image comes from the item and the call's second argument.
                identityImage.setImage(singleValue.getIdentityImage(), o1, fallbackIconID);
                identityImage.setValue( o1 );

                /* Build label into primary cell */
                primaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                primaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                // A fresh builder for the primary info text.
                N4TemplatePortionBuilder primaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                primaryValuesBuilder.appendValue( singleValue.getPrimaryInfo(), null );

                primaryCell.setContent( primaryValuesBuilder.getSpannableText() );

                /* Build value for primary cell */
                primaryValueCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                // The item's own status level is the first candidate, with null second and NONE
                // last. The secondary value cell below passes only null and NONE, so this is the
                // one cell in this builder that receives the item's status.
                primaryValueCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( singleValue.getStatusLevel(), null,  StatusLevel.NONE) );

                // The label section is opened, filled with getValuesLabel and closed. Only then
                // are the joined values appended, so the label comes first in the same text.
                N4TemplatePortionBuilder primaryLabelBuilder = new N4TemplatePortionBuilder( singleValue );
                primaryLabelBuilder.appendLabel();
                primaryLabelBuilder.appendValue( singleValue.getValuesLabel(), null );
                primaryLabelBuilder.endLabel();

                // A join builder that collects the items of getValues.
                N4TemplateJoinBuilder primaryValuesBuilder1 = new N4TemplateJoinBuilder();
                primaryValuesBuilder1.addValue( singleValue.getValues(), null );

                // appendJoin gets a null separator and the number 1 here. The additional-info line
                // passes a translated dot separator and 0; the remaining arguments are false and
                // nulls in both calls.
                primaryLabelBuilder.appendJoin( null, 1, false, null, null, primaryValuesBuilder1.getItems(), null );

                // Label and joined values together become the value cell's content.
                primaryValueCell.setContent( primaryLabelBuilder.getSpannableText() );

                /* Build values into secondary cell */
                secondaryCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                // The secondary text's state is chosen from null, NONE and NONE.
                secondaryCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                N4TemplatePortionBuilder secondaryValuesBuilder = new N4TemplatePortionBuilder( singleValue );

                secondaryValuesBuilder.appendValue( singleValue.getSecondaryInfo(), null );
                secondaryCell.setContent( secondaryValuesBuilder.getSpannableText() );


                /* Build value for secondary cell label */
                secondaryValueCell.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE ) );
                // For the second value cell, only null and NONE are offered as status.
                secondaryValueCell.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE ) );

                // Same pattern as the first value cell, but with getSecondaryValuesLabel as the
                // label.
                N4TemplatePortionBuilder secondaryLabelBuilder = new N4TemplatePortionBuilder( singleValue );
                secondaryLabelBuilder.appendLabel();
                secondaryLabelBuilder.appendValue( singleValue.getSecondaryValuesLabel(), null );
                secondaryLabelBuilder.endLabel();

                // Collects the items of getSecondaryValues for the join.
                N4TemplateJoinBuilder secondaryValuesBuilder1 = new N4TemplateJoinBuilder();
                secondaryValuesBuilder1.addValue( singleValue.getSecondaryValues(), null );

                // The same join arguments as the first value cell: null separator and 1.
                secondaryLabelBuilder.appendJoin( null, 1, false, null, null, secondaryValuesBuilder1.getItems(), null );

                secondaryValueCell.setContent( secondaryLabelBuilder.getSpannableText() );

                /* Build additional info into footer */
                additionalInfo.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE ) );
                // The second candidate is null rather than NONE for the additional line, as with
                // the temporal value above.
                additionalInfo.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, null, StatusLevel.NONE ) );

                // The builder receives only a join, with no plain value before it.
                N4TemplatePortionBuilder additionalInfoBuilder = new N4TemplatePortionBuilder( singleValue );

                N4TemplateJoinBuilder additionalJoinBuilder = new N4TemplateJoinBuilder();
                // getAdditionalInfos feeds the footer-like third row.
                additionalJoinBuilder.addValue( singleValue.getAdditionalInfos(), null );

                List<String> values = additionalJoinBuilder.getItems();
                // The separator is looked up through I18N by its key on every update, not once at
                // build time.
                String separator = I18N.translate("n4.ui.templates.content.join.dotSeparator");

                // Joined with the translated separator and 0, unlike the value cells' null
                // separator and 1.
                additionalInfoBuilder.appendJoin( separator, 0, false, null, null, values, null);

                // The joined infos become the third row's content.
                additionalInfo.setContent( additionalInfoBuilder.getSpannableText() );
            }
        };
    }


    /**
     * Builds the rows of the placard header template (with status) for the type PlatformTemplateValue
     * and returns the TemplateUpdateProvider that fills them.
     */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_asPlacardHeaderWithStatusPLACARD_HEADERVariant1(final N4TemplateRowAPI api, final Object value, final Object formattingOptions, final N4TemplateBoxType position, final N4BasicTemplateStyleSetType styleSet) {
        
        // Three rows with an image spanning all of them. Each row has a left text cell and a right
        // value cell, except that the third row's value cell is filled from secondary values. The
        // first two value cells take values through selector strings rather than join builders.
        final Context viewContext = api.getViewContext();
        // Cast at build time; a non-null object of another type fails here.
        final PlatformTemplateValue selectionValue_PlatformTemplateValue = (PlatformTemplateValue) value;
        
        // Row one, with RowSpacing.M like the two rows after it.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cellView0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell0 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        
        // A second, final name for the same image cell. The provider reaches the cell through this
        // name, and the same aliasing is used for every content cell below.
        final N4TemplateImageCellView image_identityImage = cell0;
        
        // Square aspect ratio for the identity image.
        cell0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        
        // Applied once to null, so a single action that fires editIdentityImage is set on the
        // cell.
        cell0.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL,  null);
            }
        }.apply(null), null);
        
        // TOP alignment for an image that spans three rows.
        cell0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        
        cellView0.setContentView(cell0);
        
        // Row span 3 requires a null placeholder at the start of rows two and three.
        cellView0.setRowSpan(3);
        row0.addCell(cellView0);
        
        
        // Left text column of row one.
        N4TemplateCellView cellView1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        // Final alias through which the provider writes the title text.
        final N4TemplateTextCellView text_titleText = cell1;
        
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell1.setLineSpacing(2);
        
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView1.setContentView(cell1);
        
        
        row0.addCell(cellView1);
        
        
        // CONTENT_SIZE wrapper for the right-hand value column.
        N4TemplateCellView cellView2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell with PRIMARY formatting for row one.
        N4TemplateValueCellView cell2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        // Final alias for the first value cell.
        final N4TemplateValueCellView value_valueText = cell2;
        
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView2.setContentView(cell2);
        
        
        row0.addCell(cellView2);
        
        
        // Row one is complete with image, title and value.
        api.addRow(row0);
        
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Placeholder for column one, covered by the spanning image.
        row1.addCell(null);
        
        N4TemplateCellView cellView3 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text cell for the second title.
        N4TemplateTextCellView cell3 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        // Final alias used by the provider for the second title.
        final N4TemplateTextCellView text_secondaryTitleText = cell3;
        
        cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell3.setLineSpacing(2);
        
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView3.setContentView(cell3);
        
        
        row1.addCell(cellView3);
        
        
        N4TemplateCellView cellView4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The second row's value cell is created with PRIMARY value formatting, the same as row
        // one's.
        N4TemplateValueCellView cell4 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        // Final alias for the second value cell.
        final N4TemplateValueCellView value_secondaryValueText = cell4;
        
        cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
        cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView4.setContentView(cell4);
        
        
        row1.addCell(cellView4);
        
        
        // Row two is added after row one.
        api.addRow(row1);
        
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // The second placeholder under the three-row image.
        row2.addCell(null);
        
        N4TemplateCellView cellView5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting for the third-row text.
        N4TemplateTextCellView cell5 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        
        // Final alias for the additional text.
        final N4TemplateTextCellView text_additionalText = cell5;
        
        cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell5.setLineSpacing(2);
        
        cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView5.setContentView(cell5);
        
        
        row2.addCell(cellView5);
        
        
        N4TemplateCellView cellView6 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The third-row value cell uses SECONDARY value formatting.
        N4TemplateValueCellView cell6 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        
        // Final alias for the third value cell.
        final N4TemplateValueCellView value_additionalValueText = cell6;
        
        cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
        cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView6.setContentView(cell6);
        
        
        row2.addCell(cellView6);
        
        
        // Row three is added last, completing the three-row layout.
        api.addRow(row2);
        

        /*
         * Populates the created cell views with the content of the current value
         */
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object value, final Object formattingOptions, final N4TemplateBoxType position, final N4BasicTemplateStyleSetType styleSet) {
                // The item must be a non-null PlatformTemplateValue; this shadows the build-time
                // variable of the same name.
                final PlatformTemplateValue selectionValue_PlatformTemplateValue = (PlatformTemplateValue) value;
                
                String fallbackIconID = selectionValue_PlatformTemplateValue.getFallbackIconID();
                // setImage receives the identity image, the call's second argument and the
                // fallback icon.
                image_identityImage.setImage(selectionValue_PlatformTemplateValue.getIdentityImage(), formattingOptions, fallbackIconID);
                image_identityImage.setValue(formattingOptions);
                
                // The title's state is chosen from null, NONE and NONE.
                text_titleText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text_titleText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                builder1.appendValue(selectionValue_PlatformTemplateValue.getPrimaryInfo(), null);
                
                text_titleText.setContent(builder1.getSpannableText());
                
                value_valueText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The first value cell offers the item's status level as the first candidate, with
                // NONE last.
                value_valueText.setStatusLevel(N4TemplateBuilderBase.chooseValue(selectionValue_PlatformTemplateValue.getStatusLevel(), null, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                // The content comes from a selector string instead of a getter. The second row's
                // value uses the same string with index 1, and neither row's first value has a
                // label before it.
                builder3.appendSelector("values[0]", null);
                
                value_valueText.setContent(builder3.getSpannableText());
                
                // The second title's state uses null and NONE candidates only.
                text_secondaryTitleText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text_secondaryTitleText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                // The secondary info fills the second title.
                builder5.appendValue(selectionValue_PlatformTemplateValue.getSecondaryInfo(), null);
                
                text_secondaryTitleText.setContent(builder5.getSpannableText());
                
                value_secondaryValueText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Like the first value cell, this one also offers the item's status level first.
                value_secondaryValueText.setStatusLevel(N4TemplateBuilderBase.chooseValue(selectionValue_PlatformTemplateValue.getStatusLevel(), null, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                // The label section wraps getValuesLabel before the selector is appended.
                builder7.appendLabel();
                
                
                builder7.appendValue(selectionValue_PlatformTemplateValue.getValuesLabel(), null);
                
                builder7.endLabel();
                
                // A selector with index 1 follows the label in the same text.
                builder7.appendSelector("values[1]", null);
                
                value_secondaryValueText.setContent(builder7.getSpannableText());
                
                // For the additional text, null is the second candidate and NONE only the last,
                // for both temporal value and status.
                text_additionalText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text_additionalText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                
                N4TemplateJoinBuilder joinBuilder10 = new N4TemplateJoinBuilder();
                // Collects the items of getAdditionalInfos for the join below.
                joinBuilder10.addValue(selectionValue_PlatformTemplateValue.getAdditionalInfos(), null);
                List<String> joins11 = joinBuilder10.getItems();
                
                // Joined with the translated dot separator and 0.
                builder9.appendJoin(
                	I18N.translate("n4.ui.templates.content.join.dotSeparator"),
                    0,
                    false, 
                    null, 
                    null, 
                    joins11, 
                    null
                );
                
                text_additionalText.setContent(builder9.getSpannableText());
                
                // The third value cell's state uses null and NONE only, not the item's status.
                value_additionalValueText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                value_additionalValueText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder13 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                // The label section is filled with getSecondaryValuesLabel before the joined
                // secondary values.
                builder13.appendLabel();
                
                
                builder13.appendValue(selectionValue_PlatformTemplateValue.getSecondaryValuesLabel(), null);
                
                builder13.endLabel();
                
                N4TemplateJoinBuilder joinBuilder14 = new N4TemplateJoinBuilder();
                // Collects the items of getSecondaryValues.
                joinBuilder14.addValue(selectionValue_PlatformTemplateValue.getSecondaryValues(), null);
                List<String> joins15 = joinBuilder14.getItems();
                
                // A null separator and 1, the same arguments as the value joins in the dummy
                // placard header.
                builder13.appendJoin(
                	null,
                    1,
                    false, 
                    null, 
                    null, 
                    joins15, 
                    null
                );
                
                // The label plus joined secondary values become the third value cell's content.
                value_additionalValueText.setContent(builder13.getSpannableText());
                
            }
        };
    }
    
    /**
     * Builds the rows of the "dummy_placard_list" template for the type PlatformTemplateValue
     * and returns the TemplateUpdateProvider that fills them.
     */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_listPLACARD_LISTVariant1(final N4TemplateRowAPI api, final Object value, final Object formattingOptions, final N4TemplateBoxType position, final N4BasicTemplateStyleSetType styleSet) {
        
        // Builds PLACARD_LIST: three rows under an image spanning all of them. Rows one and two
        // each have a title and a right-aligned value cell holding a label followed by joined
        // values. Row three has only the additional-info text.
        final Context viewContext = api.getViewContext();
        // Cast at build time; a non-null object of another type fails here.
        final PlatformTemplateValue selectionValue_PlatformTemplateValue = (PlatformTemplateValue) value;
        
        // First row, with the same spacing as the two rows that follow.
        N4TemplateRow row16 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cellView16 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateImageCellView cell16 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        
        // Final alias through which the provider reaches the image cell.
        final N4TemplateImageCellView image17_identityImage = cell16;
        
        cell16.setAspectRatio(AspectRatio.SQUARE_RATIO);
        
        // Applied once to null, producing one editIdentityImage action.
        cell16.setActions(new Function<Void, N4TemplateAction>() {
            @Override
            public N4TemplateAction apply(Void unused) {
                return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL,  null);
            }
        }.apply(null), null);
        
        // TOP alignment for the three-row image.
        cell16.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        
        cellView16.setContentView(cell16);
        
        // Row span 3, matched by null placeholders at the start of the next two rows.
        cellView16.setRowSpan(3);
        row16.addCell(cellView16);
        
        
        N4TemplateCellView cellView18 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text cell for the title.
        N4TemplateTextCellView cell18 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        // Final alias for the title text.
        final N4TemplateTextCellView text19_titleText = cell18;
        
        cell18.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell18.setLineSpacing(2);
        
        cell18.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView18.setContentView(cell18);
        
        
        row16.addCell(cellView18);
        
        
        // CONTENT_SIZE wrapper for the first value column.
        N4TemplateCellView cellView20 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell with PRIMARY formatting.
        N4TemplateValueCellView cell20 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        
        // Final alias for the first value cell.
        final N4TemplateValueCellView value21_valueText = cell20;
        
        cell20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
        cell20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView20.setContentView(cell20);
        
        
        row16.addCell(cellView20);
        
        
        // Row one is added before the second row is built.
        api.addRow(row16);
        
        N4TemplateRow row22 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // Placeholder under the spanning image.
        row22.addCell(null);
        
        N4TemplateCellView cellView23 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text cell for the second title.
        N4TemplateTextCellView cell23 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        // Final alias for the second title.
        final N4TemplateTextCellView text24_secondaryTitleText = cell23;
        
        cell23.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell23.setLineSpacing(2);
        
        cell23.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView23.setContentView(cell23);
        
        
        row22.addCell(cellView23);
        
        
        N4TemplateCellView cellView25 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The second value cell uses SECONDARY value formatting.
        N4TemplateValueCellView cell25 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        
        // Final alias for the second value cell.
        final N4TemplateValueCellView value26_secondaryValueText = cell25;
        
        cell25.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        
        cell25.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView25.setContentView(cell25);
        
        
        row22.addCell(cellView25);
        
        
        // Row two is added after row one.
        api.addRow(row22);
        
        N4TemplateRow row27 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        // The second placeholder for the three-row span.
        row27.addCell(null);
        
        N4TemplateCellView cellView28 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting for the third-row text; no value cell follows it in this row.
        N4TemplateTextCellView cell28 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        
        // Final alias for the additional text.
        final N4TemplateTextCellView text29_additionalText = cell28;
        
        cell28.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        
        cell28.setLineSpacing(2);
        
        cell28.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cellView28.setContentView(cell28);
        
        
        row27.addCell(cellView28);
        
        // Row three is added last.
        api.addRow(row27);
        

        /*
         * Populates the created cell views with the content of the current value
         */
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object value, final Object formattingOptions, final N4TemplateBoxType position, final N4BasicTemplateStyleSetType styleSet) {
                // The item must be a non-null PlatformTemplateValue; this shadows the build-time
                // variable.
                final PlatformTemplateValue selectionValue_PlatformTemplateValue = (PlatformTemplateValue) value;
                
                String fallbackIconID = selectionValue_PlatformTemplateValue.getFallbackIconID();
                // The image comes from the item and the call's second argument.
                image17_identityImage.setImage(selectionValue_PlatformTemplateValue.getIdentityImage(), formattingOptions, fallbackIconID);
                image17_identityImage.setValue(formattingOptions);
                
                // The title's state uses null, NONE and NONE.
                text19_titleText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text19_titleText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder30 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                builder30.appendValue(selectionValue_PlatformTemplateValue.getPrimaryInfo(), null);
                
                text19_titleText.setContent(builder30.getSpannableText());
                
                value21_valueText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The first value cell offers the item's status level first, with NONE last.
                value21_valueText.setStatusLevel(N4TemplateBuilderBase.chooseValue(selectionValue_PlatformTemplateValue.getStatusLevel(), null, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder32 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                // The label section holds getValuesLabel and is closed before the join.
                builder32.appendLabel();
                
                
                builder32.appendValue(selectionValue_PlatformTemplateValue.getValuesLabel(), null);
                
                builder32.endLabel();
                
                N4TemplateJoinBuilder joinBuilder33 = new N4TemplateJoinBuilder();
                // Collects the items of getValues.
                joinBuilder33.addValue(selectionValue_PlatformTemplateValue.getValues(), null);
                List<String> joins34 = joinBuilder33.getItems();
                
                // A null separator and 1 for the value join.
                builder32.appendJoin(
                	null,
                    1,
                    false, 
                    null, 
                    null, 
                    joins34, 
                    null
                );
                
                value21_valueText.setContent(builder32.getSpannableText());
                
                // The second title's state is chosen from null and NONE.
                text24_secondaryTitleText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                text24_secondaryTitleText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder35 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                builder35.appendValue(selectionValue_PlatformTemplateValue.getSecondaryInfo(), null);
                
                text24_secondaryTitleText.setContent(builder35.getSpannableText());
                
                value26_secondaryValueText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The second value cell gets null and NONE only, not the item's status.
                value26_secondaryValueText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder37 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                // The label is filled from getSecondaryValuesLabel.
                builder37.appendLabel();
                
                
                builder37.appendValue(selectionValue_PlatformTemplateValue.getSecondaryValuesLabel(), null);
                
                builder37.endLabel();
                
                N4TemplateJoinBuilder joinBuilder38 = new N4TemplateJoinBuilder();
                // Collects the items of getSecondaryValues.
                joinBuilder38.addValue(selectionValue_PlatformTemplateValue.getSecondaryValues(), null);
                List<String> joins39 = joinBuilder38.getItems();
                
                // The same join arguments as the first value cell.
                builder37.appendJoin(
                	null,
                    1,
                    false, 
                    null, 
                    null, 
                    joins39, 
                    null
                );
                
                value26_secondaryValueText.setContent(builder37.getSpannableText());
                
                // For the additional text, null is the second candidate and NONE only the last.
                text29_additionalText.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                text29_additionalText.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                
                N4TemplatePortionBuilder builder41 = new N4TemplatePortionBuilder(selectionValue_PlatformTemplateValue);
                
                N4TemplateJoinBuilder joinBuilder42 = new N4TemplateJoinBuilder();
                // getAdditionalInfos supplies the third row's items.
                joinBuilder42.addValue(selectionValue_PlatformTemplateValue.getAdditionalInfos(), null);
                List<String> joins43 = joinBuilder42.getItems();
                
                // Joined with the translated dot separator and 0, unlike the value joins.
                builder41.appendJoin(
                	I18N.translate("n4.ui.templates.content.join.dotSeparator"),
                    0,
                    false, 
                    null, 
                    null, 
                    joins43, 
                    null
                );
                
                // The joined infos become the third row's content.
                text29_additionalText.setContent(builder41.getSpannableText());
                
            }
        };
    }
}
