/*
 * Lays out and fills template rows that show a DoubleLineTemplateValueWithValueColumn object, for
 * 44 template types. getTemplateIDFor picks one fill routine from a type string and an optional
 * template id, and returns it as a lambda without running it. When the caller runs that lambda
 * with a row API, the data object, configuration data, a box type and a style set, the routine
 * builds rows of cells on the row API and returns an update provider. The provider keeps the cell
 * views it was built with. On each updateTemplate call it writes primary and secondary info and
 * value text into them, so no text appears until updateTemplate runs.
 */
package com.n4.framework.ui.templates.ui.templates;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import android.content.Context;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithValueColumn;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds no fields. Its only instance method is the getTemplateIDFor override, and every fill
 * routine is private static, so all state lives in the cell views a routine creates and in the
 * provider it returns. Running the same routine twice builds two separate sets of cells with two
 * separate providers. Neither provider can touch the other's views.
 */
public class DoubleLineTemplateValueWithValueColumnTemplateAPI extends N4TemplateAPIBase{
	
	/**
	 * Maps a template type and optional template id to the matching fill routine,
	 * or returns null when no template matches.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj_in, int linesAvailable_in, String templateType_in, int listType_in, String templateId_in)
	{
		// Only templateType_in and templateId_in decide the result; obj_in, linesAvailable_in and
		// listType_in are not read here. Both comparisons are exact and case-sensitive. The
		// literal is the receiver, so a null templateType_in matches no branch and yields null
		// rather than throwing. The || short-circuits, so templateId_in.equals runs only when templateId_in is
		// non-null. A null templateId_in accepts the routine for whatever type matched, while a non-null
		// templateId_in must equal that same type's id.
		if ( "PLACARD_LIST".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asPlacardList"))) ){
			// The lambda only forwards its five arguments, in order, to the PLACARD_LIST routine:
			// row API, data object, configuration data, box type and style set. Nothing is built
			// at this point. Rows appear only when the caller invokes the returned object, and
			// each invocation builds a fresh two-row layout on whatever row API it is given.
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardListPLACARD_LISTVariant1(me,first,second, kind, label) );
		}
		// PLACARD_CARD resolves to a routine whose cells and settings match PLACARD_LIST: two
		// rows, each with a left text view and a right value view. With templateId_in set, only
		// the asPlacardCard id passes. Any other id falls through the remaining checks, and since
		// no later branch tests PLACARD_CARD, the call ends at return null.
		if ( "PLACARD_CARD".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asPlacardCard"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardCardPLACARD_CARDVariant1(me,first,second, kind, label) );
		}
		// PLACARD_HEADER maps to the same two-row, four-cell layout. Its provider writes primary
		// info, primary value, secondary info and secondary value, in that order.
		if ( "PLACARD_HEADER".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asPlacardHeader"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(me,first,second, kind, label) );
		}
		// PLACARD_FOOTER is the last placard type. Its routine again produces two rows of a text
		// view and a value view, all with TEXT_BASELINE vertical alignment and row spacing M.
		if ( "PLACARD_FOOTER".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asPlacardFooter"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(me,first,second, kind, label) );
		}
		// EDIT_SINGLE_LINE is the first branch whose routine builds only one row: primary info and
		// primary value, both with CENTER vertical alignment. getSecondaryInfo and
		// getSecondaryValue are never called for this type.
		if ( "EDIT_SINGLE_LINE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditSingleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(me,first,second, kind, label) );
		}
		// EDIT_SINGLE_LINE_NO_IMAGE builds the same one-row, two-cell, centered layout as
		// EDIT_SINGLE_LINE. The two routines have identical bodies.
		if ( "EDIT_SINGLE_LINE_NO_IMAGE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditSingleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// EDIT_DOUBLE_LINE returns to the two-row layout, with TEXT_BASELINE in every cell instead
		// of the CENTER used by the single-line edit types above.
		if ( "EDIT_DOUBLE_LINE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditDoubleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(me,first,second, kind, label) );
		}
		// EDIT_DOUBLE_LINE_NO_IMAGE also yields two rows of two cells. Its routine names the
		// content views cell101 to cell202 by row and position.
		if ( "EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditDoubleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// EDIT_MULTI_COLUMN_SINGLE_LINE maps to the smallest layout here: one row holding one text
		// view for primary info. No value view is created, so getPrimaryValue is never read for
		// this type.
		if ( "EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditMultiColumnSingleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(me,first,second, kind, label) );
		}
		// The NO_IMAGE form of the multi-column single line builds that same single PRIMARY text
		// view.
		if ( "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditMultiColumnSingleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// EDIT_MULTI_COLUMN_DOUBLE_LINE yields two rows with one text view each: primary info in
		// the first row and secondary info in the second. Neither value getter is called.
		if ( "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditMultiColumnDoubleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(me,first,second, kind, label) );
		}
		// The NO_IMAGE multi-column double line routine builds the same two single-cell rows.
		if ( "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditMultiColumnDoubleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// EDIT_EDITOR_PICKER_SINGLE_LINE gives one row of a text view and a value view, both
		// centered vertically, like EDIT_SINGLE_LINE.
		if ( "EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditEditorPickerSingleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(me,first,second, kind, label) );
		}
		// The NO_IMAGE editor picker single line routine also builds one centered row. It stores
		// each formatting value in a local variable before passing it to the view.
		if ( "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditEditorPickerSingleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// EDIT_EDITOR_PICKER_DOUBLE_LINE gives two rows of two cells with TEXT_BASELINE alignment.
		// The locals that hold row 1's settings are assigned again for row 2.
		if ( "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditEditorPickerDoubleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(me,first,second, kind, label) );
		}
		// The NO_IMAGE editor picker double line routine builds the same four cells with the same
		// settings.
		if ( "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asEditEditorPickerDoubleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_SINGLE_LINE starts the output types: one row with a text view and a value view,
		// both with CENTER vertical alignment.
		if ( "OUTPUT_SINGLE_LINE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputSingleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_SINGLE_LINE_NO_IMAGE uses the same one-row centered layout, with the views named
		// contentView and contentView2.
		if ( "OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputSingleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_DOUBLE_LINE builds two rows of two cells. Its routine reuses one row variable for
		// both rows and hands each row to the row API before reassigning the variable.
		if ( "OUTPUT_DOUBLE_LINE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputDoubleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_DOUBLE_LINE_NO_IMAGE matches OUTPUT_DOUBLE_LINE cell for cell.
		if ( "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputDoubleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED is the only type whose rows put the value view first.
		// In both rows a content-sized, left-aligned value view is followed by an auto-sized,
		// right-aligned text view.
		if ( "OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputDoubleLineRightAligned"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_MULTI_COLUMN_SINGLE_LINE gives a single text view with primary info and
		// TEXT_BASELINE alignment, unlike the centered single-line output types.
		if ( "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputMultiColumnSingleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(me,first,second, kind, label) );
		}
		// The NO_IMAGE output multi-column single line routine builds the same single text view.
		if ( "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputMultiColumnSingleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_MULTI_COLUMN_DOUBLE_LINE gives two single-cell rows: primary info, then secondary
		// info.
		if ( "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputMultiColumnDoubleLine"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(me,first,second, kind, label) );
		}
		// Its NO_IMAGE form builds the same two single-cell rows.
		if ( "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputMultiColumnDoubleLineNoImage"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_SUMMARY returns to the full two-row, four-cell layout with spacing M.
		if ( "OUTPUT_SUMMARY".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputSummary"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_LABEL builds the same four cells as OUTPUT_SUMMARY, with the same settings.
		if ( "OUTPUT_LABEL".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputLabel"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputLabelOUTPUT_LABELVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_BUTTON is the only type whose rows use RowSpacing.S; every other routine passes
		// RowSpacing.M. Its cells otherwise match OUTPUT_SUMMARY.
		if ( "OUTPUT_BUTTON".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputButton"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_FOOTER builds two rows of two cells and reuses one wrapper variable for all four
		// cell wrappers.
		if ( "OUTPUT_FOOTER".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputFooter"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_ANCHOR matches OUTPUT_FOOTER in structure and settings.
		if ( "OUTPUT_ANCHOR".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputAnchor"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_LIST also matches OUTPUT_FOOTER. A non-null id must be the asOutputList id
		// exactly, so the asOutputListMultiColumn id is rejected here even though it starts the
		// same way.
		if ( "OUTPUT_LIST".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputList"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListOUTPUT_LISTVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_LIST_MULTI_COLUMN gives two single-cell rows of primary and secondary info,
		// unlike the four-cell OUTPUT_LIST.
		if ( "OUTPUT_LIST_MULTI_COLUMN".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputListMultiColumn"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_NOTIFICATION yields two rows of two cells, built inside nested blocks that limit
		// each cell wrapper to its own scope.
		if ( "OUTPUT_NOTIFICATION".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputNotification"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_PIXELGRID_ITEM builds the same layout as OUTPUT_NOTIFICATION.
		if ( "OUTPUT_PIXELGRID_ITEM".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputPixelgridItem"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_MENUITEM builds the same layout as OUTPUT_NOTIFICATION as well.
		if ( "OUTPUT_MENUITEM".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputMenuitem"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_TABLEOUTPUTFIELD gives two rows of two cells, with named views for primary and
		// secondary text and value.
		if ( "OUTPUT_TABLEOUTPUTFIELD".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputTableoutputfield"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_TEMPLATE_ACTIONLIST matches OUTPUT_TABLEOUTPUTFIELD cell for cell.
		if ( "OUTPUT_TEMPLATE_ACTIONLIST".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputTemplateActionlist"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_LIST_ADDITEM also matches OUTPUT_TABLEOUTPUTFIELD cell for cell.
		if ( "OUTPUT_LIST_ADDITEM".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputListAdditem"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_ACTIVITY_OBJECT gives two rows of two cells. Its provider reuses one builder
		// variable for all four cells.
		if ( "OUTPUT_ACTIVITY_OBJECT".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputActivityObject"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_ACTIVITY_VALUE builds the same layout as OUTPUT_ACTIVITY_OBJECT.
		if ( "OUTPUT_ACTIVITY_VALUE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputActivityValue"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_SELECTION builds the same layout as OUTPUT_ACTIVITY_OBJECT too.
		if ( "OUTPUT_SELECTION".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputSelection"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_SELECTION_CUSTOMIZABLE gives two rows of two cells, with views named c101, c102,
		// c201 and c202.
		if ( "OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputSelectionCustomizable"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_CONVERSATION_HEADER matches OUTPUT_SELECTION_CUSTOMIZABLE.
		if ( "OUTPUT_CONVERSATION_HEADER".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputConversationHeader"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(me,first,second, kind, label) );
		}
		// OUTPUT_CONVERSATION_HEADER_COLLAPSED is the last branch and matches
		// OUTPUT_CONVERSATION_HEADER. A type that gets past this check has no routine here.
		if ( "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateType_in) && (templateId_in == null || (templateId_in.equals("n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputConversationHeaderCollapsed"))) ){
			return ( (me, first, second, kind, label) -> fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(me,first,second, kind, label) );
		}
		
		// Reached when the type is not listed above, or when templateId_in is non-null and differs from
		// the id for the type. For example, type "OUTPUT_LIST" with template id
		// "n4.ui.templates.DoubleLineTemplateValueWithValueColumn.asOutputListMultiColumn" returns
		// null, because that id belongs to OUTPUT_LIST_MULTI_COLUMN. Callers must handle the null.
		return null;
	}

	/**
	 * Builds the PLACARD_LIST layout and returns the provider that fills it. Two rows with spacing
	 * M are added to api. Each row holds an auto-sized text view followed by a content-sized value
	 * view; row 1 uses PRIMARY formatting and row 2 SECONDARY. At build time only api and data are
	 * read. templateConfigurationData, boxType and styleSetType are read neither here nor in the
	 * provider. The four content views are final locals because the anonymous provider keeps them
	 * after this method returns.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardListPLACARD_LISTVariant1(
			N4TemplateRowAPI api,
			final Object data,
			final Object templateConfigurationData,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSetType)
	{
		// Every cell below is created with this context, so all four views use the context of the
		// row API they are added to.
		Context viewContext = api.getViewContext();

		// The cast runs before any row exists. A non-null object of another class throws
		// ClassCastException here and api is left untouched. Null passes the cast and only fails
		// once updateTemplate calls a getter.
		final DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// The left wrapper is AUTO_SIZE. Its content, made next, is a text view of size M in
		// PRIMARY formatting.
		N4TemplateCellView cell10Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		// Left alignment, line spacing 2 and TEXT_BASELINE are set on the content view, not on the
		// wrapper. The wrapper only receives the view through setContentView.
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Label.setContentView(cell101);
		row1.addCell(cell10Label);

		// The right wrapper is CONTENT_SIZE instead of AUTO_SIZE, and its content is a value view
		// rather than a text view.
		N4TemplateCellView cell10Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value view starts at size M and setMaxCellSize caps it at L. The text view on the
		// left gets no such cap.
		cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Value.setContentView(cell102);
		row1.addCell(cell10Value);
		// Row 1 gets both cells before it is passed to api, and this addRow call comes before row
		// 2's.
		api.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell20Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Row 2 repeats row 1's settings, except that both of its views use SECONDARY formatting
		// classes.
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Label.setContentView(cell201);
		row2.addCell(cell20Label);

		N4TemplateCellView cell20Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Value.setContentView(cell202);
		row2.addCell(cell20Value);
		// This is the second and last addRow call, so the layout ends with two rows and four
		// content views.
		api.addRow(row2);

		// The provider holds no data of its own, only the four views. Every updateTemplate call
		// overwrites cell101, cell102, cell201 and cell202 in place. For example, an update with
		// object A followed by one with object B leaves only B's four values, because each call
		// rewrites every view.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(
						final Object data,
						final Object templateConfigurationData,
						N4TemplateBoxType boxType,
						N4BasicTemplateStyleSetType styleSetType)
			{

				// The provider uses only the object passed to this call; this column shadows the
				// one cast at build time. A null data makes the first getter throw
				// NullPointerException before any view is written.
				DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

				// chooseValue gets null first and TemporalValue.NONE for both other arguments, so
				// nothing in the data object can affect this cell's temporal value. The status
				// level on the next line follows the same pattern with StatusLevel.NONE.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets a fresh portion builder, seeded with the whole data object. One
				// value is appended with a null second argument, and the resulting spannable text
				// becomes the cell content.
				N4TemplatePortionBuilder cell101PortionBuilder = new N4TemplatePortionBuilder(column);
				cell101PortionBuilder.appendValue(column.getPrimaryInfo(), null);
				cell101.setContent(cell101PortionBuilder.getSpannableText());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(column);
				// The value view on the right of row 1 shows getPrimaryValue, pairing with
				// getPrimaryInfo on its left.
				cell102PortionBuilder.appendValue(column.getPrimaryValue(), null);
				cell102.setContent(cell102PortionBuilder.getSpannableText());



				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell201PortionBuilder = new N4TemplatePortionBuilder(column);
				// Row 2's left text view shows getSecondaryInfo, in the SECONDARY formatting
				// chosen at build time.
				cell201PortionBuilder.appendValue(column.getSecondaryInfo(), null);
				cell201.setContent(cell201PortionBuilder.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell202PortionBuilder = new N4TemplatePortionBuilder(column);
				// Row 2's right value view shows getSecondaryValue. Writes go row by row, left
				// cell first, and temporal value and status are set before each cell's content.
				cell202PortionBuilder.appendValue(column.getSecondaryValue(), null);
				cell202.setContent(cell202PortionBuilder.getSpannableText());

			}
		};
	}

	/**
	 * Builds the PLACARD_CARD layout, which matches PLACARD_LIST in cells and settings: two rows
	 * with spacing M, each pairing a left text view with a right value view capped at L. The
	 * provider fills row 1 from primary info and value and row 2 from secondary info and value.
	 * The configuration object, box type and style set passed here are not read.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardCardPLACARD_CARDVariant1(
			N4TemplateRowAPI api,
			final Object data,
			final Object templateConfigurationData,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = api.getViewContext();

		// A data object of the wrong class fails this cast with ClassCastException before any cell
		// is created. Null passes and fails later, inside updateTemplate.
		final DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell10Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Label.setContentView(cell101);
		row1.addCell(cell10Label);

		// The value wrapper is CONTENT_SIZE, unlike the AUTO_SIZE text wrapper created as
		// cell10Label.
		N4TemplateCellView cell10Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Value.setContentView(cell102);
		row1.addCell(cell10Value);
		// Both cells of row 1 are attached before the row goes to api; this is the first of two
		// addRow calls.
		api.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell20Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Label.setContentView(cell201);
		row2.addCell(cell20Label);

		N4TemplateCellView cell20Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Value.setContentView(cell202);
		row2.addCell(cell20Value);
		// After this second addRow the layout is complete, but no text has been set yet; that
		// happens only in updateTemplate.
		api.addRow(row2);

		// The returned provider captures cell101 to cell202. updateTemplate can run any number of
		// times, and each run rewrites all four views.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(
					final Object data,
					final Object templateConfigurationData,
					N4TemplateBoxType boxType,
					N4BasicTemplateStyleSetType styleSetType)
			{

				// Only the argument of this call is read. A null argument throws
				// NullPointerException at getPrimaryInfo; a wrong class throws ClassCastException
				// here, before any view changes.
				DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// The four builders, n4TemplatePortionBuilder to n4TemplatePortionBuilder3, are
				// each used for exactly one cell and are not shared.
				N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder.appendValue(column.getPrimaryInfo(), null);
				cell101.setContent(n4TemplatePortionBuilder.getSpannableText());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder1 = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder1.appendValue(column.getPrimaryValue(), null);
				cell102.setContent(n4TemplatePortionBuilder1.getSpannableText());


				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(column);
				// getSecondaryInfo goes to row 2's left text view, and getSecondaryValue follows
				// for its right value view.
				n4TemplatePortionBuilder2.appendValue(column.getSecondaryInfo(), null);
				cell201.setContent(n4TemplatePortionBuilder2.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder3.appendValue(column.getSecondaryValue(), null);
				cell202.setContent(n4TemplatePortionBuilder3.getSpannableText());



			}
		};
	}

	/**
	 * Builds the PLACARD_HEADER layout, the same two rows of text and value views as the other
	 * placard routines, and returns a provider that writes the four values. Nothing from
	 * templateConfigurationData, boxType or styleSetType shapes the cells or their content.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardHeaderPLACARD_HEADERVariant1(
			N4TemplateRowAPI api,
			final Object data,
			final Object templateConfigurationData,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSetType)
	{
		Context viewContext = api.getViewContext();

		// The cast checks the class of data at build time. The provider does not read this local;
		// updateTemplate casts its own argument.
		final DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

		// Row 1
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell10Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Label.setContentView(cell101);
		row1.addCell(cell10Label);

		N4TemplateCellView cell10Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// PRIMARY value formatting matches the PRIMARY text formatting of cell101 in the same row.
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell10Value.setContentView(cell102);
		row1.addCell(cell10Value);
		// The first row goes to api here; the second follows below.
		api.addRow(row1);

		// Row 2
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell20Label = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Label.setContentView(cell201);
		row2.addCell(cell20Label);

		N4TemplateCellView cell20Value = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// SECONDARY value formatting for row 2's right cell matches cell201's SECONDARY text
		// formatting.
		final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell20Value.setContentView(cell202);
		row2.addCell(cell20Value);
		api.addRow(row2);

		// The provider depends only on the captured views and its arguments, so it can be called
		// again later with another object of the same class.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			@Override
			public void updateTemplate(
						final Object data,
						final Object templateConfigurationData,
						N4TemplateBoxType boxType,
						N4BasicTemplateStyleSetType styleSetType)
			{

				// A wrong class throws ClassCastException here, before any cell is touched, so a
				// failed call leaves all four views with their previous content.
				DoubleLineTemplateValueWithValueColumn column = (DoubleLineTemplateValueWithValueColumn) data;

				// Row1
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Row 1's builders are named after their cells and row 2 uses numbered builders;
				// each builder serves one cell only.
				N4TemplatePortionBuilder cell101PortionBuilder = new N4TemplatePortionBuilder(column);
				cell101PortionBuilder.appendValue(column.getPrimaryInfo(), null);
				cell101.setContent(cell101PortionBuilder.getSpannableText());

				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder cell102PortionBuilder = new N4TemplatePortionBuilder(column);
				cell102PortionBuilder.appendValue(column.getPrimaryValue(), null);
				cell102.setContent(cell102PortionBuilder.getSpannableText());

				// Row2

				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Row 2 starts here: secondary info goes into cell201.
				N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder2.appendValue(column.getSecondaryInfo(), null);
				cell201.setContent(n4TemplatePortionBuilder2.getSpannableText());

				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Secondary value goes into cell202, the last write of the call.
				N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(column);
				n4TemplatePortionBuilder3.appendValue(column.getSecondaryValue(), null);
				cell202.setContent(n4TemplatePortionBuilder3.getSpannableText());

			}
		};
	}


    /**
     * Builds the PLACARD_FOOTER layout: two rows with spacing M, each a left text view and a right
     * value view, plus the provider that fills them. The third parameter is named context but
     * carries the configuration object, which is not read. The provider's own first parameter,
     * also named context, carries the data object.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI templateRowApi, Object viewModel, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // templateRowAPI_DFL refers to the same row API as templateRowApi, and every row below
        // goes through this final reference.
        final N4TemplateRowAPI templateRowAPI_DFL = templateRowApi;
        final Context viewContext = templateRowAPI_DFL.getViewContext();

        // A data object of another class throws ClassCastException here, before any row is built.
        final DoubleLineTemplateValueWithValueColumn modelObject_DFL = (DoubleLineTemplateValueWithValueColumn) viewModel;

        // first row: primary info on the left, primary value on the right
        final N4TemplateRow row_DFL_O_O = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cellContentAPI_DFL_O_O_O is row 1's text view. The names ending in 1, 2 and 3 below are
        // row 1's value view and row 2's text and value views.
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O.setLineSpacing(2);
            cellContentAPI_DFL_O_O_O.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O.setContentView(cellContentAPI_DFL_O_O_O);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O);
        final N4TemplateCellView cellView_DFL_O_O_O1 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O1 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O1.setContentView(cellContentAPI_DFL_O_O_O1);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O1);
        // Row 1 is registered with the row API only after both of its cells are attached.
        templateRowAPI_DFL.addRow(row_DFL_O_O);
        // second row: secondary info on the left, secondary value on the right
        final N4TemplateRow row_DFL_O_O1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O2 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O2 =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);

            cellContentAPI_DFL_O_O_O2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O2.setLineSpacing(2);
            cellContentAPI_DFL_O_O_O2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O2.setContentView(cellContentAPI_DFL_O_O_O2);

        row_DFL_O_O1.addCell(cellView_DFL_O_O_O2);
        final N4TemplateCellView cellView_DFL_O_O_O3 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O3 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);

            cellContentAPI_DFL_O_O_O3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O3.setContentView(cellContentAPI_DFL_O_O_O3);

        row_DFL_O_O1.addCell(cellView_DFL_O_O_O3);
        // Row 2 is registered last, completing the two-row layout.
        templateRowAPI_DFL.addRow(row_DFL_O_O1);
        // The provider captures the four cellContentAPI_DFL views. Its parameter names differ from
        // this method's, but position decides: the first argument is the data object and the
        // others are not read.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object context, Object model,N4TemplateBoxType boxtype, N4BasicTemplateStyleSetType templateStyleType) {

                // The data object arrives through the parameter named context. A null value fails
                // at the first getter with NullPointerException.
                DoubleLineTemplateValueWithValueColumn modelObject_FA = (DoubleLineTemplateValueWithValueColumn) context;

                cellContentAPI_DFL_O_O_O.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                // portionBuilder through portionBuilder_3 each build the text of one cell from one
                // getter.
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder.appendValue(modelObject_FA.getPrimaryInfo(),null);
                cellContentAPI_DFL_O_O_O.setContent(portionBuilder.getSpannableText());


                cellContentAPI_DFL_O_O_O1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_1.appendValue(modelObject_FA.getPrimaryValue(),null);
                cellContentAPI_DFL_O_O_O1.setContent(portionBuilder_1.getSpannableText());


                cellContentAPI_DFL_O_O_O2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(modelObject_FA);
                // Secondary info goes into row 2's text view.
                portionBuilder_2.appendValue(modelObject_FA.getSecondaryInfo(),null);
                cellContentAPI_DFL_O_O_O2.setContent(portionBuilder_2.getSpannableText());


                cellContentAPI_DFL_O_O_O3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_3 = new N4TemplatePortionBuilder(modelObject_FA);
                // Secondary value goes into row 2's value view, completing the four writes.
                portionBuilder_3.appendValue(modelObject_FA.getSecondaryValue(),null);
                cellContentAPI_DFL_O_O_O3.setContent(portionBuilder_3.getSpannableText());

            }
        };
    }

    /**
     * Builds the EDIT_SINGLE_LINE layout: one row with spacing M, holding a left text view for
     * primary info and a right value view for primary value, both vertically centered. The
     * provider writes only those two views, so the secondary getters are never called for this
     * type.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI templateRowApi, Object viewModel, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final N4TemplateRowAPI templateRowAPI_DFL = templateRowApi;
        final Context viewContext = templateRowAPI_DFL.getViewContext();

        // The cast rejects a data object of another class with ClassCastException before the row
        // is built.
        final DoubleLineTemplateValueWithValueColumn modelObject_DFL = (DoubleLineTemplateValueWithValueColumn) viewModel;

        // single row: primary info on the left, primary value on the right
        final N4TemplateRow row_DFL_O_O = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O.setLineSpacing(2);
            // CENTER vertical alignment is used here, in place of the TEXT_BASELINE used by the
            // two-row layouts.
            cellContentAPI_DFL_O_O_O.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_DFL_O_O_O.setContentView(cellContentAPI_DFL_O_O_O);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O);
        final N4TemplateCellView cellView_DFL_O_O_O1 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O1 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            // The value view uses CENTER as well, so both cells of the single row share one
            // vertical alignment.
            cellContentAPI_DFL_O_O_O1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_DFL_O_O_O1.setContentView(cellContentAPI_DFL_O_O_O1);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O1);
        // This is the only addRow call in the routine, so the layout has one row.
        templateRowAPI_DFL.addRow(row_DFL_O_O);
        // The provider captures two views, and each update overwrites both of them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object context, Object model,N4TemplateBoxType boxtype, N4BasicTemplateStyleSetType templateStyleType) {

                // The first parameter is named context but holds the data object. A null one
                // throws NullPointerException at getPrimaryInfo.
                DoubleLineTemplateValueWithValueColumn modelObject_FA = (DoubleLineTemplateValueWithValueColumn) context;

                cellContentAPI_DFL_O_O_O.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder.appendValue(modelObject_FA.getPrimaryInfo(),null);
                cellContentAPI_DFL_O_O_O.setContent(portionBuilder.getSpannableText());


                cellContentAPI_DFL_O_O_O1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(modelObject_FA);
                // Primary value goes into the right value view; nothing else is written.
                portionBuilder_1.appendValue(modelObject_FA.getPrimaryValue(),null);
                cellContentAPI_DFL_O_O_O1.setContent(portionBuilder_1.getSpannableText());

            }
        };
    }

    /**
     * Builds the EDIT_SINGLE_LINE_NO_IMAGE layout, identical to EDIT_SINGLE_LINE: one row with a
     * centered left text view and a centered right value view capped at size L. Its provider
     * writes primary info and primary value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRowApi, Object viewModel, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final N4TemplateRowAPI templateRowAPI_DFL = templateRowApi;
        final Context viewContext = templateRowAPI_DFL.getViewContext();

        // A wrong class throws ClassCastException here, so the row API gets no rows from this
        // call.
        final DoubleLineTemplateValueWithValueColumn modelObject_DFL = (DoubleLineTemplateValueWithValueColumn) viewModel;

        // single row: primary info on the left, primary value on the right
        final N4TemplateRow row_DFL_O_O = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O.setLineSpacing(2);
            // The text view is centered vertically, like its neighbour in the same row.
            cellContentAPI_DFL_O_O_O.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_DFL_O_O_O.setContentView(cellContentAPI_DFL_O_O_O);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O);
        final N4TemplateCellView cellView_DFL_O_O_O1 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O1 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_DFL_O_O_O1.setContentView(cellContentAPI_DFL_O_O_O1);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O1);
        // This is the only row.
        templateRowAPI_DFL.addRow(row_DFL_O_O);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object context, Object model,N4TemplateBoxType boxtype, N4BasicTemplateStyleSetType templateStyleType) {

                // The provider reads only this argument; the other parameters are ignored.
                DoubleLineTemplateValueWithValueColumn modelObject_FA = (DoubleLineTemplateValueWithValueColumn) context;

                cellContentAPI_DFL_O_O_O.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder.appendValue(modelObject_FA.getPrimaryInfo(),null);
                // Primary info becomes the left view's text.
                cellContentAPI_DFL_O_O_O.setContent(portionBuilder.getSpannableText());


                cellContentAPI_DFL_O_O_O1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_1.appendValue(modelObject_FA.getPrimaryValue(),null);
                // Primary value becomes the right view's text.
                cellContentAPI_DFL_O_O_O1.setContent(portionBuilder_1.getSpannableText());

            }
        };
    }

    /**
     * Builds the EDIT_DOUBLE_LINE layout: two rows with spacing M, each a left text view and a
     * right value view with TEXT_BASELINE alignment, PRIMARY in row 1 and SECONDARY in row 2. The
     * provider fills all four views from the data object's primary and secondary info and value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRowApi, Object viewModel, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final N4TemplateRowAPI templateRowAPI_DFL = templateRowApi;
        final Context viewContext = templateRowAPI_DFL.getViewContext();

        // A ClassCastException here for a wrong class stops the method before any row is added.
        final DoubleLineTemplateValueWithValueColumn modelObject_DFL = (DoubleLineTemplateValueWithValueColumn) viewModel;

        // first row: primary info on the left, primary value on the right
        final N4TemplateRow row_DFL_O_O = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O.setLineSpacing(2);
            // TEXT_BASELINE is used here, unlike the CENTER in the single-line edit routines.
            cellContentAPI_DFL_O_O_O.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O.setContentView(cellContentAPI_DFL_O_O_O);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O);
        final N4TemplateCellView cellView_DFL_O_O_O1 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O1 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);

            cellContentAPI_DFL_O_O_O1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O1.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O1.setContentView(cellContentAPI_DFL_O_O_O1);

        row_DFL_O_O.addCell(cellView_DFL_O_O_O1);
        // The first row is added; the second is built next with the same structure.
        templateRowAPI_DFL.addRow(row_DFL_O_O);
        // second row: secondary info on the left, secondary value on the right
        final N4TemplateRow row_DFL_O_O1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView_DFL_O_O_O2 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text formatting marks row 2's left view.
        final N4TemplateTextCellView cellContentAPI_DFL_O_O_O2 =  new N4TemplateTextCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);

            cellContentAPI_DFL_O_O_O2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            cellContentAPI_DFL_O_O_O2.setLineSpacing(2);
            cellContentAPI_DFL_O_O_O2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O2.setContentView(cellContentAPI_DFL_O_O_O2);

        row_DFL_O_O1.addCell(cellView_DFL_O_O_O2);
        final N4TemplateCellView cellView_DFL_O_O_O3 = new N4TemplateCellView(viewContext,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Row 2's right view uses SECONDARY value formatting and is still capped at L.
        final N4TemplateValueCellView cellContentAPI_DFL_O_O_O3 =  new N4TemplateValueCellView(viewContext,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);

            cellContentAPI_DFL_O_O_O3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            cellContentAPI_DFL_O_O_O3.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            cellContentAPI_DFL_O_O_O3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_DFL_O_O_O3.setContentView(cellContentAPI_DFL_O_O_O3);

        row_DFL_O_O1.addCell(cellView_DFL_O_O_O3);
        // This is the second and final row.
        templateRowAPI_DFL.addRow(row_DFL_O_O1);
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object context, Object model,N4TemplateBoxType boxtype, N4BasicTemplateStyleSetType templateStyleType) {

                // The data object arrives in the first parameter, named context. A wrong class
                // throws ClassCastException before any view is updated.
                DoubleLineTemplateValueWithValueColumn modelObject_FA = (DoubleLineTemplateValueWithValueColumn) context;

                cellContentAPI_DFL_O_O_O.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder.appendValue(modelObject_FA.getPrimaryInfo(),null);
                cellContentAPI_DFL_O_O_O.setContent(portionBuilder.getSpannableText());


                cellContentAPI_DFL_O_O_O1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_1 = new N4TemplatePortionBuilder(modelObject_FA);
                portionBuilder_1.appendValue(modelObject_FA.getPrimaryValue(),null);
                cellContentAPI_DFL_O_O_O1.setContent(portionBuilder_1.getSpannableText());


                cellContentAPI_DFL_O_O_O2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_2 = new N4TemplatePortionBuilder(modelObject_FA);
                // Secondary info goes into row 2's left view.
                portionBuilder_2.appendValue(modelObject_FA.getSecondaryInfo(),null);
                cellContentAPI_DFL_O_O_O2.setContent(portionBuilder_2.getSpannableText());


                cellContentAPI_DFL_O_O_O3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                cellContentAPI_DFL_O_O_O3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                final N4TemplatePortionBuilder portionBuilder_3 = new N4TemplatePortionBuilder(modelObject_FA);
                // Secondary value goes into row 2's right view.
                portionBuilder_3.appendValue(modelObject_FA.getSecondaryValue(),null);
                cellContentAPI_DFL_O_O_O3.setContent(portionBuilder_3.getSpannableText());

            }
        };
    }


	/**
	 * Builds the EDIT_DOUBLE_LINE_NO_IMAGE layout: two rows of a text view and a value view with
	 * TEXT_BASELINE alignment, plus its provider. The third parameter, named cell, is the
	 * configuration object and is not read. The wrappers are named cell_1_0_1 to cell_2_0_2 by row
	 * and column, and their contents cell101 to cell202.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		// The cast fails with ClassCastException for a wrong class before any cell exists. The
		// provider later reads entity2, its own cast of its argument.
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		// Row 1's text view is final so the provider can write into it.
		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);

		N4TemplateCellView cell_1_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);



		// Row 1's value view is right aligned, sized M, and capped at L.
		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_2.setContentView(cell102);

		row.addCell(cell_1_0_2);


		// Row 1 goes to the row API with both cells attached.
		templateRow.addRow(row);

		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_2_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		// Row 2's text view uses SECONDARY formatting.
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_0_1.setContentView(cell201);

		row_2.addCell(cell_2_0_1);

		N4TemplateCellView cell_2_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);



		// Row 2's value view uses SECONDARY value formatting.
		final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_0_2.setContentView(cell202);

		row_2.addCell(cell_2_0_2);


		// Row 2 is added, and the layout is complete.
		templateRow.addRow(row_2);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				// entity2 comes from this call's data argument. columnInfo, boxType and the style
				// set are not read.
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				// builder1 through builder4 map one to one to cell101, cell102, cell201 and
				// cell202.
				cell101.setContent(builder1.getSpannableText());



				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(entity2);
				builder2.appendValue(entity2.getPrimaryValue(), null);
				cell102.setContent(builder2.getSpannableText());



				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(entity2);
				builder3.appendValue(entity2.getSecondaryInfo(), null);
				cell201.setContent(builder3.getSpannableText());



				cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(entity2);
				builder4.appendValue(entity2.getSecondaryValue(), null);
				// The last write puts the secondary value into cell202.
				cell202.setContent(builder4.getSpannableText());

			}
		};
	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE layout: one row containing a single auto-sized text
	 * view for primary info, with TEXT_BASELINE alignment. There is no value view, so the provider
	 * reads getPrimaryInfo only.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		// A wrong class fails here with ClassCastException before the row exists.
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		// TEXT_BASELINE is used even though this layout has one row; the two-cell single-line edit
		// routines use CENTER instead.
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);


		// This is the only row, and it holds one cell.
		templateRow.addRow(row);

		// The provider captures cell101 alone.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				// Only this call's data is read. Null throws NullPointerException at
				// getPrimaryInfo.
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				// This is the single write of the update.
				cell101.setContent(builder1.getSpannableText());

			}
		};
	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE layout, identical to the multi-column
	 * single line: one row with one PRIMARY text view showing primary info.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		// The cast checks the class at build time; a ClassCastException leaves no rows added.
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);


		// One row with one cell.
		templateRow.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				// data is cast into entity2. A wrong class stops the update before cell101 is
				// touched.
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				// cell101 receives primary info; no other getter is called.
				cell101.setContent(builder1.getSpannableText());

			}
		};
	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE layout: two rows of one text view each, row 1
	 * PRIMARY for primary info and row 2 SECONDARY for secondary info. No value views are created,
	 * so getPrimaryValue and getSecondaryValue are never called.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		// Data of the wrong class throws ClassCastException before either row is built.
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);


		// Row 1 goes in with its single cell.
		templateRow.addRow(row);

		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_2_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		// Row 2's only view uses SECONDARY formatting.
		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_0_1.setContentView(cell201);

		row_2.addCell(cell_2_0_1);


		// The second row is added, for two cells in total.
		templateRow.addRow(row_2);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				// entity2 is the data of this update call; a null value fails at getPrimaryInfo.
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				// cell101 takes primary info.
				cell101.setContent(builder1.getSpannableText());



				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(entity2);
				builder2.appendValue(entity2.getSecondaryInfo(), null);
				// cell201 takes secondary info, so the update writes exactly two views.
				cell201.setContent(builder2.getSpannableText());

			}
		};
	}

	/**
	 * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE layout, which matches the multi-column
	 * double line: two rows, each with a single text view, for primary and secondary info.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		// The cast checks the class at build time, before any row.
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);


		// First row, one cell.
		templateRow.addRow(row);

		N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_2_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell_2_0_1.setContentView(cell201);

		row_2.addCell(cell_2_0_1);


		// Second row, one cell.
		templateRow.addRow(row_2);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				// Only the first argument is read.
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				// Primary info goes into cell101.
				cell101.setContent(builder1.getSpannableText());



				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(entity2);
				builder2.appendValue(entity2.getSecondaryInfo(), null);
				// Secondary info goes into cell201.
				cell201.setContent(builder2.getSpannableText());

			}
		};
	}

	/**
	 * Builds the EDIT_EDITOR_PICKER_SINGLE_LINE layout: one row with a left text view and a right
	 * value view, both vertically centered, plus a provider that writes primary info and primary
	 * value.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI templateRow, Object data, final Object cell, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
		final Context context = templateRow.getViewContext();
		// A wrong class throws ClassCastException before the row is built.
		final DoubleLineTemplateValueWithValueColumn entity = (DoubleLineTemplateValueWithValueColumn) data;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		N4TemplateCellView cell_1_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);



		final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		// CENTER matches the other one-row, two-cell layouts.
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_1_0_1.setContentView(cell101);

		row.addCell(cell_1_0_1);

		N4TemplateCellView cell_1_0_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);



		final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		// The value view is centered too.
		cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell_1_0_2.setContentView(cell102);

		row.addCell(cell_1_0_2);


		// This is the only row.
		templateRow.addRow(row);

		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object columnInfo, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4BasicTemplateStyle) {
				// The data for the update comes from this argument.
				final DoubleLineTemplateValueWithValueColumn entity2 = (DoubleLineTemplateValueWithValueColumn) data;



				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(entity2);
				builder1.appendValue(entity2.getPrimaryInfo(), null);
				// cell101 gets primary info.
				cell101.setContent(builder1.getSpannableText());



				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(entity2);
				builder2.appendValue(entity2.getPrimaryValue(), null);
				// cell102 gets primary value; the secondary getters are not used here.
				cell102.setContent(builder2.getSpannableText());

			}
		};
	}

  /**
   * Builds the EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE layout: one row with a centered left text
   * view for primary info and a centered right value view for primary value. Formatting values
   * pass through local variables before each setter. templateBox_, styleSet_ and the second object
   * parameter are not read.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI_, Object itemToBindToTemplateProvider_, Object itemToBindCurrentlySelectedToTemplateProvider_, final N4TemplateBoxType templateBox_, final N4BasicTemplateStyleSetType styleSet_) {
    Context viewContext_ = templateAPI_.getViewContext();
    // A data object of another class throws ClassCastException here, before any cell is made.
    DoubleLineTemplateValueWithValueColumn itemToBind = (DoubleLineTemplateValueWithValueColumn) itemToBindToTemplateProvider_;

    // These locals start unassigned. Java's definite-assignment rule requires each one to be set
    // before the setter that reads it, and the code below does so.
    N4TemplateBaseContentCellView.HorizontalAligmnent textCellHorizontalAlignment;
    N4TemplateVerticalAlignment textCellVerticalAlignment;
    int textCellLineSpacing;

    // The value-cell locals are assigned only after the text cell is finished.
    N4TemplateBaseContentCellView.HorizontalAligmnent valueCellHorizontalAlignment;
    N4TemplateVerticalAlignment valueCellVerticalAlignment;
    N4TemplateCellBaseContentAPI.CellSize maxValueCellSize;


    // End setup of variables, cell constraints

    // Row 1
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row1Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    final N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



    // LEFT is stored in the variable and then passed to the setter. A later change to the variable
    // would not reach the view, because the setter received the value, not the variable.
    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row1Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row1Cell1Content.setLineSpacing(textCellLineSpacing);

    // CENTER is used for this single-row layout.
    textCellVerticalAlignment = N4TemplateVerticalAlignment.CENTER;

    row1Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row1Cell1.setContentView(row1Cell1Content);
    // The text cell is added before the value cell, so the text comes first in the row.
    row1.addCell(row1Cell1);


    N4TemplateCellView row1Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row1Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    // The cap L is held in maxValueCellSize and passed once.
    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    row1Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.CENTER;
    row1Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row1Cell2.setContentView(row1Cell2Content);
    row1.addCell(row1Cell2);

    // This is the only row.
    templateAPI_.addRow(row1);



    // The provider captures row1Cell1Content and row1Cell2Content.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object itemToBind, Object itemCurrentlySelected, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType currentStyleSet) {
        // The parameter itemToBind shadows the outer local of the same name, and itemForTemplate
        // is this call's data.
        final DoubleLineTemplateValueWithValueColumn itemForTemplate = (DoubleLineTemplateValueWithValueColumn) itemToBind;



          //Set row 1 cell 1 info
          row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Primary info goes into the left view.
          row1Cell1ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryInfo(), null);
  
          // Finish setting the cell's text.
          row1Cell1Content.setContent(row1Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 1 cell 2 info
          row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Primary value goes into the right view.
          row1Cell2ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryValue(), null);
  
          // Finish setting the cell's text.
          row1Cell2Content.setContent(row1Cell2ContentPortionBuilder.getSpannableText());

      }
    };
  }


  /**
   * Builds the EDIT_EDITOR_PICKER_DOUBLE_LINE layout: two rows, each a left text view and a right
   * value view with TEXT_BASELINE alignment, row 1 PRIMARY and row 2 SECONDARY. Formatting values
   * go through shared local variables that are set again for row 2.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateAPI_, Object itemToBindToTemplateProvider_, Object itemToBindCurrentlySelectedToTemplateProvider_, final N4TemplateBoxType templateBox_, final N4BasicTemplateStyleSetType styleSet_) {
    Context viewContext_ = templateAPI_.getViewContext();
    // The cast rejects a wrong class before any row exists.
    DoubleLineTemplateValueWithValueColumn itemToBind = (DoubleLineTemplateValueWithValueColumn) itemToBindToTemplateProvider_;

    N4TemplateBaseContentCellView.HorizontalAligmnent textCellHorizontalAlignment;
    N4TemplateVerticalAlignment textCellVerticalAlignment;
    int textCellLineSpacing;

    N4TemplateBaseContentCellView.HorizontalAligmnent valueCellHorizontalAlignment;
    N4TemplateVerticalAlignment valueCellVerticalAlignment;
    N4TemplateCellBaseContentAPI.CellSize maxValueCellSize;


    // End setup of variables, cell constraints

    // Row 1
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row1Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    final N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row1Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row1Cell1Content.setLineSpacing(textCellLineSpacing);

    // TEXT_BASELINE is used here instead of the CENTER in the single-line picker.
    textCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;

    row1Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row1Cell1.setContentView(row1Cell1Content);
    row1.addCell(row1Cell1);


    N4TemplateCellView row1Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row1Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    row1Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;
    row1Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row1Cell2.setContentView(row1Cell2Content);
    row1.addCell(row1Cell2);

    // Row 1 is registered with its two cells.
    templateAPI_.addRow(row1);


    // Row 2
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row2Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    final N4TemplateTextCellView row2Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



    // Reassigning these locals for row 2 leaves row 1's views as they were, because each setter
    // already received its value.
    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row2Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row2Cell1Content.setLineSpacing(textCellLineSpacing);

    // Row 2 also uses TEXT_BASELINE.
    textCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;

    row2Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row2Cell1.setContentView(row2Cell1Content);
    row2.addCell(row2Cell1);


    N4TemplateCellView row2Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Row 2's value view uses SECONDARY value formatting.
    final N4TemplateValueCellView row2Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row2Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    row2Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;
    row2Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row2Cell2.setContentView(row2Cell2Content);
    row2.addCell(row2Cell2);

    // Row 2 is registered, and the layout is done.
    templateAPI_.addRow(row2);



    // The provider captures all four content views.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object itemToBind, Object itemCurrentlySelected, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType currentStyleSet) {
        // The parameter itemToBind shadows the outer local of the same name; only this argument is
        // read.
        final DoubleLineTemplateValueWithValueColumn itemForTemplate = (DoubleLineTemplateValueWithValueColumn) itemToBind;



          //Set row 1 cell 1 info
          row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Row 1, left: primary info.
          row1Cell1ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryInfo(), null);
  
          // Finish setting the cell's text.
          row1Cell1Content.setContent(row1Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 1 cell 2 info
          row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Row 1, right: primary value.
          row1Cell2ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryValue(), null);
  
          // Finish setting the cell's text.
          row1Cell2Content.setContent(row1Cell2ContentPortionBuilder.getSpannableText());


          //Set row 2 cell 1 info
          row2Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row2Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row2Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Row 2, left: secondary info.
          row2Cell1ContentPortionBuilder.appendValue(itemForTemplate.getSecondaryInfo(), null);
  
          // Finish setting the cell's text.
          row2Cell1Content.setContent(row2Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 2 cell 2 info
          row2Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row2Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row2Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Row 2, right: secondary value.
          row2Cell2ContentPortionBuilder.appendValue(itemForTemplate.getSecondaryValue(), null);
  
          // Finish setting the cell's text.
          row2Cell2Content.setContent(row2Cell2ContentPortionBuilder.getSpannableText());


      }
    };
  }


  /**
   * Builds the EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE layout, identical to the double-line
   * picker: two baseline-aligned rows of a text view and a value view capped at L.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI_, Object itemToBindToTemplateProvider_, Object itemToBindCurrentlySelectedToTemplateProvider_, final N4TemplateBoxType templateBox_, final N4BasicTemplateStyleSetType styleSet_) {
    Context viewContext_ = templateAPI_.getViewContext();
    // ClassCastException is thrown here for a wrong class, before any row is added.
    DoubleLineTemplateValueWithValueColumn itemToBind = (DoubleLineTemplateValueWithValueColumn) itemToBindToTemplateProvider_;

    N4TemplateBaseContentCellView.HorizontalAligmnent textCellHorizontalAlignment;
    N4TemplateVerticalAlignment textCellVerticalAlignment;
    int textCellLineSpacing;

    N4TemplateBaseContentCellView.HorizontalAligmnent valueCellHorizontalAlignment;
    N4TemplateVerticalAlignment valueCellVerticalAlignment;
    N4TemplateCellBaseContentAPI.CellSize maxValueCellSize;


    // End setup of variables, cell constraints

    // Row 1
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row1Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    final N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



    // The value is assigned and then passed to the setter; reusing the variable for row 2 below
    // does not alter row 1.
    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row1Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row1Cell1Content.setLineSpacing(textCellLineSpacing);

    textCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;

    row1Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row1Cell1.setContentView(row1Cell1Content);
    row1.addCell(row1Cell1);


    N4TemplateCellView row1Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row1Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    row1Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;
    row1Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row1Cell2.setContentView(row1Cell2Content);
    row1.addCell(row1Cell2);

    // The first row is complete and added.
    templateAPI_.addRow(row1);


    // Row 2
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row2Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    final N4TemplateTextCellView row2Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);



    // Row 2 reuses the same locals with the same values.
    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row2Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row2Cell1Content.setLineSpacing(textCellLineSpacing);

    textCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;

    row2Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row2Cell1.setContentView(row2Cell1Content);
    row2.addCell(row2Cell1);


    N4TemplateCellView row2Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView row2Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row2Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    row2Cell2Content.setMaxCellSize(maxValueCellSize);

    valueCellVerticalAlignment = N4TemplateVerticalAlignment.TEXT_BASELINE;
    row2Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row2Cell2.setContentView(row2Cell2Content);
    row2.addCell(row2Cell2);

    // The second row is added.
    templateAPI_.addRow(row2);



    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object itemToBind, Object itemCurrentlySelected, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType currentStyleSet) {
        // The update reads only this call's item.
        final DoubleLineTemplateValueWithValueColumn itemForTemplate = (DoubleLineTemplateValueWithValueColumn) itemToBind;



          //Set row 1 cell 1 info
          row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Primary info goes into row 1's text view.
          row1Cell1ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryInfo(), null);
  
          // Finish setting the cell's text.
          row1Cell1Content.setContent(row1Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 1 cell 2 info
          row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          row1Cell2ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryValue(), null);
  
          // Finish setting the cell's text.
          row1Cell2Content.setContent(row1Cell2ContentPortionBuilder.getSpannableText());


          //Set row 2 cell 1 info
          row2Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row2Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row2Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Secondary info goes into row 2's text view.
          row2Cell1ContentPortionBuilder.appendValue(itemForTemplate.getSecondaryInfo(), null);
  
          // Finish setting the cell's text.
          row2Cell1Content.setContent(row2Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 2 cell 2 info
          row2Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row2Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row2Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Secondary value goes into row 2's value view.
          row2Cell2ContentPortionBuilder.appendValue(itemForTemplate.getSecondaryValue(), null);
  
          // Finish setting the cell's text.
          row2Cell2Content.setContent(row2Cell2ContentPortionBuilder.getSpannableText());


      }
    };
  }


  /**
   * Builds the OUTPUT_SINGLE_LINE layout: one row with a centered left text view and a centered
   * right value view, filled with primary info and primary value. The secondary getters are not
   * read for this type.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(final N4TemplateRowAPI templateAPI_, Object itemToBindToTemplateProvider_, Object itemToBindCurrentlySelectedToTemplateProvider_, final N4TemplateBoxType templateBox_, final N4BasicTemplateStyleSetType styleSet_) {
    Context viewContext_ = templateAPI_.getViewContext();
    // The cast checks the data's class before the row is built.
    DoubleLineTemplateValueWithValueColumn itemToBind = (DoubleLineTemplateValueWithValueColumn) itemToBindToTemplateProvider_;

    N4TemplateBaseContentCellView.HorizontalAligmnent textCellHorizontalAlignment;
    N4TemplateVerticalAlignment textCellVerticalAlignment;
    int textCellLineSpacing;

    N4TemplateBaseContentCellView.HorizontalAligmnent valueCellHorizontalAlignment;
    N4TemplateVerticalAlignment valueCellVerticalAlignment;
    N4TemplateCellBaseContentAPI.CellSize maxValueCellSize;


    // End setup of variables, cell constraints

    // Row 1
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateCellView row1Cell1 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.AUTO_SIZE);

    final N4TemplateTextCellView row1Cell1Content = new N4TemplateTextCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);



    textCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT;

    row1Cell1Content.setHorizontalAlignment(textCellHorizontalAlignment);

    textCellLineSpacing = 2;

    row1Cell1Content.setLineSpacing(textCellLineSpacing);

    // CENTER for the text view.
    textCellVerticalAlignment = N4TemplateVerticalAlignment.CENTER;

    row1Cell1Content.setVerticalAlignment(textCellVerticalAlignment);

    // Finish setup of the cell formatting
    row1Cell1.setContentView(row1Cell1Content);
    row1.addCell(row1Cell1);


    N4TemplateCellView row1Cell2 = new N4TemplateCellView(viewContext_, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView row1Cell2Content = new N4TemplateValueCellView(viewContext_, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);


    valueCellHorizontalAlignment = N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT;
    row1Cell2Content.setHorizontalAlignment(valueCellHorizontalAlignment);

    maxValueCellSize = N4TemplateCellBaseContentAPI.CellSize.L;
    row1Cell2Content.setMaxCellSize(maxValueCellSize);

    // CENTER for the value view as well.
    valueCellVerticalAlignment = N4TemplateVerticalAlignment.CENTER;
    row1Cell2Content.setVerticalAlignment(valueCellVerticalAlignment);


    row1Cell2.setContentView(row1Cell2Content);
    row1.addCell(row1Cell2);

    // This is the only row.
    templateAPI_.addRow(row1);



    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object itemToBind, Object itemCurrentlySelected, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType currentStyleSet) {
        // This is the data for the update. A null item fails at the first getter with
        // NullPointerException.
        final DoubleLineTemplateValueWithValueColumn itemForTemplate = (DoubleLineTemplateValueWithValueColumn) itemToBind;



          //Set row 1 cell 1 info
          row1Cell1Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell1Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell1ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Left view: primary info.
          row1Cell1ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryInfo(), null);
  
          // Finish setting the cell's text.
          row1Cell1Content.setContent(row1Cell1ContentPortionBuilder.getSpannableText());
          
          //Set row 1 cell 2 info
          row1Cell2Content.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          row1Cell2Content.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
  
          N4TemplatePortionBuilder row1Cell2ContentPortionBuilder = new N4TemplatePortionBuilder(itemForTemplate);
          
          // Right view: primary value.
          row1Cell2ContentPortionBuilder.appendValue(itemForTemplate.getPrimaryValue(), null);
  
          // Finish setting the cell's text.
          row1Cell2Content.setContent(row1Cell2ContentPortionBuilder.getSpannableText());

      }
    };
  }


    /**
     * Builds the OUTPUT_SINGLE_LINE_NO_IMAGE layout: one row with a centered left text view and a
     * centered right value view, plus a provider that fills them with primary info and primary
     * value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
        fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI itemLayoutAPI, Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        // Get some pass-in params.
        Context itemContext = itemLayoutAPI.getViewContext();
        // A wrong class throws ClassCastException here, before the row is created.
        DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn) value;

        // Create all the cell views.
        N4TemplateRow itemRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell1 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // contentView is not declared final, but it is assigned once, so it is effectively final
        // and the anonymous provider may capture it. Assigning it a second time would turn that
        // capture into a compile error.
        N4TemplateTextCellView contentView;
            contentView = new N4TemplateTextCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                     N4TemplateFormattingClass.PRIMARY);
            contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contentView.setLineSpacing(2);
            contentView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell1.setContentView(contentView);
        itemRow.addCell(cell1);
        
        N4TemplateCellView cell2 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // The same rule holds for contentView2: a single assignment keeps it capturable.
        N4TemplateValueCellView contentView2;
            contentView2 = new N4TemplateValueCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                       N4TemplateValueCellView.FormattingClass.PRIMARY);
            contentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            contentView2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell2.setContentView(contentView2);
        itemRow.addCell(cell2);
        // One row in total.
        itemLayoutAPI.addRow(itemRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This valueSource shadows the build-time local; the provider reads only its own
                // argument.
                DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn)value;

                // Set cell style for contentView.
                    contentView.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView'.
                    N4TemplatePortionBuilder contentContentProvider = new N4TemplatePortionBuilder(valueSource);
                            // Primary info for contentView.
                            contentContentProvider.appendValue(valueSource.getPrimaryInfo(), null);
                    contentView.setContent(contentContentProvider.getSpannableText());
                
                // Set cell style for contentView2.
                    contentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView2'.
                    N4TemplatePortionBuilder contentContentProvider2 = new N4TemplatePortionBuilder(valueSource);
                            // Primary value for contentView2.
                            contentContentProvider2.appendValue(valueSource.getPrimaryValue(), null);
                    contentView2.setContent(contentContentProvider2.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_DOUBLE_LINE layout: two rows with spacing M, each a left text view and a
     * right value view with TEXT_BASELINE alignment, PRIMARY in row 1 and SECONDARY in row 2. The
     * provider fills them with primary and secondary info and value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
        fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1 (N4TemplateRowAPI itemLayoutAPI, Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        // Get some pass-in params.
        Context itemContext = itemLayoutAPI.getViewContext();
        // The cast checks the class at build time; a wrong class adds no rows.
        DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn) value;

        // Create all the cell views.
        N4TemplateRow itemRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell1 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        N4TemplateTextCellView contentView;
            contentView = new N4TemplateTextCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                     N4TemplateFormattingClass.PRIMARY);
            contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contentView.setLineSpacing(2);
            contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(contentView);
        itemRow.addCell(cell1);
        
        N4TemplateCellView cell2 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        N4TemplateValueCellView contentView2;
            contentView2 = new N4TemplateValueCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                       N4TemplateValueCellView.FormattingClass.PRIMARY);
            contentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            contentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(contentView2);
        itemRow.addCell(cell2);
        // Row 1 is handed over before itemRow is reassigned below.
        itemLayoutAPI.addRow(itemRow);

        // itemRow is reassigned to a new row. This is allowed because the provider does not
        // capture itemRow, only the four content views.
        itemRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell1a = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        N4TemplateTextCellView contentView3;
            // contentView3 is row 2's left text view, in SECONDARY formatting.
            contentView3 = new N4TemplateTextCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                      N4TemplateFormattingClass.SECONDARY);
            contentView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contentView3.setLineSpacing(2);
            contentView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1a.setContentView(contentView3);
        itemRow.addCell(cell1a);
        
        N4TemplateCellView cell2a = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        N4TemplateValueCellView contentView4;
            // contentView4 is row 2's right value view, in SECONDARY formatting.
            contentView4 = new N4TemplateValueCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                       N4TemplateValueCellView.FormattingClass.SECONDARY);
            contentView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contentView4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            contentView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2a.setContentView(contentView4);
        itemRow.addCell(cell2a);
        // The reassigned itemRow is added as the second row.
        itemLayoutAPI.addRow(itemRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // Only this call's value is read.
                DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn)value;

                // Set cell style for contentView.
                    contentView.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView'.
                    N4TemplatePortionBuilder contentContentProvider = new N4TemplatePortionBuilder(valueSource);
                            contentContentProvider.appendValue(valueSource.getPrimaryInfo(), null);
                    contentView.setContent(contentContentProvider.getSpannableText());
                
                // Set cell style for contentView2.
                    contentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView2'.
                    N4TemplatePortionBuilder contentContentProvider2 = new N4TemplatePortionBuilder(valueSource);
                            contentContentProvider2.appendValue(valueSource.getPrimaryValue(), null);
                    contentView2.setContent(contentContentProvider2.getSpannableText());
                
                // Set cell style for contentView3.
                    contentView3.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView3.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView3'.
                    N4TemplatePortionBuilder contentContentProvider3 = new N4TemplatePortionBuilder(valueSource);
                            // Secondary info goes to contentView3.
                            contentContentProvider3.appendValue(valueSource.getSecondaryInfo(), null);
                    contentView3.setContent(contentContentProvider3.getSpannableText());
                
                // Set cell style for contentView4.
                    contentView4.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView4.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView4'.
                    N4TemplatePortionBuilder contentContentProvider4 = new N4TemplatePortionBuilder(valueSource);
                            // Secondary value goes to contentView4.
                            contentContentProvider4.appendValue(valueSource.getSecondaryValue(), null);
                    contentView4.setContent(contentContentProvider4.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_DOUBLE_LINE_NO_IMAGE layout, the same as OUTPUT_DOUBLE_LINE cell for cell:
     * two rows of a text view and a value view with TEXT_BASELINE alignment.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
        fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1 (N4TemplateRowAPI itemLayoutAPI, Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

        // Get some pass-in params.
        Context itemContext = itemLayoutAPI.getViewContext();
        // A wrong class fails here before any row is added.
        DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn) value;

        // Create all the cell views.
        N4TemplateRow itemRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell1 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        N4TemplateTextCellView contentView;
            contentView = new N4TemplateTextCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                     N4TemplateFormattingClass.PRIMARY);
            contentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contentView.setLineSpacing(2);
            contentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(contentView);
        itemRow.addCell(cell1);
        
        N4TemplateCellView cell2 = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        N4TemplateValueCellView contentView2;
            contentView2 = new N4TemplateValueCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                       N4TemplateValueCellView.FormattingClass.PRIMARY);
            contentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            contentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(contentView2);
        itemRow.addCell(cell2);
        // The first row is added before the variable is reused.
        itemLayoutAPI.addRow(itemRow);

        // itemRow can be reused because the provider never refers to it.
        itemRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell1a = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        N4TemplateTextCellView contentView3;
            contentView3 = new N4TemplateTextCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                      N4TemplateFormattingClass.SECONDARY);
            contentView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            contentView3.setLineSpacing(2);
            contentView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1a.setContentView(contentView3);
        itemRow.addCell(cell1a);
        
        N4TemplateCellView cell2a = new N4TemplateCellView(itemContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        N4TemplateValueCellView contentView4;
            contentView4 = new N4TemplateValueCellView(itemContext, N4TemplateCellBaseContentAPI.CellSize.M,
                                                       N4TemplateValueCellView.FormattingClass.SECONDARY);
            contentView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            contentView4.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
            contentView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2a.setContentView(contentView4);
        itemRow.addCell(cell2a);
        // The second row is added.
        itemLayoutAPI.addRow(itemRow);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object value, Object tag, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
                // This shadows the build-time valueSource; this call's argument decides the
                // content.
                DoubleLineTemplateValueWithValueColumn valueSource = (DoubleLineTemplateValueWithValueColumn)value;

                // Set cell style for contentView.
                    contentView.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView'.
                    N4TemplatePortionBuilder contentContentProvider = new N4TemplatePortionBuilder(valueSource);
                            // Primary info goes into contentView.
                            contentContentProvider.appendValue(valueSource.getPrimaryInfo(), null);
                    contentView.setContent(contentContentProvider.getSpannableText());
                
                // Set cell style for contentView2.
                    contentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView2'.
                    N4TemplatePortionBuilder contentContentProvider2 = new N4TemplatePortionBuilder(valueSource);
                            // Primary value goes into contentView2.
                            contentContentProvider2.appendValue(valueSource.getPrimaryValue(), null);
                    contentView2.setContent(contentContentProvider2.getSpannableText());
                
                // Set cell style for contentView3.
                    contentView3.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView3.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView3'.
                    N4TemplatePortionBuilder contentContentProvider3 = new N4TemplatePortionBuilder(valueSource);
                            // Secondary info goes into contentView3.
                            contentContentProvider3.appendValue(valueSource.getSecondaryInfo(), null);
                    contentView3.setContent(contentContentProvider3.getSpannableText());
                
                // Set cell style for contentView4.
                    contentView4.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
                    contentView4.setStatusLevel(N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));

                    // Fill cell content 'contentView4'.
                    N4TemplatePortionBuilder contentContentProvider4 = new N4TemplatePortionBuilder(valueSource);
                            // Secondary value goes into contentView4.
                            contentContentProvider4.appendValue(valueSource.getSecondaryValue(), null);
                    contentView4.setContent(contentContentProvider4.getSpannableText());
            }
        };
    }


    /**
     * Builds the OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED layout, which reverses the cell order used
     * elsewhere. Each row starts with a content-sized value view aligned left and ends with an
     * auto-sized text view aligned right. Row 1 is PRIMARY and row 2 SECONDARY. The provider
     * therefore writes the value before the info in each row.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(final N4TemplateRowAPI templateRowAPI, Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
        Context viewContext = templateRowAPI.getViewContext();
        // A wrong class throws ClassCastException before any cell is created.
        final DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The first wrapper here is CONTENT_SIZE, because the value view comes first in this
        // layout.
        N4TemplateCellView tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        final N4TemplateValueCellView cell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        // LEFT alignment for this value view is the reverse of the RIGHT used by every other value
        // view in the class.
        cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(cell);
        row.addCell(tmpl_cell);
        // tmpl_cell is reassigned for the second wrapper. The provider does not capture it, so the
        // reuse is allowed.
        tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        // RIGHT alignment for this text view is the reverse of the LEFT used by every other text
        // view in the class.
        tcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tcell.setLineSpacing(2);
        tcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell);
        row.addCell(tmpl_cell);

        // Row 1 is added; the row variable is reassigned next.
        templateRowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // cell2 is row 2's value view: SECONDARY formatting, left aligned, capped at L.
        final N4TemplateValueCellView cell2 = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(cell2);
        row.addCell(tmpl_cell);
        tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // tcell2 is row 2's text view: SECONDARY formatting, right aligned.
        final N4TemplateTextCellView tcell2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        tcell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        tcell2.setLineSpacing(2);
        tcell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell2);
        row.addCell(tmpl_cell);
        // The second row is added.
        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
                // Only this call's value object is read.
                DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;
                // Both defaults are NONE and are passed as both alternatives to chooseValue, whose
                // first argument is null, so the data object has no say in status or temporal
                // value.
                StatusLevel default_status = StatusLevel.NONE;
                TemporalValue default_temporal = TemporalValue.NONE;
                cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                // cell, the first view of row 1, receives the primary value.
                builder.appendValue(value.getPrimaryValue(), null);
                cell.setContent(builder.getSpannableText());
                tcell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                builder = new N4TemplatePortionBuilder(value);
                // tcell, the second view of row 1, receives the primary info. The same builder
                // variable is pointed at a new builder for each cell, so no text carries over.
                builder.appendValue(value.getPrimaryInfo(), null);
                tcell.setContent(builder.getSpannableText());
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                builder = new N4TemplatePortionBuilder(value);
                // cell2 takes the secondary value.
                builder.appendValue(value.getSecondaryValue(), null);
                cell2.setContent(builder.getSpannableText());
                tcell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                builder = new N4TemplatePortionBuilder(value);
                // tcell2 takes the secondary info, which is the last write.
                builder.appendValue(value.getSecondaryInfo(), null);
                tcell2.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_MULTI_COLUMN_SINGLE_LINE layout: one row with one auto-sized PRIMARY text
     * view, aligned left on the text baseline, and a provider that writes primary info into it.
     * The value getters are not read.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI templateRowAPI, Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
        Context viewContext = templateRowAPI.getViewContext();
        // A wrong class fails here before the row is built.
        final DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        tcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell.setLineSpacing(2);
        tcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell);
        row.addCell(tmpl_cell);

        // This is the only row, and it has one cell.
        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
                // Only this argument is read.
                DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;
                // The defaults hold NONE, and chooseValue receives them as both alternatives with
                // null first.
                StatusLevel default_status = StatusLevel.NONE;
                TemporalValue default_temporal = TemporalValue.NONE;
                tcell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                // Primary info is the only text written.
                builder.appendValue(value.getPrimaryInfo(), null);
                tcell.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE layout, matching the multi-column single
     * line: one PRIMARY text view with primary info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRowAPI, Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
        Context viewContext = templateRowAPI.getViewContext();
        // The class is checked before the row exists.
        final DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        tcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell.setLineSpacing(2);
        tcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell);
        row.addCell(tmpl_cell);

        // One row, one cell.
        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
                // The update reads this argument only.
                DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;
                StatusLevel default_status = StatusLevel.NONE;
                TemporalValue default_temporal = TemporalValue.NONE;
                tcell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                // Primary info goes into tcell.
                builder.appendValue(value.getPrimaryInfo(), null);
                tcell.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_MULTI_COLUMN_DOUBLE_LINE layout: two rows of one text view each, with
     * primary info in row 1 and secondary info in row 2. No value views are created.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateRowAPI, Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
        Context viewContext = templateRowAPI.getViewContext();
        // A wrong class throws ClassCastException before any row.
        final DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        tcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell.setLineSpacing(2);
        tcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell);
        row.addCell(tmpl_cell);

        // Row 1 is added before row and tmpl_cell are reused.
        templateRowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // tcell2 is row 2's text view, in SECONDARY formatting.
        final N4TemplateTextCellView tcell2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        tcell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell2.setLineSpacing(2);
        tcell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell2);
        row.addCell(tmpl_cell);
        // The second row is added.
        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
                // Only this call's value is read.
                DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;
                StatusLevel default_status = StatusLevel.NONE;
                TemporalValue default_temporal = TemporalValue.NONE;
                tcell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                // Primary info goes into tcell.
                builder.appendValue(value.getPrimaryInfo(), null);
                tcell.setContent(builder.getSpannableText());
                tcell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                builder = new N4TemplatePortionBuilder(value);
                // Secondary info goes into tcell2 through a new builder.
                builder.appendValue(value.getSecondaryInfo(), null);
                tcell2.setContent(builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE layout, the same two single-text-view
     * rows as the multi-column double line.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRowAPI, Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
        Context viewContext = templateRowAPI.getViewContext();
        // The class is checked at build time.
        final DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        final N4TemplateTextCellView tcell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        tcell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell.setLineSpacing(2);
        tcell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell);
        row.addCell(tmpl_cell);

        // The first row is added.
        templateRowAPI.addRow(row);
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        tmpl_cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Row 2's text view uses SECONDARY formatting.
        final N4TemplateTextCellView tcell2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        tcell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        tcell2.setLineSpacing(2);
        tcell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        tmpl_cell.setContentView(tcell2);
        row.addCell(tmpl_cell);
        // The second row is added.
        templateRowAPI.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueAsObj, Object originalValueAsObj, N4TemplateBoxType typePreference, N4BasicTemplateStyleSetType currentStyleSet) {
                // Only the argument is read.
                DoubleLineTemplateValueWithValueColumn value = (DoubleLineTemplateValueWithValueColumn) valueAsObj;
                StatusLevel default_status = StatusLevel.NONE;
                TemporalValue default_temporal = TemporalValue.NONE;
                tcell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                // Primary info goes into tcell.
                builder.appendValue(value.getPrimaryInfo(), null);
                tcell.setContent(builder.getSpannableText());
                tcell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, default_temporal, default_temporal));
                tcell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, default_status, default_status));
                builder = new N4TemplatePortionBuilder(value);
                // Secondary info goes into tcell2.
                builder.appendValue(value.getSecondaryInfo(), null);
                tcell2.setContent(builder.getSpannableText());
            }
        };
    }


	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSummaryOUTPUT_SUMMARYVariant1(

			N4TemplateRowAPI currentAPI,
			final Object inTemplate,
			Object presentationKind,
			N4TemplateBoxType style,
			N4BasicTemplateStyleSetType styleSet) {
		final Context context = currentAPI.getViewContext();

		// The cast rejects a wrong class before any row is built.
		final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)inTemplate;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// cell3 is row 1's text view. The numbers in row1, cellView2, cell3 and the names after
		// them follow the order in which the rows, wrappers and views are created.
		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell3);
		row1.addCell(cellView2);
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// cell5 is row 1's value view.
		final N4TemplateValueCellView cell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell5);
		row1.addCell(cellView4);
		// Row 1 is added.
		currentAPI.addRow(row1);
		final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// cell8 is row 2's text view, in SECONDARY formatting.
		final N4TemplateTextCellView cell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell8.setLineSpacing(2);
		cell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView7.setContentView(cell8);
		row6.addCell(cellView7);
		final N4TemplateCellView cellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// cell10 is row 2's value view, in SECONDARY formatting.
		final N4TemplateValueCellView cell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(cell10);
		row6.addCell(cellView9);
		// Row 2 is added.
		currentAPI.addRow(row6);
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object template, Object presentationKind, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet) {
				// This shadows the build-time iTemplate; this call's argument decides the content.
				final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)template;
				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(iTemplate);
				// Primary info goes into cell3.
				builder2.appendValue(iTemplate.getPrimaryInfo(), null);
				cell3.setContent(builder2.getSpannableText());
				cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(iTemplate);
				// Primary value goes into cell5.
				builder4.appendValue(iTemplate.getPrimaryValue(), null);
				cell5.setContent(builder4.getSpannableText());
				cell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(iTemplate);
				// Secondary info goes into cell8.
				builder7.appendValue(iTemplate.getSecondaryInfo(), null);
				cell8.setContent(builder7.getSpannableText());
				cell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(iTemplate);
				// Secondary value goes into cell10.
				builder9.appendValue(iTemplate.getSecondaryValue(), null);
				cell10.setContent(builder9.getSpannableText());
			}
		};
	}

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputLabelOUTPUT_LABELVariant1(

			N4TemplateRowAPI currentAPI,
			final Object inTemplate,
			Object presentationKind,
			N4TemplateBoxType style,
			N4BasicTemplateStyleSetType styleSet) {
		final Context context = currentAPI.getViewContext();

		// A wrong class throws ClassCastException before any row exists.
		final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)inTemplate;
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell3);
		row1.addCell(cellView2);
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell5);
		row1.addCell(cellView4);
		// The first row is added.
		currentAPI.addRow(row1);
		final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell8.setLineSpacing(2);
		cell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView7.setContentView(cell8);
		row6.addCell(cellView7);
		final N4TemplateCellView cellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(cell10);
		row6.addCell(cellView9);
		// The second row is added.
		currentAPI.addRow(row6);
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object template, Object presentationKind, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet) {
				// Only this argument is read; null fails at getPrimaryInfo.
				final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)template;
				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(iTemplate);
				// Primary info goes into cell3.
				builder2.appendValue(iTemplate.getPrimaryInfo(), null);
				cell3.setContent(builder2.getSpannableText());
				cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(iTemplate);
				builder4.appendValue(iTemplate.getPrimaryValue(), null);
				cell5.setContent(builder4.getSpannableText());
				cell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(iTemplate);
				// Secondary info goes into cell8.
				builder7.appendValue(iTemplate.getSecondaryInfo(), null);
				cell8.setContent(builder7.getSpannableText());
				cell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(iTemplate);
				// Secondary value goes into cell10.
				builder9.appendValue(iTemplate.getSecondaryValue(), null);
				cell10.setContent(builder9.getSpannableText());
			}
		};
	}

	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputButtonOUTPUT_BUTTONVariant1(

			N4TemplateRowAPI currentAPI,
			final Object inTemplate,
			Object presentationKind,
			N4TemplateBoxType style,
			N4BasicTemplateStyleSetType styleSet) {
		final Context context = currentAPI.getViewContext();

		// The class is checked at build time.
		final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)inTemplate;
		// RowSpacing.S is used for row 1; every other routine uses M.
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell3.setLineSpacing(2);
		cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(cell3);
		row1.addCell(cellView2);
		final N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell5.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView4.setContentView(cell5);
		row1.addCell(cellView4);
		// Row 1 is added.
		currentAPI.addRow(row1);
		// Row 2 also uses RowSpacing.S.
		final N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.S);
		final N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView cell8 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell8.setLineSpacing(2);
		cell8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView7.setContentView(cell8);
		row6.addCell(cellView7);
		final N4TemplateCellView cellView9 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView cell10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell10.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView9.setContentView(cell10);
		row6.addCell(cellView9);
		// Row 2 is added.
		currentAPI.addRow(row6);
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object template, Object presentationKind, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleSet) {
				// Only this argument is read.
				final DoubleLineTemplateValueWithValueColumn iTemplate = (DoubleLineTemplateValueWithValueColumn)template;
				cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(iTemplate);
				// Primary info goes into cell3.
				builder2.appendValue(iTemplate.getPrimaryInfo(), null);
				cell3.setContent(builder2.getSpannableText());
				cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(iTemplate);
				// Primary value goes into cell5.
				builder4.appendValue(iTemplate.getPrimaryValue(), null);
				cell5.setContent(builder4.getSpannableText());
				cell8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(iTemplate);
				builder7.appendValue(iTemplate.getSecondaryInfo(), null);
				cell8.setContent(builder7.getSpannableText());
				cell10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder builder9 = new N4TemplatePortionBuilder(iTemplate);
				// Secondary value goes into cell10.
				builder9.appendValue(iTemplate.getSecondaryValue(), null);
				cell10.setContent(builder9.getSpannableText());
			}
		};
	}


    /**
     * Builds the OUTPUT_FOOTER layout: two rows with spacing M, each an auto-sized text view
     * followed by a content-sized value view capped at L, PRIMARY in the first row and SECONDARY
     * in the second. It then returns the provider that fills them. The configuration object, box
     * type and style set are accepted but not read.
     */
    @SuppressWarnings("unchecked")    
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputFooterOUTPUT_FOOTERVariant1(final N4TemplateRowAPI rowAPI, final Object obj, final Object context, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
    
        // All four views are created with this context.
        final Context viewContext = rowAPI.getViewContext();

        // Did we get a compatible object?
        final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

        N4TemplateRow templateRow0 = null;
        N4TemplateRow templateRow1 = null;
        
        // templateRow0 is the first row and templateRow1 below is the second.
        templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0101 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        // footerViewCell0101 is a second reference to cell0101, the same object. The provider
        // writes through it, so the text lands in the view just placed in the first row.
        N4TemplateTextCellView footerViewCell0101 = cell0101;

        cell0101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0101.setLineSpacing(2);
        
        cell0101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0101);
        templateRow0.addCell(cell0);

