package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Each block pairs one modulKey with one template id under the
 * "n4.ui.templates.PlatformTemplateValue." prefix and delegates to its own fill method.
 * PLACARD_HEADER is the only key with two ids. To add a template, add a block before the final
 * return. If its key already exists, place the block after the existing one unless it should
 * become the default for a null templateId.
 */
@SuppressWarnings("rawtypes")
public class PlatformTemplateValueTemplateAPI extends N4TemplateAPIBase{
	/**
	 * Maps a modulKey, optionally narrowed by templateId, to a callback that fills a view. Only
	 * modulKey and templateId are read; value, option and typeOfTemplate have no effect on the
	 * result. Blocks are tested top to bottom and the first match returns, so for a key with
	 * several templates the earlier one is the default. A null templateId acts as a wildcard for
	 * the key. A non-null templateId must equal the id paired with that key, or the block is
	 * skipped. For example, ("OUTPUT_LABEL", null) and ("OUTPUT_LABEL",
	 * "n4.ui.templates.PlatformTemplateValue.dummy_output_label") give the same fill.
	 * ("OUTPUT_LABEL", "n4.ui.templates.PlatformTemplateValue.dummy_output_list") gives null,
	 * because that id belongs to OUTPUT_LIST.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int option, String modulKey, int typeOfTemplate, String templateId){
		// The string literal is the receiver of equals, so a null modulKey compares false instead
		// of throwing. For the same reason, the null test on templateId comes before its equals
		// call.
		if ("EDIT_DOUBLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_double_line"))){
			// Nothing is filled at lookup time; the fill method runs only when the returned
			// callback is invoked. It is handed modulKey1 from that later call, not the modulKey
			// used to pick this block. The two can differ if the caller passes another key when
			// invoking.
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_double_lineEDIT_DOUBLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// Keys are compared whole, not by prefix, so EDIT_DOUBLE_LINE never matches
		// EDIT_DOUBLE_LINE_NO_IMAGE. The order of the _NO_IMAGE blocks relative to their base keys
		// therefore does not affect the result. Only repeated keys, such as PLACARD_HEADER, depend
		// on order.
		if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_double_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_double_line_no_imageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_multi_column_double_line"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_double_lineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_multi_column_double_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_double_line_no_imageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_multi_column_single_line"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_single_lineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_multi_column_single_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_multi_column_single_line_no_imageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("EDIT_SINGLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_single_line"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_single_lineEDIT_SINGLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_single_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_single_line_no_imageEDIT_SINGLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_editor_picker_single_line"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_single_lineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_editor_picker_single_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_single_line_no_imageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_editor_picker_double_line"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_double_lineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_edit_editor_picker_double_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_edit_editor_picker_double_line_no_imageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_ANCHOR".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_anchor"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_anchorOUTPUT_ANCHORVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_BUTTON".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_button"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_buttonOUTPUT_BUTTONVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_DOUBLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_double_line"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_lineOUTPUT_DOUBLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_double_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_line_no_imageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_double_line_right_aligned"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_double_line_right_alignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_FOOTER".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_footer"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_footerOUTPUT_FOOTERVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_LABEL".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_label"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_labelOUTPUT_LABELVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_LIST".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_list"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_listOUTPUT_LISTVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_LIST_ADDITEM".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_list_additem"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_list_additemOUTPUT_LIST_ADDITEMVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_LIST_MULTI_COLUMN".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_list_multi_column"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_list_multi_columnOUTPUT_LIST_MULTI_COLUMNVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_MENUITEM".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_menuitem"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_menuitemOUTPUT_MENUITEMVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_multi_column_double_line"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_double_lineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		// The template id here is spelled "activty", while the key is spelled "ACTIVITY". A caller
		// must pass the id exactly as written here, because equals compares every character. An id
		// spelled "activity" skips this block and the lookup ends in null.
		if ("OUTPUT_ACTIVITY_OBJECT".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_activty_object"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_activty_objectOUTPUT_ACTIVITY_OBJECTVariant1(context, res, userData, position, modulKey1);
			};
		}
		// The same exact-spelling rule applies here: the id is "dummy_output_activty_value", and
		// "activity" will not match.
		if ("OUTPUT_ACTIVITY_VALUE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_activty_value"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_activty_valueOUTPUT_ACTIVITY_VALUEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_multi_column_double_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_double_line_no_imageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_multi_column_single_line"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_single_lineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_multi_column_single_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_multi_column_single_line_no_imageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_NOTIFICATION".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_notification"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_notificationOUTPUT_NOTIFICATIONVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_PIXELGRID_ITEM".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_pixelgrid_item"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_pixelgrid_itemOUTPUT_PIXELGRID_ITEMVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_SINGLE_LINE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_single_line"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_single_lineOUTPUT_SINGLE_LINEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_single_line_no_image"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_single_line_no_imageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_SUMMARY".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_summary"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_summaryOUTPUT_SUMMARYVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_TABLEOUTPUTFIELD".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_tableoutputfield"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_tableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_template_actionlist"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_template_actionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_SELECTION".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_selection"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_selectionOUTPUT_SELECTIONVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_selection_customizable"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_selection_customizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_CONVERSATION_HEADER".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_conversation_header"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_conversation_headerOUTPUT_CONVERSATION_HEADERVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_output_conversation_header_collapsed"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_output_conversation_header_collapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("PLACARD_CARD".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_placard_card"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_cardPLACARD_CARDVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("PLACARD_FOOTER".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_placard_footer"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_footerPLACARD_FOOTERVariant1(context, res, userData, position, modulKey1);
			};
		}
		// This is the first of two PLACARD_HEADER entries and the default for a null templateId.
		// Keep it ahead of the asPlacardHeaderWithStatus block so that default does not change.
		if ("PLACARD_HEADER".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_placard_header"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_headerPLACARD_HEADERVariant1(context, res, userData, position, modulKey1);
			};
		}
		// A second template for the same PLACARD_HEADER key. The block above already matches
		// PLACARD_HEADER whenever templateId is null, so this one is reached only when templateId
		// is exactly "n4.ui.templates.PlatformTemplateValue.asPlacardHeaderWithStatus". A null
		// templateId always gets the dummy header. Moving this block above the other would change
		// which fill a null templateId receives.
		if ("PLACARD_HEADER".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.asPlacardHeaderWithStatus"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_asPlacardHeaderWithStatusPLACARD_HEADERVariant1(context, res, userData, position, modulKey1);
			};
		}
		if ("PLACARD_LIST".equals(modulKey) && (templateId == null || templateId.equals("n4.ui.templates.PlatformTemplateValue.dummy_placard_list"))){
			return (context, res, userData, position, modulKey1) -> {
				fillTemplateView_n4_ui_templates_PlatformTemplateValue_dummy_placard_listPLACARD_LISTVariant1(context, res, userData, position, modulKey1);
			};
		}
		// Returned for a null or unknown modulKey, and for a known key whose templateId is not the
		// id paired with it here. Callers must be ready for null rather than an empty callback.
		return null;	
	}
}
