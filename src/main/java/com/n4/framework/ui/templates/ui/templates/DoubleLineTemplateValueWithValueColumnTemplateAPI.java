package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;

/**
 * Template lookup for the DoubleLineTemplateValueWithValueColumn templates. Each supported
 * template type has one id and one fill routine. The id is
 * "n4.ui.templates.DoubleLineTemplateValueWithValueColumn.as" followed by the type in camel case.
 * The routine's name joins that id, the type and "Variant1". Keep all three in step when a type is
 * added or renamed.
 */
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase{
	
	/**
	 * Maps a template type and optional template id to the matching fill routine,
	 * or returns null when no template matches.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj_in, int linesAvailable_in, String templateType_in, int listType_in, String tid_in)
	{
		// Only templateType_in and tid_in decide the result; obj_in, linesAvailable_in and
		// listType_in are not read here. Both comparisons are exact and case-sensitive. The
		// literal is the receiver, so a null templateType_in matches no branch and yields null
		// rather than throwing. The || short-circuits, so tid_in.equals runs only when tid_in is
		// non-null. A null tid_in accepts the routine for whatever type matched, while a non-null
		// tid_in must equal that same type's id.
		if ( "PLACARD_LIST".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asPlacardList"))) ){
			// The returned lambda passes its five arguments through unchanged and in the same
			// order. Nothing is filled until the caller invokes it, so this method itself has no
			// effect on any view.
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardListPLACARD_LISTVariant1(me,first,second, kind, label) );
		}
		// Every type string is tested exactly once, so at most one branch can match. The order of
		// these blocks therefore does not change the result, and new types can go anywhere in the
		// chain.
		if ( "PLACARD_CARD".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asPlacardCard"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardCardPLACARD_CARDVariant1(me,first,second, kind, label) );
		}
		if ( "PLACARD_HEADER".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asPlacardHeader"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(me,first,second, kind, label) );
		}
		if ( "PLACARD_FOOTER".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asPlacardFooter"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(me,first,second, kind, label) );
		}
		// Image and image-less layouts are separate types with their own ids and routines. The
		// image-less form is chosen by the type string, not by a flag or argument.
		if ( "EDIT_SINGLE_LINE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditSingleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_SINGLE_LINE_NO_IMAGE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditSingleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_DOUBLE_LINE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditDoubleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditDoubleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditMultiColumnSingleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditMultiColumnSingleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditMultiColumnDoubleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditMultiColumnDoubleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditEditorPickerSingleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditEditorPickerSingleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditEditorPickerDoubleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(me,first,second, kind, label) );
		}
		if ( "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditEditorPickerDoubleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_SINGLE_LINE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputSingleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputSingleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_DOUBLE_LINE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputDoubleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputDoubleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// Right alignment exists here only as a double-line output type. There is no single-line
		// or no-image form of it, so those combinations fall through to the null at the end.
		if ( "OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputDoubleLineRightAligned"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputMultiColumnSingleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputMultiColumnSingleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputMultiColumnDoubleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputMultiColumnDoubleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_SUMMARY".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputSummary"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_LABEL".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputLabel"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputLabelOUTPUT_LABELVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_BUTTON".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputButton"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_FOOTER".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputFooter"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_ANCHOR".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputAnchor"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(me,first,second, kind, label) );
		}
		// Because types are compared with equals, "OUTPUT_LIST" never matches
		// "OUTPUT_LIST_MULTI_COLUMN" or "OUTPUT_LIST_ADDITEM" by prefix. Each of the three has its
		// own branch and id.
		if ( "OUTPUT_LIST".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputList"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListOUTPUT_LISTVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_LIST_MULTI_COLUMN".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputListMultiColumn"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_NOTIFICATION".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputNotification"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_PIXELGRID_ITEM".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputPixelgridItem"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_MENUITEM".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputMenuitem"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_TABLEOUTPUTFIELD".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputTableoutputfield"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_TEMPLATE_ACTIONLIST".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputTemplateActionlist"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_LIST_ADDITEM".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputListAdditem"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_ACTIVITY_OBJECT".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputActivityObject"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_ACTIVITY_VALUE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputActivityValue"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_SELECTION".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputSelection"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputSelectionCustomizable"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_CONVERSATION_HEADER".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputConversationHeader"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(me,first,second, kind, label) );
		}
		if ( "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateType_in) && (tid_in == null || (tid_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputConversationHeaderCollapsed"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(me,first,second, kind, label) );
		}
		
		// Reached when the type is not listed above, or when tid_in is non-null and differs from
		// the id for the type. For example, type "OUTPUT_LIST" with tid
		// "n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputListMultiColumn" returns
		// null, because that id belongs to OUTPUT_LIST_MULTI_COLUMN. Callers must handle the null.
		return null;
	}

}