        // cell0 is reassigned for each wrapper; only the content views and their aliases are used
        // afterwards.
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0102 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        // footerViewCell0102 is another reference to the value view cell0102.
        N4TemplateValueCellView footerViewCell0102 = cell0102;

        cell0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0102);
        templateRow0.addCell(cell0);


        // The first row is added.
        rowAPI.addRow(templateRow0);

        
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0201 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        // footerViewCell0201 refers to the second row's text view.
        N4TemplateTextCellView footerViewCell0201 = cell0201;

        cell0201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0201.setLineSpacing(2);
        
        cell0201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0201);
        templateRow1.addCell(cell0);

        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0202 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY);
        // footerViewCell0202 refers to the second row's value view.
        N4TemplateValueCellView footerViewCell0202 = cell0202;

        cell0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0202);
        templateRow1.addCell(cell0);


        // The second row is added.
        rowAPI.addRow(templateRow1);

        // This object is returned from this function and can be used later to update the
        // template if it changes
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                
                // Did we get a compatible object?
                final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

                // The temporal value is computed into a local first, from null and NONE twice, so
                // the data object has no input. The status level follows the same steps.
                TemporalValue _footerViewCell0101_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                footerViewCell0101.setTemporalValue(_footerViewCell0101_temporalValue);
                StatusLevel _footerViewCell0101_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                footerViewCell0101.setStatusLevel(_footerViewCell0101_statusLevel);
                
                
                // One builder per view, seeded with the data object.
                N4TemplatePortionBuilder _footerViewCell0101_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryInfo
                _footerViewCell0101_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryInfo(), null);
                footerViewCell0101.setContent(_footerViewCell0101_templatePortionBuilder.getSpannableText());
                TemporalValue _footerViewCell0102_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                footerViewCell0102.setTemporalValue(_footerViewCell0102_temporalValue);
                StatusLevel _footerViewCell0102_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                footerViewCell0102.setStatusLevel(_footerViewCell0102_statusLevel);
                
                
                N4TemplatePortionBuilder _footerViewCell0102_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryValue
                _footerViewCell0102_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryValue(), null);
                // Primary value goes into the first row's value view.
                footerViewCell0102.setContent(_footerViewCell0102_templatePortionBuilder.getSpannableText());
                TemporalValue _footerViewCell0201_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                footerViewCell0201.setTemporalValue(_footerViewCell0201_temporalValue);
                StatusLevel _footerViewCell0201_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                footerViewCell0201.setStatusLevel(_footerViewCell0201_statusLevel);
                
                
                N4TemplatePortionBuilder _footerViewCell0201_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryInfo
                _footerViewCell0201_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryInfo(), null);
                // Secondary info goes into the second row's text view.
                footerViewCell0201.setContent(_footerViewCell0201_templatePortionBuilder.getSpannableText());
                TemporalValue _footerViewCell0202_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                footerViewCell0202.setTemporalValue(_footerViewCell0202_temporalValue);
                StatusLevel _footerViewCell0202_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                footerViewCell0202.setStatusLevel(_footerViewCell0202_statusLevel);
                
                
                N4TemplatePortionBuilder _footerViewCell0202_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryValue
                _footerViewCell0202_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryValue(), null);
                // Secondary value goes into the second row's value view, the last write.
                footerViewCell0202.setContent(_footerViewCell0202_templatePortionBuilder.getSpannableText());
            }
        };

    }
    /**
     * Builds the OUTPUT_ANCHOR layout, structured like OUTPUT_FOOTER: two rows of a text view and
     * a value view, with anchorViewCell references that the provider writes through.
     */
    @SuppressWarnings("unchecked")    
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputAnchorOUTPUT_ANCHORVariant1(final N4TemplateRowAPI rowAPI, final Object obj, final Object context, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
    
        final Context viewContext = rowAPI.getViewContext();

        // Did we get a compatible object?
        final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

        N4TemplateRow templateRow0 = null;
        N4TemplateRow templateRow1 = null;
        
        // The first row uses spacing M.
        templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0101 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        // anchorViewCell0101 and cell0101 are the same view.
        N4TemplateTextCellView anchorViewCell0101 = cell0101;

        cell0101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0101.setLineSpacing(2);
        
        cell0101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0101);
        templateRow0.addCell(cell0);

        // The wrapper variable is reused; the row already holds the previous wrapper.
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0102 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        // anchorViewCell0102 and cell0102 are the same view.
        N4TemplateValueCellView anchorViewCell0102 = cell0102;

        cell0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0102);
        templateRow0.addCell(cell0);


        // The first row is added.
        rowAPI.addRow(templateRow0);

        
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0201 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        // This refers to the second row's text view.
        N4TemplateTextCellView anchorViewCell0201 = cell0201;

        cell0201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0201.setLineSpacing(2);
        
        cell0201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0201);
        templateRow1.addCell(cell0);

        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0202 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY);
        // This refers to the second row's value view.
        N4TemplateValueCellView anchorViewCell0202 = cell0202;

        cell0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0202);
        templateRow1.addCell(cell0);


        // The second row is added.
        rowAPI.addRow(templateRow1);

        // This object is returned from this function and can be used later to update the
        // template if it changes
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                
                // Did we get a compatible object?
                final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

                TemporalValue _anchorViewCell0101_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                // A temporal value with no input from the data is written to the first row's text
                // view.
                anchorViewCell0101.setTemporalValue(_anchorViewCell0101_temporalValue);
                StatusLevel _anchorViewCell0101_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                anchorViewCell0101.setStatusLevel(_anchorViewCell0101_statusLevel);
                
                
                // The first builder takes primary info.
                N4TemplatePortionBuilder _anchorViewCell0101_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryInfo
                _anchorViewCell0101_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryInfo(), null);
                anchorViewCell0101.setContent(_anchorViewCell0101_templatePortionBuilder.getSpannableText());
                TemporalValue _anchorViewCell0102_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                anchorViewCell0102.setTemporalValue(_anchorViewCell0102_temporalValue);
                StatusLevel _anchorViewCell0102_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                anchorViewCell0102.setStatusLevel(_anchorViewCell0102_statusLevel);
                
                
                N4TemplatePortionBuilder _anchorViewCell0102_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryValue
                _anchorViewCell0102_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryValue(), null);
                // Primary value goes into the first row's value view.
                anchorViewCell0102.setContent(_anchorViewCell0102_templatePortionBuilder.getSpannableText());
                TemporalValue _anchorViewCell0201_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                anchorViewCell0201.setTemporalValue(_anchorViewCell0201_temporalValue);
                StatusLevel _anchorViewCell0201_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                anchorViewCell0201.setStatusLevel(_anchorViewCell0201_statusLevel);
                
                
                N4TemplatePortionBuilder _anchorViewCell0201_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryInfo
                _anchorViewCell0201_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryInfo(), null);
                // Secondary info goes into the second row's text view.
                anchorViewCell0201.setContent(_anchorViewCell0201_templatePortionBuilder.getSpannableText());
                TemporalValue _anchorViewCell0202_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                anchorViewCell0202.setTemporalValue(_anchorViewCell0202_temporalValue);
                StatusLevel _anchorViewCell0202_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                anchorViewCell0202.setStatusLevel(_anchorViewCell0202_statusLevel);
                
                
                N4TemplatePortionBuilder _anchorViewCell0202_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryValue
                _anchorViewCell0202_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryValue(), null);
                // Secondary value goes into the second row's value view.
                anchorViewCell0202.setContent(_anchorViewCell0202_templatePortionBuilder.getSpannableText());
            }
        };

    }
    /**
     * Builds the OUTPUT_LIST layout, with the same rows, cells and settings as OUTPUT_FOOTER. The
     * listViewCell references carry the views into the provider.
     */
    @SuppressWarnings("unchecked")    
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListOUTPUT_LISTVariant1(final N4TemplateRowAPI rowAPI, final Object obj, final Object context, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
    
        final Context viewContext = rowAPI.getViewContext();

        // Did we get a compatible object?
        final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

        N4TemplateRow templateRow0 = null;
        N4TemplateRow templateRow1 = null;
        
        // The first row uses spacing M.
        templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0101 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        // This is the same object as cell0101.
        N4TemplateTextCellView listViewCell0101 = cell0101;

        cell0101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0101.setLineSpacing(2);
        
        cell0101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0101);
        templateRow0.addCell(cell0);

        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0102 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        // This is the same object as cell0102.
        N4TemplateValueCellView listViewCell0102 = cell0102;

        cell0102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0102);
        templateRow0.addCell(cell0);


        // The first row is added.
        rowAPI.addRow(templateRow0);

        
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0201 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        // This is the same object as cell0201.
        N4TemplateTextCellView listViewCell0201 = cell0201;

        cell0201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0201.setLineSpacing(2);
        
        cell0201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0201);
        templateRow1.addCell(cell0);

        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cell0202 = new N4TemplateValueCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY);
        // This is the same object as cell0202.
        N4TemplateValueCellView listViewCell0202 = cell0202;

        cell0202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell0202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        
        cell0202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0202);
        templateRow1.addCell(cell0);


        // The second row is added.
        rowAPI.addRow(templateRow1);

        // This object is returned from this function and can be used later to update the
        // template if it changes
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                
                // Did we get a compatible object?
                final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

                TemporalValue _listViewCell0101_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                // Sets the temporal value for the first text view.
                listViewCell0101.setTemporalValue(_listViewCell0101_temporalValue);
                StatusLevel _listViewCell0101_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listViewCell0101.setStatusLevel(_listViewCell0101_statusLevel);
                
                
                N4TemplatePortionBuilder _listViewCell0101_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryInfo
                _listViewCell0101_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryInfo(), null);
                // Sets the primary info text.
                listViewCell0101.setContent(_listViewCell0101_templatePortionBuilder.getSpannableText());
                TemporalValue _listViewCell0102_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                listViewCell0102.setTemporalValue(_listViewCell0102_temporalValue);
                StatusLevel _listViewCell0102_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listViewCell0102.setStatusLevel(_listViewCell0102_statusLevel);
                
                
                N4TemplatePortionBuilder _listViewCell0102_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryValue
                _listViewCell0102_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryValue(), null);
                // Sets the primary value text.
                listViewCell0102.setContent(_listViewCell0102_templatePortionBuilder.getSpannableText());
                TemporalValue _listViewCell0201_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                listViewCell0201.setTemporalValue(_listViewCell0201_temporalValue);
                StatusLevel _listViewCell0201_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listViewCell0201.setStatusLevel(_listViewCell0201_statusLevel);
                
                
                N4TemplatePortionBuilder _listViewCell0201_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryInfo
                _listViewCell0201_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryInfo(), null);
                // Sets the secondary info text.
                listViewCell0201.setContent(_listViewCell0201_templatePortionBuilder.getSpannableText());
                TemporalValue _listViewCell0202_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                listViewCell0202.setTemporalValue(_listViewCell0202_temporalValue);
                StatusLevel _listViewCell0202_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listViewCell0202.setStatusLevel(_listViewCell0202_statusLevel);
                
                
                N4TemplatePortionBuilder _listViewCell0202_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryValue
                _listViewCell0202_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryValue(), null);
                // Sets the secondary value text.
                listViewCell0202.setContent(_listViewCell0202_templatePortionBuilder.getSpannableText());
            }
        };

    }
    /**
     * Builds the OUTPUT_LIST_MULTI_COLUMN layout: two rows of one text view each, primary info in
     * the first and secondary info in the second. There are no value views, so the value getters
     * are not called.
     */
    @SuppressWarnings("unchecked")    
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(final N4TemplateRowAPI rowAPI, final Object obj, final Object context, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSetType) {
    
        final Context viewContext = rowAPI.getViewContext();

        // Did we get a compatible object?
        final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

        N4TemplateRow templateRow0 = null;
        N4TemplateRow templateRow1 = null;
        
        // The first row uses spacing M.
        templateRow0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0101 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        // listMultiColumnViewCell0101 is the same view as cell0101.
        N4TemplateTextCellView listMultiColumnViewCell0101 = cell0101;

        cell0101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0101.setLineSpacing(2);
        
        cell0101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0101);
        templateRow0.addCell(cell0);


        // The first row is added; it holds one cell.
        rowAPI.addRow(templateRow0);

        
        templateRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell0 = new N4TemplateCellView(
            viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cell0201 = new N4TemplateTextCellView(
            viewContext, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        // This refers to the second row's only view.
        N4TemplateTextCellView listMultiColumnViewCell0201 = cell0201;

        cell0201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell0201.setLineSpacing(2);
        
        cell0201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell0.setContentView(cell0201);
        templateRow1.addCell(cell0);


        // The second row is added.
        rowAPI.addRow(templateRow1);

        // This object is returned from this function and can be used later to update the
        // template if it changes
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object obj, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                
                // Did we get a compatible object?
                final DoubleLineTemplateValueWithValueColumn t_ui_templates_DoubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) obj;

                TemporalValue _listMultiColumnViewCell0101_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                // The temporal value comes from chooseValue with no input from the data.
                listMultiColumnViewCell0101.setTemporalValue(_listMultiColumnViewCell0101_temporalValue);
                StatusLevel _listMultiColumnViewCell0101_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listMultiColumnViewCell0101.setStatusLevel(_listMultiColumnViewCell0101_statusLevel);
                
                
                N4TemplatePortionBuilder _listMultiColumnViewCell0101_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, primaryInfo
                _listMultiColumnViewCell0101_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getPrimaryInfo(), null);
                // Primary info goes into the first view.
                listMultiColumnViewCell0101.setContent(_listMultiColumnViewCell0101_templatePortionBuilder.getSpannableText());
                TemporalValue _listMultiColumnViewCell0201_temporalValue = N4TemplateBuilderBase.chooseValue(null,
                    TemporalValue.NONE, TemporalValue.NONE);
                listMultiColumnViewCell0201.setTemporalValue(_listMultiColumnViewCell0201_temporalValue);
                StatusLevel _listMultiColumnViewCell0201_statusLevel = N4TemplateBuilderBase.chooseValue(null,
                    StatusLevel.NONE, StatusLevel.NONE);
                listMultiColumnViewCell0201.setStatusLevel(_listMultiColumnViewCell0201_statusLevel);
                
                
                N4TemplatePortionBuilder _listMultiColumnViewCell0201_templatePortionBuilder = new N4TemplatePortionBuilder(t_ui_templates_DoubleLineTemplateValueWithValueColumn);
                // Variable Fragment, secondaryInfo
                _listMultiColumnViewCell0201_templatePortionBuilder.appendValue
                    (t_ui_templates_DoubleLineTemplateValueWithValueColumn.getSecondaryInfo(), null);
                // Secondary info goes into the second view, so each update makes two writes.
                listMultiColumnViewCell0201.setContent(_listMultiColumnViewCell0201_templatePortionBuilder.getSpannableText());
            }
        };

    }


    /**
     * Builds the OUTPUT_NOTIFICATION layout: a main row and a sub row with spacing M, each an
     * auto-sized text view followed by a content-sized value view capped at L. The views are blank
     * final locals assigned inside nested blocks, which also keeps each wrapper variable local to
     * its block. The provider fills them with primary and secondary info and value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputNotificationOUTPUT_NOTIFICATIONVariant1 (final N4TemplateRowAPI templateROW , final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
    	final Context context = templateROW.getViewContext();
    	// A wrong class throws ClassCastException before any row is made.
    	final DoubleLineTemplateValueWithValueColumn protoDataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
    	
    	N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	// This is declared final without a value. Java requires exactly one assignment before the
    	// provider captures it, and the block below supplies it.
    	final N4TemplateTextCellView primaryAttribute;
    	final N4TemplateValueCellView primaryValue;
    	{
    		// This cell variable exists only inside the block, so the next block can declare its
    		// own cell.
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		primaryAttribute = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    		{
    			primaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			primaryAttribute.setLineSpacing(2);
    			primaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryAttribute);
    		mainRow.addCell(cell);
    	} // Hang primary attribute
    	{
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		// primaryValue gets its single allowed assignment here.
    		primaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    		{
    			primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			primaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryValue);
    		mainRow.addCell(cell);
        } // Hang primary value
    	// The main row is added.
    	templateROW.addRow(mainRow);
    	
    	//
    	// Add components for secondary representation
    	//
    	N4TemplateRow subRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	// secondaryAttribute and secondaryValue follow the same blank-final rule.
    	final N4TemplateTextCellView secondaryAttribute;
    	final N4TemplateValueCellView secondaryValue;
    	{
    		N4TemplateCellView subRowCell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		// SECONDARY text formatting.
    		secondaryAttribute =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
    		{			
    			secondaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			secondaryAttribute.setLineSpacing(2);
    			secondaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		subRowCell.setContentView(secondaryAttribute);
    		subRow.addCell(subRowCell);
    	} // Hang secondary attribute
    	{
    		final N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		// SECONDARY value formatting.
    		secondaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    		{
    			secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			secondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(secondaryValue);
    		subRow.addCell(cell);
    	} // Hang secondary value
    	// The sub row is added.
    	templateROW.addRow(subRow);
    
        return new N4TemplateProvider.TemplateUpdateProvider () {
			
			@Override
			public void updateTemplate(final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
				// Only this argument is read.
				DoubleLineTemplateValueWithValueColumn dataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
				primaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder0.appendValue(
						dataToUse.getPrimaryInfo(), 
						null);
				// Primary info goes into primaryAttribute.
				primaryAttribute.setContent(portionBuilder0.getSpannableText());
				primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder1.appendValue(
						dataToUse.getPrimaryValue(), 
						null);
				// Primary value goes into primaryValue.
				primaryValue.setContent(portionBuilder1.getSpannableText());
				secondaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder2.appendValue(
						dataToUse.getSecondaryInfo(), 
						null);
				// Secondary info goes into secondaryAttribute.
				secondaryAttribute.setContent(portionBuilder2.getSpannableText());
				secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder3.appendValue(
						dataToUse.getSecondaryValue(), 
						null);
				// Secondary value goes into secondaryValue.
				secondaryValue.setContent(portionBuilder3.getSpannableText());}
		};
    }
	/**
	 * Builds the OUTPUT_PIXELGRID_ITEM layout, the same as OUTPUT_NOTIFICATION: a main row and a
	 * sub row, each a left text view and a right value view, with the views held in blank final
	 * locals.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1 (final N4TemplateRowAPI templateROW , final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
    	final Context context = templateROW.getViewContext();
    	// The class is checked before any row.
    	final DoubleLineTemplateValueWithValueColumn protoDataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
    	
    	N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	// This blank final is assigned exactly once, in the block below.
    	final N4TemplateTextCellView primaryAttribute;
    	final N4TemplateValueCellView primaryValue;
    	{
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		primaryAttribute = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    		{
    			primaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			primaryAttribute.setLineSpacing(2);
    			primaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryAttribute);
    		mainRow.addCell(cell);
    	} // Hang primary attribute
    	{
    		// A CONTENT_SIZE wrapper holds the value view.
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		primaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    		{
    			primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			primaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryValue);
    		mainRow.addCell(cell);
        } // Hang primary value
    	// The main row is added.
    	templateROW.addRow(mainRow);
    	
    	//
    	// Add components for secondary representation
    	//
    	N4TemplateRow subRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	final N4TemplateTextCellView secondaryAttribute;
    	final N4TemplateValueCellView secondaryValue;
    	{
    		N4TemplateCellView subRowCell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		// This is the secondary text view.
    		secondaryAttribute =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
    		{			
    			secondaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			secondaryAttribute.setLineSpacing(2);
    			secondaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		subRowCell.setContentView(secondaryAttribute);
    		subRow.addCell(subRowCell);
    	} // Hang secondary attribute
    	{
    		final N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		secondaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    		{
    			secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			secondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(secondaryValue);
    		subRow.addCell(cell);
    	} // Hang secondary value
    	// The sub row is added.
    	templateROW.addRow(subRow);
    
        return new N4TemplateProvider.TemplateUpdateProvider () {
			
			@Override
			public void updateTemplate(final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
				// Only this argument is read.
				DoubleLineTemplateValueWithValueColumn dataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
				primaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder0.appendValue(
						dataToUse.getPrimaryInfo(), 
						null);
				// Primary info is written.
				primaryAttribute.setContent(portionBuilder0.getSpannableText());
				primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder1.appendValue(
						dataToUse.getPrimaryValue(), 
						null);
				primaryValue.setContent(portionBuilder1.getSpannableText());
				secondaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder2.appendValue(
						dataToUse.getSecondaryInfo(), 
						null);
				// Secondary info is written.
				secondaryAttribute.setContent(portionBuilder2.getSpannableText());
				secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder3.appendValue(
						dataToUse.getSecondaryValue(), 
						null);
				// Secondary value is written.
				secondaryValue.setContent(portionBuilder3.getSpannableText());}
		};
    }
	/**
	 * Builds the OUTPUT_MENUITEM layout, the same as OUTPUT_NOTIFICATION: two rows of a text view
	 * and a value view, with TEXT_BASELINE alignment and spacing M.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputMenuitemOUTPUT_MENUITEMVariant1 (final N4TemplateRowAPI templateROW , final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
    	final Context context = templateROW.getViewContext();
    	// A wrong class fails here before rows are built.
    	final DoubleLineTemplateValueWithValueColumn protoDataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
    	
    	N4TemplateRow mainRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	final N4TemplateTextCellView primaryAttribute;
    	final N4TemplateValueCellView primaryValue;
    	{
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		// This is primaryAttribute's only assignment.
    		primaryAttribute = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    		{
    			primaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			primaryAttribute.setLineSpacing(2);
    			primaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryAttribute);
    		mainRow.addCell(cell);
    	} // Hang primary attribute
    	{
    		N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		// This is primaryValue's only assignment.
    		primaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    		{
    			primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			primaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(primaryValue);
    		mainRow.addCell(cell);
        } // Hang primary value
    	// The main row is added.
    	templateROW.addRow(mainRow);
    	
    	//
    	// Add components for secondary representation
    	//
    	N4TemplateRow subRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	final N4TemplateTextCellView secondaryAttribute;
    	final N4TemplateValueCellView secondaryValue;
    	{
    		N4TemplateCellView subRowCell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
    		secondaryAttribute =  new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
    		{			
    			secondaryAttribute.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    			secondaryAttribute.setLineSpacing(2);
    			secondaryAttribute.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		subRowCell.setContentView(secondaryAttribute);
    		subRow.addCell(subRowCell);
    	} // Hang secondary attribute
    	{
    		final N4TemplateCellView cell = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
    		// This is secondaryValue's only assignment.
    		secondaryValue = new N4TemplateValueCellView	(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    		{
    			secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    			secondaryValue.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
    			secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    		}
    		cell.setContentView(secondaryValue);
    		subRow.addCell(cell);
    	} // Hang secondary value
    	// The sub row is added.
    	templateROW.addRow(subRow);
    
        return new N4TemplateProvider.TemplateUpdateProvider () {
			
			@Override
			public void updateTemplate(final Object objToProcess, final Object additionalInfo, final N4TemplateBoxType N4_TEMPLATE_BOX_TYPE, final N4BasicTemplateStyleSetType N4BasicTemplateStyleSetType) {
				// The update reads this argument only.
				DoubleLineTemplateValueWithValueColumn dataToUse = (DoubleLineTemplateValueWithValueColumn)objToProcess;
				primaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder0 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder0.appendValue(
						dataToUse.getPrimaryInfo(), 
						null);
				primaryAttribute.setContent(portionBuilder0.getSpannableText());
				primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder1.appendValue(
						dataToUse.getPrimaryValue(), 
						null);
				// Primary value is written.
				primaryValue.setContent(portionBuilder1.getSpannableText());
				secondaryAttribute.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryAttribute.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder2.appendValue(
						dataToUse.getSecondaryInfo(), 
						null);
				secondaryAttribute.setContent(portionBuilder2.getSpannableText());
				secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
				secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(
						dataToUse);
				portionBuilder3.appendValue(
						dataToUse.getSecondaryValue(), 
						null);
				// Secondary value is written.
				secondaryValue.setContent(portionBuilder3.getSpannableText());}
		};
    }

	
	/**
	 * Builds the OUTPUT_TABLEOUTPUTFIELD layout: two rows with spacing M, each an auto-sized text
	 * view and a content-sized value view capped at L, PRIMARY in row0 and SECONDARY in row1. The
	 * provider fills primaryTextCellView, primaryValueCellView, secondaryTextCellView and
	 * secondaryValueCellView.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI targetView, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
	{
		Context ctx = targetView.getViewContext();
		// A wrong class fails with ClassCastException before any row.
		final DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
		
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellPrimaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		// primaryTextCellView is final so the provider can capture it.
		final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryTextCellView.setLineSpacing(2);
		primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryText.setContentView(primaryTextCellView);
		row0.addCell(cellPrimaryText);
		N4TemplateCellView cellPrimaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		// The value view is capped at L.
		final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryValue.setContentView(primaryValueCellView);
		row0.addCell(cellPrimaryValue);
		// row0 is added first.
		targetView.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellSecondaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		// This is the SECONDARY text view for row1.
		final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCellView.setLineSpacing(2);
		secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryText.setContentView(secondaryTextCellView);
		row1.addCell(cellSecondaryText);
		N4TemplateCellView cellSecondaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryValue.setContentView(secondaryValueCellView);
		row1.addCell(cellSecondaryValue);
		// row1 is added second.
		targetView.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// This shadows theValue from the enclosing method.
				DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
				primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(theValue);
				builder.appendValue(theValue.getPrimaryInfo(), null);
				// Sets the primary info.
				primaryTextCellView.setContent(builder.getSpannableText());
				primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(theValue);
				builder0.appendValue(theValue.getPrimaryValue(), null);
				// Sets the primary value.
				primaryValueCellView.setContent(builder0.getSpannableText());
				secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(theValue);
				builder1.appendValue(theValue.getSecondaryInfo(), null);
				// Sets the secondary info.
				secondaryTextCellView.setContent(builder1.getSpannableText());
				secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(theValue);
				builder2.appendValue(theValue.getSecondaryValue(), null);
				// Sets the secondary value.
				secondaryValueCellView.setContent(builder2.getSpannableText());
			}
		};
	}
	
	/**
	 * Builds the OUTPUT_TEMPLATE_ACTIONLIST layout, the same as OUTPUT_TABLEOUTPUTFIELD: two rows
	 * of a text view and a value view, baseline aligned, spacing M.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI targetView, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
	{
		Context ctx = targetView.getViewContext();
		// The class is checked at build time.
		final DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
		
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellPrimaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryTextCellView.setLineSpacing(2);
		primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryText.setContentView(primaryTextCellView);
		row0.addCell(cellPrimaryText);
		N4TemplateCellView cellPrimaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryValue.setContentView(primaryValueCellView);
		row0.addCell(cellPrimaryValue);
		// The first row is added.
		targetView.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellSecondaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCellView.setLineSpacing(2);
		secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryText.setContentView(secondaryTextCellView);
		row1.addCell(cellSecondaryText);
		N4TemplateCellView cellSecondaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryValue.setContentView(secondaryValueCellView);
		row1.addCell(cellSecondaryValue);
		// The second row is added.
		targetView.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Only this argument is read.
				DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
				primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(theValue);
				builder.appendValue(theValue.getPrimaryInfo(), null);
				// Sets the primary info.
				primaryTextCellView.setContent(builder.getSpannableText());
				primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(theValue);
				builder0.appendValue(theValue.getPrimaryValue(), null);
				primaryValueCellView.setContent(builder0.getSpannableText());
				secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(theValue);
				builder1.appendValue(theValue.getSecondaryInfo(), null);
				secondaryTextCellView.setContent(builder1.getSpannableText());
				secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(theValue);
				builder2.appendValue(theValue.getSecondaryValue(), null);
				// Sets the secondary value.
				secondaryValueCellView.setContent(builder2.getSpannableText());
			}
		};
	}
	
	/**
	 * Builds the OUTPUT_LIST_ADDITEM layout, the same as OUTPUT_TABLEOUTPUTFIELD.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI targetView, Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
	{
		Context ctx = targetView.getViewContext();
		// A wrong class fails before any row.
		final DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
		
		N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellPrimaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		final N4TemplateTextCellView primaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryTextCellView.setLineSpacing(2);
		primaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryText.setContentView(primaryTextCellView);
		row0.addCell(cellPrimaryText);
		N4TemplateCellView cellPrimaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView primaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellPrimaryValue.setContentView(primaryValueCellView);
		row0.addCell(cellPrimaryValue);
		// The first row is added.
		targetView.addRow(row0);
		N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cellSecondaryText = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE));
		final N4TemplateTextCellView secondaryTextCellView = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryTextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryTextCellView.setLineSpacing(2);
		secondaryTextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryText.setContentView(secondaryTextCellView);
		row1.addCell(cellSecondaryText);
		N4TemplateCellView cellSecondaryValue = (new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE));
		final N4TemplateValueCellView secondaryValueCellView = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellSecondaryValue.setContentView(secondaryValueCellView);
		row1.addCell(cellSecondaryValue);
		// The second row is added.
		targetView.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override public void updateTemplate(Object value, Object context, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
				// Only this argument is read.
				DoubleLineTemplateValueWithValueColumn theValue = (DoubleLineTemplateValueWithValueColumn) value;
				primaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(theValue);
				builder.appendValue(theValue.getPrimaryInfo(), null);
				// Sets the primary info.
				primaryTextCellView.setContent(builder.getSpannableText());
				primaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder0 = new N4TemplatePortionBuilder(theValue);
				builder0.appendValue(theValue.getPrimaryValue(), null);
				primaryValueCellView.setContent(builder0.getSpannableText());
				secondaryTextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryTextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(theValue);
				builder1.appendValue(theValue.getSecondaryInfo(), null);
				secondaryTextCellView.setContent(builder1.getSpannableText());
				secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(theValue);
				builder2.appendValue(theValue.getSecondaryValue(), null);
				// Sets the secondary value.
				secondaryValueCellView.setContent(builder2.getSpannableText());
			}
		};
	}


    /**
     * Builds the OUTPUT_ACTIVITY_OBJECT layout: two rows with spacing M, each an auto-sized text
     * view and a content-sized value view capped at L, PRIMARY then SECONDARY. The provider fills
     * infoContentView, valueContentView, infoContentView2 and valueContentView2.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI api, Object protocolValueObject, Object viewModel, N4TemplateBoxType boxType,
                                                                                 N4BasicTemplateStyleSetType styleSettype) {
        final Context context = api.getViewContext();

        // A wrong class throws ClassCastException before any row.
        DoubleLineTemplateValueWithValueColumn doubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // infoContentView is final so the provider can write into it.
        final N4TemplateTextCellView infoContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView.setLineSpacing(2);
        infoContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell.setContentView(valueContentView);
        row.addCell(valueCell);

        // The first row is added.
        api.addRow(row);

        // row and infoCell are reassigned for the second row. Neither is captured by the provider,
        // so this is allowed.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoContentView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        infoContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView2.setLineSpacing(2);
        infoContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView2);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This is the SECONDARY value view for row 2.
        final N4TemplateValueCellView valueContentView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell2.setContentView(valueContentView2);
        row.addCell(valueCell2);

        // The second row is added.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object protocolValueObject, Object viewModel, N4TemplateBoxType templateBoxType,
                                       N4BasicTemplateStyleSetType styleSetType) {
                // Only this argument is read.
                DoubleLineTemplateValueWithValueColumn textColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;

                // style
                infoContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // One builder variable is pointed at a new builder for each cell.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryInfo(), null);
                infoContentView.setContent(builder.getSpannableText());

                // style
                valueContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryValue(), null);
                // Primary value is written.
                valueContentView.setContent(builder.getSpannableText());

                // style
                infoContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryInfo(), null);
                // Secondary info is written.
                infoContentView2.setContent(builder.getSpannableText());

                // style
                valueContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryValue(), null);
                // Secondary value is written.
                valueContentView2.setContent(builder.getSpannableText());

            }
        };
    }

    /**
     * Builds the OUTPUT_ACTIVITY_VALUE layout, the same as OUTPUT_ACTIVITY_OBJECT.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI api, Object protocolValueObject, Object viewModel, N4TemplateBoxType boxType,
                                                                                 N4BasicTemplateStyleSetType styleSettype) {
        final Context context = api.getViewContext();

        // The class is checked at build time.
        DoubleLineTemplateValueWithValueColumn doubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView.setLineSpacing(2);
        infoContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell.setContentView(valueContentView);
        row.addCell(valueCell);

        // The first row is added.
        api.addRow(row);

        // row is reassigned; the provider does not capture it.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoContentView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        infoContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView2.setLineSpacing(2);
        infoContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView2);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell2.setContentView(valueContentView2);
        row.addCell(valueCell2);

        // The second row is added.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object protocolValueObject, Object viewModel, N4TemplateBoxType templateBoxType,
                                       N4BasicTemplateStyleSetType styleSetType) {
                // Only this argument is read.
                DoubleLineTemplateValueWithValueColumn textColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;

                // style
                infoContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryInfo(), null);
                // Primary info is written.
                infoContentView.setContent(builder.getSpannableText());

                // style
                valueContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryValue(), null);
                valueContentView.setContent(builder.getSpannableText());

                // style
                infoContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryInfo(), null);
                infoContentView2.setContent(builder.getSpannableText());

                // style
                valueContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryValue(), null);
                // Secondary value is written.
                valueContentView2.setContent(builder.getSpannableText());

            }
        };
    }

    /**
     * Builds the OUTPUT_SELECTION layout, the same as OUTPUT_ACTIVITY_OBJECT: two rows of a text
     * view and a value view, with spacing M and TEXT_BASELINE alignment.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI api, Object protocolValueObject, Object viewModel, N4TemplateBoxType boxType,
                                                                                 N4BasicTemplateStyleSetType styleSettype) {

        final Context context = api.getViewContext();

        // A wrong class fails before any rows.
        DoubleLineTemplateValueWithValueColumn doubleLineTemplateValueWithValueColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoContentView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        infoContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView.setLineSpacing(2);
        infoContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueContentView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell.setContentView(valueContentView);
        row.addCell(valueCell);

        // The first row is added.
        api.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        infoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoContentView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        infoContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoContentView2.setLineSpacing(2);
        infoContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCell.setContentView(infoContentView2);
        row.addCell(infoCell);

        final N4TemplateCellView valueCell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView valueContentView2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueContentView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueContentView2.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        valueContentView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        valueCell2.setContentView(valueContentView2);
        row.addCell(valueCell2);

        // The second row is added.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object protocolValueObject, Object viewModel, N4TemplateBoxType templateBoxType,
                                       N4BasicTemplateStyleSetType styleSetType) {
                // Only this argument is read.
                DoubleLineTemplateValueWithValueColumn textColumn = (DoubleLineTemplateValueWithValueColumn) protocolValueObject;

                // style
                infoContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryInfo(), null);
                // Primary info is written.
                infoContentView.setContent(builder.getSpannableText());

                // style
                valueContentView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getPrimaryValue(), null);
                valueContentView.setContent(builder.getSpannableText());

                // style
                infoContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryInfo(), null);
                infoContentView2.setContent(builder.getSpannableText());

                // style
                valueContentView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueContentView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(textColumn);
                builder.appendValue(textColumn.getSecondaryValue(), null);
                // Secondary value is written.
                valueContentView2.setContent(builder.getSpannableText());

            }
        };

    }


	 /**
	  * Builds the OUTPUT_SELECTION_CUSTOMIZABLE layout: rows r1 and r2 with spacing M, each an
	  * auto-sized text view (c101, c201) followed by a content-sized value view (c102, c202)
	  * capped at L. The provider fills them with primary and secondary info and value; mixing,
	  * type and style are not read.
	  */
	 private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(
            final N4TemplateRowAPI api, Object item, Object mixing, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style)
    {
        final Context viewContext = api.getViewContext();
        // A wrong class throws ClassCastException before r1 is built.
        final DoubleLineTemplateValueWithValueColumn data = (DoubleLineTemplateValueWithValueColumn) item;

        // row #1:

        // row #1 - cell 1
        final N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        // c101 is final so the provider can capture it.
        final N4TemplateTextCellView c101 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
                );
        c101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c101.setLineSpacing(2);
        c101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(c101);
        r1.addCell(cell1);
        // row #1 - cell 2
        N4TemplateCellView cell2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        // c102 is row 1's value view.
        final N4TemplateValueCellView c102 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY
            );
        c102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(c102);
        r1.addCell(cell2);
        // r1 is added.
        api.addRow( r1 );

        // row #2:

        // row #2 - cell 1
        final N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        // c201 is r2's text view.
        final N4TemplateTextCellView c201 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
                );
        c201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c201.setLineSpacing(2);
        c201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(c201);
        r2.addCell(cell4);
        // row #2 - cell 2
        N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        // c202 is r2's value view.
        final N4TemplateValueCellView c202 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY
            );
        c202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(c202);
        r2.addCell(cell5);
        // r2 is added.
        api.addRow( r2 );

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataItem, Object mixer, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style) {
                // Only dataItem is read.
                final DoubleLineTemplateValueWithValueColumn element =  (DoubleLineTemplateValueWithValueColumn) dataItem;

                // row #1 - cell 1
                c101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m1 = new N4TemplatePortionBuilder(element);
                m1.appendValue(element.getPrimaryInfo(), null);
                // Primary info goes into c101.
                c101.setContent(m1.getSpannableText());
                // row #1 - cell 2
                c102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m2 = new N4TemplatePortionBuilder(element);
                m2.appendValue(element.getPrimaryValue(), null);
                // Primary value goes into c102.
                c102.setContent(m2.getSpannableText());
                // row #2 - cell 1
                c201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m3 = new N4TemplatePortionBuilder(element);
                m3.appendValue(element.getSecondaryInfo(), null);
                // Secondary info goes into c201.
                c201.setContent(m3.getSpannableText());
                // row #2 - cell 2
                c202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m4 = new N4TemplatePortionBuilder(element);
                m4.appendValue(element.getSecondaryValue(), null);
                // Secondary value goes into c202.
                c202.setContent(m4.getSpannableText());
            }
        };
    }

	 /**
	  * Builds the OUTPUT_CONVERSATION_HEADER layout, the same as OUTPUT_SELECTION_CUSTOMIZABLE: r1
	  * and r2, each with a text view and a value view.
	  */
	 private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(
            final N4TemplateRowAPI api, Object item, Object mixing, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style)
    {
        final Context viewContext = api.getViewContext();
        // The class is checked before any rows.
        final DoubleLineTemplateValueWithValueColumn data = (DoubleLineTemplateValueWithValueColumn) item;

        // row #1:

        // row #1 - cell 1
        final N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        final N4TemplateTextCellView c101 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
                );
        c101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c101.setLineSpacing(2);
        c101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(c101);
        r1.addCell(cell1);
        // row #1 - cell 2
        N4TemplateCellView cell2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        final N4TemplateValueCellView c102 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY
            );
        c102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(c102);
        r1.addCell(cell2);
        // r1 is added.
        api.addRow( r1 );

        // row #2:

        // row #2 - cell 1
        final N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        final N4TemplateTextCellView c201 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
                );
        c201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c201.setLineSpacing(2);
        c201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(c201);
        r2.addCell(cell4);
        // row #2 - cell 2
        N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        final N4TemplateValueCellView c202 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY
            );
        c202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(c202);
        r2.addCell(cell5);
        // r2 is added.
        api.addRow( r2 );

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataItem, Object mixer, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style) {
                // Only dataItem is read.
                final DoubleLineTemplateValueWithValueColumn element =  (DoubleLineTemplateValueWithValueColumn) dataItem;

                // row #1 - cell 1
                c101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m1 = new N4TemplatePortionBuilder(element);
                m1.appendValue(element.getPrimaryInfo(), null);
                // Primary info goes into c101.
                c101.setContent(m1.getSpannableText());
                // row #1 - cell 2
                c102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m2 = new N4TemplatePortionBuilder(element);
                m2.appendValue(element.getPrimaryValue(), null);
                c102.setContent(m2.getSpannableText());
                // row #2 - cell 1
                c201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m3 = new N4TemplatePortionBuilder(element);
                m3.appendValue(element.getSecondaryInfo(), null);
                c201.setContent(m3.getSpannableText());
                // row #2 - cell 2
                c202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m4 = new N4TemplatePortionBuilder(element);
                m4.appendValue(element.getSecondaryValue(), null);
                // Secondary value goes into c202.
                c202.setContent(m4.getSpannableText());
            }
        };
    }

	 /**
	  * Builds the OUTPUT_CONVERSATION_HEADER_COLLAPSED layout, the same as
	  * OUTPUT_CONVERSATION_HEADER: two rows of a text view and a value view, with the full
	  * four-value update.
	  */
	 private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithValueColumn_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(
            final N4TemplateRowAPI api, Object item, Object mixing, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style)
    {
        final Context viewContext = api.getViewContext();
        // A wrong class fails before any rows.
        final DoubleLineTemplateValueWithValueColumn data = (DoubleLineTemplateValueWithValueColumn) item;

        // row #1:

        // row #1 - cell 1
        final N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        final N4TemplateTextCellView c101 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.PRIMARY
                );
        c101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c101.setLineSpacing(2);
        c101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell1.setContentView(c101);
        r1.addCell(cell1);
        // row #1 - cell 2
        N4TemplateCellView cell2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        final N4TemplateValueCellView c102 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY
            );
        c102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c102.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell2.setContentView(c102);
        r1.addCell(cell2);
        // r1 is added.
        api.addRow( r1 );

        // row #2:

        // row #2 - cell 1
        final N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        final N4TemplateTextCellView c201 = new N4TemplateTextCellView(viewContext,
                N4TemplateCellBaseContentAPI.CellSize.M,
                N4TemplateFormattingClass.SECONDARY
                );
        c201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        c201.setLineSpacing(2);
        c201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell4.setContentView(c201);
        r2.addCell(cell4);
        // row #2 - cell 2
        N4TemplateCellView cell5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        final N4TemplateValueCellView c202 = new N4TemplateValueCellView(viewContext,
            N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.SECONDARY
            );
        c202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        c202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
        c202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell5.setContentView(c202);
        r2.addCell(cell5);
        // r2 is added.
        api.addRow( r2 );

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataItem, Object mixer, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType style) {
                // Only dataItem is read.
                final DoubleLineTemplateValueWithValueColumn element =  (DoubleLineTemplateValueWithValueColumn) dataItem;

                // row #1 - cell 1
                c101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m1 = new N4TemplatePortionBuilder(element);
                m1.appendValue(element.getPrimaryInfo(), null);
                // Primary info is written.
                c101.setContent(m1.getSpannableText());
                // row #1 - cell 2
                c102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m2 = new N4TemplatePortionBuilder(element);
                m2.appendValue(element.getPrimaryValue(), null);
                // Primary value is written.
                c102.setContent(m2.getSpannableText());
                // row #2 - cell 1
                c201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m3 = new N4TemplatePortionBuilder(element);
                m3.appendValue(element.getSecondaryInfo(), null);
                // Secondary info is written.
                c201.setContent(m3.getSpannableText());
                // row #2 - cell 2
                c202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,
                    TemporalValue.NONE));
                c202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,
                     StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder m4 = new N4TemplatePortionBuilder(element);
                m4.appendValue(element.getSecondaryValue(), null);
                // Secondary value is written, the last write of the last routine.
                c202.setContent(m4.getSpannableText());
            }
        };
    }
}
